/*
 * Shows a single appointment place as a one-row list. The row holds the address, a show-on-map
 * button wired to the caller's click listener, and views for the place's phones and emails taken
 * from its own PhoneEmailAdapter objects. Phone views are packed two per horizontal row, and each
 * email view is added on its own line beneath them.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.common.ItemList.AppointmentPlaceItemList;

import java.util.ArrayList;

public class FactoryAppointmentPlaceAdapter extends BaseAdapter {

	/**
	 * Only the constructor adds to this list, and it adds one place, so getCount returns 1.
	 */
	private ArrayList<AppointmentPlaceItemList> appointmentPlaces =
			new ArrayList<AppointmentPlaceItemList>();

	private Context __context;
	private Typeface customTypeFace;
	/**
	 * The same listener receives the show-on-map click whatever the position.
	 */
	View.OnClickListener clickListener = null;

	public FactoryAppointmentPlaceAdapter(Context pContext,
			AppointmentPlaceItemList pAppointmentPlace,
			View.OnClickListener pClickListener) {
		super();
		this.appointmentPlaces.add(pAppointmentPlace);
		this.__context = pContext;
		this.customTypeFace = Typeface.createFromAsset(
				__context.getAssets(), "trebucbd.ttf");
		this.clickListener = pClickListener;
		
	}
	@Override
	public int getCount() {
		return appointmentPlaces.size();
	}

	@Override
	public AppointmentPlaceItemList getItem(int position) {
		return appointmentPlaces.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the place's own id rather than the position.
		return appointmentPlaces.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppointmentPlaceItemList appointmentPlace = getItem(position);

		LayoutInflater vInflater = (LayoutInflater) __context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The row is inflated fresh on each call and convertView is not reused, so the phone and
		// email views below never pile up on a recycled row.
		View rowView = vInflater.inflate(
				R.layout.appointment_place_item_list_layout, null);
		
		Button buttonShowOnMap = 
				(Button) rowView.findViewById(R.id.appointment_place_showmap_button);
		
		buttonShowOnMap.setOnClickListener(clickListener);
		
		TextView addressTextView = ((TextView) rowView.findViewById(R.id.appointment_place_address));
		addressTextView.setText(appointmentPlace.getAddress());
		addressTextView.setTypeface(customTypeFace);

		LinearLayout emailAndPhoneHolder =
				((LinearLayout) rowView.findViewById(R.id.email_and_phone_holder_linearlayout));

		
		LinearLayout phonesLayout = new LinearLayout(__context);
		
		
		if (appointmentPlace.hasPhone()) {
			PhoneEmailAdapter phoneAdapter = appointmentPlace.getPhoneAdapter();
			
			phonesLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			
			phonesLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			// two phones per row
			for (int i = 0; i < phoneAdapter.getCount(); i++) {
				// Before items 2, 4, 6... the filled row of two is attached and a new row is
				// started. For example, five phones give rows [0,1], [2,3] and [4], and the last
				// row is attached after the loop.
				if(i % 2 == 0 && i != 0)
				{
					emailAndPhoneHolder.addView(phonesLayout);
					phonesLayout = new LinearLayout(__context);
					phonesLayout.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
					
					phonesLayout.setOrientation(LinearLayout.HORIZONTAL);
				}
				
				// Each phone view is built by the phone adapter with no convert view and no
				// parent.
				phonesLayout.addView(phoneAdapter.getView(i, null, null));
				
			}

			emailAndPhoneHolder.addView(phonesLayout);
		} 

		if (appointmentPlace.hasEmail()){
			PhoneEmailAdapter emailAdapter = appointmentPlace.getEmailAdapter();

			for (int i = 0; i < emailAdapter.getCount(); i++){
				// Emails are not paired; each view goes straight into the holder after the phone
				// rows.
				emailAndPhoneHolder.addView(emailAdapter.getView(i, null, null));
			}
		}

		return rowView;
	}
}
