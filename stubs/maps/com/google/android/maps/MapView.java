// A plain stand-in of com.google.android.maps.MapView (the old Google Maps add-on), with only the
// members this app calls. It draws no tiles: only its overlays, placed by a web-mercator projection
// around the centre at the zoom level.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private boolean satellite;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	/**
	 * Empty here; the add-on's MapView shows or hides its zoom buttons.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void displayZoomControls(boolean takeFocus) {
	}

	public void setSatellite(boolean on) {
		satellite = on;
		postInvalidate();
	}

	public boolean isSatellite() {
		return satellite;
	}

	public Projection getProjection() {
		return new Projection() {
			public Point toPixels(GeoPoint in, Point out) {
				if (out == null)
					out = new Point();
				double mundo = 256 * Math.pow(2, zoom);
				out.x = (int) Math.round((x(in) - x(center)) * mundo + getWidth() / 2.0);
				out.y = (int) Math.round((y(in) - y(center)) * mundo + getHeight() / 2.0);
				return out;
			}
		};
	}

	private static double x(GeoPoint p) {
		return (p.getLongitudeE6() / 1E6 + 180) / 360;
	}

	private static double y(GeoPoint p) {
		double lat = Math.toRadians(p.getLatitudeE6() / 1E6);
		return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each overlay is drawn once with shadow false; the add-on's MapView first calls draw with
		// shadow true.
		for (Overlay overlay : overlays)
			overlay.draw(canvas, this, false);
	}
}
