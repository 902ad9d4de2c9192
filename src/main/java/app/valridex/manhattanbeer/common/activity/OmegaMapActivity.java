package app.valridex.manhattanbeer.common.activity;

import com.google.android.maps.MapActivity;

/**
 * Base of the map screens as gps.GPS sees them: a MapActivity.
 */
public abstract class OmegaMapActivity extends MapActivity {
}
