/*
 * Starts GPSService when it is built. Once registered for broadcasts, it copies each
 * REFRESH_UI_INTENT it receives into one GPSContainer, which callers read through getGPSContainer;
 * broadcasts with other actions are ignored.
 */
package app.valridex.manhattanbeer.gps;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GPSServiceBroadcastReceiver extends BroadcastReceiver {

    public static final String TAG = "GPSServiceBroadcastReceiver";
    private GPSContainer __gpsContainer = new GPSContainer();

    public GPSServiceBroadcastReceiver(Activity p_activity) {
        // Any failure to start the service is dropped, so the container simply stays unfilled.
        try {

            Intent i = new Intent(p_activity, GPSService.class);
            p_activity.startService(i);

        } catch (Exception ex) {

        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(GPSConfiguration.REFRESH_UI_INTENT)) {
            __gpsContainer.loadIntent(intent);
        }

    }

    public GPSContainer getGPSContainer() {
        return this.__gpsContainer;
    }
}
