/*
 * Describes table tipo_entidade and seeds it from ContainerPrograma. Database calls populate once,
 * right after creating the tables, so the table gets one row per menu option; getAllTipoEntidade
 * later reads them back.
 */
package app.valridex.manhattanbeer.database.omega;

import android.content.Context;

import app.valridex.manhattanbeer.common.container.AbstractContainerClassItem;
import app.valridex.manhattanbeer.common.container.programa.ContainerPrograma;
import app.valridex.manhattanbeer.database.Attribute;
import app.valridex.manhattanbeer.database.Database;
import app.valridex.manhattanbeer.database.Table;

import java.util.LinkedHashMap;

/**
 * Tabela tipo_entidade: one row per category tag of the configured program.
 */
public class EXTDAOTipoEntidade extends Table {

	/**
	 * Nomes dos atributos
	 */
	public static final String NAME = "tipo_entidade";
	public static String ID = "id";
	public static String NOME = "nome";

	public EXTDAOTipoEntidade(Database p_database) {
		super(EXTDAOTipoEntidade.NAME, p_database);
		super.addAttribute(new Attribute(ID, "id", true,
				Attribute.SQL_TYPE.LONG, false, null, true, null, 11, true));
		super.addAttribute(new Attribute(NOME, "nome", true,
				Attribute.SQL_TYPE.TEXT, false, null, false, null, 100));
	}

	@Override
	public void populate() {
		// Rows follow the order of getVetorContainerClassItem. clearData runs first on every pass,
		// and only NOME is set before each insert.
		for (AbstractContainerClassItem vContainer : ContainerPrograma.getVetorContainerClassItem()) {
			this.clearData();
			this.setAttrStrValue(NOME, vContainer.getTag());
			this.insert();
		}
	}

	/**
	 * Returns every type as id mapped to its name.
	 */
	public static LinkedHashMap<String, String> getAllTipoEntidade(Context pContext, Database pDatabase) {
		// A fresh table object over pDatabase runs the read, so the caller needs no existing
		// instance.
		return new EXTDAOTipoEntidade(pDatabase).getHashMapIdByDefinition(false);
	}

	@Override
	public Table factory() {
		// New object on the same Database; this is what Database hands out from factoryTable and
		// uses for populate.
		return new EXTDAOTipoEntidade(this.getDatabase());
	}

	@Override
	public void procedureAfterSynchInsert(Context pContext, String pNewId, String pOldId) {

	}
}
