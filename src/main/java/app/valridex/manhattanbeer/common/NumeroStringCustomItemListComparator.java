/*
 * Sorts list rows numerically by one keyed field. compare(Object, Object) casts both sides and
 * hands them to the typed overload, which parses both values before applying the direction.
 */
package app.valridex.manhattanbeer.common;

import app.valridex.manhattanbeer.common.ItemList.CustomItemList;
import app.valridex.manhattanbeer.primitivetype.HelperDouble;

import java.util.Comparator;

/**
 * Orders CustomItemList entries by the number written under nameField, e.g. "12.3". Entries whose
 * text is null or not a number go last in both orders.
 */
public class NumeroStringCustomItemListComparator implements Comparator<Object> {

	private boolean isAsc;
	private String nameField;

	public NumeroStringCustomItemListComparator(boolean p_isAsc, String pNameField) {
		this.isAsc = p_isAsc;
		nameField = pNameField;
	}

	public int compare(Object o1, Object o2) {
		return compare((CustomItemList) o1, (CustomItemList) o2);
	}

	public int compare(CustomItemList o1, CustomItemList o2) {
		Double vNumeroUm = HelperDouble.parserDouble(o1.getConteudoContainerItem(nameField));
		Double vNumeroDois = HelperDouble.parserDouble(o2.getConteudoContainerItem(nameField));
		if (vNumeroUm == null || vNumeroDois == null) {
			// null against null is equal; a number comes before a null
			return (vNumeroUm == null ? 1 : 0) - (vNumeroDois == null ? 1 : 0);
		}
		// Double.compareTo gives the numeric order, e.g. 2.5 against 12.3 is negative; descending
		// flips the sign.
		int v_maior = vNumeroUm.compareTo(vNumeroDois);
		return isAsc ? v_maior : v_maior * -1;
	}
}
