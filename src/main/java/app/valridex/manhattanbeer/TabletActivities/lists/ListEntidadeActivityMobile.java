/*
 * Lists entidade records. onCreate puts this screen's tag, the table name and a map marker on the
 * launching intent. loadCommomParameters copies the address, type-id and name filters from a
 * Bundle into fields. buildAdapter passes those fields and the sort direction to an
 * EntidadeAdapter.
 */
package app.valridex.manhattanbeer.TabletActivities.lists;

import android.os.Bundle;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.common.Adapter.EntidadeAdapter;
import app.valridex.manhattanbeer.common.activity.OmegaDatabaseAdapterListActivity;

public class ListEntidadeActivityMobile extends OmegaDatabaseAdapterListActivity {

	public static final String TAG = "ListPessoaActivityMobile";

	String logradouro;
	String idTipoEntidade;
	String nome;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These extras are written before super.onCreate, so they are already on the intent when
		// the base onCreate runs.
		getIntent().putExtra("SEARCH_FIELD_TAG", ListEntidadeActivityMobile.TAG);
		getIntent().putExtra("SEARCH_FIELD_NOME_TABELA", "entidade");
		getIntent().putExtra("SEARCH_FIELD_MARKER", R.drawable.marker);

		super.onCreate(savedInstanceState);
	}

	protected void loadCommomParameters(Bundle pParameters) {
		logradouro = pParameters.getString("SEARCH_FIELD_LOGRADOURO");
		// The type id is read only when its key is present, so a missing key keeps the current
		// value; the getString calls on either side yield null when their key is absent.
		if (pParameters.containsKey("SEARCH_FIELD_ID_TIPO_ENTIDADE"))
			idTipoEntidade = pParameters
					.getString("SEARCH_FIELD_ID_TIPO_ENTIDADE");
		nome = pParameters.getString("SEARCH_FIELD_NOME");
	}

	protected void buildAdapter(boolean pIsAsc) {

		try {
			adapter = new EntidadeAdapter(this, logradouro, nome, idTipoEntidade,
					pIsAsc);
		} catch (Exception ex) {

		}
	}
}
