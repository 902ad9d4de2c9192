/*
 * Key and text pair that CustomItemList reads directly through package access.
 */
package app.valridex.manhattanbeer.common.ItemList;

/**
 * One keyed text value of a CustomItemList.
 */
public class ContainerItem {

	String __key;
	String __conteudo;

	public ContainerItem(String pKey, String pConteudo) {
		__key = pKey;
		__conteudo = pConteudo;
	}
}
