/*
 * Parses text into a Float, returning null for null, empty or unparseable input, so "1.5" gives
 * 1.5 and "x" gives null.
 */
package app.valridex.manhattanbeer.primitivetype;

public class HelperFloat {

	public static Float parserFloat(String pIndex) {
		Float index = null;
		if (pIndex == null)
			return null;
		else {
			try {
			if (pIndex.length() == 0)
				return null;

			index = Float.parseFloat(pIndex);
			}catch(Exception ex){
				
			}
		}
		return index;
	}
}
