/*
 * Presents an entity search form with name and street fields and, on button press, opens
 * ListEntidadeActivityMobile with the non-empty criteria packed in a Bundle. An optional
 * entity-type name arrives in the launching intent under SEARCH_FIELD_NOME; at search time it is
 * turned into a type id by an EXTDAOTipoEntidade lookup on the DatabaseGuide. SearchButtonLoader
 * shows the loading dialog before its background step and dismisses it afterwards.
 */
package app.valridex.manhattanbeer.TabletActivities.filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.detail.DetailEntidadeMapActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.lists.ListEntidadeActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.lists.ListEntidadeMapActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.TextWatcher.MaskUpperCaseTextWatcher;
import app.valridex.manhattanbeer.common.activity.OmegaRegularActivity;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;

public class FilterEntidadeActivityMobile extends OmegaRegularActivity {

	public static final String TAG = "FilterEntidadeActivityMobile";
	private DatabaseGuide db;
	private EditText nomeEditText;
	private EditText logradouroEditText;
	private Button searchButton;
	private Typeface customTypeFace;
	/**
	 * Empty by default, so the type lookup at search time is skipped unless the launching intent
	 * supplied a name.
	 */
	private String __nomeTipoEntidade = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Put on the intent before super.onCreate, so the tag is already present while the base
		// class's onCreate runs.
		getIntent().putExtra("SEARCH_FIELD_TAG", TAG);
		
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.filter_entidade_activity_mobile_layout);
		
		Bundle vParameter = this.getIntent().getExtras();
		
		if (vParameter != null){
			// The key check keeps the empty default when the extra is absent; a key holding null
			// still yields null, which the search step also treats as no type.
			if(vParameter.containsKey("SEARCH_FIELD_NOME"))
				__nomeTipoEntidade = vParameter.getString("SEARCH_FIELD_NOME");
		}
		
		this.customTypeFace = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "trebucbd.ttf");
		
		new CustomDataLoader(this, __vetorTabelaRelacionada, TYPE_SYNC.INITIAL_AND_END).execute();
				
	}

	@Override
	public boolean loadData() {	
		return true;
	}
	
	/**
	 * Must run after setContentView, since the views are found by id in the current layout and a
	 * missing one would make setTypeface throw.
	 */
	public void applyTypeFace() {
		TextView nomeTextView = (TextView) findViewById(R.id.nome_textview);
		nomeTextView.setTypeface(this.customTypeFace);
		
		TextView logradouroTextView = (TextView) findViewById(R.id.logradouro_textview);
		logradouroTextView.setTypeface(this.customTypeFace);
		
		Button vButton = (Button) findViewById(R.id.buscar_button);
		vButton.setTypeface(this.customTypeFace);
		
		
	}

	
	
	@Override
	public void initializeComponents() {
		this.db = new DatabaseGuide(this);

		this.applyTypeFace();

		this.nomeEditText = (EditText) this.findViewById(R.id.nome_edittext);
		// The watcher is created with the field and 255; no reference to it is kept here.
		new MaskUpperCaseTextWatcher(nomeEditText, 255);
		this.logradouroEditText = (EditText) this.findViewById(R.id.logradouro_edittext);
		new MaskUpperCaseTextWatcher(logradouroEditText, 255);
		
		this.searchButton = (Button) this.findViewById(R.id.buscar_button);
		this.searchButton.setOnClickListener(new SearchButtonListener());
		this.db.close();
	}
	

	
	@Override
	public void finish() {
		// Closes the database only if initializeComponents created it; an exception from closing
		// or finishing is caught and dropped.
		try {
			if (this.db != null)
				this.db.close();
			super.finish();
		} catch (Exception ex) {
			
		}
	}

	

	private class SearchButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			onSearchButtonClicked();
		}
	}

	private void onSearchButtonClicked() {
		new SearchButtonLoader(this).execute();
	}

	/**
	 * onPreExecute shows the loading dialog, doInBackground builds the criteria and starts the
	 * list activity, and onPostExecute dismisses the dialog whatever the outcome.
	 */
	public class SearchButtonLoader extends AsyncTask<String, Integer, Boolean> {

		Activity __activity;

		Intent __intent;

		public SearchButtonLoader(Activity pActivity) {
			__activity = pActivity;
			__intent = new Intent(__activity,
					 ListEntidadeActivityMobile.class);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(OmegaConfiguration.ON_LOAD_DIALOG);
		}

		@Override
		protected Boolean doInBackground(String... params) {
			boolean result;
			try {
				
				//Transfers values with the intent
				
				Bundle vParams = new Bundle();
				
				// Example: with a type name of "BAR", the first row whose NOME is "BAR" is fetched
				// and its ID is sent as SEARCH_FIELD_ID_TIPO_ENTIDADE; an empty or null name adds
				// no type criterion.
				if(__nomeTipoEntidade != null && __nomeTipoEntidade.length() > 0){
					EXTDAOTipoEntidade vObj = new EXTDAOTipoEntidade(db);
					vObj.setAttrStrValue(EXTDAOTipoEntidade.NOME, __nomeTipoEntidade);
					Table vTupla = vObj.getFirstTupla();
					// If the lookup throws, control goes to the catch, so no activity starts and
					// the task returns false.
					String vIdTipoEntidade = vTupla.getStrValueOfAttribute(EXTDAOTipoEntidade.ID);
					if(vIdTipoEntidade != null && vIdTipoEntidade.length() > 0)
						vParams.putString("SEARCH_FIELD_ID_TIPO_ENTIDADE", vIdTipoEntidade);
				}
				
				// Only an exactly empty field is skipped; text made of spaces is still sent as a
				// criterion.
				if (!nomeEditText.getText().toString().equals("")) {
					vParams.putString("SEARCH_FIELD_NOME", nomeEditText.getText().toString());
				}
				if (!logradouroEditText.getText().toString().equals("")) {
					vParams.putString("SEARCH_FIELD_LOGRADOURO", logradouroEditText.getText().toString());
				}
				// The class objects go in as Serializable extras so the opened screen receives
				// which map-list and detail activities to use.
				vParams.putSerializable("SEARCH_FIELD_CLASS_LIST", ListEntidadeMapActivityMobile.class);
				vParams.putSerializable("SEARCH_FIELD_CLASS_DETAIL", DetailEntidadeMapActivityMobile.class);
				
				__intent.putExtras(vParams);
				// Call the new activity
				startActivity(__intent);
				result = true;
			} catch (Exception ex) {
				result = false;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Runs for both true and false results, pairing the showDialog in onPreExecute.
			dismissDialog(OmegaConfiguration.ON_LOAD_DIALOG);

		}
	}
	
	/**
	 * Only delegates to the base class; no request codes are handled here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}
}
