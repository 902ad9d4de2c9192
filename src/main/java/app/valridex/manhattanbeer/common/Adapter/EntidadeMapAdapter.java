/*
 * Builds map-search list rows for entidade records from a fixed list of ids supplied by the
 * caller. Each record becomes an EntidadeItemList holding its id, name, type, a distance from the
 * device's current GPS position and a favourite flag. getView then inflates a row from that item,
 * alternates red and white backgrounds, and hands the item id to a detail click listener. The GPS
 * listener and custom typeface are built once in the constructor and shared by every row.
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.ItemList.CustomItemList;
import app.valridex.manhattanbeer.common.ItemList.EntidadeItemList;
import app.valridex.manhattanbeer.database.Attribute;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.gps.GPSServiceLocationListener;
import app.valridex.manhattanbeer.gps.HelperGPS;
import app.valridex.manhattanbeer.listener.DetailButtonClickListener;
import app.valridex.manhattanbeer.primitivetype.HelperBoolean;

import java.util.ArrayList;

public class EntidadeMapAdapter extends DatabaseCustomAdapter {
	private static final int ID_TEXT_VIEW_NAME = R.id.nome_textview;
	private static final int ID_TEXT_VIEW_DISTANCIA = R.id.distancia_textview;
	private static final int ID_TEXT_VIEW_MEDIDA_DISTANCIA = R.id.medida_distancia_textview;
	private static final int ID_BUTTON_STAR = R.id.star_button;
	private static final String TAG = "EntidadeMapAdapter";
	/**
	 * Ids given to the constructor, kept in their given order and returned unchanged as the search
	 * result.
	 */
	ArrayList<Long> __listId = new ArrayList<Long>();

	GPSServiceLocationListener locationListener;
	private Typeface customTypeFace;

	/**
	 * Copies the ids and sets up the GPS listener and typeface before initialising the base
	 * class's item list, so __listId and locationListener are already filled if that step reads
	 * them.
	 */
	public EntidadeMapAdapter(Activity pActivity, long[] pListId,
			boolean p_isAsc) {
		super(pActivity, p_isAsc, "entidade", false, "nome");
		for (long vId : pListId) {
			__listId.add(vId);
		}
		this.locationListener = GPSServiceLocationListener.construct(pActivity);
		this.customTypeFace = Typeface.createFromAsset(
				pActivity.getAssets(), "trebucbd.ttf");
		super.initalizeListCustomItemList();
	}

	@Override
	public View getView(int pPosition, View pView, ViewGroup pParent) {
		// A new row is inflated on every call and pView is never reused.
		View rowView = null;

		try {
			EntidadeItemList vItemList = (EntidadeItemList) this
					.getItem(pPosition);

			LayoutInflater vInflater = (LayoutInflater) __activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = vInflater.inflate(
					R.layout.entidade_item_list_layout, null);

			String v_nome = vItemList.getConteudoContainerItem("nome");
			String vStrDistancia = vItemList
					.getConteudoContainerItem("distancia");

			TextView vTextViewDistanciaMedida = CreateTextView(
					ID_TEXT_VIEW_MEDIDA_DISTANCIA, __activity.getResources()
							.getString(R.string.milha), rowView);
			TextView vTextViewDistancia = null;

			// For items built here, an empty distance means no distance could be computed. The
			// low-signal message goes in the distance field, and the unit label is hidden with
			// GONE so it takes no space.
			if (vStrDistancia == null || vStrDistancia.length() == 0) {
				vStrDistancia =

				__activity.getResources().getString(R.string.low_signal_gps);

				vTextViewDistancia = CreateTextView(ID_TEXT_VIEW_DISTANCIA,
						vStrDistancia, rowView, true);

				vTextViewDistanciaMedida.setVisibility(View.GONE);

			} else {
				vTextViewDistancia = CreateTextView(ID_TEXT_VIEW_DISTANCIA,
						vStrDistancia, rowView, true);
			}

			TextView vTextViewNome = CreateTextView(ID_TEXT_VIEW_NAME, v_nome,
					rowView);

			Button vFavoritoButton = (Button) rowView
					.findViewById(ID_BUTTON_STAR);

			Boolean vValidade = HelperBoolean.valueOfStringSQL(vItemList
					.getConteudoContainerItem("is_favorito"));

			// A null result counts as not favourite. INVISIBLE keeps the star's space, so names
			// line up across rows.
			if (vValidade == null || vValidade == false) {
				vFavoritoButton.setVisibility(View.INVISIBLE);
			}
			// Even positions (0, 2, 4...) get the red background with white text; odd positions
			// keep the layout's own text colours on a white background.
			if (pPosition % 2 == 0) {
				LinearLayout l = (LinearLayout) rowView
						.findViewById(R.id.search_result_main_layout);
				l.setBackgroundResource(R.drawable.menu_red_england_button);

				vTextViewNome.setTextColor(Color.WHITE);
				vTextViewDistancia.setTextColor(Color.WHITE);
				vTextViewDistanciaMedida.setTextColor(Color.WHITE);
			} else {

				LinearLayout l = (LinearLayout) rowView
						.findViewById(R.id.search_result_main_layout);
				l.setBackgroundResource(R.drawable.menu_white_england_button);
			}

			vTextViewNome.setTypeface(customTypeFace);

			vTextViewDistancia.setTypeface(customTypeFace);

			vTextViewDistanciaMedida.setTypeface(customTypeFace);
			LinearLayout lLayout2 = (LinearLayout) rowView
					.findViewById(R.id.search_result_main_layout);

			// The whole row layout acts as the click target and passes this item's id with the
			// map-entidade search mode.
			CreateLinearLayout(lLayout2, new DetailButtonClickListener(
					__activity, vItemList.getId(), OmegaConfiguration.SEARCH_MODE_MAP_ENTIDADE));

		} catch (Exception ex) {
			// On any failure the row returned is null rather than a partly built view.
			Log.e("SearchActivityError", "FuncionarioAdapter: getView()");
			rowView = null;
		}

		return rowView;
	}

	@Override
	protected ArrayList<Long> getListIdBySearchParameters(boolean pIsAsc) {
		return __listId;
	}

	@Override
	public CustomItemList getCustomItemListOfTable(Table pObj) {
		EntidadeItemList vItemList = null;

		EXTDAOEntidade vEXTDAOEntidade = (EXTDAOEntidade) pObj;

		Attribute at = pObj
				.getAttribute(EXTDAOEntidade.ID);
		String vId = null;

		if (at != null) {
			vId = at.getStrValue();
		}

		if (vId == null) {
			return null;
		}

		Double latitude = this.locationListener.getLatitudeDouble();
		Double longitude = this.locationListener.getLongitudeDouble();

		Double latitudePonto = HelperGPS
				.parserCoordenadaStringToDouble(vEXTDAOEntidade
						.getStrValueOfAttribute(EXTDAOEntidade.LATITUDE_INT));
		Double longitudePonto = HelperGPS
				.parserCoordenadaStringToDouble(vEXTDAOEntidade
						.getStrValueOfAttribute(EXTDAOEntidade.LONGITUDE_INT));
		boolean vValidadeDistancia = false;
		Double vDistanciaEntreCoordenadas = null;
		// Distance is computed only when both the device position and the place's stored
		// coordinates parse to numbers. Otherwise it stays null and the item carries no distance
		// text.
		if (latitudePonto != null && longitudePonto != null && latitude != null
				&& longitude != null) {
			vValidadeDistancia = true;
			vDistanciaEntreCoordenadas = HelperGPS.getDistancia(latitude,
					longitude, latitudePonto, longitudePonto,
					EXTDAOEntidade.isMile(__activity));
		}

		String vStrDistancia = null;
		if (vDistanciaEntreCoordenadas == null) {
		} else if (vValidadeDistancia == false
				&& vDistanciaEntreCoordenadas == null) {
			double vDistanciaMinima = HelperGPS.getDistanciaMinimaKMOrMile(
					__activity, EXTDAOEntidade.isMile(__activity));
			vStrDistancia = "> " + String.valueOf(vDistanciaMinima);

		} else {
			vStrDistancia = String.valueOf(vDistanciaEntreCoordenadas);
		}

		// Distances above 99 lose their fraction, so 123.456 becomes "123". Smaller ones are cut
		// to four characters, so 3.14159 becomes "3.14" and 12.3456 becomes "12.3", while 0.5
		// stays "0.5". Both cases truncate rather than round.
		if (vStrDistancia != null && vDistanciaEntreCoordenadas > 99) {
			int vIndexPonto = vStrDistancia.indexOf(".");
			vStrDistancia = vStrDistancia.substring(0, vIndexPonto);
		} else if (vStrDistancia != null && vStrDistancia.length() > 4) {
			vStrDistancia = vStrDistancia.substring(0, 4);
		}

		// The fields are the id, name, entity type id, a null slot, the formatted distance (null
		// when unknown) and the favourite flag string that getView later parses.
		vItemList = new EntidadeItemList(
				vEXTDAOEntidade.getAttribute(
						EXTDAOEntidade.ID).getStrValue(),

				vEXTDAOEntidade.getAttribute(
						EXTDAOEntidade.NOME).getStrValue(),
						
				vEXTDAOEntidade.getAttribute(
						EXTDAOEntidade.TIPO_ENTIDADE_ID_INT).getStrValue(),
						
				null,

				vStrDistancia,
				
				vEXTDAOEntidade.getAttribute(
						EXTDAOEntidade.IS_FAVORITO_BOOLEAN).getStrValue());

		return vItemList;
	}

}
