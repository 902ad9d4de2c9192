// A plain stand-in of com.google.android.maps.Projection (the old Google Maps add-on), with only the
// members this app calls.
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {
	/** Screen pixels of the point; a new Point when out is null. */
	Point toPixels(GeoPoint in, Point out);
}
