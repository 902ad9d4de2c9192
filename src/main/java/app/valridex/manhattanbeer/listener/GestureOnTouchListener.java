/*
 * Touch listener that forwards every event to a GestureDetector.
 */
package app.valridex.manhattanbeer.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands each touch of a view to its gesture detector.
 */
public class GestureOnTouchListener implements View.OnTouchListener {

	GestureDetector __gestureDetector;

	public GestureOnTouchListener(GestureDetector pGestureDetector) {
		__gestureDetector = pGestureDetector;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// When the detector returns true, the view's own touch handling is skipped.
		return __gestureDetector.onTouchEvent(event);
	}
}
