// A plain stand-in of com.google.android.maps.Overlay (the old Google Maps add-on), with only the
// members this app calls.
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
