/*
 * Draws one route piece per instance as a map Overlay, projecting its GeoPoints to screen pixels
 * on every draw call so the piece follows pans and zooms. HelperRoutePath builds one list of these
 * pieces for each path. Each piece keeps its points, mode and colour unchanged after construction.
 */
package app.valridex.manhattanbeer.mapa;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

/**
 * One piece of a route: mode 1 a start dot at gp1, mode 2 a line from gp1 to gp2, mode 3 an end
 * dot at gp1. Colour 999 draws the default colours. A piece missing its points draws nothing.
 */
public class RotaOverlay extends Overlay {
	private GeoPoint __gp1;
	private GeoPoint __gp2;
	private int __mode;
	private int __color;

	public RotaOverlay(GeoPoint gp1, GeoPoint gp2, int mode, int color) {
		__gp1 = gp1;
		__gp2 = gp2;
		__mode = mode;
		__color = color;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if(__gp1 == null)
			return;
		// The projection is fetched on each draw because it depends on the map's current centre
		// and zoom.
		Projection vProjection = mapView.getProjection();
		Point vP1 = vProjection.toPixels(__gp1, null);
		Paint vPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// A mode other than 1, 2 or 3 draws nothing. The shadow flag is never checked, so the
		// piece is painted on every call to draw, shadow pass included.
		switch(__mode){
		case 1:
			vPaint.setColor(__color == 999 ? Color.GREEN : __color);
			canvas.drawCircle(vP1.x, vP1.y, 6, vPaint);
			break;
		case 2:
			if(__gp2 == null)
				return;
			Point vP2 = vProjection.toPixels(__gp2, null);
			vPaint.setColor(__color == 999 ? Color.BLUE : __color);
			// Stroke width applies only to the line. The dots are filled circles with a radius of
			// 6 pixels.
			vPaint.setStrokeWidth(5);
			canvas.drawLine(vP1.x, vP1.y, vP2.x, vP2.y, vPaint);
			break;
		case 3:
			vPaint.setColor(__color == 999 ? Color.RED : __color);
			canvas.drawCircle(vP1.x, vP1.y, 6, vPaint);
			break;
		}
	}
}
