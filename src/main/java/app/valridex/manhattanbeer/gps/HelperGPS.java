package app.valridex.manhattanbeer.gps;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.primitivetype.HelperInteger;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Random;

import org.apache.http.HttpResponse;

/**
 * Static helpers around location: whether the GPS provider is on, distance unit conversion,
 * parsing of microdegree coordinate strings, a haversine distance between two points, and a
 * proximity test that compares latitude and longitude separately against a meter threshold.
 * Unrelated utilities sit alongside them: reading an HTTP response body, formatting byte counts, a
 * random hex string and the device identifier.
 */
public class HelperGPS {
    private static final String TAG = "HelperGPS";
    private static Double C_RADIUS_EARTH_KM = 6370.97327862; //raio da terra em kilometros
    private static Double C_RADIUS_EARTH_MI = 3958.73926185; // raio da terra em milhas
    private static Double C_PI = 3.14159265358979;
    private static Double COORDENADA_POR_METRO = 9.109564749482743e-06; //variacao de coordenada equivalente a um metro

    /**
     * Converts the stored minimum distance from meters to kilometers and, for miles, divides by
     * 1.6, so 5000 meters gives 5 km or 3.125 miles.
     */
    public static double getDistanciaMinimaKMOrMile(Context pContext, boolean pIsMile ) {
        double vDistanciaKM = EXTDAOEntidade.getDistanciaMinimaMetros(pContext)/1000;
        if (pIsMile)
        {
            vDistanciaKM /= 1.6;
        }
        return vDistanciaKM;
    }

	public static boolean checkIfGPSIsEnabled(Context p_context) {

		LocationManager lm = (LocationManager) p_context.getSystemService(Context.LOCATION_SERVICE);

		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Opens the location settings screen when GPS is off, then checks the provider again right
	 * after launching it, returning false if it is still off at that moment.
	 */
	public static boolean startGPSIfNecessary(Context p_context) {
		boolean enabled = true;

		if (!HelperGPS.checkIfGPSIsEnabled(p_context)) {
			Intent vIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			p_context.startActivity(vIntent);
			if (!HelperGPS.checkIfGPSIsEnabled(p_context))
				enabled = false;
		}

		return enabled;
	}

	/**
	 * Hex form of a random long read as unsigned, so at most 16 characters and without leading
	 * zeros.
	 */
	public static String generateRandomString() {
		Random random = new Random();
		return Long.toHexString(random.nextLong());

	}

	public static String getIMEI(Context p_context) {
		TelephonyManager telephonyManager = (TelephonyManager) p_context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/**
	 * Reads the entity body as characters in 1024-char chunks until end of stream; the reader is
	 * closed in finally, and an error while closing is printed rather than thrown.
	 */
	public static String readResponseContent(HttpResponse p_response) throws IllegalStateException, IOException {
		Reader reader = null;
		try {
			reader = new InputStreamReader(p_response.getEntity().getContent());
			StringBuffer sb = new StringBuffer();
			{
				char[] buff = new char[1024];
				int read = 0;
				while ((read = reader.read(buff)) != -1) {
					sb.append(buff, 0, read);
				}
			}
			return sb.toString();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Integer division truncates: 1536 gives "1 KB" and 1048575 gives "1023 KB".
	 */
	public static String formatBytesSize(long p_size) {

		if (p_size < 1024) // 1Kb
			return p_size + " B";
		else if (p_size >= 1024 && p_size < 1048576) // 1Mb
			return (p_size / 1024) + " KB";
		else if (p_size >= 1048576)
			return (p_size / 1048576) + " MB";

		return "";
	}

	/**
	 * Null, empty or unparseable input yields null; otherwise the integer, which
	 * parserCoordenadaStringToDouble below reads as microdegrees.
	 */
	public static Integer parserCoordenadaStringToInteger(String pCoordenada) {
		Integer vRet = 0;
		boolean vSucesso = true;
		if (pCoordenada == null || pCoordenada.length() == 0)
			vSucesso = false;
		else {
			vRet = HelperInteger.parserInteger(pCoordenada);
			if (vRet == null) {
				vSucesso = false;
			}
		}
		if (vSucesso)
			return vRet;
		else
			return null;
	}

	public static Double parserCoordenadaStringToDouble(String pCoordenada) {

		Integer vCoordenada = parserCoordenadaStringToInteger(pCoordenada);
		if (vCoordenada == null)
			return null;
			// For example "-23550520" becomes -23.55052.
			return ((double) vCoordenada) / 1E6;
	}

    /**
     * True when either the latitude or the longitude difference alone exceeds the threshold; the
     * axes are not combined, so with a 100 m minimum, two points differing by 0.0006 in both stay
     * false.
     */
    public static Boolean isCoordenadaMaiorQueDistanciaMinima(double lat1, double lat2, double lon1, double lon2, double distanciaMinimaMetro){
        if(isDistanciaMaiorQueDistanciaMinima(lat1,lat2,distanciaMinimaMetro)){
            return true;
        }
        else if(isDistanciaMaiorQueDistanciaMinima(lon1,lon2,distanciaMinimaMetro)){
            return true;
        }
        else return false;
    }

	private static Boolean isDistanciaMaiorQueDistanciaMinima(double pCoordenada1, double pCoordenada2, double pDistanciaMinimaMetro){
		double vDiferenca = 0;
       
		if(pCoordenada1 > pCoordenada2){
			vDiferenca = Math.abs(pCoordenada1 - pCoordenada2);
		}
		else{
			vDiferenca = Math.abs(pCoordenada2 - pCoordenada1);
		}
		// The meter threshold becomes degrees through the fixed per-meter factor, so 100 meters
		// gives about 0.000911.
		if(vDiferenca > (COORDENADA_POR_METRO*pDistanciaMinimaMetro)) {
            return true;
        }
		else {
            return false;
        }
	}
	
	/**
	 * 
	 * @param isMile - caso true a distancia eh calculada em milhas, senao em kilometros
	 * @return retorna a distancia entre 2 coordenadas em kilometros ou milhas.
	 */
    public static Double getDistancia(double lat1,double lon1,double lat2, double lon2, boolean isMile){
    	// Haversine formula on a 6371 km sphere; one degree of latitude at equal longitude gives
    	// about 111.19 km, or about 69.5 miles after the 1.6 divisor.
    	Double R = 6371d; // Radius of the earth in km
        Double dLat = toRad(lat2-lat1);
        Double dLon = toRad(lon2-lon1); 
        double radLat1 = toRad(lat1);
        double radLat2 =  toRad(lat2);
        
        Double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                Math.sin(dLon/2) * Math.sin(dLon/2) * 
                Math.cos(radLat1) * Math.cos(radLat2); 
        Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a)); 
        Double vDistance = R * c; // Distance in km
        if (isMile){
        	vDistance /= 1.6;
        }
        return vDistance;
    }
    
    /**
     * Degrees to radians using the class's own value of pi.
     */
    public static Double toRad(Double pValue){
    	return pValue / 180 * C_PI;
    }
}
