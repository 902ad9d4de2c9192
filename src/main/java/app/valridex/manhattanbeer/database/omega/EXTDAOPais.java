/*
 * Describes table pais, with an id and a nome column. Database creates the table from this
 * description and calls the overrides below.
 */
package app.valridex.manhattanbeer.database.omega;

import android.content.Context;

import app.valridex.manhattanbeer.database.Attribute;
import app.valridex.manhattanbeer.database.Database;
import app.valridex.manhattanbeer.database.Table;

/**
 * Tabela pais
 */
public class EXTDAOPais extends Table {

	/**
	 * Nomes dos atributos
	 */
	public static final String NAME = "pais";
	public static String ID = "id";
	public static String NOME = "nome";

	public EXTDAOPais(Database p_database) {
		super(EXTDAOPais.NAME, p_database);
		super.addAttribute(new Attribute(ID, "id", true,
				Attribute.SQL_TYPE.LONG, false, null, true, null, 11, true));
		super.addAttribute(new Attribute(NOME, "nome", true,
				Attribute.SQL_TYPE.TEXT, false, null, false, null, 100));
	}

	/**
	 * Nothing is inserted at creation, so the table starts empty.
	 */
	@Override
	public void populate() {

	}

	@Override
	public Table factory() {
		// Each call gives a new object bound to the same Database.
		return new EXTDAOPais(this.getDatabase());
	}

	@Override
	public void procedureAfterSynchInsert(Context pContext, String pNewId, String pOldId) {

	}
}
