package app.valridex.manhattanbeer.gps;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Service which periodically broadcasts the GPS state.
 */
public class GPSService extends Service {
	
	// Debug prefix
	private static final String TAG = "GPSService";
	
	// Timer to refresh UI
	private Timer uiUpdaterTimer = new Timer();
	
	// Listener responsible to receive geography coordinates
	private GPSServiceLocationListener serviceGPSLocationListener;
	
	/**
	 * The service is only started, never bound, so returning null refuses binding.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		// The listener is built with its constructor rather than construct(), so it overwrites the
		// static location manager and context shared by every instance.
		super.onCreate();
		
		// Register location updater
		serviceGPSLocationListener = new GPSServiceLocationListener(this);
		
		// Set timer to refresh UI
		setTimer();
		
	}
	
	@Override
	public void onDestroy() {
		// Stops the broadcasts with the service.
		uiUpdaterTimer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Set timers of service's activity.
	 */
	private void setTimer() {
		// The first broadcast comes after 2 s and then repeats every 10 s on the Timer thread. At
		// fixed rate, late runs are caught up in a burst.
		uiUpdaterTimer.scheduleAtFixedRate(new TimerTask() {
			
			@Override
			public void run() {
				// Send message to refresh UI
				sendServiceStateMessage();
			}
			
		}, GPSConfiguration.INITIAL_DELAY, GPSConfiguration.UI_UPDATE_TIMER_INTERVAL);
	}
	
	/**
	 * Send message to refresh UI.
	 */
	private void sendServiceStateMessage() {
		Intent updateUIIntent = new Intent(GPSConfiguration.REFRESH_UI_INTENT);
		updateUIIntent.putExtra(GPSConfiguration.SS_GPS_STATE,
				HelperGPS.checkIfGPSIsEnabled(this.getApplicationContext()));
		// Coordinates travel as integer microdegrees, so 12.345678 degrees is sent as 12345678.
		// Before the first fix there is no position to send.
		if (serviceGPSLocationListener.getGeoPoint() != null) {
			updateUIIntent.putExtra(GPSConfiguration.SS_GPS_LOCATION_LATITUDE, serviceGPSLocationListener
					.getGeoPoint().getLatitudeE6());
			updateUIIntent.putExtra(GPSConfiguration.SS_GPS_LOCATION_LONGITUDE, serviceGPSLocationListener
					.getGeoPoint().getLongitudeE6());
		}
		sendBroadcast(updateUIIntent);
	}
	
	/**
	 * Returns the listener created in onCreate, or null before onCreate has run.
	 */
	public GPSServiceLocationListener getHelperLocationListener() {
		return serviceGPSLocationListener;
	}
}
