/*
 * Serves as the base list screen: it loads its data off the UI thread, then lets three mutually
 * exclusive toggles (A–Z, Z–A, near me) re-sort the adapter. onCreate reads the tag and class
 * extras and starts CustomDataLoader. That loader shows the loading dialog and runs loadData
 * (loadParameters, then the subclass buildAdapter) in the background. On success,
 * initializeComponents binds the adapter and sets the toggles from currentOrderByMode. Sorting
 * runs in LoaderSort on a worker thread, which posts to HandlerNotifyChange so that
 * notifyDataSetChanged runs on the UI thread. The usage-information dialog appears once per tag,
 * tracked in shared preferences under the tag plus "_dialog_informacao".
 */
package app.valridex.manhattanbeer.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.AboutActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.filter.FilterFavoritoActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.Adapter.DatabaseCustomAdapter;
import app.valridex.manhattanbeer.common.InformationDialog;

import java.util.ArrayList;

public abstract class OmegaDatabaseMapAdapterListActivity
extends ListActivity {

	
	/**
	 * Replaceable through setTag; the log calls shown here use their own literal tags.
	 */
	private String TAG = "OmegaDatabaseMapAdapterListActivity";
	private ToggleButton azOrderByButton;
	private ToggleButton nearMeOrderByButton;
	private ToggleButton zaOrderByButton;
	// 1 = A-Z, 2 = Z-A, 3 = near me
	private short currentOrderByMode = OmegaConfiguration.DEFAULT_ORDER_BY_MODE;
	protected Typeface customTypeFace;
	protected DatabaseCustomAdapter adapter;
	/**
	 * Created in onCreate on the UI thread, so the handler is bound to the main looper and
	 * processes messages posted from LoaderSort's worker thread there.
	 */
	protected HandlerNotifyChange __handlerNotify;
	
	
	/**
	 * Prefix for the preference key of the usage-information dialog. When the intent has no tag,
	 * string concatenation gives the key "null_dialog_informacao", so every untagged screen shares
	 * one flag.
	 */
	String __nomeTag = null;
	Class<?> __classList = null;
	Class<?> __classDetail = null;
	/**
	 * Filled by addIdPrestadorEnderecoDialog and emptied by clearPrestadorEnderecoDialog.
	 */
	protected ArrayList<String> __listIdPrestadorEnderecoDialog= new ArrayList<String>();
	/**
	 * Stops the usage-information dialog from being built twice in one activity instance; a second
	 * creation request gets null back.
	 */
	boolean __isInformacaoDialogShow = false;
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_map_activity_mobile_layout);
        
        // The tag is optional; without it __nomeTag stays null.
        if(getIntent().hasExtra("SEARCH_FIELD_TAG")) {
			__nomeTag = getIntent().getStringExtra("SEARCH_FIELD_TAG");
		}
        
        // getSerializableExtra returns null when the extra is absent, and casting null to Class<?>
        // succeeds, so both fields may be null.
        __classList= (Class<?>) getIntent().getSerializableExtra("SEARCH_FIELD_CLASS_LIST");
        __classDetail = (Class<?>) getIntent().getSerializableExtra("SEARCH_FIELD_CLASS_DETAIL");
        // Must exist before any sort can start, because LoaderSort posts through this handler.
        __handlerNotify = new HandlerNotifyChange();
		try{
			// Only a failure to start the task is caught here; errors inside the background load
			// are handled by CustomDataLoader itself.
			new CustomDataLoader().execute();
		}catch (Exception e) {
			Log.e("SearchActivityError", String.valueOf(e.getMessage()));
		}
	}
    
    public void setTag(String p_tag){
    	this.TAG = p_tag;
    }

    public void addIdPrestadorEnderecoDialog(String p_idPrestadorEndereco){
    	__listIdPrestadorEnderecoDialog.add(p_idPrestadorEndereco);
    }
    public void clearPrestadorEnderecoDialog(){
    	__listIdPrestadorEnderecoDialog.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mobile_menu, menu);
        return true;
    }

    
    /**
     * Subclasses read their optional search parameters from the intent extras here; it runs on the
     * loader's background thread.
     */
    protected abstract void loadCommomParameters(Bundle pParameters);

	/**
	 * The hook runs only when the intent carries extras; with none, subclasses keep their
	 * defaults.
	 */
	protected void loadParameters() {
		// These parameters can be optionally set by the caller intent
		Bundle vParameters = getIntent().getExtras();
		if (vParameters != null)
		{
			loadCommomParameters(vParameters);
		}
	}
    
	/**
	 * Re-runs the whole load cycle (dialog, loadData, initializeComponents, no-result check);
	 * onActivityResult uses it to refresh.
	 */
	public void performExecute() {
	      new CustomDataLoader().execute();
	}

	/**
	 * Each handled item opens its screen and consumes the event; any other id goes to the
	 * superclass.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	Intent intent = null;
        switch (item.getItemId()) {
            case R.id.menu_favorito:
                
            	intent = new Intent(this, FilterFavoritoActivityMobile.class);
                break; 
            case R.id.menu_sobre:
            	intent = new Intent(this, AboutActivityMobile.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        if(intent != null) {
        	startActivity(intent);
        }
        return true;
        
    }
	@Override
	public void finish(){
		
		super.finish();
	}
	/**
	 * Returns false both when the key is absent and when it is stored as false, so the dialog
	 * shows until saveDialogInformacao runs.
	 */
	protected Boolean getSavedDialogInformacao(){
    	SharedPreferences vSavedPreferences = getSharedPreferences(OmegaConfiguration.PREFERENCES_NAME, MODE_PRIVATE);
		
		Boolean vDefault = false;
		
		if(vSavedPreferences.contains(__nomeTag+"_dialog_informacao"))
			vDefault = vSavedPreferences.getBoolean(__nomeTag+"_dialog_informacao", false);
		return vDefault;
    }
	/**
	 * Always stores true under the same key that getSavedDialogInformacao reads; commit writes
	 * synchronously.
	 */
	protected void saveDialogInformacao(){
    	SharedPreferences vSavedPreferences = getSharedPreferences(OmegaConfiguration.PREFERENCES_NAME, MODE_PRIVATE);
		SharedPreferences.Editor vEditor = vSavedPreferences.edit();
		
		vEditor.putBoolean(__nomeTag+"_dialog_informacao", true);
		 vEditor.commit();

    }
    /**
     * showDialog calls this once per id and the activity then reuses the result. A titleless base
     * dialog is built first; the loading id swaps it for a ProgressDialog. Unknown ids and any
     * exception yield null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog vDialog = new Dialog(this);
        vDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vDialog.setContentView(R.layout.dialog);
        final TextView vTextView = (TextView) vDialog.findViewById(R.id.unimedbh_dialog_error_textview);
        final android.widget.Button vOkButton = (android.widget.Button) vDialog.findViewById(R.id.unimedbh_dialog_ok_button);
        try {
               switch (id) {
                   case OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG: // no result
                       vTextView.setText(getResources().getString(R.string.dialog_noresult_alert));
                       vOkButton.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               dismissDialog(OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG);
                               // Records the modified flag on this screen's own intent before
                               // closing.
                               getIntent().putExtra("SEARCH_FIELD_IS_MODIFICATED", true);
                               finish();
                           }
                       });
                       return vDialog;
  
                   case OmegaConfiguration.ON_LOAD_DIALOG: // data loading
	                   
	                   	//CUSTOM TO LOADING DIALOG
	                	ProgressDialog vProgressDialog = new ProgressDialog(this);
	                	vDialog = vProgressDialog;
	                	vProgressDialog.setMessage(getResources().getString(R.string.string_loading));

	                    return vDialog;
                   
                   case OmegaConfiguration.FORM_ERROR_DIALOG_INFORMACAO_DIALOG: // usage information
                	   
                   	// Returns null on any request after the first in this instance.
                   	if(__isInformacaoDialogShow == true)
                   		return null;

                   	__isInformacaoDialogShow = true;
                       // Receives the same preference key that saveDialogInformacao writes.
                       InformationDialog vInformation = new InformationDialog(this, vDialog,
                                                                              __nomeTag+"_dialog_informacao",
                                                                              OmegaConfiguration.FORM_ERROR_DIALOG_INFORMACAO_DIALOG
                                                                              );
                       vDialog = vInformation.getDialogInformation(new int[]{R.string.informacao_uso_list_detalhes, R.string.informacao_uso_list_gerenciamento});
                     
                       return vDialog;         
                  
               }
        }
        catch(Exception e){
               return null;
        }
        return null;
    }

	
	/**
	 * Request 223 with result 90, 91 or 94 passes the child's extras and result code up and closes
	 * this screen too. Any other request reloads the data.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent pIntent)
    {
	  	try{	
		  	// Starts true so that a child result without the flag still triggers a reload.
		  	boolean vIsModificated = true;
		     switch( requestCode )
		     {
		     
			     // Only the three listed result codes act on this request; any other code for it
			     // does nothing.
			     case OmegaConfiguration.ACTIVITY_LIST_MAP:
		    	 		switch (resultCode) {
			    	 		
								/**
								 * Close all
								 */
							case OmegaConfiguration.RESULT_CODE_TRACA_ROTA_CARRO:
								Intent v_intent = getIntent();
								v_intent.putExtras(pIntent.getExtras());
								
								// Hands the child's result code and extras to this screen's caller
								// before closing, so the result travels up the stack.
								setResult(resultCode,v_intent);
								finish();
								break;
							case OmegaConfiguration.RESULT_CODE_FOCO_PONTO:
							case OmegaConfiguration.RESULT_CODE_TRACA_ROTA_A_PE:
								 Intent v_intent2 = getIntent();
								 v_intent2.putExtras(pIntent.getExtras());
                             	
                             	setResult(resultCode,v_intent2);
								finish();
								break;
						}	
		    	 	
		    	 		break;
		     		default:
		     			
	     				 // With a null intent nothing is reloaded. Example: extras with
	     				 // SEARCH_FIELD_IS_MODIFICATED=false skip the reload, while extras without
	     				 // that key reload.
	     				 if (pIntent != null){
	     					 Bundle pParameter = pIntent.getExtras();
	     					 if (pParameter != null){
	     						 if (pParameter.containsKey("SEARCH_FIELD_IS_MODIFICATED")){
	     							 vIsModificated = pParameter.getBoolean("SEARCH_FIELD_IS_MODIFICATED");
	     						}
	     					 }
	     					 if (vIsModificated){
	     						 performExecute();
	     					}
	     				}
		    	 		
		     			break;
		     }
	  	}catch(Exception ex){
	  		 Log.e("onActivityResult()", "Error: " + ex.getMessage() + " \n StackTrace:"+ex.toString());
	  	}
    }



	/**
	 * With a null adapter, for example after a failed load, no dialog is shown.
	 */
	private void showDialogNoResultIfNecessary() {
		if(adapter != null){
			if(adapter.getCount() <= 0 )
				showDialog(OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG);
		}
	}
	private void setOrderByMode(short p_orderByMode) {
		this.currentOrderByMode = p_orderByMode;
	}
	/**
	 * Runs on the UI thread from onPostExecute. Listeners are attached before the switch, so a
	 * setChecked(true) that changes a button's state fires its listener and starts a sort. The
	 * setChecked(false) calls reach listeners that ignore unchecked events.
	 */
	public void initializeComponents(){
        customTypeFace = Typeface.createFromAsset(getAssets(), "trebucbd.ttf");
        ((ToggleButton)findViewById(R.id.toogle_a_z_button)).setTypeface(customTypeFace);
        ((ToggleButton)findViewById(R.id.toogle_z_a_button)).setTypeface(customTypeFace);
        ((ToggleButton)findViewById(R.id.toogle_near_me_button)).setTypeface(customTypeFace);
        
        zaOrderByButton = (ToggleButton) findViewById(R.id.toogle_z_a_button);
        zaOrderByButton.setOnCheckedChangeListener(new ZAOrderByTypeChangeListener());
		
        nearMeOrderByButton = (ToggleButton) findViewById(R.id.toogle_near_me_button);
        nearMeOrderByButton.setOnCheckedChangeListener(new NearMeOrderByTypeChangeListener());
	
        azOrderByButton = (ToggleButton) findViewById(R.id.toogle_a_z_button);
        azOrderByButton.setOnCheckedChangeListener(new AZOrderByTypeChangeListener());
	
        switch(currentOrderByMode) {
	        case OmegaConfiguration.ORDER_BY_MODE_A_Z:
	        	azOrderByButton.setChecked(true);
	        	zaOrderByButton.setChecked(false);
	        	nearMeOrderByButton.setChecked(false);
	        	break;
	        case OmegaConfiguration.ORDER_BY_MODE_Z_A:
	        	zaOrderByButton.setChecked(true);
	        	azOrderByButton.setChecked(false);
	        	nearMeOrderByButton.setChecked(false);
	        	break;
	        case OmegaConfiguration.ORDER_BY_MODE_NEAR_ME:
	        	nearMeOrderByButton.setChecked(true);
	        	zaOrderByButton.setChecked(false);
	        	azOrderByButton.setChecked(false);
	        	break;
	        }
        
		setListAdapter(adapter);
		// Shows the usage-information dialog only until its preference flag has been saved.
		if(!getSavedDialogInformacao()) showDialog(OmegaConfiguration.FORM_ERROR_DIALOG_INFORMACAO_DIALOG);
		
	}
	
	/**
	 * Runs on the loader's background thread; the result tells onPostExecute whether the subclass
	 * produced an adapter.
	 */
	public boolean loadData(){
		
		loadParameters();
		buildAdapter();
		return adapter != null;
	}
	/**
	 * Subclasses build and assign adapter here; pIsAsc selects the sort direction.
	 */
	protected abstract void buildAdapter(boolean pIsAsc);
	/**
	 * The initial load is always ascending.
	 */
	private void buildAdapter(){
		buildAdapter(true);
	}
	/**
	 * Any exception from the adapter notification is swallowed, so a failed refresh leaves the
	 * list as it was.
	 */
	private void MyNotify(){
		int i=0;
		try{
			this.adapter.notifyDataSetChanged();
		}catch(Exception e){
			i++;
		}
	}
    /**
     * The message contents are ignored; any message triggers a refresh.
     */
    public class HandlerNotifyChange extends Handler {
        @Override
        public void handleMessage(Message msg) {
       		MyNotify();
        }
     }
    /**
     * Sorts the shared adapter on a worker thread, with the loading dialog open around the work.
     */
    public class LoaderSort extends AsyncTask<String, Integer, Boolean> {

		boolean __isAsc;
		boolean __isNearMe;
		Activity __activity;
		public LoaderSort(Activity pActivity, boolean pIsAsc, boolean pIsNearMe){
			__isAsc = pIsAsc;
			__isNearMe = pIsNearMe;
			__activity = pActivity;
		}
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try{
            	__activity.showDialog(OmegaConfiguration.ON_LOAD_DIALOG);
            }catch(Exception e){}
        }

        @Override
        protected Boolean doInBackground(String... params){
       	 int i=0;
       	 try{
       		 // Near-me sorting always receives true, whatever __isAsc holds.
       		 if(__isNearMe){
       			try{
       				OmegaDatabaseMapAdapterListActivity.this.adapter.SortListNearMe(true);
       			}catch (Exception e){}
       		}else{
       			OmegaDatabaseMapAdapterListActivity.this.adapter.SortList(__isAsc);
       		}
       		
       		// The adapter is notified through the handler so the change reaches the list on the UI
       		// thread.
       		__handlerNotify.sendEmptyMessage(0);
       		 }catch(Exception e){
       			 i++;
       		 }
       	 // Always returns false; onPostExecute does not read the result.
       	 return false;
        }
        
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            
            try{
            	// dismissDialog throws if this dialog was never shown, so the failure is ignored.
            	this.__activity.dismissDialog(OmegaConfiguration.ON_LOAD_DIALOG);
            }catch(Exception e){}
       }
    }
    /**
     * An empty adapter gets the no-results dialog instead of a sort.
     */
    private void ListUpdate(boolean pIsNearMe, Boolean pAsc){
    	if(this.adapter.getCount() == 0)
    		showDialog(OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG);
    	else{
    		
    		new LoaderSort(this, pAsc,pIsNearMe).execute();
    	} 
    }

    /**
     * Reacts only when its button becomes checked: it unchecks and greys the other two, highlights
     * itself, records the mode, and sorts by distance.
     */
    public class NearMeOrderByTypeChangeListener implements CompoundButton.OnCheckedChangeListener {

    	@Override
    	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    		 if (isChecked) {
      		     azOrderByButton.setChecked(false);
      		     azOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));
      		     zaOrderByButton.setChecked(false);
      		     zaOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));
      		     nearMeOrderByButton.setTextColor(getResources().getColor(R.color.white));
      		     setOrderByMode(OmegaConfiguration.ORDER_BY_MODE_NEAR_ME);
      		    ListUpdate(true,true);
    		 }
    		
    	}
    	
    }
    /**
     * Same pattern as the near-me listener, but it records Z–A and sorts descending.
     */
    public class ZAOrderByTypeChangeListener implements CompoundButton.OnCheckedChangeListener {

    	@Override
    	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    		 if (isChecked) {
     		     azOrderByButton.setChecked(false);
     		     azOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));
     		     nearMeOrderByButton.setChecked(false);
     		     nearMeOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));
     		     zaOrderByButton.setTextColor(getResources().getColor(R.color.white));
     		    setOrderByMode(OmegaConfiguration.ORDER_BY_MODE_Z_A);
      		    ListUpdate(false, false);
    		 }
    		
    	}
    }
    /**
     * Rebuilds the adapter on the calling thread; the order is ascending exactly when the A–Z
     * button is checked.
     */
    public class AdapterChangeListener implements CompoundButton.OnCheckedChangeListener {

    	@Override
    	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    		boolean vIsAsc = azOrderByButton.isChecked();
    		buildAdapter(vIsAsc);
    	}
    	
    }
    /**
     * Same pattern again, recording A–Z and sorting ascending.
     */
    public class AZOrderByTypeChangeListener implements CompoundButton.OnCheckedChangeListener {

    	@Override
    	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    		 if (isChecked) {
     		     nearMeOrderByButton.setChecked(false);
     		     nearMeOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));
     		     zaOrderByButton.setChecked(false);
     		     zaOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));
     		     azOrderByButton.setTextColor(getResources().getColor(R.color.white));
     		    setOrderByMode(OmegaConfiguration.ORDER_BY_MODE_A_Z);
      		    ListUpdate(false, true);
    		 }
    		
    	}
    }
    /**
     * Drives the initial load and every reload: it shows the loading dialog, runs loadData in the
     * background, then initializes the screen and checks for empty results on the UI thread.
     */
    public class CustomDataLoader extends AsyncTask<String, Integer, Boolean> {

       @Override
       protected void onPreExecute() {
           super.onPreExecute();
           
           showDialog(OmegaConfiguration.ON_LOAD_DIALOG);
       }

       @Override
       protected Boolean doInBackground(String... params){
      		 Boolean result;
      		 try{
          		 // Any exception from loadData is logged and turned into false.
          		 result = loadData();
          		 }catch(Exception e){
          			 Log.e("SearchActivityError", String.valueOf(e.getMessage()));
          			 result = false;
          		 }
          	 return result;
       }
       
       @Override
       protected void onPostExecute(Boolean result) {
           super.onPostExecute(result);
           
           // On false, the components stay uninitialized, but the dialog is still dismissed and
           // the no-results check still runs. That check shows nothing while the adapter is null.
           if(result == true)
               initializeComponents();
           try{
        	   dismissDialog(OmegaConfiguration.ON_LOAD_DIALOG);
           	}catch(Exception e){}
           
           showDialogNoResultIfNecessary();
           
           
       }
    }
}
