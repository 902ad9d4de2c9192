// A plain stand-in of com.google.android.maps.MapActivity (the old Google Maps add-on), with only the
// members this app calls.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
