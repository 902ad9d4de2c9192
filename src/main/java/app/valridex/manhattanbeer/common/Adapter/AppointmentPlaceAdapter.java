/*
 * Lists places for a detail screen by borrowing the single-place row of
 * FactoryAppointmentPlaceAdapter. It hides that row's map button and appends a site button through
 * addSite, which AppointmentPlaceMapAdapter reuses.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.common.ItemList.AppointmentPlaceItemList;

import java.util.ArrayList;

/**
 * Rows of FactoryAppointmentPlaceAdapter without the show-map button. A place with no address gives
 * a null row, so the detail screen shows its "no address" text.
 */
public class AppointmentPlaceAdapter extends BaseAdapter {

	private Context __context;
	private ArrayList<AppointmentPlaceItemList> __list;

	public AppointmentPlaceAdapter(Context pContext,
			ArrayList<AppointmentPlaceItemList> pList) {
		__context = pContext;
		__list = pList;
	}

	@Override
	public int getCount() {
		return __list.size();
	}

	@Override
	public AppointmentPlaceItemList getItem(int position) {
		return __list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the places' own ids, not positions.
		return __list.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppointmentPlaceItemList vPlace = getItem(position);
		if (vPlace.getAddress().length() == 0)
			return null;
		// The factory adapter is built around this one place, so position 0 is its only row.
		// convertView is passed on for it to reuse.
		View vView = new FactoryAppointmentPlaceAdapter(__context, vPlace, null)
				.getView(0, convertView, parent);
		vView.findViewById(R.id.appointment_place_showmap_button).setVisibility(View.GONE);
		return addSite(vView, vPlace);
	}

	/**
	 * Adds the site button below the phones and emails of the row.
	 */
	static View addSite(View pView, AppointmentPlaceItemList pPlace) {
		// Without a site the row comes back unchanged. The site adapter holds a single value, so
		// its row 0 is the whole button, built with no parent.
		if (pPlace.hasSite())
			((LinearLayout) pView.findViewById(R.id.email_and_phone_holder_linearlayout))
					.addView(pPlace.getSiteAdapter().getView(0, null, null));
		return pView;
	}
}
