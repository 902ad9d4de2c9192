/*
 * Map overlay item that sets its marker when built and keeps a reference for later reading.
 */
package app.valridex.manhattanbeer.mapa;

import android.graphics.drawable.Drawable;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;

/**
 * An overlay item that keeps the marker it was built with.
 */
public class CustomOverlayItem extends OverlayItem {
	private Drawable __marker;

	public CustomOverlayItem(GeoPoint pPoint, String pTitle, String pSnippet, Drawable pMarker) {
		super(pPoint, pTitle, pSnippet);
		__marker = pMarker;
		setMarker(pMarker);
	}

	/**
	 * Returns exactly the drawable given to the constructor.
	 */
	public Drawable getMarker() {
		return __marker;
	}
}
