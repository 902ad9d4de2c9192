/*
 * Turns a list of strings into tappable buttons that hand each value to another app.
 * AppointmentPlaceItemList builds one adapter per contact kind (phones, email, site), each with
 * its own action and prefix.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import app.valridex.manhattanbeer.R;

import java.util.ArrayList;

/**
 * One phone_or_email_button per value. A click starts pAction on pPrefixoUri + value, e.g.
 * ACTION_DIAL on "tel:..." or ACTION_SENDTO on "mailto:...". The context may be the application
 * context, so the intent carries FLAG_ACTIVITY_NEW_TASK.
 */
public class PhoneEmailAdapter extends BaseAdapter {

	private Context __context;
	private ArrayList<String> __values;
	private String __action;
	private String __prefixoUri;

	public PhoneEmailAdapter(Context pContext, ArrayList<String> pValues,
			String pAction, String pPrefixoUri) {
		__context = pContext;
		__values = pValues;
		__action = pAction;
		__prefixoUri = pPrefixoUri;
	}

	@Override
	public int getCount() {
		return __values.size();
	}

	@Override
	public String getItem(int position) {
		return __values.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so equal values still get distinct ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final String vValue = getItem(position);
		// A new view is inflated on every call and convertView is never reused. The parent only
		// supplies layout parameters, and it may be null, as in AppointmentPlaceAdapter.addSite.
		View vView = LayoutInflater.from(__context).inflate(R.layout.phone_or_email_button, parent, false);
		Button vButton = (Button) vView.findViewById(R.id.email_or_phone_button);
		vButton.setText(vValue);
		vButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The URI is the prefix joined to the value, e.g. "tel:" and "5550100" give
				// "tel:5550100". With an empty prefix the value itself must be a full URI.
				Intent vIntent = new Intent(__action, Uri.parse(__prefixoUri + vValue));
				vIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				__context.startActivity(vIntent);
			}
		});
		return vView;
	}
}
