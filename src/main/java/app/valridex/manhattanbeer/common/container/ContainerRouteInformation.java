/*
 * Keeps a route's length in meters and its time in seconds, and formats both for display.
 */
package app.valridex.manhattanbeer.common.container;

import java.util.Locale;

/**
 * Length and time of a traced route, printed for the map labels.
 */
public class ContainerRouteInformation {
	private int __distanciaMetros;
	private int __tempoSegundos;

	public ContainerRouteInformation(int pDistanciaMetros, int pTempoSegundos) {
		__distanciaMetros = pDistanciaMetros;
		__tempoSegundos = pTempoSegundos;
	}

	/**
	 * In miles, with 1.6 km per mile as HelperGPS uses, e.g. 2400 m gives "1.50 mi".
	 */
	public String printDistancia() {
		return String.format(Locale.US, "%.2f mi", __distanciaMetros / 1000.0 / 1.6);
	}

	/**
	 * Rounded to the minute, e.g. "25 min" or "1 h 05 min".
	 */
	public String printTempo() {
		// Seconds round to the nearest minute: 89 s gives 1, 90 s gives 2, and 3570 s gives 60,
		// printed "1 h 00 min". Anything under 30 s prints "0 min".
		int vMinutos = Math.round(__tempoSegundos / 60f);
		if(vMinutos < 60)
			return vMinutos + " min";
		return String.format(Locale.US, "%d h %02d min", vMinutos / 60, vMinutos % 60);
	}
}
