// A plain stand-in of com.google.android.maps.MyLocationOverlay (the old Google Maps add-on), with
// only the members this app calls. The fix comes from the GPS provider of the LocationManager.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

public class MyLocationOverlay extends Overlay {
	private final LocationManager locationManager;
	private final MapView mapView;
	private GeoPoint myLocation;
	private final LocationListener listener = new LocationListener() {
		public void onLocationChanged(Location location) {
			setLocation(location);
		}
	};

	public MyLocationOverlay(Context context, MapView mapView) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.mapView = mapView;
	}

	/** Requests GPS updates and takes the last known fix; false when the provider is not available. */
	public boolean enableMyLocation() {
		try {
			// Only the GPS provider is used; the add-on's overlay also listens to the network
			// provider.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener);
			setLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(listener);
	}

	/** Null until there is a fix. */
	public GeoPoint getMyLocation() {
		return myLocation;
	}

	private void setLocation(Location location) {
		if (location == null)
			return;
		myLocation = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
		mapView.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (myLocation == null)
			return;
		Point p = mapView.getProjection().toPixels(myLocation, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLUE);
		// A plain blue dot of radius 8, with no accuracy circle as in the add-on.
		canvas.drawCircle(p.x, p.y, 8, paint);
	}
}
