/*
 * Maps the entidade table of places: the constructor registers name, type, contact, address,
 * coordinate, photo and flag columns, with links to tipo_entidade and cidade. populate fills the
 * table from a pipe-separated asset file, reusing this object as the row buffer and looking each
 * type up by name in EXTDAOTipoEntidade. getIdList reads the id column straight through the
 * SQLiteDatabase, while getCidade goes through the foreign key on cidade_id_INT.
 */
package app.valridex.manhattanbeer.database.omega;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.valridex.manhattanbeer.database.Attribute;
import app.valridex.manhattanbeer.database.Database;
import app.valridex.manhattanbeer.database.Table;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Tabela entidade
 */
public class EXTDAOEntidade extends Table {

	/**
	 * Nomes dos atributos
	 */
	public static final String NAME = "entidade";
	public static String ID = "id";
	public static String NOME = "nome";
	public static String TIPO_ENTIDADE_ID_INT = "tipo_entidade_id_INT";
	public static String TELEFONE = "telefone";
	public static String SITE = "site";
	public static String LOGRADOURO = "logradouro";
	public static String CIDADE_ID_INT = "cidade_id_INT";
	public static String FOTO = "foto";
    public static String LATITUDE_INT = "latitude_INT";
    public static String LONGITUDE_INT = "longitude_INT";
	public static String IS_PARSER_CHECK_BOOLEAN = "is_parser_check_BOOLEAN";
    public static String IS_FAVORITO_BOOLEAN = "is_favorito_BOOLEAN";

    public static long DISTANCIA_MINIMA_METROS = 1000;

    /**
     * Returns DISTANCIA_MINIMA_METROS widened to double. The context is not read, so every caller
     * gets 1000.0 unless the static field is changed.
     */
    public static double getDistanciaMinimaMetros(Context pContext) {
        return DISTANCIA_MINIMA_METROS;
    }


    /**
     * Always answers true; the context is not read.
     */
    public static boolean isMile(Context pContext) {
        return true;
    }

	public EXTDAOEntidade(Database p_database) {
		super(EXTDAOEntidade.NAME, p_database);
		super.addAttribute(new Attribute(ID, "id", true,
				Attribute.SQL_TYPE.LONG, false, null, true, null, 11, true));
		super.addAttribute(new Attribute(NOME, "nome", true,
                Attribute.SQL_TYPE.TEXT, false, null, false, null, 255));
        super.addAttribute(getNewAtributoNormalizado(EXTDAOEntidade.NOME));

		// Links tipo_entidade_id_INT to EXTDAOTipoEntidade.ID, with CASCADE for both relation
		// arguments.
		super.addAttribute(new Attribute(TIPO_ENTIDADE_ID_INT,
				"tipo_entidade", EXTDAOTipoEntidade.ID,
				"tipo entidade", true,
                Attribute.SQL_TYPE.LONG, true,
				null, false, null, 11, Attribute.TYPE_RELATION_FK.CASCADE,
				Attribute.TYPE_RELATION_FK.CASCADE));

        super.addAttribute(new Attribute(TELEFONE, "telefone", true,
                Attribute.SQL_TYPE.TEXT, true, null,
                false, null, 30));
        super.addAttribute(new Attribute(SITE, "site", true,
                Attribute.SQL_TYPE.TEXT, true, null,
                false, null, 255));
        super.addAttribute(new Attribute(LATITUDE_INT, "latitude_INT", true,
                Attribute.SQL_TYPE.LONG, true, null,
                false, null, 11));
        super.addAttribute(new Attribute(LONGITUDE_INT, "longitude_INT", true,
                Attribute.SQL_TYPE.LONG, true, null,
                false, null, 11));
        super.addAttribute(new Attribute(LOGRADOURO, "logradouro", true,
                Attribute.SQL_TYPE.TEXT, true, null,
                false, null, 255));
        super.addAttribute(getNewAtributoNormalizado(EXTDAOEntidade.LOGRADOURO));
        // Unlike the type link, the city link passes SET_NULL for both relation arguments.
        super.addAttribute(new Attribute(EXTDAOEntidade.CIDADE_ID_INT,
                "cidade", EXTDAOCidade.ID,
                "cidade", true,
                Attribute.SQL_TYPE.LONG, true,
                null, false, null,
                11, Attribute.TYPE_RELATION_FK.SET_NULL,
                Attribute.TYPE_RELATION_FK.SET_NULL));

        super.addAttribute(new Attribute(EXTDAOEntidade.FOTO,
                "foto",
                true, Attribute.SQL_TYPE.TEXT, true, null, false, null, 50));

        super.addAttribute(new Attribute(
                EXTDAOEntidade.IS_PARSER_CHECK_BOOLEAN, "foi checado pelo parser", true,
                Attribute.SQL_TYPE.LONG, false, null, false, null, 1));

        super.addAttribute(new Attribute(
                EXTDAOEntidade.IS_FAVORITO_BOOLEAN, "é favorito", true,
                Attribute.SQL_TYPE.LONG, true, null, false, null, 1));

        // The unique key is the coordinate pair alone, so two places at the same latitude_INT and
        // longitude_INT clash whatever their names.
        setUniqueKey(new String[]{ LATITUDE_INT, LONGITUDE_INT});

	}

	/**
	 * Loads the places of the data file entidade.txt of the assets, one line each:
	 * tipo_entidade|nome|logradouro|telefone|site|latitude_INT|longitude_INT.
	 */
	@Override
	public void populate() {
		// Any IOException, including one from a missing entidade.txt, ends loading silently.
		try {
			BufferedReader vReader = new BufferedReader(new InputStreamReader(
					__database.getContext().getAssets().open("entidade.txt"), "UTF-8"));
			String vLinha;
			while ((vLinha = vReader.readLine()) != null) {
				if (vLinha.startsWith("#") || vLinha.trim().length() == 0)
					continue;
				// split takes a regex, so the pipe is escaped. It also drops trailing empty
				// fields: a line such as bar|Name|Street|123||| yields four fields, and reading
				// vCampos[4] then throws ArrayIndexOutOfBoundsException, which the IOException
				// handler does not catch.
				String[] vCampos = vLinha.split("\\|");
				EXTDAOTipoEntidade vTipo = new EXTDAOTipoEntidade(__database);
				vTipo.setAttrStrValue(EXTDAOTipoEntidade.NOME, vCampos[0]);
				Table vTupla = vTipo.getFirstTupla();
				// clearData runs after the lookup, which is made on the separate vTipo object, and
				// before any field is set. No value from the previous line reaches this row, and
				// when no type matched, tipo_entidade_id_INT is left unset.
				this.clearData();
				if (vTupla != null)
					this.setAttrStrValue(TIPO_ENTIDADE_ID_INT, vTupla.getStrValueOfAttribute(EXTDAOTipoEntidade.ID));
				this.setAttrStrValue(NOME, vCampos[1]);
				this.setAttrStrValue(LOGRADOURO, vCampos[2]);
				this.setAttrStrValue(TELEFONE, vCampos[3]);
				this.setAttrStrValue(SITE, vCampos[4]);
				this.setAttrStrValue(LATITUDE_INT, vCampos[5]);
				this.setAttrStrValue(LONGITUDE_INT, vCampos[6]);
				// Every loaded row is marked with is_parser_check_BOOLEAN set to 1.
				this.setAttrStrValue(IS_PARSER_CHECK_BOOLEAN, "1");
				// formatToSQLite is called on the values set above before insert writes the row.
				this.formatToSQLite();
				this.insert();
			}
			vReader.close();
		} catch (IOException ex) {
		}
	}

	@Override
	public Table factory() {
		return new EXTDAOEntidade(this.getDatabase());
	}

    public ArrayList<Long> getIdList() {
        /**
         * Obtem o Cursor dos dados ( Tupla )
         */
        String[] v_vetorChave = {ID};
        ArrayList<Long> vArrayList = new ArrayList<Long>();
        SQLiteDatabase v_SQLiteDatabase = __database.getSQLiteDatabase();
        // Only the id column is queried. The empty having and orderBy strings add no clause, so
        // ids come back in the order SQLite returns them.
        Cursor cursor = v_SQLiteDatabase.query(getName(), v_vetorChave,
                null, null, null, "", "");

        this.clearData();
        int v_index = 0;

        /**
         * Pega os atributos e seus respectivos valores e coloca no vetor
         */
        if (cursor.moveToFirst()) {
            do {
                String v_strValue;
                // With one key column, v_index is 0 for every row, so column 0 holds the id.
                v_index = 0;
                for (String iAttr : v_vetorChave) {

                    v_strValue = cursor.getString(v_index);
                    Long vKeyLong;
                    // A value that Long.parseLong rejects, such as a null id, is skipped, so the
                    // list can be shorter than the row count.
                    try {
                        vKeyLong = Long.parseLong(v_strValue);
                        vArrayList.add(vKeyLong);
                    }catch(Exception ex)
                    {

                    }

                    v_index++;
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return vArrayList;

    }
    public String getCidade() {
        // Delegates to getNomeDaChaveExtrangeira for the cidade_id_INT foreign key.
        return getNomeDaChaveExtrangeira(CIDADE_ID_INT);
    }


    @Override
    public void procedureAfterSynchInsert(Context pContext, String pNewId, String pOldId) {

    }

}
