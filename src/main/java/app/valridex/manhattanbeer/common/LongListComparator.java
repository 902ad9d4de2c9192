/*
 * Comparator for Long values that sorts ascending or descending by a flag and returns 0 when
 * either argument is null.
 */
package app.valridex.manhattanbeer.common;

import java.util.Comparator;

public class LongListComparator implements Comparator<Object> {

	private boolean isAsc;

	public LongListComparator(boolean p_isAsc) {
		this.isAsc = p_isAsc;
	} 
	/**
	 * Both arguments must be Long; the cast throws ClassCastException for any other type.
	 */
	public int compare(Object o1, Object o2) {
		return compare((Long) o1, (Long) o2);
	}
	public int compare(Long o1, Long o2) {
		int v_maior = 1;
		if (o1 != null && o2 != null) {
			Long v_codigoMembro1 = o1;
			Long v_codigoMembro2 = o2;

			if (isAsc) {
				v_maior = (v_codigoMembro1 > v_codigoMembro2 ? 1
						: (v_codigoMembro1.equals(v_codigoMembro2) ? 0 : -1));
			} else {
				// Descending: compare(7L, 2L) returns -1, so larger values sort first.
				v_maior = (v_codigoMembro1 < v_codigoMembro2 ? 1
						: (v_codigoMembro1.equals(v_codigoMembro2) ? 0 : -1));
			}
		} else {
			v_maior = 0;
		}
		return v_maior;
	}
}
