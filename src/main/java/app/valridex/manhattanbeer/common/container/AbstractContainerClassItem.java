/*
 * Base of the program's menu options. It holds the label resource, tag and icon, and each subclass
 * supplies the tap action through getOnClickListener.
 */
package app.valridex.manhattanbeer.common.container;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A menu option of the program: its label, tag, icon and what a tap on it opens.
 */
public abstract class AbstractContainerClassItem {

	protected int __idStringNome;
	protected String __tag;
	protected Integer __idDrawable;

	public AbstractContainerClassItem(int pIdStringNome, String pTag, Integer pIdDrawable) {
		__idStringNome = pIdStringNome;
		__tag = pTag;
		__idDrawable = pIdDrawable;
	}

	/**
	 * Every option counts as common to all users unless a subclass overrides this.
	 */
	public boolean isComumATodosUsuarios() {
		return true;
	}

	public String getTag() {
		return __tag;
	}

	/**
	 * Case-insensitive comparison of pTag with this option's tag.
	 */
	public boolean isEqual(String pTag) {
		// A null pTag gives false; __tag itself must not be null.
		return pTag != null && __tag.equalsIgnoreCase(pTag);
	}

	public String getNome(Context pContext) {
		// The label is looked up again from pContext's resources on each call.
		return pContext.getResources().getString(__idStringNome);
	}

	/**
	 * May be null, since the constructor takes an Integer.
	 */
	public Integer getDrawableId() {
		return __idDrawable;
	}

	public abstract View.OnClickListener getOnClickListener(Activity pActivity);
}
