/*
 * Shows entidade records chosen by an explicit id array and relays a child map screen's route or
 * focus requests back to the caller. loadCommomParameters stores the id array, and buildAdapter
 * hands it with the sort direction to EntidadeMapAdapter. onActivityResult either forwards the
 * child's result and finishes, or reruns the search through performExecute when the child reports
 * a change.
 */
package app.valridex.manhattanbeer.TabletActivities.lists;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.Adapter.EntidadeMapAdapter;
import app.valridex.manhattanbeer.common.activity.OmegaDatabaseMapAdapterListActivity;

public class ListEntidadeMapActivityMobile extends
		OmegaDatabaseMapAdapterListActivity {

	public static final String TAG = "ListEntidadeMapActivityMobile";
	public long[] __listId;


	protected void onCreate(Bundle savedInstanceState) {
		getIntent()
				.putExtra("SEARCH_FIELD_TAG", ListEntidadeMapActivityMobile.TAG);

		super.onCreate(savedInstanceState);
	}

	protected void loadCommomParameters(Bundle pParameters) {
		// getLongArray yields null when the key is absent, and EntidadeMapAdapter then receives
		// that null.
		__listId = pParameters.getLongArray("SEARCH_FIELD_VETOR_ID");

	}

	protected void buildAdapter(boolean pIsAsc) {

		try {
			adapter = new EntidadeMapAdapter(this, __listId, pIsAsc);
		} catch (Exception ex) {

		}
	}

	
	public void onActivityResult(int requestCode, int resultCode, Intent pIntent) {
		try {

			switch (requestCode) {
			
			case OmegaConfiguration.ACTIVITY_LIST_MAP:
				// pass these results back to the caller and close
				switch (resultCode) {
				// The three codes are handled the same way: the child's extras are merged into
				// this activity's own launching intent, which becomes the result. The caller
				// therefore sees its original extras plus the child's. Any other result code for
				// this request does nothing.
				case OmegaConfiguration.RESULT_CODE_TRACA_ROTA_CARRO: {
					Intent v_intent = getIntent();
					v_intent.putExtras(pIntent.getExtras());
					setResult(resultCode, v_intent);
					finish();
					break;
				}
				case OmegaConfiguration.RESULT_CODE_TRACA_ROTA_A_PE: {
					Intent v_intent = getIntent();
					v_intent.putExtras(pIntent.getExtras());
					setResult(resultCode, v_intent);
					finish();
					break;
				}
					
				case OmegaConfiguration.RESULT_CODE_FOCO_PONTO: {
					Intent v_intent = getIntent();
					v_intent.putExtras(pIntent.getExtras());
					setResult(resultCode, v_intent);
					finish();
					break;
				}
				}
				break;					
			default:

				// Defaults to true, so a returned intent with no extras or no
				// SEARCH_FIELD_IS_MODIFICATED key still refreshes; a null intent skips the refresh
				// entirely.
				boolean vIsModificated = true;
				if (pIntent != null) {
					Bundle pParameter = pIntent.getExtras();
					if (pParameter != null) {
						if (pParameter.containsKey("SEARCH_FIELD_IS_MODIFICATED"))
							vIsModificated = pParameter
									.getBoolean("SEARCH_FIELD_IS_MODIFICATED");
					}

					if (vIsModificated)
						performExecute();
				}
				break;
			}

		} catch (Exception ex) {
			Log.e("onActivityResult()", "Error: " + ex.getMessage()
					+ " \n StackTrace:" + ex.toString());
		}
	}
}
