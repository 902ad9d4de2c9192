/*
 * Row data for the list screens, read back by key.
 */
package app.valridex.manhattanbeer.common.ItemList;

/**
 * List row: an id and its values kept as keyed strings.
 */
public class CustomItemList {

	String __id;
	ContainerItem[] __vetorContainerItem;

	public CustomItemList(String pId, ContainerItem[] pVetorContainerItem) {
		__id = pId;
		__vetorContainerItem = pVetorContainerItem;
	}

	public String getId() {
		return __id;
	}

	/**
	 * The value kept under pKey, or null when there is none.
	 */
	public String getConteudoContainerItem(String pKey) {
		// Linear scan in array order: with a repeated key the first value wins, and a null pKey
		// never matches.
		for (ContainerItem vItem : __vetorContainerItem)
			if (vItem.__key.equals(pKey))
				return vItem.__conteudo;
		return null;
	}
}
