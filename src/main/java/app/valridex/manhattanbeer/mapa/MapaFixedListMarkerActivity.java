/*
 * Shows a map with markers given in the launching intent's extras and, if given, a route drawn
 * from point arrays. It also lets the user pick a place from a list screen, then either focuses
 * that place's marker or traces a route to it from the origin the list returns. The marker list,
 * route overlays, id vector, focused index and route data are static, so onCreate reads the extras
 * only while they are empty and a re-created instance keeps showing them. finish() clears all of
 * them, so the next opening reads fresh extras. onCreate builds the data, loadListCustomItem turns
 * it into map overlays, and onActivityResult handles the returns from the list and detail screens.
 */
package app.valridex.manhattanbeer.mapa;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.container.ContainerRouteInformation;
import app.valridex.manhattanbeer.database.Database;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.primitivetype.HelperInteger;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public class MapaFixedListMarkerActivity extends MapActivity{
    /**
     * Selects what focaPontoMonitorado centres on: the marker at __indexPontoMonitorado in the
     * marker list.
     */
    public static final int TYPE_MONITORAMENTO_MARCADOR = 2;
    /**
     * Selects the device's own position from the location overlay instead of a marker.
     */
    public static final int TYPE_MONITORAMENTO_PROPRIO = 3;
	/**
	 * Static and shared by all instances; created once by loadListCustomItem and dropped in finish
	 * and onDestroy.
	 */
	public static MyLocationOverlay me = null;
	public MapView map = null;
	/**
	 * Route overlays, as a start piece, segment pieces and an end piece; static so they survive
	 * re-creation of the activity.
	 */
	protected static ArrayList<RotaOverlay> __listRotaOverlayItem = new ArrayList<RotaOverlay>();
	/**
	 * Markers in the same order as the extras arrays; an index into this list is what
	 * __indexPontoMonitorado holds.
	 */
	protected static ArrayList<CustomOverlayItem> __listContainerMarcador = new ArrayList<CustomOverlayItem>();
	static ContainerRouteInformation __routeInformation;
	/**
	 * Place ids parallel to the marker list: position i here is matched to marker i when focusing
	 * a place chosen in the list.
	 */
	private static long[] __vetorId;
	private List<Overlay> mapOverlays;
	/**
	 * Instance flag telling loadListCustomItem that the route overlays are already on this map, so
	 * they are not added twice.
	 */
	boolean isRouteDisplay = false;
	/**
	 * Id of the last place chosen; the last-place button stays hidden while this is null.
	 */
	static String __lastIdAccess = null; 
	/**
	 * Cached route document for the current origin and destination; it is nulled before a new
	 * route so that a fresh one is fetched.
	 */
	static Document __documentRouteInformationPontoProprioOrigem = null;
	protected  static Integer __indexPontoMonitorado = null;
	/**
	 * Not static, unlike the index, so each new instance starts out monitoring a marker again.
	 */
	protected int __typePontoMonitorado = TYPE_MONITORAMENTO_MARCADOR;
	private Typeface customTypeFace;
	private static String TAG = "MapaFixedListMarkerActivity";
	/**
	 * True at the first opening, and set again by finish(): the onCreate that follows focuses the
	 * monitored point before the flag is cleared again.
	 */
	static boolean __isInitializing = true;
	Button __meButton;
	Button __placesButton;
	Button __lastPlaceButton;
	private TextView __distanciaTextView;
	private TextView __tempoEstimadoTextView;
	Class<?>  __classList;
	Class<?>  __classDetail;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
        // The intent must carry extras, since containsKey is called on the bundle without a null
        // check.
        Bundle vParameters = this.getIntent().getExtras();
		int vIdLayout = R.layout.map_layout_mobile;
		if(vParameters.containsKey("SEARCH_FIELD_LAYOUT")) {
			vIdLayout = vParameters.getInt("SEARCH_FIELD_LAYOUT"); 
		}
		
		setContentView( vIdLayout);
		map = (MapView) findViewById(R.id.mapview);
		mapOverlays = map.getOverlays();
		customTypeFace = Typeface.createFromAsset(this.getApplicationContext().getAssets(), "trebucbd.ttf");
		__distanciaTextView =  ((TextView)findViewById(R.id.distancia_textview));
        __tempoEstimadoTextView = ((TextView)findViewById(R.id.tempo_estimado_textview));
        this.__classList = (Class<?>) vParameters.getSerializable("SEARCH_FIELD_CLASS_LIST");
		this.__classDetail = (Class<?>) vParameters.getSerializable("SEARCH_FIELD_CLASS_DETAIL");
		__placesButton =   (Button) findViewById(R.id.places_button);
		__placesButton.setOnClickListener(new PlacesButtonOnClickListener(this));
		__lastPlaceButton =   (Button) findViewById(R.id.last_place_access_button);
		__lastPlaceButton.setOnClickListener(new LastPlacesButtonOnClickListener(this));
		if( __lastIdAccess == null){
			__lastPlaceButton.setVisibility(View.GONE);
		}
		__meButton = (Button) findViewById(R.id.me_button);
		__meButton.setOnClickListener(new MeButtonOnClickListener(this));
		
        // The id strings are parsed only when no vector is kept from an earlier instance; a null
        // entry leaves its slot at 0.
        if(__vetorId == null){
        	 String[] vVetorStrId = vParameters.getStringArray("SEARCH_FIELD_VETOR_ID");
 			if(vVetorStrId != null ){
 				   __vetorId = new long[vVetorStrId.length];
 				   for(int i = 0; i < vVetorStrId.length; i++){
 					   String vStrId = vVetorStrId[i];
 					   if(vStrId != null)
 						  __vetorId[i] =  HelperInteger.parserInt(vStrId);
 				    }
 			}
        }
 		
 	    
 
 		int[] vListLatitude = null; 
 	    int[] vListLongitude = null;
 		// Markers come from the extras only while the shared list is empty, which holds on the
 		// first opening and after finish().
 		if(__listContainerMarcador.size()  == 0){
 			if(vParameters.containsKey("SEARCH_FIELD_LIST_LATITUDE") )
 				vListLatitude  = vParameters.getIntArray("SEARCH_FIELD_LIST_LATITUDE");
 			if(vParameters.containsKey("SEARCH_FIELD_LIST_LONGITUDE") )
 				vListLongitude  = vParameters.getIntArray("SEARCH_FIELD_LIST_LONGITUDE");
 			// With a per-point marker array, point i uses resource vListMarker[i], so that array
 			// must be at least as long as the latitudes.
 			if(vParameters.containsKey("SEARCH_FIELD_LIST_MARKER")){
 				int[] vListMarker   = vParameters.getIntArray("SEARCH_FIELD_LIST_MARKER");
				if(vListLatitude != null && vListLongitude != null && vListLatitude.length == vListLongitude.length){
					for(int i = 0; i < vListLatitude.length; i++){
 						int vIdMarker = vListMarker[i];
 						int vLatitude =     vListLatitude[i];
 						int vLongitude =    vListLongitude[i];
 						Drawable vMarker = getResources().getDrawable( vIdMarker);
 						__listContainerMarcador.add(
 								new CustomOverlayItem( 
 										HelperMapa.getGeoPoint(vLatitude, vLongitude), 
 										"Ponto "+ String.valueOf(i), "Ponto "+ String.valueOf(i), 
 										vMarker ));
 					}
 				}
 			}
 			else if(vParameters.containsKey("SEARCH_FIELD_MARKER") ){
 				int vMarker = vParameters.getInt("SEARCH_FIELD_MARKER");
 				Drawable vMarkerPreFilled = getResources().getDrawable( vMarker);
 				if(vListLatitude != null && vListLongitude != null && vListLatitude.length == vListLongitude.length){
					for(int i = 0; i < vListLatitude.length; i++){
 						int vLatitude =     vListLatitude[i];
 						int vLongitude =    vListLongitude[i];
 						__listContainerMarcador.add(
 								new CustomOverlayItem( 
 										HelperMapa.getGeoPoint(vLatitude, vLongitude), 
 										"Ponto "+ String.valueOf(i), "Ponto "+ String.valueOf(i), 
 										vMarkerPreFilled ));
 					}
 				}
 			}
         }
 		// The focused index defaults to 0, the first marker, when the extras name none.
 		if(__indexPontoMonitorado == null ){
 			if(vParameters.containsKey("SEARCH_FIELD_INDEX_FOCO") ){
 				__indexPontoMonitorado = vParameters.getInt("SEARCH_FIELD_INDEX_FOCO");
 			}
 			else{
 				__indexPontoMonitorado = 0;
 			}
 			
 		}
 		if(__listRotaOverlayItem.size() == 0){
 			int[] vListLatitudeRota = null; 
 		    int[] vListLongitudeRota = null; 
 		    // -1 here makes loadDadosRota fall back to its default colour value 999.
 		    int vColor = -1;
 			if(vParameters.containsKey("SEARCH_FIELD_LIST_LATITUDE_ROTA"))
 				vListLatitudeRota = vParameters.getIntArray("SEARCH_FIELD_LIST_LATITUDE_ROTA");
 			if(vParameters.containsKey("SEARCH_FIELD_LIST_LONGITUDE_ROTA"))
 				vListLongitudeRota = vParameters.getIntArray("SEARCH_FIELD_LIST_LONGITUDE_ROTA");
 			if(vParameters.containsKey("SEARCH_FIELD_LIST_COLOR_ROTA"))
 				vColor = vParameters.getInt("SEARCH_FIELD_LIST_COLOR_ROTA");
 				
 			loadDadosRota(vListLatitudeRota, vListLongitudeRota, vColor);
 		}
	
		// Builds the overlays from the shared lists before focusing, so that the monitored marker
		// exists when focaPontoMonitorado looks it up.
		loadListCustomItem();
		// The camera is moved to the monitored point only on an initializing opening; a re-created
		// instance keeps the map where the framework leaves it and just refreshes the texts.
		if(__isInitializing){
			focaPontoMonitorado();	        
	        refreshRouteInformation();
		}
		else{
			refreshRouteInformation();
		}
	
		__isInitializing = false;
	}
	/**
	 * Traces a route between the origin and destination given as integer coordinates, fills the
	 * distance and time texts and focuses the origin. The variable named geoPointProprio holds the
	 * destination. The document is fetched only when none is cached, with the destination passed
	 * first and the car or on-foot result code passed through. If no document can be obtained,
	 * only the too-far dialog is shown and the route list stays as it was.
	 */
	private  void loadListOverlayRotaDosPontos(int latOrigem, int lngOrigem, int latDestino, int lngDestino, int pResultCode){
	
		
		GeoPoint geoPointOrigem = HelperMapa.getGeoPoint(latOrigem, lngOrigem);
		GeoPoint geoPointProprio = HelperMapa.getGeoPoint(latDestino, lngDestino);
		if(geoPointOrigem != null && geoPointProprio != null){
			if(__documentRouteInformationPontoProprioOrigem == null)
				__documentRouteInformationPontoProprioOrigem = HelperRoutePath.getDocumentInformationRoute(geoPointProprio, geoPointOrigem, 999,  pResultCode);
			if( __documentRouteInformationPontoProprioOrigem == null){
				// route could not be traced: "too far" dialog
				showDialog(OmegaConfiguration.FORM_ERROR_DIALOG_CANT_TRACE_ROUT_TOO_FAR);
				return;
			}
			__routeInformation = HelperRoutePath.getDistanceOfRoute( __documentRouteInformationPontoProprioOrigem);
			refreshRouteInformation();
			focaPonto(geoPointOrigem);
		}
		// A null overlay list leaves the previous __listRotaOverlayItem in place; a non-null one
		// replaces it.
		ArrayList<RotaOverlay> vListOverlay = HelperRoutePath.getListOverlayItemOfRoute(geoPointOrigem, geoPointProprio, 999,  __documentRouteInformationPontoProprioOrigem );
		if(vListOverlay != null){
			__listRotaOverlayItem = vListOverlay;
		}
	}
	/**
	 * Does nothing until route information exists, so the texts keep their layout values before
	 * any route is traced.
	 */
	private void refreshRouteInformation(){
		if(__routeInformation != null){
			refreshDistanciaTextView(__routeInformation.printDistancia());
	        refreshTempoEstimadoTextView(__routeInformation.printTempo());
		}
	}
	private void refreshDistanciaTextView(String pText){
		// An empty or null text falls back to the label resource, so the view never shows a blank.
		if(pText == null || pText.length() == 0){
			pText = getResources().getString(R.string.filter_distancia);
		}
		__distanciaTextView.setText(pText);
		__distanciaTextView.setTypeface(customTypeFace);
	}
	private void refreshTempoEstimadoTextView(String pText){
		if(pText == null || pText.length() == 0){
			pText = getResources().getString(R.string.filter_tempo_estimado);
		}
		__tempoEstimadoTextView.setText(pText);
		__tempoEstimadoTextView.setTypeface(customTypeFace);
	}
	/**
	 * Builds the dialogs that showDialog requests; any other id, or an exception during setup,
	 * returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog vDialog = new Dialog(this);
		vDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vDialog.setContentView(R.layout.dialog);
		TextView vTextView =  (TextView) vDialog.findViewById(R.id.unimedbh_dialog_error_textview);
		Button vOkButton =  (Button) vDialog.findViewById(R.id.unimedbh_dialog_ok_button);
		
		try {
			switch(id) {
			case OmegaConfiguration.FORM_ERROR_DIALOG_CANT_TRACE_ROUT_TOO_FAR:
				vTextView.setText( getResources().getString( R.string.too_far_to_trace_route));
				vOkButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						dismissDialog(OmegaConfiguration.FORM_ERROR_DIALOG_CANT_TRACE_ROUT_TOO_FAR);
					}
				});
				return vDialog;
			case OmegaConfiguration.ON_LOAD_DIALOG:
				// The loading case drops the custom layout dialog and returns a plain progress
				// dialog with the loading message.
				vDialog = new ProgressDialog(this);
				((ProgressDialog)vDialog).setMessage  (getResources().getString( R.string.string_loading));
				return vDialog;
			}
		} catch(Exception ex) {
			// a failed dialog setup yields no dialog
		}
		return null;
	}
	
	/**
	 * Turns parallel coordinate arrays into route overlays: a start piece (kind 1), one segment
	 * per consecutive pair (kind 2) and an end piece (kind 3). For points A, B, C it adds (A,A,1),
	 * (A,B,2), (B,C,2), (C,C,3). The old list is cleared first, even when the arrays are then
	 * rejected.
	 */
	private void loadDadosRota(int[] vListLatitudeRota, int[] vListLongitudeRota, int pColor) {
		GeoPoint gp1;
		GeoPoint gp2;

		if( __listRotaOverlayItem.size() > 0)
			__listRotaOverlayItem.clear();
		// Only a positive colour is used; -1, and any other value that is not positive, leaves the
		// value 999.
		int color = 999;
		if(pColor > 0)
			color = pColor;
		if(vListLatitudeRota == null || vListLongitudeRota == null || vListLatitudeRota.length != vListLongitudeRota.length)
			return;

		// At least one point is needed, since element 0 is read without a length check.
		int primeiraLatitude = vListLatitudeRota[0];
		int primeiraLongitude = vListLongitudeRota[0];
		gp1 = HelperMapa.getGeoPoint(primeiraLatitude, primeiraLongitude);
		__listRotaOverlayItem.add(new RotaOverlay(gp1, gp1, 1, color));
		gp2 = null;
		for (int i = 1; i < vListLatitudeRota.length; i++) {
			// From the second segment on, each segment starts where the previous one ended.
			if (gp2 != null) {
				gp1 = gp2;
			}
			gp2 = HelperMapa.getGeoPoint(vListLatitudeRota[i],vListLongitudeRota[i]);
			__listRotaOverlayItem.add(new RotaOverlay(gp1, gp2, 2, color));
		}
		// With a single point the loop does not run, so the end piece is built from a null gp2.
		__listRotaOverlayItem.add(new RotaOverlay(gp2, gp2, 3, color));


	}
	/**
	 * Handles a route request from the list or detail screen. It records the chosen id, reads the
	 * origin from the intent (-1 when absent), loads the destination's integer coordinates from
	 * the local database, traces the route and rebuilds the overlays. Nothing is traced when the
	 * id has no row or its coordinates are null.
	 */
	private void procedureResultCodeTracarRota(Intent pIntent, int pResultCodeTypeTracarRota){
		String vId;
		int vLatitudeOrigem;
		int vLongitudeOrigem;
		Database db;
		 EXTDAOEntidade vObjEntidade;
		 String vLatDest;
		 String vLonDest;
		
		vId = pIntent.getStringExtra("SEARCH_FIELD_ID");
		setLastPlaceAccessedId(vId);
		// Drops the cached document so loadListOverlayRotaDosPontos fetches one for the new origin
		// and destination.
		__documentRouteInformationPontoProprioOrigem = null;
		vLatitudeOrigem = vLongitudeOrigem = -1;
		vLatitudeOrigem = pIntent.getIntExtra("SEARCH_FIELD_LATITUDE", vLatitudeOrigem);
		vLongitudeOrigem = pIntent.getIntExtra("SEARCH_FIELD_LONGITUDE", vLongitudeOrigem);
        db = new DatabaseGuide(this);
		vObjEntidade = new EXTDAOEntidade(db);
		vObjEntidade.setAttrStrValue(EXTDAOEntidade.ID, vId);
		if(vObjEntidade.select()){
			vLatDest = vObjEntidade.getStrValueOfAttribute(EXTDAOEntidade.LATITUDE_INT);
			vLonDest = vObjEntidade.getStrValueOfAttribute(EXTDAOEntidade.LONGITUDE_INT);
			if(vLatDest != null && vLonDest != null){
			
				loadListOverlayRotaDosPontos( vLatitudeOrigem, vLongitudeOrigem, 
					HelperInteger.parserInt(vLatDest), HelperInteger.parserInt(vLonDest), pResultCodeTypeTracarRota);
				// Re-adds the route overlays; clearDataRoute has reset isRouteDisplay, so they are
				// added again.
				loadListCustomItem();
			}
		}
		db.close();
	}
	/**
	 * Must run before procedureResultCodeTracarRota so the old route's overlays, texts data and
	 * cached document are not reused.
	 */
	private void clearDataRoute(){
		__routeInformation = null;
		__documentRouteInformationPontoProprioOrigem = null;
		// The old route leaves the map, so that loadListCustomItem adds the new one.
		mapOverlays.removeAll(__listRotaOverlayItem);
		__listRotaOverlayItem.clear();
		// Reset so that loadListCustomItem adds the next route's overlays.
		isRouteDisplay = false;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent pIntent) {
		
		// Both the list and the detail screens are started with ACTIVITY_LIST_MAP, so their
		// results share these cases.
		switch (requestCode) {
		case OmegaConfiguration.ACTIVITY_LIST_MAP:
			switch(resultCode){
			// trace a route to the chosen place
			case OmegaConfiguration.RESULT_CODE_TRACA_ROTA_CARRO: 
				clearDataRoute();
				procedureResultCodeTracarRota(pIntent, OmegaConfiguration.RESULT_CODE_TRACA_ROTA_CARRO);
			break;
			case OmegaConfiguration.RESULT_CODE_TRACA_ROTA_A_PE: 
				clearDataRoute();
				procedureResultCodeTracarRota(pIntent, OmegaConfiguration.RESULT_CODE_TRACA_ROTA_A_PE);
			
			break;
			// focus the marker of the chosen place
			case OmegaConfiguration.RESULT_CODE_FOCO_PONTO: {
				String vStrIdFoco = pIntent.getStringExtra("SEARCH_FIELD_ID");
				// A non-numeric id gives null and focuses nothing.
				Integer vIdFoco = HelperInteger.parserInteger(vStrIdFoco);
				if(vIdFoco !=  null && __vetorId != null) {
					for(int i = 0; i < __vetorId.length; i++) {
						// The first position holding the id is taken as the marker index, which
						// relies on __vetorId and the marker list keeping the same order.
						if(__vetorId[i] == vIdFoco) {
							setLastPlaceAccessedId(vStrIdFoco);
							setPontoMonitorado(i, TYPE_MONITORAMENTO_MARCADOR);
							focaPontoMonitorado();
							break;
						}
					}
							
				}
			}
			break;
			}
			break;
		}
	}
	/**
	 * Also shows the last-place button, which onCreate hides while no id is recorded.
	 */
	private void setLastPlaceAccessedId(String pId){
		__lastIdAccess = pId;
		__lastPlaceButton.setVisibility(View.VISIBLE);
	}
	/**
	 * Returns null when no location overlay exists or it has no fix yet.
	 */
	public static GeoPoint getMyGeoPoint(){
		return (MapaFixedListMarkerActivity.me != null) ? MapaFixedListMarkerActivity.me.getMyLocation() : null;
	}
	@Override
	public void finish() {
		try {
			__lastIdAccess = null;		
			MapaFixedListMarkerActivity.__isInitializing = true;
			__listContainerMarcador.clear();
			__listRotaOverlayItem.clear();
			__vetorId = null;
			__indexPontoMonitorado = null;
			isRouteDisplay = false;
			__documentRouteInformationPontoProprioOrigem = null;
			__routeInformation = null;
			if (MapaFixedListMarkerActivity.me != null) {
				MapaFixedListMarkerActivity.me.disableMyLocation();
				MapaFixedListMarkerActivity.me = null;
			}
			super.finish();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The index must point into __listContainerMarcador for marker monitoring; focaPontoMonitorado
	 * ignores an out-of-range one.
	 */
	public void setPontoMonitorado(Integer pIndexMonitorado, int pTypeMonitorado){
		__indexPontoMonitorado = pIndexMonitorado;
		__typePontoMonitorado = pTypeMonitorado;
	}
	/**
	 * Moves the camera to the marker at the monitored index or to the device location. It does
	 * nothing when the index is null or out of range, when the marker is null, or when no fix
	 * exists yet.
	 */
	public void focaPontoMonitorado(){
		GeoPoint vGeoPoint = null;
		switch(__typePontoMonitorado){
		case TYPE_MONITORAMENTO_MARCADOR:
			if(__indexPontoMonitorado != null && __indexPontoMonitorado >= 0 && __indexPontoMonitorado < __listContainerMarcador.size()){
 				CustomOverlayItem customItem = __listContainerMarcador.get(__indexPontoMonitorado);
 				if(customItem != null)
 					vGeoPoint = customItem.getPoint();
 			}
			break;
		case TYPE_MONITORAMENTO_PROPRIO:
			if(me != null)
				vGeoPoint = me.getMyLocation();
			break;
		}
		if(vGeoPoint != null)
			focaPonto(vGeoPoint);
	}
	/**
	 * Appends markers built from the arrays to the shared list and shows them as one new overlay,
	 * which is returned so that it can be removed later. It returns null when the arrays are null
	 * or their lengths differ, and also when the drawable is null. With clearPoints, every overlay
	 * already on the map is removed first, including the location and route overlays.
	 */
	protected SitesOverlay addListCustomItemInListContainerMarcador(
			int[] pVetorLatitude,
			int[] pVetorLongitude,
			int pMarkerId, boolean clearPoints){
		if(pVetorLatitude == null
				|| pVetorLongitude == null
				|| pVetorLatitude.length != pVetorLongitude.length) 
			return null;
		Drawable vMarker = getResources().getDrawable( pMarkerId);
		SitesOverlay site=null;
		int vLatitude;
		int vLongitude;
		CustomOverlayItem vCustom;
		ArrayList<CustomOverlayItem> vListCustom = new ArrayList<CustomOverlayItem>();
		if(vMarker != null){
			for(int i = 0; i < pVetorLatitude.length; i++){
				vLatitude =     pVetorLatitude[i];
				vLongitude =    pVetorLongitude[i];
				vCustom = new CustomOverlayItem( 
							HelperMapa.getGeoPoint(vLatitude, vLongitude), 
							"Ponto "+ String.valueOf(i), "Ponto "+ String.valueOf(i), 
							vMarker );
				__listContainerMarcador.add(vCustom);
				vListCustom.add(vCustom);
			 }
			site = new SitesOverlay(vListCustom);
			if(clearPoints)
				mapOverlays.clear();
			mapOverlays.add(site);
			map.postInvalidate();
		}
		return site;
	}
	/**
	 * Redraws only when the overlay was actually on the map.
	 */
	public void removeSitesOverlay(SitesOverlay pSite){
		if(mapOverlays.remove(pSite)){
			map.postInvalidate();
		}
	}
	/**
	 * Puts the location overlay, one overlay holding every marker and, once per display, the route
	 * overlays onto the map. Each call builds a new marker overlay from the shared list.
	 */
	protected void loadListCustomItem(){
		ArrayList<CustomOverlayItem> vList = new ArrayList<CustomOverlayItem>();
		SitesOverlay vSite = null;
		// The location overlay is created once and kept in the static field; later calls reuse it.
		if(me == null){
			me = new MyLocationOverlay(this, map);
			me.enableMyLocation();
			
		}
		map.getOverlays().add(me);

		GeoPoint vSecundary = null;
		if(__listContainerMarcador != null){
			for(CustomOverlayItem customItem : __listContainerMarcador){
				vList.add(customItem);
				if(vSecundary == null)
					vSecundary = customItem.getPoint();
			}
		}
		if(vList.size() > 0 || __listRotaOverlayItem.size() > 0){
			if(vList.size() > 0){
				vSite = new SitesOverlay(vList);
				mapOverlays.add(vSite);
			}
			// The route is added only while isRouteDisplay is false, which keeps repeated calls
			// from stacking copies of it.
			if(__listRotaOverlayItem.size() > 0 && !this.isRouteDisplay){
				for(Overlay customOverlay : __listRotaOverlayItem){
					mapOverlays.add(customOverlay);
				}
				this.isRouteDisplay = true;
			}
			else if(__listRotaOverlayItem.size() == 0 && this.isRouteDisplay){
				__listRotaOverlayItem.clear();
				this.isRouteDisplay = false;
			}
			map.postInvalidate();
		}
	}
	/**
	 * Always uses zoom level 17, whatever zoom the user has set, and turns on the built-in zoom
	 * controls.
	 */
	public void focaPonto(GeoPoint pGeoPoint){
		map.getController().setCenter(pGeoPoint);
		map.getController().setZoom(17);
		map.setBuiltInZoomControls(true);
	}

	/**
	 * Overlay of markers in which each item carries its own drawable, so no default marker is
	 * passed to the superclass. populate() is called after every change to items, because
	 * ItemizedOverlay reads items through size() and createItem only when populate runs.
	 */
	private class SitesOverlay extends ItemizedOverlay<OverlayItem> {

		private ArrayList<CustomOverlayItem> items=new ArrayList<CustomOverlayItem>();

		public SitesOverlay(CustomOverlayItem pOverlayItem) {
			super(null);
			items.add(pOverlayItem);

			populate();
		}

		public SitesOverlay(ArrayList<CustomOverlayItem> pListOverlayItem) {
			super(null);
			if(pListOverlayItem != null){
				for(CustomOverlayItem overlayItem : pListOverlayItem){
					// Each item's marker is centred on its point before it is stored.
					overlayItem.setMarker(getMarker(overlayItem.getMarker()));
					items.add(overlayItem);
				}
			}
			populate();
		}

		public void addOverlay(CustomOverlayItem overlay) {
			items.add(overlay);
			populate();
		}
		public void removeItem(int i){
			items.remove(i);
			populate();
		}
		public void clear(){
			// Removes from the end so that the remaining indices stay valid while it loops.
			for(  int i = items.size()-1; i >=0; i--)
				removeItem(i);
		}
		@Override
		protected CustomOverlayItem createItem(int i) {
			return(items.get(i));
		}
		public void draw(Canvas canvas, MapView mapView, boolean shadow) {
			super.draw(canvas, mapView, shadow);
		}


		/**
		 * Always returns true, so a tap on a marker is consumed; any exception while looking up
		 * the item is swallowed.
		 */
		@Override
		protected boolean onTap(int i) {
			try {
				OverlayItem item = getItem(i);
				GeoPoint geo = item.getPoint();
				map.getProjection().toPixels(geo, null);
			} catch (Exception e) { }

			return(true);  
		}

		@Override
		public int size() {
			return items.size();
		}

		/**
		 * Sets the bounds to the drawable's own size, then boundCenter shifts them so the image is
		 * centred on the point.
		 */
		private Drawable getMarker(Drawable marker) {
			marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
			boundCenter(marker);      
			return marker;
		}
	}

	/**
	 * Tells the map framework that no route information is displayed.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}



	/*
	 * PlacesButtonOnClickListener
	 */
	public class PlacesButtonOnClickListener implements Button.OnClickListener {

		Activity __activity;

		public PlacesButtonOnClickListener(Activity pActivity) {
			
			__activity = pActivity;
		}

		public void onClick(View arg0) {

		     Intent vIntent = new Intent( __activity, __classList);
		     vIntent.putExtra("SEARCH_FIELD_VETOR_ID", __vetorId);
             __activity.startActivityForResult(vIntent, OmegaConfiguration.ACTIVITY_LIST_MAP);

		}
	
	}
	/*
	 * LastPlacesButtonOnClickListener
	 */
	public class LastPlacesButtonOnClickListener implements Button.OnClickListener {

		Activity __activity;

		public LastPlacesButtonOnClickListener(Activity pActivity) {
			
			__activity = pActivity;
		}

		public void onClick(View arg0) {

			 Intent vIntent = new Intent( __activity, __classDetail);
			 vIntent.putExtra("SEARCH_FIELD_ID", __lastIdAccess);
             __activity.startActivityForResult(vIntent, OmegaConfiguration.ACTIVITY_LIST_MAP);
		}
	
	}
	/*
	 * MeButtonOnClickListener
	 */
	public class MeButtonOnClickListener implements Button.OnClickListener {

		Activity __activity;

		public MeButtonOnClickListener(Activity pActivity) {
			
			__activity = pActivity;
		}

		public void onClick(View arg0) {

			__typePontoMonitorado = TYPE_MONITORAMENTO_PROPRIO;
			focaPontoMonitorado();

		}
	
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
		 MenuInflater vInflater=getMenuInflater();
		    vInflater.inflate(R.menu.mobile_menu, menu);
		    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem aMenuItemSelected) {
		switch (aMenuItemSelected.getItemId()) {
			
		}
		return super.onOptionsItemSelected(aMenuItemSelected);
	}
	@Override
	public void onResume() {
		super.onResume();
		if (me != null)
			me.enableMyLocation();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Location updates stop while the map is away and start again in onResume.
		if (me != null)
			me.disableMyLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The overlay is bound to this instance's map; a new instance makes its own.
		me = null;
	}

	/**
	 * S toggles satellite view and Z shows the zoom controls. H is consumed with no action, and
	 * every other key goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean vReturn = false;
		if (keyCode == KeyEvent.KEYCODE_S) {
			map.setSatellite(!map.isSatellite());
			vReturn = true;
		} else if (keyCode == KeyEvent.KEYCODE_Z) {
			map.displayZoomControls(true);
			vReturn = true;
		} else if (keyCode == KeyEvent.KEYCODE_H) {
			vReturn = true;
		} else {
			vReturn = super.onKeyDown(keyCode, event);
		}
		return vReturn;

	}

}
