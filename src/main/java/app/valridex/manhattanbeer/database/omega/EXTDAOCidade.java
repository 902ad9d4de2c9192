/*
 * Maps the cidade table. The constructor registers its columns, a normalized copy of nome and a
 * unique key, and the two lookups read rows into maps from id to name. Each lookup starts with
 * clearData, so values set on this object by earlier calls don't carry into the listing.
 */
package app.valridex.manhattanbeer.database.omega;

import android.content.Context;

import app.valridex.manhattanbeer.database.Attribute;
import app.valridex.manhattanbeer.database.Database;
import app.valridex.manhattanbeer.database.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Tabela cidade
 */
public class EXTDAOCidade extends Table {

	/**
	 * Nomes dos atributos
	 */
	public static final String NAME = "cidade";
	public static String ID = "id";
	public static String NOME = "nome";
	public static String LATITUDE_INT = "latitude_INT";
	public static String LONGITUDE_INT = "longitude_INT";
	public static String PAIS_ID_INT = "pais_id_INT";

	public EXTDAOCidade(Database p_database) {
		super(EXTDAOCidade.NAME, p_database);
		super.addAttribute(new Attribute(ID, "id", true,
				Attribute.SQL_TYPE.LONG, false, null, true, null, 11, true));
		super.addAttribute(new Attribute(NOME, "nome", true,
                Attribute.SQL_TYPE.TEXT, false, null, false, null, 100));
        super.addAttribute(getNewAtributoNormalizado(EXTDAOCidade.NOME));
		super.addAttribute(new Attribute(LATITUDE_INT, "latitude_INT", true,
				Attribute.SQL_TYPE.LONG, true, null, false, null, 11));
		super.addAttribute(new Attribute(LONGITUDE_INT, "longitude_INT", true,
				Attribute.SQL_TYPE.LONG, true, null, false, null, 11));
        // pais_id_INT links to EXTDAOPais.ID, with CASCADE given for both relation arguments.
        super.addAttribute(new Attribute(PAIS_ID_INT, "pais", EXTDAOPais.ID,
                "pa\u00eds", false, Attribute.SQL_TYPE.LONG,
                false, null, false, null,11, Attribute.TYPE_RELATION_FK.CASCADE, Attribute.TYPE_RELATION_FK.CASCADE));


        // A city name is unique only within its country: the key pairs the normalized nome column
        // with pais_id_INT, so the same name under two countries is allowed.
        setUniqueKey(new String[]{Attribute.getNomeAtributoNormalizado(NOME), PAIS_ID_INT});

	}

	@Override
	public void populate() {

	}

    public LinkedHashMap<String, String> getCidadesFromPais(String pPaisId ) {
        this.clearData();
        // The country id is set on this object before getListTable, so the listing runs with that
        // value in place.
        this.setAttrStrValue(PAIS_ID_INT, pPaisId);
        LinkedHashMap<String, String> hashTable = new LinkedHashMap<String, String>();
        ArrayList<Table> recordList = this.getListTable(new String[] { NOME });
        EXTDAOCidade cidade;
        String v_id, v_dsc;
        for (Table iEntry : recordList) {
            cidade = (EXTDAOCidade) iEntry;
            v_id = cidade.getAttribute(ID).getStrValue();
            v_dsc = cidade.getAttribute(NOME).getStrValue();
            // Rows without a name are skipped. The rest are stored upper-cased and keyed by id, in
            // the order the list returns them, so a row named Londres is stored as LONDRES.
            if (v_dsc == null)
                continue;
            hashTable.put(v_id, v_dsc.toUpperCase());
        }
        return hashTable;
    }




    @Override
    public void procedureAfterSynchInsert(Context pContext, String pNewId, String pOldId) {

    }

    @Override
	public Table factory() {
		// Builds a fresh instance on the same Database.
		return new EXTDAOCidade(this.getDatabase());
	}

    public LinkedHashMap<String, String> getAllCidades() {
        // No attribute is set after clearData, unlike getCidadesFromPais, so no country id is in
        // place when the listing runs.
        this.clearData();
        LinkedHashMap<String, String> hashTable = new LinkedHashMap<String, String>();
        ArrayList<Table> recordList = this.getListTable(new String[]{EXTDAOCidade.NOME});
        EXTDAOCidade cidade;

        String v_strIdCidade;
        String v_strNomeCidade;
        String v_strNomeCidadeModificado;
        for (Table iEntry : recordList) {
            cidade = (EXTDAOCidade) iEntry;
            v_strIdCidade = cidade.getAttribute(EXTDAOCidade.ID).getStrValue();
            v_strNomeCidade = cidade.getAttribute(EXTDAOCidade.NOME).getStrValue();

            if(v_strNomeCidade == null)
                continue;
            v_strNomeCidadeModificado = v_strNomeCidade.toUpperCase();
            hashTable.put(v_strIdCidade, v_strNomeCidadeModificado);

        }
        return hashTable;
    }
}
