/*
 * Carries one menu row: the drawable resource id (as text) and the label are stored as named
 * container items that MenuAdapter reads back, while the click listener is kept in a separate
 * field.
 */
package app.valridex.manhattanbeer.common.ItemList;

import android.view.View;

public class MenuItemList extends CustomItemList {

	public static final String TEXTVIEW = "textview";
	public static final String DRAWABLE = "drawable";
	
	View.OnClickListener __onClickListener;
	
	public MenuItemList(String pId, String pDrawable, String pStrTextView,
			View.OnClickListener onClickListener) {
		super(
				pId,
				new ContainerItem[] { 
					new ContainerItem(DRAWABLE, pDrawable),
					new ContainerItem(TEXTVIEW, pStrTextView) });
		__onClickListener = onClickListener;
		
	}
	public View.OnClickListener getClickListener(){
		return __onClickListener;
		
	}
	

}
