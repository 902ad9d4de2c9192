/*
 * Binds a menu option to the activity class it starts.
 */
package app.valridex.manhattanbeer.common.container;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;

/**
 * Menu option that opens an activity, handing it the option's tag in SEARCH_FIELD_NOME.
 */
public class ContainerClassItem extends AbstractContainerClassItem {

	Class<?> __classActivity;

	public ContainerClassItem(int pIdStringNome, Class<?> pClassActivity, String pTag, int pIdDrawable) {
		// The int icon id is boxed for the parent, so it is never null here.
		super(pIdStringNome, pTag, pIdDrawable);
		__classActivity = pClassActivity;
	}

	@Override
	public View.OnClickListener getOnClickListener(final Activity pActivity) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new intent is built on each tap from the activity passed to
				// getOnClickListener, and the tag is read at tap time.
				Intent vIntent = new Intent(pActivity, __classActivity);
				vIntent.putExtra(OmegaConfiguration.SEARCH_FIELD_NOME, __tag);
				pActivity.startActivity(vIntent);
			}
		};
	}
}
