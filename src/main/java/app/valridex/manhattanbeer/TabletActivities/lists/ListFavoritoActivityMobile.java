/*
 * Lists entidade-table records as favorites. onCreate adds this screen's tag, the table name and a
 * map marker to the intent before super.onCreate. loadCommomParameters reads the address, type id,
 * type name and name filters from a Bundle. buildAdapter passes them with the sort direction to
 * FavoritoAdapter.
 */
package app.valridex.manhattanbeer.TabletActivities.lists;

import android.os.Bundle;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.common.Adapter.FavoritoAdapter;
import app.valridex.manhattanbeer.common.activity.OmegaDatabaseAdapterListActivity;

public class ListFavoritoActivityMobile extends OmegaDatabaseAdapterListActivity {

	public static final String TAG = "ListFavoritoActivityMobile";

	String logradouro;
	String idTipoEntidade;
	String nomeTipoEntidade;
	String nome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("SEARCH_FIELD_TAG", ListFavoritoActivityMobile.TAG);
		getIntent().putExtra("SEARCH_FIELD_NOME_TABELA", "entidade");
		getIntent().putExtra("SEARCH_FIELD_MARKER", R.drawable.marker);

		super.onCreate(savedInstanceState);
	}

	protected void loadCommomParameters(Bundle pParameters) {
		logradouro = pParameters.getString("SEARCH_FIELD_LOGRADOURO");
		// Both type fields are read only when their key is present, so a missing key leaves the
		// current value in place instead of setting it to null.
		if (pParameters.containsKey("SEARCH_FIELD_ID_TIPO_ENTIDADE"))
			idTipoEntidade = pParameters.getString("SEARCH_FIELD_ID_TIPO_ENTIDADE");
		if (pParameters.containsKey("SEARCH_FIELD_NOME_TIPO_ENTIDADE"))
			nomeTipoEntidade = pParameters.getString("SEARCH_FIELD_NOME_TIPO_ENTIDADE");
		nome = pParameters.getString("SEARCH_FIELD_NOME");
	}

	protected void buildAdapter(boolean pIsAsc) {

		try {
			adapter = new FavoritoAdapter(this, logradouro, nome, idTipoEntidade, nomeTipoEntidade,
					 pIsAsc);
		} catch (Exception ex) {

		}
	}
}
