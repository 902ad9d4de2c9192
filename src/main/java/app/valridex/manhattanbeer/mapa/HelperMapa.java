/*
 * Converts positions to GeoPoints in microdegrees and geocodes addresses over HTTP.
 * getGeoPointDoEndereco builds the query URL and getDocumentDaUrl fetches and parses the XML. Any
 * failure along the way comes back as null.
 */
package app.valridex.manhattanbeer.mapa;

import android.location.Location;

import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;

import com.google.android.maps.GeoPoint;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HelperMapa {

	public static GeoPoint getGeoPoint(int pLatitudeE6, int pLongitudeE6){
		return new GeoPoint(pLatitudeE6, pLongitudeE6);
	}

	/**
	 * Degrees times one million. Null while there is no location.
	 */
	public static GeoPoint getGeoPoint(Location pLocation){
		if(pLocation == null)
			return null;
		// The cast truncates toward zero, e.g. -23.5505199 becomes -23550519.
		return new GeoPoint((int) (pLocation.getLatitude() * 1E6), (int) (pLocation.getLongitude() * 1E6));
	}

	/**
	 * Asks the geocoding service at OmegaConfiguration.URL_ROUTE_SERVICE for the address. Null when
	 * it is not found or the service cannot be reached.
	 */
	public static GeoPoint getGeoPointDoEndereco(String pEndereco){
		try {
			// The network call blocks, so this must not run on the main thread. The address is
			// URL-encoded, e.g. spaces become "+".
			Document vDocument = getDocumentDaUrl(OmegaConfiguration.URL_ROUTE_SERVICE + "geocode?address=" + URLEncoder.encode(pEndereco, "UTF-8"));
			if(vDocument == null || !"OK".equals(vDocument.getDocumentElement().getAttribute("status")))
				return null;
			Element vPonto = (Element) vDocument.getElementsByTagName("point").item(0);
			// lat and lon are parsed as integers and passed on as microdegrees; a decimal value
			// throws, and the catch turns that into null.
			return getGeoPoint(Integer.parseInt(vPonto.getAttribute("lat")), Integer.parseInt(vPonto.getAttribute("lon")));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * GET of the url parsed as XML; null on any failure.
	 */
	static Document getDocumentDaUrl(String pUrl){
		HttpURLConnection vConexao = null;
		try {
			vConexao = (HttpURLConnection) new URL(pUrl).openConnection();
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(vConexao.getInputStream());
		} catch (Exception e) {
			return null;
		} finally {
			// The connection is closed only after parse has read the whole stream.
			if(vConexao != null)
				vConexao.disconnect();
		}
	}
}
