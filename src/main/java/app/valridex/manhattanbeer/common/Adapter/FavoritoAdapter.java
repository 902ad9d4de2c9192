/*
 * Builds the rows of a list of favourite entities. getListIdBySearchParameters queries the
 * entidade table for the ids flagged as favourite, optionally narrowed by street, type id and
 * name, and ordered by name. getCustomItemListOfTable turns each loaded record into an
 * EntidadeItemList, including a distance string computed from the device's current GPS fix.
 * getView inflates one row per item, alternates red and white backgrounds, shows a type icon and
 * attaches a click listener that opens the detail screen. The superclass receives the table
 * "entidade" and the sort column "nome".
 */
package app.valridex.manhattanbeer.common.Adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import app.valridex.manhattanbeer.common.container.AbstractContainerClassItem;
import app.valridex.manhattanbeer.common.container.ContainerMenuOption;
import app.valridex.manhattanbeer.database.Attribute;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;
import app.valridex.manhattanbeer.gps.GPSServiceLocationListener;
import app.valridex.manhattanbeer.gps.HelperGPS;
import app.valridex.manhattanbeer.listener.DetailButtonClickListener;
import app.valridex.manhattanbeer.primitivetype.HelperString;

import java.util.ArrayList;

public class FavoritoAdapter extends DatabaseCustomAdapter {
	private static final int ID_BUTTON_STAR = R.id.star_button;
	private static final int ID_TEXT_VIEW_NAME = R.id.nome_textview;
	private static final int ID_TEXT_VIEW_DISTANCIA = R.id.distancia_textview;
	private static final int ID_TEXT_VIEW_MEDIDA_DISTANCIA = R.id.medida_distancia_textview;

	private static final String TAG = "EntidadeAdapter.java";
	/**
	 * Filter values for the id query; a null field means that filter is not added to the WHERE
	 * clause.
	 */
	String logradouro;
	GPSServiceLocationListener locationListener;
	String nome;
	String idTipoEntidade;
	String nomeTipoEntidade;
	private Typeface customTypeFace;

	public FavoritoAdapter(Activity pActivity, String pLogradouro,
			String pNome, String pIdTipoEntidade, String pNomeTipoEntidade,
			boolean p_isAsc) {
		super(pActivity, p_isAsc, "entidade", false,
				"nome");

		this.logradouro = pLogradouro;
		// Supplies the device position that getCustomItemListOfTable measures each entity's
		// distance from.
		this.locationListener = GPSServiceLocationListener.construct(pActivity);

		// The font is loaded once here and applied to the name, distance and unit views of every
		// row.
		this.customTypeFace = Typeface.createFromAsset(pActivity.getAssets(),
				"trebucbd.ttf");
		this.nome = pNome;
		this.idTipoEntidade = pIdTipoEntidade;
		this.nomeTipoEntidade = pNomeTipoEntidade;

		// Called last, so the filter fields, location listener and typeface are already assigned
		// when the item list is initialised.
		super.initalizeListCustomItemList();
	}

	// get item list view
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row layout is inflated on every call. Any exception while building it is logged,
		// and the method then returns null.
		View view = null;
		try {

			EntidadeItemList iitem = (EntidadeItemList) getItem(position);
			LayoutInflater mInflater = (LayoutInflater) __activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = mInflater.inflate(R.layout.entidade_item_list_layout, null);
			String v_nome = iitem.getConteudoContainerItem("nome");

			String vStrDistancia = iitem.getConteudoContainerItem("distancia");

			// The unit label always starts with the R.string.milha text. Its visibility is decided
			// below.
			TextView vTextViewDistanciaMedida = CreateTextView(
					ID_TEXT_VIEW_MEDIDA_DISTANCIA, __activity.getResources()
							.getString(R.string.milha), view);

			TextView vTextViewDistancia = null;
			// An empty or null distance means no coordinates were available. The low-signal
			// message replaces the number, and the unit label is made INVISIBLE, so it still takes
			// up its space in the row.
			if (vStrDistancia == null || vStrDistancia.length() == 0) {
				vStrDistancia = __activity.getResources().getString(
						R.string.low_signal_gps);
				vTextViewDistancia = CreateTextView(ID_TEXT_VIEW_DISTANCIA,
						vStrDistancia, view, true);

				vTextViewDistanciaMedida.setVisibility(View.INVISIBLE);
			} else {
				vTextViewDistancia = CreateTextView(ID_TEXT_VIEW_DISTANCIA,
						vStrDistancia, view, true);
			}

			// CHECK THE NOME
			TextView vTextViewNome = CreateTextView(ID_TEXT_VIEW_NAME, v_nome,
					view);
			// CHECK STAR
			// STAR RESOURCE
			String vNomeTipoEntidade = iitem
					.getConteudoContainerItem("nome_tipo_entidade");
			// The entity type's name selects a container, whose drawable becomes the star button
			// background. When no container matches the name, the button is hidden.
			AbstractContainerClassItem vContainer = ContainerMenuOption
					.getContainerItem(vNomeTipoEntidade);

			Button vFavoritoButton = (Button) view
					.findViewById(ID_BUTTON_STAR);

			if (vContainer != null) {
				vFavoritoButton.setBackgroundResource(vContainer
						.getDrawableId());
			} else {
				vFavoritoButton.setVisibility(View.INVISIBLE);
			}

			// LIST ITEM EVEN ^-_-^
			if (position % 2 == 0) {

				// Even positions get the red background and white text, and odd positions get the
				// white background with the layout's own text colours. For example, rows 0 and 2
				// are red and row 1 is white.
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

			// Clicking the row opens the detail view for this item's id in entity search mode.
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
	 * Returns the ids of favourite entities matching the optional filters, or null if the query
	 * fails.
	 */
	protected ArrayList<Long> getListIdBySearchParameters(boolean pIsAsc) {

		String vMySQLSelectIdPrestadores = "SELECT DISTINCT p."
				+ EXTDAOEntidade.ID + " ";
		String vMySQLFromTables = " FROM entidade p ";
		// This clause already holds the favourite condition, so its length is never zero below,
		// and each later filter is joined with AND.
		String vMySQLWhereClausule = " " + EXTDAOEntidade.IS_FAVORITO_BOOLEAN + " = '1' ";
		ArrayList<String> v_listArg = new ArrayList<String>();
		String[] v_vetorArg;

		if (this.logradouro != null) {
			if (vMySQLWhereClausule.length() == 0)
				vMySQLWhereClausule += " p."
						+ Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.LOGRADOURO)
						+ " LIKE ? ";
			else
				vMySQLWhereClausule += " AND p."
						+ Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.LOGRADOURO)
						+ " LIKE ? ";
			// The street filter is a substring match. For example, a logradouro of "Rua" becomes
			// the argument "%Rua%", compared with the normalised column. Accents are removed from
			// the input first.
			v_listArg.add('%'
					+ HelperString.getWordWithoutAccent(this.logradouro) + '%');
		}

		if (this.idTipoEntidade != null) {
			if (vMySQLWhereClausule.length() == 0)
				vMySQLWhereClausule += " p."
						+ EXTDAOEntidade.TIPO_ENTIDADE_ID_INT
						+ " = ? ";
			else
				vMySQLWhereClausule += " AND p."
						+ EXTDAOEntidade.TIPO_ENTIDADE_ID_INT
						+ " = ? ";
			// Arguments are added in the same order as their ? placeholders, so the order of these
			// three blocks must stay matched to the SQL. For example, with the type id and name
			// set, the arguments are [id, "%name%"].
			v_listArg.add(this.idTipoEntidade);
		}

		if (this.nome != null) {
			if (vMySQLWhereClausule.length() == 0)
				vMySQLWhereClausule += " p."
						+ Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.NOME) + " LIKE ? ";
			else
				vMySQLWhereClausule += " AND p."
						+ Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.NOME)
						+ " LIKE ? ";
			v_listArg.add('%'
					+ HelperString.getWordWithoutAccent(this.nome) + '%');

		}
		// The name order follows pIsAsc. With nome "Bar" and ascending order, the query becomes
		// SELECT DISTINCT p.id FROM entidade p WHERE favourite = '1' AND p.nome LIKE ? ORDER BY
		// p.nome ASC, with the argument "%Bar%".
		String v_orderBy = "";

		// >>>>>>>>>>>>>>>>>>>>>> ORDER BY
		if (!pIsAsc)
			v_orderBy += " ORDER BY p."
					+ Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.NOME) + " DESC";
		else
			v_orderBy += " ORDER BY  p."
					+ Attribute.getNomeAtributoNormalizado(EXTDAOEntidade.NOME) + " ASC";

		String vMySQL = vMySQLSelectIdPrestadores + vMySQLFromTables;
		if (vMySQLWhereClausule.length() > 0)
			vMySQL += " WHERE " + vMySQLWhereClausule;
		if (v_orderBy.length() > 0)
			vMySQL += v_orderBy;

		v_vetorArg = new String[v_listArg.size()];

		v_listArg.toArray(v_vetorArg);

		// A database helper is opened for each call and closed in finally, on both the return and
		// the error path.
		DatabaseGuide vDataBaseUnimed = null;
		try {
			vDataBaseUnimed = new DatabaseGuide(__activity);
			SQLiteDatabase v_SQLiteDatabase = vDataBaseUnimed
					.getSQLiteDatabase();

			Cursor vCursor = v_SQLiteDatabase.rawQuery(vMySQL, v_vetorArg);

			String[] v_vetorChave = { EXTDAOEntidade.ID };
			return vDataBaseUnimed
					.convertCursorToArrayListId(vCursor, v_vetorChave);
		} catch (Exception ex) {
			// After the error is logged, control falls through to return null, so callers get null
			// rather than an empty list.
			if (ex != null)
				Log.e(TAG, String.valueOf(ex.getMessage()));
		} finally {
			if (vDataBaseUnimed != null)
				vDataBaseUnimed.close();
		}

		return null;
	}

	/**
	 * Returns null when the record has no id, so that record yields no row.
	 */
	@Override
	public CustomItemList getCustomItemListOfTable(Table pObj) {

		// CAST Entidade object;
		EXTDAOEntidade vObjEntidade = (EXTDAOEntidade) pObj;
		Attribute vAttrId = vObjEntidade.getAttribute(EXTDAOEntidade.ID);

		String vId = null;
		if (vAttrId != null) {
			vId = vAttrId.getStrValue();
		}

		if (vId == null)
			return null;
		// The device coordinates may be null when there is no GPS fix yet.
		Double latitude = locationListener.getLatitudeDouble();
		Double longitude = locationListener.getLongitudeDouble();

		Double latitudePonto = HelperGPS.parserCoordenadaStringToDouble(vObjEntidade
				.getStrValueOfAttribute(EXTDAOEntidade.LATITUDE_INT));
		Double longitudePonto = HelperGPS.parserCoordenadaStringToDouble(vObjEntidade
				.getStrValueOfAttribute(EXTDAOEntidade.LONGITUDE_INT));

		boolean vValidadeDistancia = false;
		Double vDistanciaEntreCoordenadas = null;
		// A distance is computed only when both the entity's coordinates and the device's
		// coordinates are present. isMile picks the unit.
		if (latitudePonto != null && longitudePonto != null && latitude != null
				&& longitude != null) {
			vDistanciaEntreCoordenadas = HelperGPS.getDistancia(latitude,
					longitude, latitudePonto, longitudePonto,
					EXTDAOEntidade.isMile(__activity));
		}
		// A null distance leaves the string null, which getView shows as the low-signal message.
		// Otherwise the string is the decimal text of the distance.
		String vStrDistancia = null;
		if (vDistanciaEntreCoordenadas == null) {
			vStrDistancia = null;
		} else if (vValidadeDistancia || vDistanciaEntreCoordenadas != null) {
			vStrDistancia = String.valueOf(vDistanciaEntreCoordenadas);
		} else {
			double vDistanciaMinima = HelperGPS.getDistanciaMinimaKMOrMile(
					__activity, EXTDAOEntidade.isMile(__activity));
			vStrDistancia = "> " + String.valueOf(vDistanciaMinima);
		}

		// Distances above 99 keep only the integer part, so 123.456 becomes "123". Shorter values
		// are cut to four characters, so 2.34567 becomes "2.34", while "12.5" is left as it is.
		if (vStrDistancia != null && vDistanciaEntreCoordenadas > 99) {
			int vIndexPonto = vStrDistancia.indexOf(".");
			vStrDistancia = vStrDistancia.substring(0, vIndexPonto);

		} else if (vStrDistancia != null && vStrDistancia.length() > 4) {
			vStrDistancia = vStrDistancia.substring(0, 4);

		}

		// The item holds, in order: id, name, type id, type name read through the type foreign
		// key, the distance string and the favourite flag. getView later reads some of these back
		// by their column names.
		EntidadeItemList vObjCustomItemList = new EntidadeItemList(
				vObjEntidade.getAttribute(EXTDAOEntidade.ID).getStrValue(),
				vObjEntidade.getAttribute(EXTDAOEntidade.NOME).getStrValue(),
				vObjEntidade.getAttribute(
						EXTDAOEntidade.TIPO_ENTIDADE_ID_INT)
						.getStrValue(),
				vObjEntidade.getValorDoAtributoDaChaveExtrangeira(
						EXTDAOEntidade.TIPO_ENTIDADE_ID_INT,
						EXTDAOTipoEntidade.NOME), vStrDistancia,
				vObjEntidade.getAttribute(
						EXTDAOEntidade.IS_FAVORITO_BOOLEAN)
						.getStrValue());

		return vObjCustomItemList;
	}

}
