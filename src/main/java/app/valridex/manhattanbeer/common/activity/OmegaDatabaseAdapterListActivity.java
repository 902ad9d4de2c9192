/*
 * Shows a list of database records, lets the user reorder it A–Z, Z–A or by proximity, and can
 * open the listed records on a map. A subclass supplies the adapter. onCreate reads optional
 * search extras from the launching Intent and starts CustomDataLoader. That task shows a loading
 * dialog, runs loadData off the UI thread (subclass parameters, then buildAdapter(true)) and, when
 * an adapter exists, wires the buttons in initializeComponents. Sort toggles go through ListUpdate
 * to LoaderSort, which sorts the shared adapter in the background and posts to HandlerNotifyChange
 * so notifyDataSetChanged runs on the main thread. LoaderMap looks up each listed id's coordinates
 * and starts the map screen with aligned arrays.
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.TabletActivities.AboutActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.filter.FilterFavoritoActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.Adapter.DatabaseCustomAdapter;
import app.valridex.manhattanbeer.common.InformationDialog;
import app.valridex.manhattanbeer.common.ItemList.CustomItemList;
import app.valridex.manhattanbeer.database.Database;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.mapa.MapaFixedListMarkerActivity;
import app.valridex.manhattanbeer.primitivetype.HelperInteger;

import java.util.ArrayList;

public abstract class OmegaDatabaseAdapterListActivity extends ListActivity{
    /**
     * Replaced through setTag.
     */
    private String TAG = "OmegaDatabaseAdapterListActivity";
    /**
     * Prefix of the preference key that records whether the information dialog was already
     * handled.
     */
    String __nomeTag = null;
    String __nomeTabela = null;
    /**
     * Stays -1 when the Intent has no SEARCH_FIELD_MARKER; it is forwarded unchanged to the map
     * screen.
     */
    int __marker = -1;
    /**
     * This and __classDetail are only passed on to the map screen's Intent.
     */
    Class<?> __classList;
    Class<?> __classDetail;

    /**
     * Assigned by the subclass inside buildAdapter. If it is still null after loading,
     * initializeComponents is never called.
     */
    protected DatabaseCustomAdapter adapter;
    protected ArrayList<String> __listIdPrestadorEnderecoDialog = new ArrayList<>();

    protected Typeface customTypeFace;
    /**
     * Created in onCreate on the main thread, so its messages are handled there.
     */
    protected HandlerNotifyChange __handlerNotify;
    /**
     * These four views are assigned only in initializeComponents. The sort listeners and LoaderMap
     * assume a successful load has already happened.
     */
    private ToggleButton azOrderByButton;
    private ToggleButton zaOrderByButton;
    private ToggleButton nearMeOrderByButton;
    private Button mapButton;


    // 1 = A-Z, 2 = Z-A, 3 = near me
    private short currentOrderByMode = OmegaConfiguration.DEFAULT_ORDER_BY_MODE;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity_mobile_layout);
        // Each extra is optional; a missing one leaves its field at the default (null or -1).
        if (getIntent().hasExtra("SEARCH_FIELD_TAG") == true) {
            this.__nomeTag = getIntent().getStringExtra("SEARCH_FIELD_TAG");
        }
        if (getIntent().hasExtra("SEARCH_FIELD_NOME_TABELA") == true) {
            this.__nomeTabela = getIntent().getStringExtra("SEARCH_FIELD_NOME_TABELA");
        }
        if (getIntent().hasExtra("SEARCH_FIELD_MARKER") == true) {
            this.__marker = getIntent().getIntExtra("SEARCH_FIELD_MARKER", -1);
        }
        if (getIntent().hasExtra("SEARCH_FIELD_CLASS_LIST") == true) {
            this.__classList = (Class<?> ) getIntent().getSerializableExtra("SEARCH_FIELD_CLASS_LIST");
        }
        if (getIntent().hasExtra("SEARCH_FIELD_CLASS_DETAIL") == true) {
            this.__classDetail = (Class<?> ) getIntent().getSerializableExtra("SEARCH_FIELD_CLASS_DETAIL");
        }

        // Must exist before any LoaderSort runs, because the sort posts its refresh through this
        // handler.
        __handlerNotify = new HandlerNotifyChange();
        try {

            // Binding the adapter and the buttons waits for this task's onPostExecute.
            new CustomDataLoader().execute();
        } catch (Exception e) {
            Log.e("SearchActivityError", String.valueOf(e.getMessage()));
        }
    }

    public void setTag(String p_tag) {
        TAG = p_tag;
    }

    public void addIdPrestadorEnderecoDialog(String p_idPrestadorEndereco) {
        __listIdPrestadorEnderecoDialog.add(p_idPrestadorEndereco);
    }

    public void clearPrestadorEnderecoDialog() {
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
     * Runs on the loader's worker thread through loadData. Subclass parameter parsing is skipped
     * entirely when the Intent carries no extras.
     */
    protected void loadParameters(){
        Bundle vParameters = getIntent().getExtras();
        if(vParameters != null){
            loadCommomParameters(vParameters);
        }

    }
    /**
     * Reloads the whole list from scratch, with the loading dialog and the no-result check.
     */
    public void performExecute() {
        new OmegaDatabaseAdapterListActivity.CustomDataLoader().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent=null;
        // Only the favorites and about items are handled here; any other id goes to the
        // superclass.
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
        if(intent != null)startActivity(intent);
        return true;
    }

    @Override
    public void finish(){
		super.finish();
    }

    /**
     * Set the first time the information dialog is built, so this instance builds it at most once.
     */
    boolean __isInformacaoDialogShow = false;

    protected Boolean getSavedDialogInformacao()
    {
        // Returns false when the key is absent. With no SEARCH_FIELD_TAG extra the tag is null,
        // and string concatenation yields the key "null_dialog_informacao".
        SharedPreferences vSavedPreferences   = getSharedPreferences(OmegaConfiguration.PREFERENCES_NAME, MODE_PRIVATE);
        return (vSavedPreferences.contains(this.__nomeTag + "_dialog_informacao")?
                vSavedPreferences.getBoolean(this.__nomeTag + "_dialog_informacao", false):
                false);
    }

    protected void saveDialogInformacao()
    {
        // Stores true under the same key that InformationDialog receives in onCreateDialog; commit
        // writes synchronously.
        SharedPreferences vSavedPreferences   = getSharedPreferences(OmegaConfiguration.PREFERENCES_NAME, MODE_PRIVATE);
        SharedPreferences.Editor vEditor = vSavedPreferences.edit();
        vEditor.putBoolean(this.__nomeTag + "_dialog_informacao", true);
        vEditor.commit();
    }

    // Dialog ids: -1 = no result, -3 = loading, -4 = information
    protected Dialog onCreateDialog(int id) {
        // Starts as a titleless dialog built from R.layout.dialog. Each case fills it or replaces
        // it, and any exception or unknown id returns null instead.
        Dialog vDialog = new Dialog(this);
        vDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vDialog.setContentView(R.layout.dialog);


        TextView vTextView = (TextView) vDialog
                .findViewById(R.id.unimedbh_dialog_error_textview);
        Button vOkButton = (Button) vDialog
                .findViewById(R.id.unimedbh_dialog_ok_button);

            // Managed dialogs are cached by id, so each case normally runs once; later showDialog
            // calls reuse the built dialog.
            switch (id) {
                case OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG:
                    try{
                        vTextView.setText(getResources().getString(
                                R.string.dialog_noresult_alert));
                        vOkButton.setOnClickListener(new Button.OnClickListener() {

                            public void onClick(View v) {
                                // Dismissing, then flagging the Intent as modified and finishing,
                                // means an empty result always closes this screen.
                                dismissDialog(OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG);
                                getIntent().putExtra("SEARCH_FIELD_IS_MODIFICATED", true);
                                finish();
                            }
                        });
                    }catch(Exception ex){
                        return null;
                    }
                    break;
                case OmegaConfiguration.ON_LOAD_DIALOG:
                    try{
                        // The loading id swaps the custom layout for a ProgressDialog showing the
                        // loading text.
                        ProgressDialog vProgressDialog = new ProgressDialog(this);
                        vProgressDialog.setMessage(getResources().getString(
                                R.string.string_loading));
                        vDialog = vProgressDialog;
                    }catch(Exception ex){
                        return null;
                    }
                    break;
                case OmegaConfiguration.FORM_ERROR_DIALOG_INFORMACAO_DIALOG:
                    try{
                        // Returns null on a second build so the information dialog cannot be
                        // created twice.
                        if(this.__isInformacaoDialogShow){
                            return null;
                        }
                        this.__isInformacaoDialogShow = true;

                        InformationDialog vInformation =
                                new InformationDialog(this,
                                        vDialog, this.__nomeTag + "_dialog_informacao",
                                        OmegaConfiguration.FORM_ERROR_DIALOG_INFORMACAO_DIALOG);
                        // The dialog content is taken from InformationDialog, given the two
                        // usage-help strings.
                        vDialog= vInformation.getDialogInformation(
                                new int[]{
                                        R.string.informacao_uso_list_detalhes, R.string.informacao_uso_list_gerenciamento});
                    }catch(Exception ex){

                        return null;
                    }
                    break;
                default:
                    return null;

            }

        return vDialog;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only request code 201 is handled; results for any other code are ignored.
        switch (requestCode) {


            case 201:
                try{
                    if(intent != null){
                        // Defaults to reloading. Only an explicit
                        // SEARCH_FIELD_IS_MODIFICATED=false skips it, and a null result Intent
                        // skips it too.
                        boolean vIsModificated = true;
                        Bundle pParameter = intent.getExtras();
                        if(pParameter!= null && pParameter.containsKey("SEARCH_FIELD_IS_MODIFICATED")){
                            vIsModificated = pParameter.getBoolean("SEARCH_FIELD_IS_MODIFICATED");
                        }
                        if(vIsModificated){
                            this.performExecute();
                        }
                    }


                }catch(Exception ex){
                    Log.e("onActivityResult()", "Error: " + ex.getMessage() + " \n StackTrace:" + ex.toString());
                }


                break;

        }
    }
    /**
     * A null adapter shows nothing. A count of 0 shows the no-results dialog, whose OK button
     * closes the activity.
     */
    private void showDialogNoResultIfNecessary(){
        if(this.adapter != null){
            if(this.adapter.getCount() <= 0 ){
                showDialog(OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG);
            }
        }
    }
    private void setOrderByMode(short p_orderByMode) {
        this.currentOrderByMode = p_orderByMode;
    }

    /**
     * Called on the UI thread from CustomDataLoader.onPostExecute, and only after loadData
     * produced a non-null adapter.
     */
    public void initializeComponents() {

        // The font is loaded from assets on every successful load.
        this.customTypeFace = Typeface.createFromAsset(getAssets(), "trebucbd.ttf");

        ((ToggleButton)this.findViewById(R.id.toogle_a_z_button)).setTypeface(this.customTypeFace);
        ((ToggleButton)this.findViewById(R.id.toogle_z_a_button)).setTypeface(this.customTypeFace);
        ((ToggleButton)this.findViewById(R.id.toogle_near_me_button)).setTypeface(this.customTypeFace);

        this.mapButton = (Button)this.findViewById(R.id.map_button);
        this.mapButton.setOnClickListener(new MapClickListener(this));
        this.mapButton.setTypeface(this.customTypeFace);

        // Listeners are attached before the setChecked calls below. Checking the toggle for the
        // current mode therefore fires its listener when the state changes, which starts a sort in
        // that mode.
        this.zaOrderByButton = (ToggleButton)this.findViewById(R.id.toogle_z_a_button);
        this.zaOrderByButton.setOnCheckedChangeListener(new ZAOrderByTypeChangeListener());

        this.nearMeOrderByButton = (ToggleButton)this.findViewById(R.id.toogle_near_me_button);
        this.nearMeOrderByButton.setOnCheckedChangeListener(new NearMeOrderByTypeChangeListener());

        this.azOrderByButton = (ToggleButton)this.findViewById(R.id.toogle_a_z_button);
        this.azOrderByButton.setOnCheckedChangeListener(new AZOrderByTypeChangeListener());

        // Only the three known modes are handled; any other value leaves the toggles as the layout
        // defines them.
        switch(this.currentOrderByMode) {

            case OmegaConfiguration.ORDER_BY_MODE_A_Z:

                this.azOrderByButton.setChecked(true);
                this.zaOrderByButton.setChecked(false);
                this.nearMeOrderByButton.setChecked(false);

                break;

            case OmegaConfiguration.ORDER_BY_MODE_Z_A:
                this.zaOrderByButton.setChecked(true);
                this.azOrderByButton.setChecked(false);
                this.nearMeOrderByButton.setChecked(false);

                break;
            case OmegaConfiguration.ORDER_BY_MODE_NEAR_ME:
                this.nearMeOrderByButton.setChecked(true);
                this.zaOrderByButton.setChecked(false);
                this.azOrderByButton.setChecked(false);
                break;

        }

        // The adapter is bound only after the toggles are set; LoaderSort's refresh reaches it
        // later through the handler.
        this.setListAdapter(this.adapter);
        // The information dialog keeps appearing on each load until its preference key reads true.
        if(!getSavedDialogInformacao()) showDialog(OmegaConfiguration.FORM_ERROR_DIALOG_INFORMACAO_DIALOG);
    }
    /*  * ========================================= *\\\\
    -> Load functions
    * ========================================= */ //**//
    public boolean loadData() {
        // Runs on the worker thread. The result says whether the subclass produced an adapter, and
        // that decides whether the UI gets initialized.
        loadParameters();
        this.buildAdapter();

        return this.adapter != null? true: false;
    }

    /**
     * Implementations must assign this.adapter, ordered ascending when isAsc is true.
     */
    protected abstract void buildAdapter(boolean isAsc);

    /**
     * The first load is always ascending. A different saved mode is applied afterwards when
     * initializeComponents checks its toggle.
     */
    private void buildAdapter() {
        this.buildAdapter(true);
    }
    /*  * ========================================= *\\\\
    -> Events handler
    * ========================================= */ //**//

   protected abstract void loadCommomParameters(Bundle parameters);

    /**
     * Rebuilds the adapter ascending exactly when the A–Z toggle is checked, and descending
     * otherwise.
     */
    public class AdapterChangeListener implements CompoundButton.OnCheckedChangeListener {


        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            boolean vIsAsc = OmegaDatabaseAdapterListActivity.this.azOrderByButton.isChecked();
            OmegaDatabaseAdapterListActivity.this.buildAdapter(vIsAsc);
        }

    }

    public class AZOrderByTypeChangeListener implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            // Unchecking is ignored, so clearing a toggle by tapping it leaves the current order.
            if (isChecked) {


                // Unchecking the other toggles re-enters their listeners with isChecked false;
                // those return at once, so no extra sort starts.
                OmegaDatabaseAdapterListActivity.this.nearMeOrderByButton.setChecked(false);
                OmegaDatabaseAdapterListActivity.this.nearMeOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));

                OmegaDatabaseAdapterListActivity.this.zaOrderByButton.setChecked(false);
                OmegaDatabaseAdapterListActivity.this.zaOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));

                OmegaDatabaseAdapterListActivity.this.azOrderByButton.setTextColor(getResources().getColor(R.color.white));

                setOrderByMode(OmegaConfiguration.ORDER_BY_MODE_A_Z);

                // Not near-me, ascending: sorts by name A–Z.
                ListUpdate(false, true);

            }

        }

    }

    public class ZAOrderByTypeChangeListener implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            if (isChecked) {


                OmegaDatabaseAdapterListActivity.this.azOrderByButton.setChecked(false);
                OmegaDatabaseAdapterListActivity.this.azOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));

                OmegaDatabaseAdapterListActivity.this.nearMeOrderByButton.setChecked(false);
                OmegaDatabaseAdapterListActivity.this.nearMeOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));

                OmegaDatabaseAdapterListActivity.this.zaOrderByButton.setTextColor(getResources().getColor(R.color.white));

                setOrderByMode(OmegaConfiguration.ORDER_BY_MODE_Z_A);

                // Not near-me, descending: sorts by name Z–A.
                ListUpdate(false, false);

            }

        }

    }

    public class NearMeOrderByTypeChangeListener implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {

            if (isChecked) {


                OmegaDatabaseAdapterListActivity.this.azOrderByButton.setChecked(false);
                OmegaDatabaseAdapterListActivity.this.azOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));

                OmegaDatabaseAdapterListActivity.this.zaOrderByButton.setChecked(false);
                OmegaDatabaseAdapterListActivity.this.zaOrderByButton.setTextColor(getResources().getColor(R.color.dark_gray));

                OmegaDatabaseAdapterListActivity.this.nearMeOrderByButton.setTextColor(getResources().getColor(R.color.white));

                setOrderByMode(OmegaConfiguration.ORDER_BY_MODE_NEAR_ME);

                // The ascending flag has no effect here, because LoaderSort's near-me branch
                // always calls SortListNearMe(true).
                ListUpdate(true, true);
            }

        }

    }
    /*  * ========================================= *\\\\
    -> Inner classes
    * ========================================= */ //**//
    public class CustomDataLoader extends AsyncTask<String, Integer, Boolean> {

        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created through onCreateDialog's loading case, then reused on later
            // loads.
            OmegaDatabaseAdapterListActivity.this.showDialog(OmegaConfiguration.ON_LOAD_DIALOG);
        }

        protected Boolean doInBackground(String... urls) {
            // Set in both branches, so onPostExecute never unboxes a null.
            Boolean result = null;
            try {
                result = loadData();
            } catch (Exception e) {
                Log.e("SearchActivityError", String.valueOf(e.getMessage()));

                result = false;
            }

            return result;

        }

        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // On failure the buttons stay unwired and the adapter stays unbound.
            if (result == true) {
                initializeComponents();
            }

            try{
                // dismissDialog throws if the dialog was never shown; the exception is swallowed
                // so the no-result check still runs.
                OmegaDatabaseAdapterListActivity.this.dismissDialog(OmegaConfiguration.ON_LOAD_DIALOG);
            }catch(Exception ex){}

            // Also runs after a failed load; with a null adapter it shows nothing.
            showDialogNoResultIfNecessary();

        }

    }

    private void MyNotify() {
        // Exceptions are swallowed, including a null adapter.
        try {
            (this.adapter).notifyDataSetChanged();
        } catch (Exception ex) {

        }

    }

    public class HandlerNotifyChange extends Handler {
        public HandlerNotifyChange() {
            super();
        }

        /**
         * The message content is ignored; any message triggers a refresh. LoaderSort sends what 0.
         */
        public void handleMessage(Message msg) {
            MyNotify();

        }
    }
    /**
     * Sorts the adapter's list in place on a worker thread while the loading dialog is visible.
     */
    public class LoaderSort extends AsyncTask<String, Integer, Boolean> {
        boolean __isAsc = false;
        boolean __isNearMe = false;
        Activity __activity;

        public LoaderSort(Activity pActivity, boolean pIsAsc, boolean pIsNearMe) {
            this.__isAsc = pIsAsc;
            this.__isNearMe = pIsNearMe;
            this.__activity = pActivity;
        }

        protected void onPreExecute() {
            super.onPreExecute();

            try{
                __activity.showDialog(OmegaConfiguration.ON_LOAD_DIALOG);
            }
            catch(Exception ex) {

            }
        }
        protected Boolean doInBackground(String... urls) {

            try {
                // A near-me sort failure is swallowed and the refresh is still posted. A failure
                // in SortList skips the refresh.
                if (this.__isNearMe) {
                    try {
                        OmegaDatabaseAdapterListActivity.this.adapter.SortListNearMe(true);
                    } catch (Exception ex) {

                    }
                }
                else {

                    OmegaDatabaseAdapterListActivity.this.adapter.SortList(this.__isAsc);

                }

                // Views must be notified on the main thread, so the refresh goes through the
                // handler instead of a direct call.
                OmegaDatabaseAdapterListActivity.this.__handlerNotify.sendEmptyMessage(0);
            } catch (Exception ex) {

            }

            // Always false; onPostExecute only dismisses the dialog.
            return false;
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            try{
                __activity.dismissDialog(OmegaConfiguration.ON_LOAD_DIALOG);
            }
            catch(Exception ex) {

            }
        }

    }
    private void ListUpdate(boolean pIsNearMe, Boolean pAsc) {
        // An empty list shows the no-results dialog instead of sorting, and that dialog's OK
        // closes the activity.
        if(this.adapter.getCount() == 0 ) {
            showDialog(OmegaConfiguration.SEARCH_NO_RESULTS_DIALOG);

        }
        else {
            this.new LoaderSort(this, pAsc, pIsNearMe).execute();
        }

    }
    /**
     * Each click starts a new LoaderMap; repeated taps start separate tasks.
     */
    public class MapClickListener implements View.OnClickListener {
        Activity __activity;
        public MapClickListener(Activity pActivity) {
            this.__activity = pActivity;
        }

        public void onClick(View arg0) {
            new LoaderMap(this.__activity).execute();
        }
    }


    public class LoaderMap extends AsyncTask<String, Integer, Boolean> {
        Activity __activity;

        public LoaderMap(Activity pActivity) {

            this.__activity = pActivity;

        }

        protected void onPreExecute() {
            super.onPreExecute();

            try{
                __activity.showDialog(OmegaConfiguration.ON_LOAD_DIALOG);
            }
            catch(Exception ex) {

            }
        }
        /**
         * Collects coordinates for every listed record and starts the map screen when at least one
         * record has both values.
         */
        protected Boolean doInBackground(String... urls) {
            int i = 0;

            Database db = null;
            try {
                // Each run opens its own database. It is closed on success and, when it was
                // opened, on failure.
                db = new DatabaseGuide(this.__activity);
                ArrayList<String>  vListId = new ArrayList<String>();
                ArrayList<CustomItemList> vList = OmegaDatabaseAdapterListActivity.this.adapter.getList();
                // The table is the one named by SEARCH_FIELD_NOME_TABELA.
                Table vObj = db.factoryTable(__nomeTabela);
                ArrayList<Integer> vListLatitude = new ArrayList<Integer>();
                ArrayList<Integer> vListLongitude = new ArrayList<Integer>();
                for (CustomItemList customItemList : vList) {
                    String vId = customItemList.getId();
                    // Clearing before each lookup keeps the previous row's values out of this
                    // select.
                    vObj.clearData();
                    vObj.setAttrStrValue("id", vId);

                    // Ids with no matching row are skipped.
                    if (vObj.select() == false) {
                        continue;
                    }

                    String vLatitude = vObj.getStrValueOfAttribute("latitude_INT");
                    String vLongitude = vObj.getStrValueOfAttribute("longitude_INT");

                    Integer vIntLatitude = HelperInteger.parserInteger(vLatitude);
                    Integer vIntLongitude = HelperInteger.parserInteger(vLongitude);

                    // A record is skipped when either coordinate is missing or parserInteger
                    // returns null for it. For example, 5 listed records with 2 such cases give
                    // arrays of length 3.
                    if (vIntLatitude == null || vIntLongitude == null) {
                        continue;
                    }
                    // ids must stay aligned with the coordinate lists
                    vListId.add(vId);
                    vListLatitude.add(vIntLatitude);
                    vListLongitude.add(vIntLongitude);

                }
                // With no located record no map is opened. The equal-size check always holds,
                // because both lists grow together.
                if ((vListLatitude.size() > 0 )  && (vListLatitude.size() == vListLongitude.size())) {
                    int vVetorLatitude[];
                    int vVetorLongitude[];
                    String vVetorId[];
                    Intent vIntent = new Intent(__activity, MapaFixedListMarkerActivity.class);
                    vVetorLatitude = new int[vListLatitude.size()];
                    vVetorLongitude = new int[vListLongitude.size()];
                    // Sized from the longitude list, which the condition above makes equal to the
                    // latitude list's size.
                    vVetorId = new String[vListLongitude.size()];
                    // Index i in all three arrays refers to the same record.
                    for (i = 0; i < vListLatitude.size(); i++) {
                        Integer vLatitude = vListLatitude.get(i);
                        Integer vLongitude = vListLongitude.get(i);
                        String vId = vListId.get(i);
                        vVetorLatitude[i] = vLatitude;
                        vVetorLongitude[i] = vLongitude;
                        vVetorId[i] = vId;
                    }
                        vIntent.putExtra("SEARCH_FIELD_CLASS_LIST", __classList);
                        vIntent.putExtra("SEARCH_FIELD_CLASS_DETAIL", __classDetail);
                    vIntent.putExtra("SEARCH_FIELD_LIST_LATITUDE", vVetorLatitude);
                    vIntent.putExtra("SEARCH_FIELD_LIST_LONGITUDE", vVetorLongitude);
                    vIntent.putExtra("SEARCH_FIELD_VETOR_ID", vVetorId);
                    vIntent.putExtra("SEARCH_FIELD_MARKER", __marker);
                    // Started from the worker thread through the stored activity.
                    this.__activity.startActivity(vIntent);

                }
                db.close();
            } catch (Exception ex) {
                if (db != null)
                    db.close();
            }

            // Always false; the result only reaches onPostExecute, which ignores it.
            return false;
        }
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            try{
                // Closes the loading dialog whether or not a map was opened.
                __activity.dismissDialog(OmegaConfiguration.ON_LOAD_DIALOG);
            }
            catch(Exception ex) {

            }
        }
    }



}
