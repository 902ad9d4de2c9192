/*
 * Maps the SQL flag strings "0" and "1" to false and true; any other input, null included, yields
 * null.
 */
package app.valridex.manhattanbeer.primitivetype;

public class HelperBoolean {
	public static Boolean valueOfStringSQL(String pToken) {
		Boolean b = null;
		if (pToken != null) {
			if (pToken.compareTo("0") == 0) {
				b = false;
			} else if (pToken.compareTo("1") == 0) {
				b = true;
			}
		}
		return b;
	}

}
