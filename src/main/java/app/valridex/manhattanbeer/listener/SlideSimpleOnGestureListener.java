/*
 * Gesture callback that opens a row's detail through ContainerActionDetail.actionDetail, the same
 * call DetailButtonClickListener makes on a click.
 */
package app.valridex.manhattanbeer.listener;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.valridex.manhattanbeer.common.container.ContainerActionDetail;

/**
 * A fling over a row opens its detail, as a tap does.
 */
public class SlideSimpleOnGestureListener extends GestureDetector.SimpleOnGestureListener {

	Activity __activity;
	String __id;
	short __searchMode;

	public SlideSimpleOnGestureListener(Activity pActivity, View pView, String pId, short pSearchMode) {
		__activity = pActivity;
		__id = pId;
		__searchMode = pSearchMode;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Any fling counts, whatever its direction or speed; returning true marks it as consumed.
		ContainerActionDetail.actionDetail(__activity, __searchMode, __id);
		return true;
	}
}
