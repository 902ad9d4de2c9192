/*
 * Builds a route query from two GeoPoints, fetches the XML reply through
 * HelperMapa.getDocumentDaUrl, and turns that reply into totals and drawable pieces.
 * getDocumentInformationRoute must run first, because its non-null Document is what
 * getDistanceOfRoute and getListOverlayItemOfRoute read. getDistanceOfRoute reads the first
 * distance and duration elements. getListOverlayItemOfRoute walks the point elements into
 * RotaOverlay pieces in path order. No state is kept between calls.
 */
package app.valridex.manhattanbeer.mapa;

import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.common.container.ContainerRouteInformation;

import com.google.android.maps.GeoPoint;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads routes from the directions service at OmegaConfiguration.URL_ROUTE_SERVICE. Its reply is
 * {@code <route status="OK"><distance>metres</distance><duration>seconds</duration><point lat="E6" lon="E6"/>...</route>}
 * with the points in path order, or a status other than OK when there is no route.
 */
public class HelperRoutePath {

	/**
	 * Route from pOrigem to pDestino, by car (RESULT_CODE_TRACA_ROTA_CARRO) or on foot
	 * (RESULT_CODE_TRACA_ROTA_A_PE). The colour plays no part in the fetch. Null when there is no
	 * route.
	 */
	public static Document getDocumentInformationRoute(GeoPoint pDestino, GeoPoint pOrigem, int pColor, int pMode){
		// Any mode other than the on-foot code asks for driving, unknown codes included.
		String vMode = (pMode == OmegaConfiguration.RESULT_CODE_TRACA_ROTA_A_PE) ? "walking" : "driving";
		// Coordinates go as raw E6 integers, latitude first. An origin of 40758000,-73985500 gives
		// from=40758000,-73985500.
		Document vDocument = HelperMapa.getDocumentDaUrl(OmegaConfiguration.URL_ROUTE_SERVICE + "route?from="
				+ pOrigem.getLatitudeE6() + "," + pOrigem.getLongitudeE6() + "&to="
				+ pDestino.getLatitudeE6() + "," + pDestino.getLongitudeE6() + "&mode=" + vMode);
		// The null test runs first, so getDocumentElement is never reached after a failed fetch.
		// Any status other than OK gives null, including a reply without a status.
		if(vDocument == null || !"OK".equals(vDocument.getDocumentElement().getAttribute("status")))
			return null;
		return vDocument;
	}

	/**
	 * Parses the trimmed text of the first distance and duration elements as ints. A missing
	 * element or non-integer text throws rather than returning null, so pass only a document that
	 * getDocumentInformationRoute returned.
	 */
	public static ContainerRouteInformation getDistanceOfRoute(Document pDocument){
		return new ContainerRouteInformation(
				Integer.parseInt(pDocument.getElementsByTagName("distance").item(0).getTextContent().trim()),
				Integer.parseInt(pDocument.getElementsByTagName("duration").item(0).getTextContent().trim()));
	}

	/**
	 * The path points chained as (p0,p0,1), (p[i-1],p[i],2)..., (pn,pn,3). Null when a point or the
	 * document is missing, or the path has no point.
	 */
	public static ArrayList<RotaOverlay> getListOverlayItemOfRoute(GeoPoint pOrigem, GeoPoint pDestino, int pColor, Document pDocument){
		// The origin and destination are only checked for null here; the drawn points come from
		// the document alone.
		if(pOrigem == null || pDestino == null || pDocument == null)
			return null;
		// getElementsByTagName returns the points in document order, which is the path order.
		NodeList vListPonto = pDocument.getElementsByTagName("point");
		if(vListPonto.getLength() == 0)
			return null;
		ArrayList<RotaOverlay> vList = new ArrayList<RotaOverlay>();
		GeoPoint vAnterior = null;
		for(int i = 0; i < vListPonto.getLength(); i++){
			Element vPonto = (Element) vListPonto.item(i);
			// A missing or non-numeric lat or lon attribute throws NumberFormatException.
			GeoPoint vAtual = HelperMapa.getGeoPoint(Integer.parseInt(vPonto.getAttribute("lat")), Integer.parseInt(vPonto.getAttribute("lon")));
			// Only the first point has no predecessor, so it alone gets the start piece; every
			// later point gets a segment from the point before it.
			if(vAnterior == null)
				vList.add(new RotaOverlay(vAtual, vAtual, 1, pColor));
			else
				vList.add(new RotaOverlay(vAnterior, vAtual, 2, pColor));
			vAnterior = vAtual;
		}
		// After the loop vAnterior holds the last point. With points p0, p1 and p2 the list is
		// (p0,p0,1), (p0,p1,2), (p1,p2,2), (p2,p2,3): four pieces.
		vList.add(new RotaOverlay(vAnterior, vAnterior, 3, pColor));
		return vList;
	}
}
