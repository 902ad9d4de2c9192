/*
 * Shows a splash layout while a background task runs loadData, then opens the mobile menu and
 * closes itself when that menu returns. onCreate starts a Splasher. Its doInBackground calls
 * loadData off the UI thread, and its onPostExecute calls initializeComponents back on the UI
 * thread. That method stores this instance in a static field, sets up the GPS listener and starts
 * the menu for a result, so onActivityResult is where the splash ends.
 */
package app.valridex.manhattanbeer.pontoeletronico;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.FactoryMenuActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.activity.OmegaRegularActivity;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.gps.GPSServiceLocationListener;

public class PrincipalActivity extends OmegaRegularActivity {
	private static final String TAG = "PrincipalActivity";
	public static boolean isTablet = false;
	static boolean __isAuthenticated = true;
	public static Activity __principalActivity = null;

	DatabaseGuide db;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_mobile);

		new Splasher(this).execute();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes for any request or result code, so leaving the menu also closes the splash.
		finish();
	}
	
	/**
	 * Calls the superclass factory directly; calling onCreateDialog here would re-enter this
	 * class's override and loop through its default branch.
	 */
	public Dialog getErrorDialog(int dialogType){
		return super.onCreateDialog(dialogType);
	}
	
	@Override
	public  boolean loadData() {

		// Only builds a DatabaseGuide and closes it straight away; the result is always true.
		db = new DatabaseGuide(this);
		db.close();
		try {
			// Keeps the splash visible for about two seconds; an interruption just ends the wait
			// early.
			Thread.sleep(2000);
		} catch (Exception e) {

		}

		return true;

	}

	@Override
	public void finish() {
		try {
			super.finish();
		} catch (Exception ex) {

		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		try {

			switch (id) {
			// loading progress dialog
			case OmegaConfiguration.ON_LOAD_DIALOG:
				ProgressDialog progressDialog = new ProgressDialog(this);
				dialog = progressDialog;
				progressDialog.setMessage(getResources().getString(
						R.string.string_loading));
				break;
			default:
				dialog = getErrorDialog(id);
			}
		} catch (Exception ex) {
			// Any failure while building a dialog yields a null dialog.
			dialog = null;
		}

		return dialog;
	}

	@Override
	public void initializeComponents() {

		__principalActivity = this;
		GPSServiceLocationListener.construct(this);

		Intent v_intent = new Intent(this,
				FactoryMenuActivityMobile.class);
		startActivityForResult(v_intent, 10);
	}

	public class Splasher extends AsyncTask<String, Integer, Boolean> {
		Activity __activity = null;

		public Splasher(Activity pActivity) {

			this.__activity = pActivity;

		}

		@Override
		protected Boolean doInBackground(String... params) {

			return loadData();
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// A splash destroyed meanwhile (rotated, say) leaves the menu to its new instance.
			if (!isDestroyed())
				initializeComponents();

		}

	}

}
