/*
 * Parses text into a Double, returning null for null, empty or unparseable input, so "2.5" gives
 * 2.5 and "abc" gives null.
 */
package app.valridex.manhattanbeer.primitivetype;

public class HelperDouble {

	public static Double parserDouble(String pIndex) {
		Double index = null;
		if (pIndex == null)
			return null;
		else {
			try {
			if (pIndex.length() == 0)
				return null;

			index = Double.parseDouble(pIndex);
			}catch(Exception ex){
				
			}
		}
		return index;
	}
}
