// A plain stand-in of com.google.android.maps.OverlayItem (the old Google Maps add-on), with only the
// members this app calls.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {
	private final GeoPoint point;
	Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		// Drops title and snippet, which the add-on's item keeps.
		this.point = point;
	}

	public GeoPoint getPoint() {
		return point;
	}

	/** A null marker draws the overlay's default marker. */
	public void setMarker(Drawable marker) {
		this.marker = marker;
	}
}
