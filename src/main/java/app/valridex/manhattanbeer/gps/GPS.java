/*
 * Keeps the device's most recent GPS position for a map screen. The constructor registers an inner
 * listener with the system location manager for GPS fixes, with no minimum time or distance
 * between them. Each fix overwrites the two stored coordinates that the getters return, so before
 * the first fix both read 0.0. Two static helpers convert between meters and degrees at a flat
 * 111120 meters per degree.
 */
package app.valridex.manhattanbeer.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.valridex.manhattanbeer.common.activity.OmegaMapActivity;
import app.valridex.manhattanbeer.mapa.HelperMapa;
import app.valridex.manhattanbeer.mapa.InfoItemizedOverlay;

public class GPS {
	public InfoItemizedOverlay infoOverlay;
	private double ultimaLatitude;
	private double ultimaLongitude;
	private LocationListener locationListener;

	private LocationManager lm;

	private OmegaMapActivity activity;
	public HelperMapa __mapaHelper;

	/**
	 * The context must be an OmegaMapActivity, or the cast throws ClassCastException.
	 */
	public GPS(Context act) {
		activity = (OmegaMapActivity) act;
		lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

		locationListener = new MyLocationListener();
		lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);

	}

	public double getLatitude() {

		return (ultimaLatitude);
	}

	public double getLongitude() {

		return (ultimaLongitude);

	}

	/**
	 * For example, 555.6 meters gives 0.005 degrees.
	 */
	public static double metrosToGraus(double p_metros) {
		return (p_metros / 111120.);
	}

	public static double grausToMetros(double p_graus) {
		return (p_graus * 111120.);
	}

	private class MyLocationListener implements LocationListener {
		@Override
		public void onLocationChanged(Location loc) {

			// A null location is skipped, so the previous coordinates stay in place.
			if (loc != null) {
				ultimaLatitude = loc.getLatitude();
				ultimaLongitude = loc.getLongitude();
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}
	}
}
