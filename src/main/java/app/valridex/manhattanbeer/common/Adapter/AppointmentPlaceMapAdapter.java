/*
 * Map-screen variant of the place row. The show-map button ends the screen with a result naming
 * the place's entity, and each row gets the same site button as AppointmentPlaceAdapter.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.ItemList.AppointmentPlaceItemList;

/**
 * The place's row with a show-map button: it returns RESULT_CODE_FOCO_PONTO with SEARCH_FIELD_ID so
 * the map focuses this place's marker.
 */
public class AppointmentPlaceMapAdapter extends FactoryAppointmentPlaceAdapter {

	public AppointmentPlaceMapAdapter(final Activity pActivity,
			AppointmentPlaceItemList pPlace, final String pIdEntidade) {
		super(pActivity, pPlace, new View.OnClickListener() {
			public void onClick(View v) {
				// The result data is the intent that launched this activity, so the caller gets
				// back its own extras plus SEARCH_FIELD_ID. finish then delivers it.
				Intent vIntent = pActivity.getIntent();
				vIntent.putExtra(OmegaConfiguration.SEARCH_FIELD_ID, pIdEntidade);
				pActivity.setResult(OmegaConfiguration.RESULT_CODE_FOCO_PONTO, vIntent);
				pActivity.finish();
			}
		});
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The site button is added only after the parent has built the row.
		return AppointmentPlaceAdapter.addSite(
				super.getView(position, convertView, parent), getItem(position));
	}
}
