/*
 * Finds menu items in the array that ContainerPrograma returns for the configured program,
 * matching by tag through each item's isEqual. It also collects the database ids of items marked
 * common to all users, reading for each one the first tipo_entidade row found with NOME set to
 * that item's tag.
 */
package app.valridex.manhattanbeer.common.container;

import app.valridex.manhattanbeer.common.container.programa.ContainerPrograma;
import app.valridex.manhattanbeer.database.Database;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;
import app.valridex.manhattanbeer.primitivetype.HelperInteger;

import java.util.ArrayList;

public class ContainerMenuOption {

	public static ArrayList<Integer> getListContainerItemComumATodosUsuarios(
			Database db, String pIdTagPai) {
		AbstractContainerClassItem[] vVetorContainerClassItemOmegaEmpresa = ContainerPrograma.getVetorContainerClassItem();
		ArrayList<Integer> vList = new ArrayList<Integer>();
		for (AbstractContainerClassItem containerClassItem : vVetorContainerClassItemOmegaEmpresa) {
			if (containerClassItem.isComumATodosUsuarios()) {
				// The item's id is that of the tipo_entidade row named by its tag.
				EXTDAOTipoEntidade vObjTipoEntidade = new EXTDAOTipoEntidade(db);
				vObjTipoEntidade.setAttrStrValue(EXTDAOTipoEntidade.NOME, containerClassItem.getTag());
				// Only the first matching row counts; an item with no row adds nothing, so the
				// list can hold fewer ids than there are common items.
				Table vTupla = vObjTipoEntidade.getFirstTupla();
				if (vTupla != null)
					vList.add(HelperInteger.parserInt(vTupla.getStrValueOfAttribute(EXTDAOTipoEntidade.ID)));
			}

		}
		return vList;

	}

	public static boolean isContainerItemExistent(String pTag) {
		return ContainerMenuOption.getContainerItem(pTag) != null;
	}

	/**
	 * Scans in array order and returns the first item whose isEqual accepts the tag; a null tag or
	 * no match gives null.
	 */
	public static AbstractContainerClassItem getContainerItem(String pTag) {

		if (pTag != null) {
			AbstractContainerClassItem[] vVetorContainerClassItemOmegaEmpresa = ContainerPrograma.getVetorContainerClassItem();

			for (AbstractContainerClassItem containerClassItem : vVetorContainerClassItemOmegaEmpresa) {
				if (containerClassItem.isEqual(pTag))
					return containerClassItem;
			}
		}
		return null;
	}

	/**
	 * Keeps the order of pListTag and drops tags that have no item; a repeated tag adds the same
	 * item again.
	 */
	public static ArrayList<AbstractContainerClassItem> getListContainerItem(ArrayList<String> pListTag) {
		AbstractContainerClassItem vContainer = null;
		ArrayList< AbstractContainerClassItem> vList = new ArrayList< AbstractContainerClassItem>();
		for(String vToken : pListTag){
			 vContainer = getContainerItem( vToken);
			 if(vContainer != null)
				 vList.add(vContainer);

		}
		return vList;
	}
}
