package app.valridex.manhattanbeer.gps;

/**
 * Shared constants, with times in milliseconds and distances in metres. The SS_ keys name the
 * extras carried by REFRESH_UI_INTENT, so the sender and the receivers must use the same strings.
 */
public class GPSConfiguration {
	
	// Minimum time (miliseconds) of location update
	
	public final static int MIN_TIME_LOCATION_UPDATE = 100;
	
	// Minimum distance (meters) of location update
	public final static int MIN_DISTANCE_LOCATION_UPDATE = 5;
	
	// Initial delay to first run of 'reporter'
	public final static long INITIAL_DELAY = 2000;
	
	// Single state message Intent to refresh UI
	public final static String REFRESH_UI_INTENT = "android.valridex.gps.REFRESH_UI_INTENT";
	
	// Interval of refreshing UI
	public final static long UI_UPDATE_TIMER_INTERVAL = 10 * 1000;
	
	// Interval of taking pictures
	public final static long PICTURE_TAKER_TIMER_INTERVAL = 2 * 60 * 1000;
	
	// Report interval
	public final static long REPORTER_TIMER_INTERVAL = 30 * 1000;
	
	// Take picture intent
	public final static String TAKE_PICTURE_INTENT = "android.valridex.gps.TAKE_PICTURE_INTENT";
	
	// Initial delay for take picture
	public final static long INITIAL_TAKE_PICTURE_TIMER = 3 * 1000;
	
	// Delay for take picture
	public final static long TAKE_PICTURE_TIMER = 1 * 1000;
	
	// State's GPS location latitude
	public final static String SS_GPS_LOCATION_LATITUDE = "SS_GPS_LOCATION_LATITUDE";
	
	// State's GPS location longitude
	public final static String SS_GPS_LOCATION_LONGITUDE = "SS_GPS_LOCATION_LONGITUDE";
	
	// State's GPS state
	public final static String SS_GPS_STATE = "SS_GPS_STATE";
	
}
