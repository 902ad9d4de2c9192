/*
 * Orders CustomItemList objects by the string each returns from getConteudoContainerItem for one
 * configured field, ascending or descending.
 */
package app.valridex.manhattanbeer.common;

import app.valridex.manhattanbeer.common.ItemList.CustomItemList;

import java.util.Comparator;

public class NameCustomItemListComparator implements Comparator<Object> {

	private boolean isAsc;
	private String nameField;
	
	
	public NameCustomItemListComparator(boolean p_isAsc, String pNameField) {
		this.isAsc = p_isAsc;
		nameField = pNameField;
	}


	public int compare(Object o1, Object o2) {
		return compare((CustomItemList) o1, (CustomItemList) o2);
	}

    /**
     * Two items count as equal when either is null. Otherwise the field strings are compared with
     * String.compareTo, which is case-sensitive, so both strings must be non-null.
     */
    public int compare(CustomItemList o1, CustomItemList o2) {
        CustomItemList v_custom1;
        CustomItemList v_custom2;
        int v_maior = 0;
        v_custom1 = o1;
        v_custom2 = o2;
        if (v_custom1 != null && v_custom2 != null) {

            String vNomeUm = v_custom1
                    .getConteudoContainerItem(nameField);

            String vNomeDois = v_custom2
                    .getConteudoContainerItem(nameField);

            if (v_custom1 != null && v_custom2 != null) {
                if (isAsc) {
                    v_maior = vNomeUm.compareTo(vNomeDois);
                } else {
                    // Negating flips the order: "Ana" comes before "Bruno" ascending and after it
                    // descending.
                    v_maior = vNomeUm.compareTo(vNomeDois) * -1;
                }
            }
        }
        return v_maior;
    }
}
