/*
 * Provides a screen for picking a route origin from either the device's GPS fix or a street
 * address the user types, and passes the chosen point back as an activity result. onCreate
 * installs the layout and then runs CustomDataLoader. initializeComponents finds the views,
 * attaches the listeners for the two buttons and prefills the address field with the value kept in
 * SharedPreferences. Both button handlers end the same way: latitude and longitude go into the
 * launch Intent, the result code is RESULT_CODE_PONTO_ORIGEM, and the activity finishes. Missing
 * input, a failed lookup or no GPS fix instead raises one of three dialogs from onCreateDialog.
 */
package app.valridex.manhattanbeer.TabletActivities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.activity.OmegaRegularActivity;
import app.valridex.manhattanbeer.gps.GPSServiceLocationListener;
import app.valridex.manhattanbeer.mapa.HelperMapa;

import com.google.android.maps.GeoPoint;

public class TracarRotaPortraitActivityMobile extends OmegaRegularActivity {
	public static String TAG = "TracarRotaActivityMobile";
	EditText __logradouroEditText;
	
	Button __myLocationButton;
	Button __okButton;
	GPSServiceLocationListener __locationListener;
	
	/**
	 * Dialog ids used with showDialog and onCreateDialog: 100 for no usable GPS position, 101 for
	 * an unresolved address, 102 for a blank field.
	 */
	private final static int DIALOG_ERROR_FORM_GPS_LOW_SIGNAL = 100;
	private final static int DIALOG_ERROR_FORM_ADDRESS_INEXISTENT = DIALOG_ERROR_FORM_GPS_LOW_SIGNAL+1;
	private final static int DIALOG_ERROR_FORM_MISSING_ADDRESS = DIALOG_ERROR_FORM_ADDRESS_INEXISTENT+1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initializeComponents, because findViewById only finds views after a
		// content view is set.
		this.setContentView(R.layout.filter_traca_rota_activity_mobile_layout);
		new CustomDataLoader(this).execute();
		
	}
	/**
	 * Applies the bold font from assets to the label, the location button and the address field;
	 * it depends on both fields being assigned, so it is called at the end of
	 * initializeComponents.
	 */
	private void applyTypeFace()
	{
		Typeface customTypeFace1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "trebucbd.ttf");
		TextView originPointTextView = (TextView) findViewById(R.id.filter_origim_point_textview);
		originPointTextView.setTypeface(customTypeFace1);
		
		__myLocationButton.setTypeface(customTypeFace1);
		__logradouroEditText.setTypeface(customTypeFace1);
	}
	
	
	@Override
	public boolean loadData() {
		return true;
	}

	@Override
	public void initializeComponents() {
		
		__locationListener = GPSServiceLocationListener.construct(this);
		__myLocationButton = (Button) findViewById(R.id.my_location_button);
		__myLocationButton.setOnClickListener(new LocationButtonOnClickListener());
		
		__okButton = (Button) findViewById(R.id.ok_button);
		__okButton.setOnClickListener(new OkButtonOnClickListener());
		
		__logradouroEditText = (EditText) findViewById(R.id.logradouro_edittext);
		
		
		// Refills the field with the last address that was successfully geocoded; when none was
		// saved the getter returns null and the field is left unchanged.
		String vAddress = getSaveAddress();
		if ( vAddress != null )
			__logradouroEditText.setText(vAddress);
		applyTypeFace();
	}
	
	/**
	 * Managed dialogs are created once per id and then reused by Android, so each OK button
	 * dismisses its dialog rather than discarding it. Unrecognised ids fall back to the
	 * superclass.
	 */
	protected Dialog onCreateDialog(int id) {
	    Dialog vDialog = new Dialog(this);
	    vDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
	    vDialog.setContentView(R.layout.dialog);
	    TextView vTextView = (TextView) vDialog.findViewById(R.id.unimedbh_dialog_error_textview);
	    Button vOkButton = (Button) vDialog.findViewById(R.id.unimedbh_dialog_ok_button);
	    
		switch (id) {
		case DIALOG_ERROR_FORM_GPS_LOW_SIGNAL:
			vTextView.setText(getResources().getString(R.string.low_signal_gps));
			vOkButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDialog(DIALOG_ERROR_FORM_GPS_LOW_SIGNAL);
					
				}
			});
			
			break;
		case DIALOG_ERROR_FORM_ADDRESS_INEXISTENT:
			vTextView.setText(getResources().getString(R.string.address_inexistent));
			vOkButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDialog(DIALOG_ERROR_FORM_ADDRESS_INEXISTENT);
					
				}
			});
			
			break;
		case DIALOG_ERROR_FORM_MISSING_ADDRESS:
			vTextView.setText(getResources().getString(R.string.missing_address));
			vOkButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDialog(DIALOG_ERROR_FORM_MISSING_ADDRESS);
					
				}
			});
			
			break;
			
		default:
			return super.onCreateDialog(id);
		}
	    return vDialog;
		
	}
	
	public class LocationButtonOnClickListener implements OnClickListener {

		
		
		@Override
		public void onClick(View view) {

			
			Integer vLatitude = __locationListener.getLatitude();
			Integer vLongitude = __locationListener.getLongitude();
			
			// Both coordinates must be present; a null in either leaves the user here with the
			// low-signal dialog.
			if(vLatitude != null && vLongitude != null)
			{
				// The result is the same Intent that started this activity, so any extras it
				// arrived with go back to the caller alongside the coordinates.
				Intent vIntent = getIntent();
				vIntent.putExtra("SEARCH_FIELD_LATITUDE", vLatitude);
				vIntent.putExtra("SEARCH_FIELD_LONGITUDE", vLongitude);
				setResult(OmegaConfiguration.RESULT_CODE_PONTO_ORIGEM, vIntent);
				finish();
			}
			else
			{
				showDialog(DIALOG_ERROR_FORM_GPS_LOW_SIGNAL);
			}
			
		}
		
	}
	/**
	 * Reads the stored address from the app's private preferences, returning null if it was never
	 * written.
	 */
	private String getSaveAddress()
	{
		 SharedPreferences vSharedPreferences = getSharedPreferences(OmegaConfiguration.PREFERENCES_NAME, MODE_PRIVATE);
	     return vSharedPreferences.getString("SAVED_ADDRESS", null);
	}
	
	private void saveAddress(String pAddress)
	{
		 SharedPreferences vSavedPreferences = getSharedPreferences(OmegaConfiguration.PREFERENCES_NAME, MODE_PRIVATE);
         SharedPreferences.Editor vEditor = vSavedPreferences.edit();
         vEditor.putString("SAVED_ADDRESS", pAddress);
         // commit performs the write synchronously.
         vEditor.commit();
	}
	
	public class OkButtonOnClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {

			
			String vStrLogradouro = __logradouroEditText.getText().toString();

			// Only a zero-length field counts as missing; input of blanks alone passes this check
			// and goes on to the lookup.
			if(vStrLogradouro.length() != 0)
			{
				GeoPoint vOrigemLocation = HelperMapa.getGeoPointDoEndereco
				(vStrLogradouro);

				// When the lookup returns no GeoPoint, both values become null and the
				// address-not-found dialog is shown. Values are microdegrees, so 43.5 degrees
				// becomes 43500000.
				Integer vLatitude = vOrigemLocation != null ? vOrigemLocation.getLatitudeE6() : null;
				Integer vLongitude = vOrigemLocation != null ? vOrigemLocation.getLongitudeE6() : null;
				
				if(vLatitude != null && vLongitude != null)
				{
					// The address is stored only after it resolved, so the prefill on the next
					// visit is always a working address.
					saveAddress(vStrLogradouro);
					
					Intent vIntent = getIntent();
					vIntent.putExtra("SEARCH_FIELD_LATITUDE", vLatitude);
					vIntent.putExtra("SEARCH_FIELD_LONGITUDE", vLongitude);
					setResult(OmegaConfiguration.RESULT_CODE_PONTO_ORIGEM, vIntent);
					finish();
				}
				else
				{
					showDialog(DIALOG_ERROR_FORM_ADDRESS_INEXISTENT);
				}
			}
			else
				showDialog(DIALOG_ERROR_FORM_MISSING_ADDRESS);
			
		}
		
	}
	
	
}
