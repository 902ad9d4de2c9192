/*
 * Shows one EXTDAOEntidade record looked up by the id in the launching intent: its name in upper
 * case, a star toggle for its favourite flag, and its appointment places added as rows to a linear
 * layout. onCreate reads the id and starts a CustomDataLoader, and initializeComponents opens the
 * database, selects the record, fills the views and closes the database again. The two route
 * buttons start TracarRotaPortraitActivityMobile for a result, one with the car route type and one
 * with the on-foot type. onActivityResult then passes the chosen origin to ShowRouteOnMapActivity.
 * finish reopens the database and writes the favourite flag only when the toggle differs from the
 * stored value.
 */
package app.valridex.manhattanbeer.TabletActivities.detail;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.TracarRotaPortraitActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.Adapter.AppointmentPlaceAdapter;
import app.valridex.manhattanbeer.common.activity.OmegaRegularActivity;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.mapa.ShowRouteOnMapActivity;
import app.valridex.manhattanbeer.primitivetype.HelperBoolean;
import app.valridex.manhattanbeer.primitivetype.HelperString;

public class DetailEntidadeActivityMobile extends OmegaRegularActivity{

	private static final String TAG = "DetailEntidadeActivityMobile";
	private Typeface customTypeFace;
	/**
	 * Shared by initializeComponents and finish: closed once setup is done and reopened with
	 * openIfNecessary in finish.
	 */
	private DatabaseGuide db;
	private EXTDAOEntidade entidade;
	private String entidadeId;
	private AppointmentPlaceAdapter appointmentPlaces;
	private ToggleButton __toogleButton;
	/**
	 * Stored favourite value as read during setup, kept so finish can tell whether the user
	 * changed the star; stays null if setup stops before the read.
	 */
	String __isFavorito = null;
	Button __tracarRotaVeiculo = null;
	Button __tracarRotaAPe = null;
	 
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Written before super.onCreate so the tag is already on the intent when the base class
		// runs.
		this.getIntent().putExtra("SEARCH_FIELD_TAG", DetailEntidadeActivityMobile.class.getSimpleName());

		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_entidade_activity_mobile_layout);
		
		// The launching intent must carry extras, otherwise getExtras() is null and this line
		// throws.
		this.entidadeId = this.getIntent().getExtras().getString("SEARCH_FIELD_ID");
		this.customTypeFace = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "trebucbd.ttf");
		new CustomDataLoader(this).execute();
	}

	private void refreshPageTitle() {
		((TextView) findViewById(R.id.appointment_places_list_title))
				.setTypeface(customTypeFace);

	}

	/**
	 * A null name leaves the name view with its layout text and default typeface.
	 */
	private void refreshPessoaName() {
		String v_nomeFuncionario = entidade.getAttribute(EXTDAOEntidade.NOME)
				.getStrValue();
		if (v_nomeFuncionario != null) {
			v_nomeFuncionario = v_nomeFuncionario.toUpperCase();

			((TextView) findViewById(R.id.funcionario_details_funcionario_name))
					.setText(v_nomeFuncionario);
			((TextView) findViewById(R.id.funcionario_details_funcionario_name))
					.setTypeface(customTypeFace);
		}
	}

	private void refreshAppointmentPlaces() {

		((TextView) findViewById(R.id.appointment_places_list_title))
				.setTypeface(customTypeFace);

		LinearLayout vAppointmentPlacesLinearLayout = (LinearLayout) findViewById(R.id.funcionario_details_atendimento_linearlayout);
		// Both a zero count and a run where every row view is null end with the same "no address"
		// message.
		if (appointmentPlaces.getCount() != 0) {
			boolean vValidade = false;
			for (int i = 0; i < appointmentPlaces.getCount(); i++) {
				// No convertView or parent is passed, so the adapter builds each row fresh and the
				// row is appended to whatever the layout already holds.
				View vView = appointmentPlaces.getView(i, null, null);
				if (vView != null) {
					 
					vValidade = true;
					vAppointmentPlacesLinearLayout.addView(vView);
				}
				

			}
			 
			// True once at least one row was added; e.g. three places whose views are all null
			// still show the message.
			if(vValidade){
				 
				
				((TextView) findViewById(R.id.appointment_places_list_title))
				.setTypeface(customTypeFace);
			} else {
				String vContent = this.getResources().getString(
						R.string.form_nao_possui_endereco);

				((TextView) findViewById(R.id.details_nao_possui_endereco))
						.setText(vContent);
				((TextView) findViewById(R.id.details_nao_possui_endereco))
						.setTypeface(customTypeFace);
			}

		} else {

			String vContent = this.getResources().getString(
					R.string.form_nao_possui_endereco);

			((TextView) findViewById(R.id.details_nao_possui_endereco))
					.setText(vContent);
			((TextView) findViewById(R.id.details_nao_possui_endereco))
					.setTypeface(customTypeFace);
		}

	}

	/**
	 * Only ON_LOAD_DIALOG gets a progress dialog; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		// loading dialog
		case OmegaConfiguration.ON_LOAD_DIALOG:

			dialog = new ProgressDialog(this);

			((ProgressDialog) dialog)
					.setMessage(this.getResources().getString(R.string.string_loading));
			break;

		}

		return dialog;
	}

	/**
	 * Does no loading of its own and always reports success.
	 */
	public boolean loadData() {
		return true;

	}

	public void finish() {

		// Relies on initializeComponents having found the toggle; the stored flag is compared with
		// this checked state.
		boolean vIsFavorito = __toogleButton.isChecked();

		// persist the favourite flag only when it was changed
		this.db.openIfNecessary();
		// Example: stored true and the star now unchecked writes false; stored null or false and
		// the star checked writes true (next branch); any other pair writes nothing.
		if (__isFavorito != null && HelperBoolean.valueOfStringSQL(__isFavorito) && vIsFavorito == false) {
			entidade.setAttrStrValue(EXTDAOEntidade.IS_FAVORITO_BOOLEAN,
					HelperString.valueOfBooleanSQL(vIsFavorito));
			entidade.formatToSQLite();
			entidade.update(false);
		} else if ((__isFavorito == null || HelperBoolean.valueOfStringSQL(__isFavorito) == false) && vIsFavorito) {
			entidade.setAttrStrValue(EXTDAOEntidade.IS_FAVORITO_BOOLEAN,
					HelperString.valueOfBooleanSQL(vIsFavorito));
			entidade.formatToSQLite();
			entidade.update(false);

		}
		// Closed again before the activity ends, matching the close after setup.
		this.db.close();

		super.finish();
	}
	
	  @Override
	    public void onActivityResult(final int requestCode, int resultCode, Intent pIntent) {
	    	
	    	// Other request codes and result codes are ignored.
	    	switch(requestCode) {
	    	// route choice activity
	    	case OmegaConfiguration.ACTIVITY_FILTER_TRACAR_ROTA:
		    	switch(resultCode) {
		    	// route chosen successfully
		    	case OmegaConfiguration.RESULT_CODE_PONTO_ORIGEM:
		    		// Missing coordinates arrive as -1, as does a missing route type.
		    		int vLatitude 	= pIntent.getIntExtra("SEARCH_FIELD_LATITUDE", -1);
		    		int vLongitude  = pIntent.getIntExtra("SEARCH_FIELD_LONGITUDE", -1);
		    		int vResultCodeTipoRota = pIntent.getIntExtra("SEARCH_FIELD_RESULT_CODE_TIPO_ROTA", -1);
		    		 
		    		Intent v_intent = new Intent(this, ShowRouteOnMapActivity.class);
					 v_intent.putExtra("SEARCH_FIELD_ID", entidadeId);
						v_intent.putExtra("SEARCH_FIELD_LATITUDE", vLatitude);
					 v_intent.putExtra("SEARCH_FIELD_LONGITUDE", vLongitude);
					v_intent.putExtra("SEARCH_FIELD_RESULT_CODE_TIPO_ROTA", vResultCodeTipoRota);
					// The route type itself is the result code, but the caller only receives it
					// once this activity later finishes, since this one stays open.
					this.setResult(vResultCodeTipoRota, v_intent);

				 
					// Opens the map on top of this screen instead of returning to the caller.
					this.startActivity(v_intent);
		    		break;
		    	}
	    	}
	    }

	@Override
	public void initializeComponents() {
		try {

		 
			// The listeners hold a reference to this activity; their clicks lead back into
			// onActivityResult above.
			__toogleButton = (ToggleButton) findViewById(R.id.star_togglebutton);
			__tracarRotaVeiculo = (Button)findViewById(R.id.veiculo_button);
			__tracarRotaVeiculo.setOnClickListener( new TracarRotaVeiculo(this));
			__tracarRotaAPe = (Button)findViewById(R.id.a_pe_button);
			__tracarRotaAPe.setOnClickListener( new TracarRotaAPe(this));
			db = new DatabaseGuide(this);

			this.entidade = new EXTDAOEntidade(this.db);

			// The record is selected by primary key, so entidadeId must already be set by
			// onCreate.
			this.entidade.setAttrStrValue(EXTDAOEntidade.ID,
					this.entidadeId);
			this.entidade.select();
			__isFavorito = this.entidade
					.getStrValueOfAttribute(EXTDAOEntidade.IS_FAVORITO_BOOLEAN);

			// The toggle starts unchecked, so only a stored true needs setting here.
			if (__isFavorito != null && HelperBoolean.valueOfStringSQL(__isFavorito) == true) {
				__toogleButton.setChecked(true);
			}

			// The adapter gets the application context, not the activity.
			appointmentPlaces = entidade
					.getAppointmentPlacesAdapter( this.getApplicationContext());

			this.refreshPageTitle();
			this.refreshPessoaName();

			this.refreshAppointmentPlaces();
			db.close();

		} catch (Exception e) {

		}
	}
	   /**
	    * __activity serves only as the Intent's context; the request is started on the enclosing
	    * activity so its result reaches onActivityResult.
	    */
	   private class TracarRotaVeiculo implements View.OnClickListener {
			
			Activity __activity;
			
			
			public TracarRotaVeiculo(Activity pActivity) 
			{
				super();
				
				__activity=pActivity;
			}
			
			public void onClick(final View v) {
				 
			
					// The portrait route screen chooses the origin; the request code ties its
					// reply to onActivityResult.
					Intent v_intent = new Intent(__activity, TracarRotaPortraitActivityMobile.class );
					// route type: vehicle
					v_intent.putExtra("SEARCH_FIELD_RESULT_CODE_TIPO_ROTA", OmegaConfiguration.RESULT_CODE_TRACA_ROTA_CARRO);
					DetailEntidadeActivityMobile.this.startActivityForResult(v_intent, OmegaConfiguration.ACTIVITY_FILTER_TRACAR_ROTA);
				 
				
			}
		}
	   
	   private class TracarRotaAPe implements View.OnClickListener {
			
			Activity __activity;
			
			
			public TracarRotaAPe(Activity pActivity) 
			{
				super();
				
				__activity=pActivity;
			}
			
			public void onClick(final View v) {
				 
			
					Intent v_intent = new Intent(__activity, TracarRotaPortraitActivityMobile.class );
					// route type: on foot
					v_intent.putExtra("SEARCH_FIELD_RESULT_CODE_TIPO_ROTA", OmegaConfiguration.RESULT_CODE_TRACA_ROTA_A_PE);
					DetailEntidadeActivityMobile.this.startActivityForResult(v_intent, OmegaConfiguration.ACTIVITY_FILTER_TRACAR_ROTA);
				 
				
			}
		}
}
