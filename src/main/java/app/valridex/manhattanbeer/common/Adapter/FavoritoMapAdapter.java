/*
 * Renders the same entity rows, with the same distance calculation, as the favourite list adapter.
 * Here the ids to show are given by the caller instead of being queried from the database. The
 * constructor parses those ids into __listId, and getListIdBySearchParameters hands that list back
 * unchanged. In each row the star shows only when the item's is_favorito value is true. A row
 * without a distance removes the unit label from the layout entirely.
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
import app.valridex.manhattanbeer.primitivetype.HelperInteger;

import java.util.ArrayList;

public class FavoritoMapAdapter extends DatabaseCustomAdapter {
	private static final int ID_BUTTON_STAR = R.id.star_button;
	private static final int ID_TEXT_VIEW_NAME = R.id.nome_textview;
	private static final int ID_TEXT_VIEW_DISTANCIA = R.id.distancia_textview;
	private static final int ID_TEXT_VIEW_MEDIDA_DISTANCIA = R.id.medida_distancia_textview;

	private static final String TAG = "EntidadeMapAdapter";

	GPSServiceLocationListener locationListener;
	private Typeface customTypeFace;
	/**
	 * Filled once in the constructor, before initalizeListCustomItemList runs, and then returned
	 * as the id list.
	 */
	ArrayList<Long> __listId = new ArrayList<Long>();

	public FavoritoMapAdapter(Activity pActivity, String[] pListId,
                              boolean p_isAsc) {
		super(pActivity, p_isAsc, "entidade", false,
				"nome");
		// Ids keep the order the caller passed. Each string is parsed as an integer and widened to
		// long.
		for (String vId : pListId) {
			__listId.add((long) HelperInteger.parserInteger(vId));
		}

		this.locationListener = GPSServiceLocationListener.construct(pActivity);

		this.customTypeFace = Typeface.createFromAsset(pActivity.getAssets(),
				"trebucbd.ttf");

		super.initalizeListCustomItemList();
	}

	// get item list view
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		try {

			EntidadeItemList iitem = (EntidadeItemList) getItem(position);
			LayoutInflater mInflater = (LayoutInflater) __activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = mInflater.inflate(R.layout.entidade_item_list_layout, null);
			String v_nome = iitem.getConteudoContainerItem("nome");

			String vStrDistancia = iitem.getConteudoContainerItem("distancia");

			TextView vTextViewDistanciaMedida = CreateTextView(
					ID_TEXT_VIEW_MEDIDA_DISTANCIA, __activity.getResources()
							.getString(R.string.milha), view);

			TextView vTextViewDistancia = null;
			if (vStrDistancia == null || vStrDistancia.length() == 0) {
				vStrDistancia = __activity.getResources().getString(
						R.string.low_signal_gps);
				vTextViewDistancia = CreateTextView(ID_TEXT_VIEW_DISTANCIA,
						vStrDistancia, view, true);

				// GONE removes the unit label from the layout, unlike INVISIBLE, which would keep
				// its space.
				vTextViewDistanciaMedida.setVisibility(View.GONE);
			} else {
				vTextViewDistancia = CreateTextView(ID_TEXT_VIEW_DISTANCIA,
						vStrDistancia, view, true);
			}

			// CHECK THE NOME
			TextView vTextViewNome = CreateTextView(ID_TEXT_VIEW_NAME, v_nome,
					view);
			// CHECK STAR
			// STAR RESOURCE
			Button vFavoritoButton = (Button) view
					.findViewById(ID_BUTTON_STAR);
			// The star stays visible only when is_favorito parses to true. A null or false result
			// hides it.
			Boolean vValidade = HelperBoolean
					.valueOfStringSQL(iitem
							.getConteudoContainerItem("is_favorito"));

			if (vValidade == null || !vValidade) {
				vFavoritoButton.setVisibility(View.INVISIBLE);

			}

			// LIST ITEM EVEN ^-_-^
			if (position % 2 == 0) {

				LinearLayout layoutMain = (LinearLayout) view
						.findViewById(R.id.search_result_main_layout);
				layoutMain.setBackgroundResource(R.drawable.menu_red_england_button);

				vTextViewNome.setTextColor(Color.WHITE);
				vTextViewDistancia.setTextColor(Color.WHITE);
				vTextViewDistanciaMedida.setTextColor(Color.WHITE);
			} else {
				LinearLayout layoutMain = (LinearLayout) view
						.findViewById(R.id.search_result_main_layout);
				layoutMain
						.setBackgroundResource(R.drawable.menu_white_england_button);
			}

			// set font name value

			vTextViewNome.setTypeface(customTypeFace);
			vTextViewDistancia.setTypeface(customTypeFace);
			vTextViewDistanciaMedida.setTypeface(customTypeFace);

			LinearLayout layoutMain = (LinearLayout) view
					.findViewById(R.id.search_result_main_layout);

			DetailButtonClickListener classListener = new DetailButtonClickListener(
					__activity, iitem.getId(), OmegaConfiguration.SEARCH_MODE_ENTIDADE);

			CreateLinearLayout(layoutMain, classListener);
		} catch (Exception e) {
			Log.e("SearchActivityError", "FuncionarioAdapter: getView()");
			view = null;
		}
		return view;
	}

	/**
	 * Returns the constructor's list itself, in its given order, and ignores pIsAsc.
	 */
	protected ArrayList<Long> getListIdBySearchParameters(boolean pIsAsc) {
		return __listId;
	}

	@Override
	public CustomItemList getCustomItemListOfTable(Table pObj) {

		// CAST Entidade object;
		EXTDAOEntidade vEXTDAOEntidade = (EXTDAOEntidade) pObj;
		// A record without an id produces no item, because the method returns null.
		Attribute vAttrId = pObj.getAttribute(EXTDAOEntidade.ID);

		String vId = null;
		if (vAttrId != null) {
			vId = vAttrId.getStrValue();
		}

		if (vId == null)
			return null;
		Double latitude = locationListener.getLatitudeDouble();
		Double longitude = locationListener.getLongitudeDouble();

		Double latitudePonto = HelperGPS.parserCoordenadaStringToDouble(vEXTDAOEntidade
				.getStrValueOfAttribute(EXTDAOEntidade.LATITUDE_INT));
		Double longitudePonto = HelperGPS.parserCoordenadaStringToDouble(vEXTDAOEntidade
				.getStrValueOfAttribute(EXTDAOEntidade.LONGITUDE_INT));

		boolean vValidadeDistancia = false;
		Double vDistanciaEntreCoordenadas = null;

		// CASO NÃO TENHA SINAL GPS É INVALIDADO O DISTANCIA POIS NÃO É
		// POSSIVEL CALCULA-LA
		if (latitudePonto != null && longitudePonto != null && latitude != null
				&& longitude != null) {
			// The distance is marked valid only when all four coordinates are present.
			vValidadeDistancia = true;
			vDistanciaEntreCoordenadas = HelperGPS.getDistancia(latitude,
					longitude, latitudePonto, longitudePonto,
					EXTDAOEntidade.isMile(__activity));
		}
		String vStrDistancia = null;
		// A null distance leaves the string null. Any computed distance becomes its decimal text.
		if (vDistanciaEntreCoordenadas == null) {
			vStrDistancia = null;
		} else if (vValidadeDistancia || vDistanciaEntreCoordenadas != null) {
			vStrDistancia = String.valueOf(vDistanciaEntreCoordenadas);
		} else {
			double vDistanciaMinima = HelperGPS.getDistanciaMinimaKMOrMile(
					__activity, EXTDAOEntidade.isMile(__activity));
			vStrDistancia = "> " + String.valueOf(vDistanciaMinima);
		}

		// Same truncation as the list adapter: above 99, 150.75 becomes "150"; otherwise the
		// string is cut to four characters, so 3.14159 becomes "3.14".
		if (vStrDistancia != null && vDistanciaEntreCoordenadas > 99) {
			int vIndexPonto = vStrDistancia.indexOf(".");
			vStrDistancia = "" + vStrDistancia.substring(0, vIndexPonto);

		} else if (vStrDistancia != null && vStrDistancia.length() > 4) {
			vStrDistancia = "" + vStrDistancia.substring(0, 4);

		}

		// The type name argument is null here, so these items carry no type name.
		EntidadeItemList vObjCustomItemList = new EntidadeItemList(
				vEXTDAOEntidade.getAttribute(EXTDAOEntidade.ID).getStrValue(),
				vEXTDAOEntidade.getAttribute(EXTDAOEntidade.NOME).getStrValue(),
				vEXTDAOEntidade.getAttribute(
						EXTDAOEntidade.TIPO_ENTIDADE_ID_INT)
						.getStrValue(), null, vStrDistancia,
				vEXTDAOEntidade.getAttribute(EXTDAOEntidade.IS_FAVORITO_BOOLEAN)
						.getStrValue());

		return vObjCustomItemList;
	}

}
