/*
 * Map list that takes an explicit array of ids from the Bundle key SEARCH_FIELD_VETOR_ID and
 * passes it with the sort direction to an EntidadeMapAdapter; onCreate only adds the search tag to
 * the intent before the base class starts.
 */
package app.valridex.manhattanbeer.TabletActivities.lists;

import android.os.Bundle;

import app.valridex.manhattanbeer.common.Adapter.EntidadeMapAdapter;
import app.valridex.manhattanbeer.common.activity.OmegaDatabaseMapAdapterListActivity;

public class ListFavoritoMapActivityMobile extends OmegaDatabaseMapAdapterListActivity {

	public static final String TAG = "ListEntidadeMapActivityMobile";
	public long[] __listId;

	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("SEARCH_FIELD_TAG", ListFavoritoMapActivityMobile.TAG);

		super.onCreate(savedInstanceState);
	}

	protected void loadCommomParameters(Bundle pParameters) {
		__listId = pParameters.getLongArray("SEARCH_FIELD_VETOR_ID");
	}

	protected void buildAdapter(boolean pIsAsc) {

		try {
			adapter = new EntidadeMapAdapter(this, __listId, pIsAsc);
		} catch (Exception ex) {

		}
	}
}
