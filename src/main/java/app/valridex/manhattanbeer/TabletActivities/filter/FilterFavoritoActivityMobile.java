/*
 * Presents a favorites search form with name and street fields and an entity-type spinner, and on
 * button press opens ListFavoritoActivityMobile with the non-empty criteria packed in a Bundle.
 * initializeComponents fills the spinner from EXTDAOTipoEntidade.getAllTipoEntidade plus an entry
 * labelled by form_all_string. At search time, a selected id other than
 * OmegaConfiguration.UNEXISTENT_ID_IN_DB is looked up to get the type name, and both name and id
 * are sent. SearchButtonLoader shows the loading dialog around this work and dismisses it when the
 * background step ends.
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
import android.widget.Spinner;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.detail.DetailEntidadeMapActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.lists.ListFavoritoActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.lists.ListFavoritoMapActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.Adapter.CustomSpinnerAdapter;
import app.valridex.manhattanbeer.common.TextWatcher.MaskUpperCaseTextWatcher;
import app.valridex.manhattanbeer.common.activity.OmegaRegularActivity;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;

public class FilterFavoritoActivityMobile extends OmegaRegularActivity {

	public static final String TAG = "FilterFavoritoActivityMobile";
	private DatabaseGuide db;
	private EditText nomeEditText;
	private Spinner tipoEntidadeSpinner;
	private EditText logradouroEditText;
	private Button searchButton;
	private Typeface customTypeFace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Put on the intent before super.onCreate, so the tag is already present while the base
		// class's onCreate runs.
		getIntent().putExtra("SEARCH_FIELD_TAG", TAG);
		
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.filter_favorito_activity_mobile_layout);
		// Loaded once here and reused by applyTypeFace for the three labels and the button.
		this.customTypeFace = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "trebucbd.ttf");
		
		new CustomDataLoader(this, __vetorTabelaRelacionada, TYPE_SYNC.INITIAL_AND_END).execute();
				
	}

	@Override
	public boolean loadData() {	
		return true;
	}
	
	/**
	 * Must run after setContentView, since all four views are found by id in the current layout
	 * and a missing one would make setTypeface throw.
	 */
	public void applyTypeFace() {
		TextView nomeTextView = (TextView) findViewById(R.id.nome_textview);
		nomeTextView.setTypeface(this.customTypeFace);
		
		TextView tipoEntidadeTextView = (TextView) findViewById(R.id.tipo_entidade_textview);
		tipoEntidadeTextView.setTypeface(this.customTypeFace);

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
		new MaskUpperCaseTextWatcher(nomeEditText, 255);
		this.tipoEntidadeSpinner = (Spinner) this.findViewById(R.id.tipo_entidade_spinner);
		// The adapter receives the type rows read through this.db and the string id that labels
		// the all entry; its drop-down layout is set right after, through a cast back to
		// CustomSpinnerAdapter.
		this.tipoEntidadeSpinner.setAdapter(new CustomSpinnerAdapter(getApplicationContext(),  EXTDAOTipoEntidade.getAllTipoEntidade(this, this.db), R.layout.spinner_item, R.string.form_all_string));
		((CustomSpinnerAdapter) this.tipoEntidadeSpinner.getAdapter())
				.setDropDownLayout(R.layout.spinner_item_selected);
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
					 ListFavoritoActivityMobile.class);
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
				
				// getSelectedItemId returns a long, and turning it into a decimal string lets it
				// be compared with the String constant, where a compareTo result of 0 means equal.
				// Example: a type with id 3 becomes "3", differs from the constant, and triggers
				// the lookup.
				String selectedTipoEntidade = String.valueOf(tipoEntidadeSpinner
						.getSelectedItemId());
				// -9191 is the id of the "all" option of the spinner
				if (selectedTipoEntidade.compareTo(OmegaConfiguration.UNEXISTENT_ID_IN_DB) != 0 ){
					EXTDAOTipoEntidade vObjTipoEntidade = new EXTDAOTipoEntidade(db);
					vObjTipoEntidade.setAttrStrValue(EXTDAOTipoEntidade.ID, selectedTipoEntidade);
					// The row whose ID matches is fetched and its NOME is read; an exception here
					// goes to the catch, so nothing is started and false is returned.
					Table vTupla = vObjTipoEntidade.getFirstTupla();
					String vNomeTipoEntidade = vTupla.getStrValueOfAttribute(EXTDAOTipoEntidade.NOME);
					// Name and id are added together and only when the name is non-empty, so this
					// step sends both or neither.
					if(vNomeTipoEntidade != null && vNomeTipoEntidade.length() > 0){
						vParams.putString("SEARCH_FIELD_NOME_TIPO_ENTIDADE", vNomeTipoEntidade);
						vParams.putString("SEARCH_FIELD_ID_TIPO_ENTIDADE", selectedTipoEntidade);
					}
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
				vParams.putSerializable("SEARCH_FIELD_CLASS_LIST", ListFavoritoMapActivityMobile.class);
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
