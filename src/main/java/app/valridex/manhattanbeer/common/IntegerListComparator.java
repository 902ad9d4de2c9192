/*
 * Comparator for Integer values that sorts ascending or descending by a flag and treats any pair
 * containing a null as equal.
 */
package app.valridex.manhattanbeer.common;

import java.util.Comparator;

public class IntegerListComparator implements Comparator<Object> {

	private boolean isAsc;

	public IntegerListComparator(boolean p_isAsc) {
		this.isAsc = p_isAsc;

	}
 

	/**
	 * Casts both arguments to Integer, so any other type throws ClassCastException.
	 */
	public int compare(Object o1, Object o2) {
		return compare((Integer) o1, (Integer) o2);
	}
	public int compare(Integer o1, Integer o2) {
		int v_maior = 1;
		if (o1 != null && o2 != null) {
			Long v_codigoMembro1 = (long) o1;
			Long v_codigoMembro2 = (long) o2;

			if (isAsc) {
				// Ascending: compare(3, 5) returns -1; descending flips it to 1.
				v_maior = (v_codigoMembro1 > v_codigoMembro2 ? 1
						: (v_codigoMembro1.equals(v_codigoMembro2) ? 0 : -1));
			} else {
				v_maior = (v_codigoMembro1 < v_codigoMembro2 ? 1
						: (v_codigoMembro1.equals(v_codigoMembro2) ? 0 : -1));
			}
		} else {
			v_maior = 0;
		}
		return v_maior;
	}
}
