/*
 * Shows the category menu in the layout's android.R.id.list. onCreate sets the layout and starts a
 * CustomDataLoader, loadData builds the adapter, and initializeComponents hands it to the list.
 */
package app.valridex.manhattanbeer.TabletActivities;

import android.os.Bundle;
import android.widget.ListView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.common.Adapter.MenuAdapter;
import app.valridex.manhattanbeer.common.activity.OmegaRegularActivity;

/**
 * Category menu: one row for each category of the configured program.
 */
public class FactoryMenuActivityMobile extends OmegaRegularActivity {
	private static final String TAG = "FactoryMenuActivityMobile";

	MenuAdapter __adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.factory_menu_activity_mobile_layout);
		new CustomDataLoader(this).execute();
	}

	@Override
	public boolean loadData() {
		__adapter = new MenuAdapter(this, null);
		return true;
	}

	/**
	 * Reads __adapter as loadData left it, so it must run after loadData. The layout set in
	 * onCreate supplies the list view.
	 */
	@Override
	public void initializeComponents() {
		((ListView) findViewById(android.R.id.list)).setAdapter(__adapter);
	}
}
