/*
 * Tracks the latest GPS position in static fields shared by every instance, so whichever listener
 * gets a fix updates the one geoPoint that all getters read. construct keeps a single instance.
 * The constructor registers each new instance for updates at least 100 ms and 5 m apart and seeds
 * the position from the last known fix. Coordinates are held as integer microdegrees, and the
 * getters return null until a position exists.
 */
package app.valridex.manhattanbeer.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.valridex.manhattanbeer.mapa.HelperMapa;

import com.google.android.maps.GeoPoint;

public class GPSServiceLocationListener implements LocationListener {

	private static final String TAG = "GPSServiceLocationListener";
	protected static LocationManager locationManager;
	protected static GeoPoint geoPoint=null;
	protected static Context __context=null;
	
	private static GPSServiceLocationListener singletonGPSServiceLocationListener;

	protected GPSServiceLocationListener(Context pContext) {
		// The application context, since the shared state outlives the screen that built it.
		pContext = pContext.getApplicationContext();
		locationManager = (LocationManager) pContext.getSystemService(Context.LOCATION_SERVICE);
		__context = pContext;
		GPSServiceLocationListener.loadLocationManager(this);

	}

	public static GPSServiceLocationListener construct(Context pContext) {
		if (singletonGPSServiceLocationListener == null) {
			singletonGPSServiceLocationListener = new GPSServiceLocationListener(pContext);
		}
		// While no position is known, every call registers the singleton for updates again.
		if (! GPSServiceLocationListener.isAtive())
			GPSServiceLocationListener.loadLocationManager(singletonGPSServiceLocationListener);
		return singletonGPSServiceLocationListener;
	}

	/**
	 * @return true if a location is already known
	 */
	public static boolean isAtive() {
		if (geoPoint != null )
			return true;
		else 
			return false;
	}

	public static void loadLocationManager(LocationListener pLocationListener) {
		try {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					GPSConfiguration.MIN_TIME_LOCATION_UPDATE,
					GPSConfiguration.MIN_DISTANCE_LOCATION_UPDATE, pLocationListener);
			// When the real GPS provider is off, the test provider is switched on; a failure here
			// is ignored and the seeding below still runs.
			if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {				     // Use mock location provider
				try {
					locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
				} catch (Exception ex) {
				}
			}
			// Overwrites the shared position with the last known fix; if any call above throws,
			// the catch leaves geoPoint as it was.
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			geoPoint = HelperMapa.getGeoPoint(location);
		} catch (Exception ex) {
			int j = 0;
			j++;
		}

	}

	public Double getLongitudeDouble() {
		Double d = null;
		Integer aux = getLongitude();
		if (aux != null) {
			// Microdegrees to degrees, for example -46633308 becomes -46.633308.
			double vValor = aux / 1E6;
			d = Double.valueOf(vValor);
		}
		return d;
	}

	public Double getLatitudeDouble() {
		Double d = null;
		Integer aux = getLatitude();
		if (aux != null) {
			double vValor = aux / 1E6;
			d = Double.valueOf(vValor);
		}
		return d;
	}

	public Integer getLatitude() {
		if (geoPoint != null)
			return geoPoint.getLatitudeE6();

		return null;
	}

	
	public Integer getLongitude() {
		if (geoPoint != null)
			return geoPoint.getLongitudeE6();

		return null;
	}

	public GeoPoint getGeoPoint() {

		return geoPoint;
	}

	@Override
	public void onProviderDisabled(String arg0) {
	}

	@Override
	public void onProviderEnabled(String arg0) {
	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
	}

	@Override
	public void onLocationChanged(Location location) {
		// A null location keeps the previous position.
		if (location != null)
			geoPoint = HelperMapa.getGeoPoint(location);
	}


	/**
	 * Returns latitude, delimiter and longitude in degrees, for example "-23.55052;-46.633308" for
	 * ";", or null before the first fix.
	 */
	public String getLocationPrint(String p_delimitador) {
		if (geoPoint == null)
			return null;
		else
			return String.valueOf(geoPoint.getLatitudeE6() / 1E6) + p_delimitador + String.valueOf(geoPoint.getLongitudeE6()/ 1E6);
	}
}
