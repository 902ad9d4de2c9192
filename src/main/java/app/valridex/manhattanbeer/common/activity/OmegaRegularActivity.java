/*
 * Serves as a base screen that shares the options menu and the no-result and loading dialogs, with
 * an optional sync mode checked on finish. Subclasses implement loadData, which runs in the
 * background, and initializeComponents, which runs on the UI thread. CustomDataLoader runs these
 * in order: it shows the loading dialog, calls procedureBeforeLoadData and loadData, and
 * initializes on true. The loader constructors set __typeSync and the related-table array, which
 * finish later reads, so the most recently constructed loader decides how finish behaves.
 */
package app.valridex.manhattanbeer.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.AboutActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.filter.FilterFavoritoActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;

public abstract class OmegaRegularActivity
extends Activity {
	/**
	 * Of these modes, finish only checks END and INITIAL_AND_END.
	 */
	protected enum TYPE_SYNC {
		INITIAL,
		END,
		INITIAL_AND_END,
		NO_SYNC
	};
	
	private String TAG = "OmegaRegularActivity";
	protected String[] __vetorTabelaRelacionada;
	/**
	 * Set by finish the first time the sync condition holds, so that branch is taken at most once
	 * per instance.
	 */
	protected boolean __isExecutingFinishTask = false;
	

	/**
	 * Stays NO_SYNC until a loader constructor assigns a mode.
	 */
	protected TYPE_SYNC __typeSync = TYPE_SYNC.NO_SYNC;
	String __nomeTag = null;
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra("SEARCH_FIELD_TAG")) {
			__nomeTag = getIntent().getStringExtra("SEARCH_FIELD_TAG");
		}
	}

    public void setTag(String p_tag){
    	this.TAG = p_tag;
    }
    
    /**
     * Only the three-argument loader constructor calls this.
     */
    private void setVetorTabelaRelacionada(String [] pVetorTabelaRelacionada){
    	__vetorTabelaRelacionada = pVetorTabelaRelacionada;
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mobile_menu, menu);
        return true;
    }
   
	@Override
	public void finish(){
    	// Both branches call super.finish. The first also sets the flag when the table array is
    	// non-empty, no finish task has run yet, and the mode is END or INITIAL_AND_END. Example:
    	// one table with END sets the flag on the first call; a second call takes the else branch.
    	if( __vetorTabelaRelacionada != null && __vetorTabelaRelacionada.length > 0 
    			&& __isExecutingFinishTask == false && 
    			(__typeSync == TYPE_SYNC.END ||__typeSync == TYPE_SYNC.INITIAL_AND_END) 
    	){
    		// mark that the end-of-activity sync has been triggered
    		__isExecutingFinishTask = true;
    		super.finish();
    	}else{
    		super.finish();
    	}
	}

    /**
     * Handles only the no-result and loading ids; any other id, or any exception, yields null.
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
                    		   // Closing goes through this class's finish, so the sync check
                    		   // applies.
                    		   OmegaRegularActivity.this.dismissDialog(OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG);
                    		   OmegaRegularActivity.this.finish();
                           }
                       });

                       return vDialog;
                       
                   
                   case OmegaConfiguration.ON_LOAD_DIALOG: // data loading
	                   
	                   	//CUSTOM TO LOADING DIALOG
	                	ProgressDialog vProgressDialog = new ProgressDialog(this);
	                	vDialog = vProgressDialog;
	                	vProgressDialog.setMessage(getResources().getString(R.string.string_loading));
	                    

	                    return vDialog;   
               }
               
        }
        catch(Exception e){
               return null;
        }
        return null;
    }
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
    protected void onDestroy() {
    	super.onDestroy();
    }

    /**
     * An empty hook that runs on the background thread just before loadData.
     */
    public void procedureBeforeLoadData(){}

    public class CustomDataLoader extends AsyncTask<String, Integer, Boolean> {

    	Activity __activity;
    	/**
    	 * Resets the mode to NO_SYNC but leaves any related-table array from earlier in place.
    	 */
    	public CustomDataLoader(Activity pActivity){
    		__activity = pActivity;
    		__typeSync = TYPE_SYNC.NO_SYNC;
    	}
    	/**
    	 * Writes the activity's shared fields, so constructing the loader changes finish behavior
    	 * even before it runs.
    	 */
    	public CustomDataLoader(Activity pActivity, String [] pVetorTabelaRelacionada, TYPE_SYNC pTypeSync){
    		__activity = pActivity;
    		setVetorTabelaRelacionada(pVetorTabelaRelacionada);
    		__typeSync = pTypeSync;
    	}
       @Override
       protected void onPreExecute() {
           super.onPreExecute();
           
           showDialog(OmegaConfiguration.ON_LOAD_DIALOG);
       }

       @Override
       protected Boolean doInBackground(String... params){

      		 procedureBeforeLoadData();
          	 // The boolean from loadData decides in onPostExecute whether initializeComponents
          	 // runs.
          	 return loadData();
       }
       
       @Override
       protected void onPostExecute(Boolean result) {
           super.onPostExecute(result);
           
           // On false, only the loading dialog is dismissed and the screen is left uninitialized.
           if(result == true)
               initializeComponents();
           try{
        	   dismissDialog(OmegaConfiguration.ON_LOAD_DIALOG);
           	}catch(Exception e){}
           
         
       }
    }
    /**
     * Runs on a background thread, so implementations must not touch views; return true to allow
     * initialization.
     */
    public abstract boolean loadData();
    /**
     * Runs on the UI thread after loadData returns true.
     */
    public abstract void initializeComponents();
}
