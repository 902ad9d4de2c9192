/*
 * Button listener that hands its stored activity, search mode and row id to
 * ContainerActionDetail.actionDetail on each click, the same call SlideSimpleOnGestureListener
 * makes on a fling.
 */
package app.valridex.manhattanbeer.listener;

import android.app.Activity;
import android.view.View;

import app.valridex.manhattanbeer.common.container.ContainerActionDetail;

/**
 * Opens the detail of a list row.
 */
public class DetailButtonClickListener implements View.OnClickListener {

	Activity __activity;
	String __id;
	short __searchMode;

	public DetailButtonClickListener(Activity pActivity, String pId, short pSearchMode) {
		__activity = pActivity;
		__id = pId;
		__searchMode = pSearchMode;
	}

	@Override
	public void onClick(View v) {
		ContainerActionDetail.actionDetail(__activity, __searchMode, __id);
	}
}
