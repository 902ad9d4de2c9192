/*
 * Holds the last fix status and position read from a broadcast intent.
 */
package app.valridex.manhattanbeer.gps;

import android.content.Intent;

/**
 * Last GPS state received from GPSService's REFRESH_UI_INTENT broadcast: whether there is a fix and
 * its position in integer microdegrees.
 */
public class GPSContainer {

	private boolean __isGPSState = false;
	private int __latitudeE6;
	private int __longitudeE6;

	public GPSContainer() {
	}

	/**
	 * Each call overwrites all three fields; an extra missing from the intent resets its field to
	 * false or 0.
	 */
	public void loadIntent(Intent pIntent) {
		__isGPSState = pIntent.getBooleanExtra(GPSConfiguration.SS_GPS_STATE, false);
		__latitudeE6 = pIntent.getIntExtra(GPSConfiguration.SS_GPS_LOCATION_LATITUDE, 0);
		__longitudeE6 = pIntent.getIntExtra(GPSConfiguration.SS_GPS_LOCATION_LONGITUDE, 0);
	}

	public boolean isGPSState() {
		return __isGPSState;
	}

	public int getLatitudeE6() {
		return __latitudeE6;
	}

	public int getLongitudeE6() {
		return __longitudeE6;
	}
}
