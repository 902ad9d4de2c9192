/*
 * Wires three buttons of the about layout to outside apps. Each button starts an intent whose
 * action and URI are fixed once, in onCreate, from string resources.
 */
package app.valridex.manhattanbeer.TabletActivities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.valridex.manhattanbeer.R;

/**
 * About screen: opens the site, writes an email or dials the phone number of the strings.
 */
public class AboutActivityMobile extends Activity {
	public static String TAG = "AboutActivityMobile";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity_mobile_layout);

		// The email and phone strings get their URI scheme prepended here. The site string is
		// parsed as it is, so it must already hold its own scheme.
		setButton(R.id.website_omega_button, Intent.ACTION_VIEW, getString(R.string.omega_site_url));
		setButton(R.id.omega_email_button, Intent.ACTION_SENDTO, "mailto:" + getString(R.string.omega_email_button));
		setButton(R.id.omega_phone_button, Intent.ACTION_DIAL, "tel:" + getString(R.string.omega_phone_number));
	}

	/**
	 * Each tap builds a fresh Intent from the captured action and URI text. pIdButton must exist
	 * in the layout set in onCreate, or findViewById returns null.
	 */
	private void setButton(int pIdButton, final String pAction, final String pUri) {
		findViewById(pIdButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(pAction, Uri.parse(pUri)));
			}
		});
	}
}
