// A plain stand-in of com.google.android.maps.MapController (the old Google Maps add-on), with only
// the members this app calls.
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.postInvalidate();
	}

	/**
	 * Stores any level unclamped and returns nothing; the add-on's clamps it and returns the new
	 * level.
	 */
	public void setZoom(int zoomLevel) {
		mapView.zoom = zoomLevel;
		mapView.postInvalidate();
	}
}
