/*
 * Shows a route between an origin and a destination on a MapView, with markers, route overlays and
 * the device's own location. onCreate reads the intent extras and looks up the destination's
 * coordinates in the database by id. It then gets a route document, turns it into overlays and
 * distance and time text, and adds everything to the map. Most state is static, so it outlives an
 * instance of the activity until finish resets it. finish also sets the flag that makes the next
 * onCreate center on the monitored point. The three buttons choose which point is monitored and
 * center the map on it.
 */
package app.valridex.manhattanbeer.mapa;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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

public class ShowRouteOnMapActivity extends MapActivity {
	private static String TAG = "ShowRouteOnMapActivity";
	public MapView map = null;
	public static final int TYPE_MONITORAMENTO_ORIGEM = 2;
	public static final int TYPE_MONITORAMENTO_PROPRIO = 3;
	public static final int TYPE_MONITORAMENTO_DESTINO = 4;

	/**
	 * Route overlays shared across instances; while this list is non-empty onCreate skips loading
	 * the route again.
	 */
	protected static ArrayList<RotaOverlay> __listRotaOverlayItem = new ArrayList<RotaOverlay>();
	static GeoPoint __originGeoPoint;
	static GeoPoint __destinationGeoPoint;
	protected static ArrayList<CustomOverlayItem> __listContainerMarcador = new ArrayList<CustomOverlayItem>();
	/**
	 * Filled from the SEARCH_FIELD_VETOR_ID extra only while null; finish sets it back to null.
	 */
	private static long[] __vetorId;
	/**
	 * Read from the SEARCH_FIELD_INDEX_FOCO extra only while null, defaulting to 0; finish does
	 * not reset it, so a later launch keeps the earlier value.
	 */
	protected static Integer __indexPontoMonitorado = null;
	/**
	 * Cached route document; loadListOverlayRotaDosPontos requests a new one only while this is
	 * null.
	 */
	static Document __documentRouteInformationPontoProprioOrigem = null;
	static ContainerRouteInformation __routeInformation = null;
	/**
	 * Set true by finish and checked then cleared by onCreate, so only the first onCreate after a
	 * finish centers on the monitored point.
	 */
	static boolean __isInitializing = false;

	Button __destinationButton;
	Button __meButton;
	Button __originButton;
	private Typeface customTypeFace;

	private List<Overlay> mapOverlays;
	public static MyLocationOverlay me = null;

	private TextView __distanciaTextView;
	private TextView __tempoEstimadoTextView;

	/**
	 * Per instance: true once the route overlays are on this map, so loadListCustomItem does not
	 * add them a second time.
	 */
	boolean isRouteDisplay = false;

	/**
	 * One of the TYPE_MONITORAMENTO constants; focaPontoMonitorado reads it to pick the point to
	 * center on.
	 */
	protected int __typePontoMonitorado = TYPE_MONITORAMENTO_ORIGEM;

	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds a dialog from the custom layout. The too-far id gets the message and an OK button
		// that dismisses it; any other id, or an exception, returns null.
		Dialog vDialog = new Dialog(this);
		vDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		vDialog.setContentView(R.layout.dialog);
		TextView vTextView = (TextView) vDialog
				.findViewById(R.id.unimedbh_dialog_error_textview);
		Button vOkButton = (Button) vDialog
				.findViewById(R.id.unimedbh_dialog_ok_button);
		try {
			switch (id) {
			case OmegaConfiguration.FORM_ERROR_DIALOG_CANT_TRACE_ROUT_TOO_FAR:
				vTextView.setText(this.getResources().getString(
						R.string.too_far_to_trace_route));
				vOkButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						dismissDialog(OmegaConfiguration.FORM_ERROR_DIALOG_CANT_TRACE_ROUT_TOO_FAR);
					}

				});
				return vDialog;
			case OmegaConfiguration.ON_LOAD_DIALOG:
				// The custom dialog built above is replaced by a plain ProgressDialog showing the
				// loading text.
				vDialog = new ProgressDialog(this);
				((ProgressDialog) vDialog).setMessage(getResources().getString(
						R.string.string_loading));
				return vDialog;

			default:
				return null;

			}

		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle vParameters = this.getIntent().getExtras();
		// The mobile route layout is used unless the caller passes SEARCH_FIELD_LAYOUT.
		int vIdLayout = R.layout.map_route_layout_mobile;
		if (vParameters.containsKey("SEARCH_FIELD_LAYOUT")) {

			vIdLayout = vParameters
					.getInt("SEARCH_FIELD_LAYOUT");
		}

		this.setContentView(vIdLayout);
		

		map = (MapView) findViewById(R.id.mapview);
		

		// This is the map's live overlay list, so anything added to it is drawn on the map.
		mapOverlays = this.map.getOverlays();

		__distanciaTextView = (TextView) findViewById(R.id.distancia_textview);
		__tempoEstimadoTextView = (TextView) findViewById(R.id.tempo_estimado_textview);

		customTypeFace = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), "trebucbd.ttf");

		__meButton = (Button) this.findViewById(R.id.me_button);
		__meButton
				.setOnClickListener(new ShowRouteOnMapActivity.MeButtonOnClickListener(
						this));
		__meButton.setTypeface(this.customTypeFace);

		__originButton = (Button) this.findViewById(R.id.origin_place_button);
		__originButton
				.setOnClickListener(new ShowRouteOnMapActivity.OriginButtonOnClickListener(
						this));
		__originButton.setTypeface(this.customTypeFace);

		__destinationButton = (Button) this
				.findViewById(R.id.destination_place_button);
		__destinationButton
				.setOnClickListener(new ShowRouteOnMapActivity.DestinationButtonOnClickListener(
						this));
		__destinationButton.setTypeface(this.customTypeFace);

		// Ids are parsed only when the static array is empty. A null entry leaves its slot at 0,
		// the default of a new long array.
		if(__vetorId == null){
			String[] vVetorStrId = vParameters
					.getStringArray("SEARCH_FIELD_VETOR_ID");
			if (vVetorStrId != null) {
				__vetorId = new long[vVetorStrId.length];
				for (int i = 0; i < vVetorStrId.length; i++) {
					String vStrId = vVetorStrId[i];
					if(vStrId != null)
						__vetorId[i] = HelperInteger.parserInt(vStrId);
	
				}
			}
		}
		

		if (__indexPontoMonitorado == null) {
			if (vParameters.containsKey("SEARCH_FIELD_INDEX_FOCO")) {
				__indexPontoMonitorado = vParameters
						.getInt("SEARCH_FIELD_INDEX_FOCO");
			} else {
				__indexPontoMonitorado = 0;
			}
		}
		
		// Origin, destination and route load only when no route overlays are cached, which is the
		// case after finish clears them. Missing int extras read as 0.
		if (__listRotaOverlayItem.size() == 0) {

			 int vLatitudeOrigem = vParameters.getInt("SEARCH_FIELD_LATITUDE");
			 int vLongitudeOrigem = vParameters.getInt("SEARCH_FIELD_LONGITUDE");
			 int vResultCodeTipoTracarRota = vParameters.getInt("SEARCH_FIELD_RESULT_CODE_TIPO_ROTA");
				
				
			String vId = vParameters.getString("SEARCH_FIELD_ID");
			__originGeoPoint = HelperMapa.getGeoPoint(vLatitudeOrigem, vLongitudeOrigem);
			
			Database db = new DatabaseGuide(this);
			EXTDAOEntidade vObjEntidade = new EXTDAOEntidade(db);
			vObjEntidade.setAttrStrValue(EXTDAOEntidade.ID, vId);
			
			// The destination coordinates are read only when select() reports success for this id;
			// otherwise no destination or route is set.
			if(vObjEntidade.select()) {
				
			
				String vLatDest = vObjEntidade.getStrValueOfAttribute(EXTDAOEntidade.LATITUDE_INT);
				String vLonDest = vObjEntidade.getStrValueOfAttribute(EXTDAOEntidade.LONGITUDE_INT);
				
				if(vLatDest != null && vLonDest != null){
					__destinationGeoPoint = HelperMapa.getGeoPoint(HelperInteger.parserInt(vLatDest),HelperInteger.parserInt(vLonDest));
					
					loadListOverlayRotaDosPontos(vLatitudeOrigem, vLongitudeOrigem, 
							HelperInteger.parserInt(vLatDest), HelperInteger.parserInt(vLonDest), vResultCodeTipoTracarRota);
					
					// loadListCustomItem is called again below. The isRouteDisplay flag set by
					// this first call keeps that second call from adding the route overlays twice.
					loadListCustomItem();
				}
			}
			db.close();
			
		}
		loadListCustomItem();

		// Both branches refresh the distance and time text; only the first start after a finish
		// also recenters on the monitored point.
		if(ShowRouteOnMapActivity.__isInitializing){


			refreshRouteInformation();
			this.focaPontoMonitorado();
		} else{

			refreshRouteInformation();
		}

		ShowRouteOnMapActivity.__isInitializing = false;
		
	}

	private void refreshDistanciaTextView(String pText) {

		// A null or empty text falls back to the label from the string resources.
		if (pText == null || pText.length() == 0) {
			pText = this.getResources().getString(R.string.filter_distancia);
		}
		this.__distanciaTextView.setText(pText);
		this.__distanciaTextView.setTypeface(this.customTypeFace);
	}

	private void refreshTempoEstimadoTextView(String pText) {
		if (pText == null || pText.length() == 0) {
			pText = this.getResources().getString(
					R.string.filter_tempo_estimado);
		}

		this.__tempoEstimadoTextView.setText(pText);
		this.__tempoEstimadoTextView.setTypeface(this.customTypeFace);
	}

	
	/**
	 * The second pair of coordinates is the destination. The route is requested from it to the
	 * origin, and a missing document shows the too-far dialog and leaves the cached overlays
	 * unchanged. On success the distance and time text is refreshed and the map centers on the
	 * origin.
	 */
	private void loadListOverlayRotaDosPontos(int lat1, int lon1, int lat2, int lon2, int pResultCodeTypeTracarRota) {

		GeoPoint geoPointOrigem = HelperMapa.getGeoPoint(lat1, lon1);
		GeoPoint geoPointProprio = HelperMapa.getGeoPoint(lat2, lon2);

		if (geoPointOrigem != null && geoPointProprio != null) {

			if(__documentRouteInformationPontoProprioOrigem == null){
				__documentRouteInformationPontoProprioOrigem = HelperRoutePath
						.getDocumentInformationRoute(geoPointProprio,
								geoPointOrigem, 999, pResultCodeTypeTracarRota);
			}
			
			

			if (__documentRouteInformationPontoProprioOrigem == null) {
				// Route too far to trace
				this.showDialog(OmegaConfiguration.FORM_ERROR_DIALOG_CANT_TRACE_ROUT_TOO_FAR);
				return;
			}

			__routeInformation = HelperRoutePath
					.getDistanceOfRoute(__documentRouteInformationPontoProprioOrigem);
			this.refreshRouteInformation();
			this.focaPonto(geoPointOrigem);
		}

		// The route is cut into overlays from the same document, whether it was just fetched or
		// cached.
		ArrayList<RotaOverlay> vListOverlay = HelperRoutePath
				.getListOverlayItemOfRoute(geoPointOrigem, geoPointProprio,
						999, __documentRouteInformationPontoProprioOrigem);
		
		

		// A null result keeps the previous static overlay list.
		if (vListOverlay != null) {
			ShowRouteOnMapActivity.__listRotaOverlayItem = vListOverlay;
		}

	}

	private void refreshRouteInformation() {

		// Nothing changes while no route information has been computed, so the views keep their
		// layout text.
		if (ShowRouteOnMapActivity.__routeInformation != null) {
			this.refreshDistanciaTextView(ShowRouteOnMapActivity.__routeInformation.printDistancia());
			this
					.refreshTempoEstimadoTextView(ShowRouteOnMapActivity.__routeInformation.printTempo());
		}
	}

	public static GeoPoint getMyGeoPoint() {
		if (me != null)
			return me.getMyLocation();
		else
			return null;
	}

	/**
	 * Clears all static route, marker and point state, so the next launch loads everything again.
	 * It also turns off location updates and drops the shared location overlay. Any Throwable is
	 * printed and not rethrown.
	 */
	public void finish() {
		try {

			__originGeoPoint = null;
			__destinationGeoPoint = null;
			ShowRouteOnMapActivity.__isInitializing = true;
			
			
			ShowRouteOnMapActivity.__listContainerMarcador.clear();
			ShowRouteOnMapActivity.__listRotaOverlayItem.clear();
			__vetorId = null; 
			
			this.isRouteDisplay = false;
			ShowRouteOnMapActivity.__documentRouteInformationPontoProprioOrigem = null;
			ShowRouteOnMapActivity.__routeInformation = null;

			if (me != null) {
				me.disableMyLocation();
				me = null;
			}

			super.finish();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setPontoMonitorado(Integer pIndexMonitorado,
			int pTypeMonitorado) {
		// The index is static and shared across instances, while the type belongs to this
		// instance. Neither call moves the map.
		__indexPontoMonitorado = pIndexMonitorado;
		__typePontoMonitorado = pTypeMonitorado;
	}

	public class DestinationButtonOnClickListener implements View.OnClickListener {
		Activity __activity;

		public DestinationButtonOnClickListener(Activity pActivity) {
			this.__activity = pActivity;
		}

		public void onClick(View arg0) {

			// Each button's listener sets its point type and recenters through
			// focaPontoMonitorado.
			ShowRouteOnMapActivity.this.__typePontoMonitorado = TYPE_MONITORAMENTO_DESTINO;

			ShowRouteOnMapActivity.this.focaPontoMonitorado();
		}
	}

	/**
	 * Maps the monitored type to its point: the cached origin, the location overlay's current fix,
	 * or the cached destination. An unknown type or a null point leaves the map where it is.
	 */
	public void focaPontoMonitorado() {
		GeoPoint vGeoPoint = null;

		switch (__typePontoMonitorado) {
		case TYPE_MONITORAMENTO_ORIGEM:
			vGeoPoint = ShowRouteOnMapActivity.__originGeoPoint;
			break;
		case TYPE_MONITORAMENTO_PROPRIO:
			if (me != null)
				vGeoPoint = me.getMyLocation();
			break;
		case TYPE_MONITORAMENTO_DESTINO:
			vGeoPoint = ShowRouteOnMapActivity.__destinationGeoPoint;
			break;
		default:

			break;
		}
		if (vGeoPoint != null)
			this.focaPonto(vGeoPoint);

	}

	public class OriginButtonOnClickListener implements View.OnClickListener {
		Activity __activity;

		public OriginButtonOnClickListener(Activity pActivity) {
			this.__activity = pActivity;
		}

		public void onClick(View arg0) {

			ShowRouteOnMapActivity.this.__typePontoMonitorado = TYPE_MONITORAMENTO_ORIGEM;

			ShowRouteOnMapActivity.this.focaPontoMonitorado();
		}
	}

	public class MeButtonOnClickListener implements View.OnClickListener {
		Activity __activity;

		public MeButtonOnClickListener(Activity pActivity) {
			this.__activity = pActivity;
		}

		public void onClick(View arg0) {
			ShowRouteOnMapActivity.this.__typePontoMonitorado = TYPE_MONITORAMENTO_PROPRIO;

			ShowRouteOnMapActivity.this.focaPontoMonitorado();
		}
	}

	/**
	 * Returns null without changes for null arrays or arrays of different lengths, for example 3
	 * latitudes with 2 longitudes. Each pair becomes an item titled "Ponto i" with the shared
	 * marker. The item goes into the static marker list, so later instances redraw it, and into
	 * one new SitesOverlay. With clearPoints set, every overlay is removed first, including the
	 * location and route overlays. The returned overlay can be passed to removeSitesOverlay.
	 */
	protected SitesOverlay addListCustomItemInListContainerMarcador(
			int[] pVetorLatitude, int[] pVetorLongitude, int pMarkerId,
			boolean clearPoints) {
		SitesOverlay vSite = null;
		if (pVetorLatitude == null || pVetorLongitude == null
				|| pVetorLatitude.length != pVetorLongitude.length)
			return vSite;
		Drawable vMarker = this.getResources().getDrawable(pMarkerId);
		ArrayList<CustomOverlayItem> vListCustom = new ArrayList<CustomOverlayItem>();

		if (vMarker != null) {
			CustomOverlayItem vCustom = null;
			int vLatitude;
			int vLongitude;
			for (int i = 0; i < pVetorLatitude.length; i++) {

				vLatitude = pVetorLatitude[i];
				vLongitude = pVetorLongitude[i];
				vCustom = new CustomOverlayItem(HelperMapa.getGeoPoint(
						vLatitude, vLongitude), "Ponto " + i, "Ponto " + i,
						vMarker);

				ShowRouteOnMapActivity.__listContainerMarcador.add(vCustom);
				vListCustom.add(vCustom);
			}
			vSite = new SitesOverlay(vListCustom);
			if (clearPoints)
				mapOverlays.clear();
			mapOverlays.add(vSite);
			map.postInvalidate();

		}
		return vSite;
	}

	public void removeSitesOverlay(SitesOverlay pSite) {
		// The map is redrawn only when the overlay was actually in the list.
		if (mapOverlays.remove(pSite))
			map.postInvalidate();
	}

	protected void loadListCustomItem() {

		ArrayList<CustomOverlayItem> vList = new ArrayList<CustomOverlayItem>();

		// The location overlay is created and enabled once per instance, but added to this map on
		// each call.
		if (me == null) {
			me = new MyLocationOverlay(this, map);
			me.enableMyLocation();
		}
		map.getOverlays().add(me);

		GeoPoint vSecundary = null;

		// Markers from the static list are copied into a new SitesOverlay. That overlay's
		// constructor resets each item's marker bounds, which affects the shared items too.
		if (ShowRouteOnMapActivity.__listContainerMarcador != null) {
			for (CustomOverlayItem customItem : ShowRouteOnMapActivity.__listContainerMarcador) {
				vList.add(customItem);
				if (vSecundary == null)
					vSecundary = customItem.getPoint();
			}

		}

		// When there are neither markers nor route overlays, nothing is added and the map is not
		// invalidated.
		if (vList.size() > 0 || __listRotaOverlayItem.size() > 0) {
			SitesOverlay vSite = null;
			if (vList.size() > 0) {

				vSite = new SitesOverlay(vList);
				mapOverlays.add(vSite);
			}

			// Route overlays are added once per instance. If the cached list has been emptied
			// since, the flag is cleared so a later route is added again.
			if (__listRotaOverlayItem.size() > 0 && isRouteDisplay == false) {

				for (Overlay customOverlay : __listRotaOverlayItem) {
					mapOverlays.add(customOverlay);
				}
				isRouteDisplay = true;
			} else if (__listRotaOverlayItem.size() == 0
					&& isRouteDisplay == true) {

				__listRotaOverlayItem.clear();
				isRouteDisplay = false;
			}

			map.postInvalidate();

		}

	}

	/**
	 * Passes no default marker to the base class, so each item must carry its own Drawable. The
	 * list constructor prepares those through getMarker; the single-item constructor uses the
	 * marker as given.
	 */
	private class SitesOverlay extends ItemizedOverlay<OverlayItem> {
		private ArrayList<CustomOverlayItem> items = new ArrayList<CustomOverlayItem>();

		public SitesOverlay(CustomOverlayItem pOverlayItem) {
			super(null);
			items.add(pOverlayItem);
			populate();
		}

		public SitesOverlay(ArrayList<CustomOverlayItem> pListOverlayItem) {
			super(null);
			if (pListOverlayItem != null) {
				for (CustomOverlayItem overlayItem : pListOverlayItem) {
					overlayItem.setMarker(this.getMarker(overlayItem
							.getMarker()));
					items.add(overlayItem);
				}
			}
			// populate runs after the items are in place, because the base class reads size and
			// createItem during populate.
			populate();
		}

		public void addOverlay(CustomOverlayItem overlay) {
			items.add(overlay);
			populate();
		}

		public void removeItem(int i) {
			items.remove(i);
			populate();
		}

		public void clear() {
			// Removes from the last index down so the remaining indexes stay valid; populate runs
			// after each removal.
			for (int i = this.items.size() - 1; i >= 0; i--) {
				removeItem(i);
			}
		}

		@Override
		protected CustomOverlayItem createItem(int i) {
			return (items.get(i));

		}

		@Override
		public void draw(android.graphics.Canvas canvas, MapView mapView,
				boolean shadow) {
			super.draw(canvas, mapView, shadow);

		}

		/**
		 * The tapped item's pixel position is computed but not kept and exceptions are ignored.
		 * Returning true marks every tap on an item as handled.
		 */
		@Override
		protected boolean onTap(int i) {
			try {
				OverlayItem item = getItem(i);
				GeoPoint geo = item.getPoint();
				map.getProjection().toPixels(geo, null);
			} catch (Exception e) {

			}

			return (true);
		}

		public int size() {
			return items.size();
		}

		/**
		 * Sets the bounds to the intrinsic size, then boundCenter centers them on the point. For
		 * example, a 20x30 drawable ends up with bounds (-10, -15, 10, 15).
		 */
		private Drawable getMarker(Drawable marker) {
			marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker
					.getIntrinsicHeight());
			boundCenter(marker);
			return marker;
		}

	}

	public void focaPonto(GeoPoint pGeoPoint) {

		// Every call centers on the point, resets the zoom to level 17 and turns on the built-in
		// zoom controls.
		this.map.getController().setCenter(pGeoPoint);
		this.map.getController().setZoom(17);
		map.setBuiltInZoomControls(true);

		
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mobile_menu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The overlay may already be null after finish or onDestroy, in which case nothing is
		// re-enabled.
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

	protected boolean isRouteDisplayed() {

		// Returns a constant false, whatever the isRouteDisplay field holds.
		return false;
	}

	/**
	 * Key S toggles satellite view, Z shows the zoom controls and
	 * H is consumed without action.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Stays true for S, Z and H; every other key returns the superclass result.
		boolean flag = true;

		if (keyCode == KeyEvent.KEYCODE_S) {
			map.setSatellite(!map.isSatellite());
		} else if (keyCode == KeyEvent.KEYCODE_Z)
			map.displayZoomControls(true);
		else if (keyCode != KeyEvent.KEYCODE_H)
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}

}
