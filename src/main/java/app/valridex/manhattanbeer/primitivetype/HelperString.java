/*
 * Static string helpers for database values and display text, with no shared state: accent
 * removal, joining with column or line delimiters, lookups in arrays and insertion-ordered maps,
 * null-token handling, splitting, trimming and capitalisation. ucFirstForEachToken builds on
 * ucFirst, which builds on retiraEspacoDoInicioEFim.
 */
package app.valridex.manhattanbeer.primitivetype;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;

public class HelperString {

	/**
	 * Replaces only the listed vowels, each case separately, so "Élève" becomes "Eleve"; á or ç
	 * pass through unchanged, and null or empty input yields null.
	 */
	public static String getWordWithoutAccent(String word) {
		if (word == null || word.length() == 0)
			return null;

		word = word.replaceAll("[èéêë]", "e");
		word = word.replaceAll("[ûù]", "u");
		word = word.replaceAll("[ïî]", "i");
		word = word.replaceAll("[àâ]", "a");
		word = word.replaceAll("ô", "o");

		word = word.replaceAll("[ÈÉÊË]", "E");
		word = word.replaceAll("[ÛÙ]", "U");
		word = word.replaceAll("[ÏÎ]", "I");
		word = word.replaceAll("[ÀÂ]", "A");
		word = word.replaceAll("Ô", "O");
		return word;
	}

	public static String getRandomName(String pPrefixo) {
		if (pPrefixo == null) {
			return generateRandomString();
		} else {
			return pPrefixo + generateRandomString();
		}
	}

	/**
	 * Writes the same "1"/"0" flags that HelperBoolean.valueOfStringSQL reads back.
	 */
	public static String valueOfBooleanSQL(boolean pValue) {
		if (pValue)
			return "1";
		else
			return "0";
	}

	/**
	 * Joins non-null integers with "%%$%%", so {1, null, 2} gives "1%%$%%2"; an all-null array
	 * gives "".
	 */
	public static String getStrSeparateByDelimiterColumnDatabase(
			Integer[] pVetorToken) {
		String vLine = "";

		for (Integer vToken : pVetorToken) {

			if (vToken == null)
				continue;
			if (vLine.length() > 0) {
				vLine += "%%$%%" + String.valueOf(vToken);
			} else {
				vLine += String.valueOf(vToken);
			}

		}

		return vLine;
	}

	/**
	 * Skips null and empty tokens, so {"a", "", "b"} with "," gives "a,b"; if nothing remains the
	 * result is null.
	 */
	public static String getStrSeparateByDelimiterColumn(String[] pVetorToken,
			String pDelimiter) {
		String vLine = "";

		for (String vToken : pVetorToken) {
			if (vToken == null || vToken.length() == 0)
				continue;

			if (vLine.length() > 0) {
				vLine += pDelimiter + vToken;
			} else {
				vLine += vToken;
			}

		}
		if (vLine.length() == 0)
			return null;
		return vLine;
	}

	/**
	 * Keeps every token, and concatenation writes a null as "null", so {"a", null} gives
	 * "a%%$%%null".
	 */
	public static String getStrSeparateByDelimiterColumnDatabase(
			String[] pVetorToken) {
		String vLine = "";

		for (String vToken : pVetorToken) {

			if (vLine.length() > 0) {
				vLine += "%%$%%" + vToken;
			} else {
				vLine += vToken;
			}

		}

		return vLine;
	}

	/**
	 * Joins rows with "+!+" and keeps every token, the same way the column joiner does.
	 */
	public static String getStrSeparateByDelimiterLineDatabase(
			String[] pVetorToken) {
		String vLine = "";

		for (String vToken : pVetorToken) {

			if (vLine.length() > 0) {
				vLine += "+!+" + vToken;
			} else {
				vLine += vToken;
			}

		}

		return vLine;
	}

	/**
	 * Returns the key equal to pId, which is pId itself, or null when no key matches.
	 */
	public static String getIndexTokenInHashMap(
			LinkedHashMap<String, String> pVetorToken, String pId) {

		// buscando o indice pelo o ID

		Set vSet = pVetorToken.keySet();
		Iterator iter = vSet.iterator();
		String vId = null;

		while (iter.hasNext()) {

			vId = (String) iter.next();
			if (vId.compareTo(pId) == 0) {
				return vId;

			}

		}

		return null;

	}

	public static ArrayList<String> getArrayListOfContent(
			LinkedHashMap<String, String> pVetorToken) {

		Set vSet = pVetorToken.keySet();
		String vId = null;

		ArrayList<String> vList = new ArrayList();
		for (Object vIdObject : vSet) {
			vId = (String) vIdObject;
			vList.add(pVetorToken.get(vId));

		}
		return vList;

	}

	/**
	 * Returns the value under the key equal to pId, or null, so a missing key and a key mapped to
	 * null look alike.
	 */
	public static String getContentInHashMap(
			LinkedHashMap<String, String> pVetorToken, String pId) {

		// buscando o indice pelo o ID
		Set vSet = pVetorToken.keySet();
		Iterator iter = vSet.iterator();
		String vId = null;

		while (iter.hasNext()) {

			vId = (String) iter.next();
			if (vId.compareTo(pId) == 0) {
				return pVetorToken.get(vId);

			}

		}

		return null;

	}

	/**
	 * Returns the first exact match's index, skipping nulls, so {null, "a"} with "a" gives 1; a
	 * null argument or no match gives -1.
	 */
	public static int getIndexTokenInVector(String[] pVetorToken, String pToken) {
		if (pVetorToken == null)
			return -1;
		else if (pToken == null)
			return -1;
		int i = 0;
		for (String vToken : pVetorToken) {
			if (vToken == null) {
				i++;
				continue;
			}

			if (vToken.compareTo(pToken) == 0) {

				return i;
			}
			i++;

		}
		return -1;

	}

	/**
	 * Lower-cases both sides with the default locale before comparing, so "ABC" matches "abc".
	 */
	public static int getIndexTokenInVectorCaseInsensitive(
			String[] pVetorToken, String pToken) {
		if (pVetorToken == null)
			return -1;
		else if (pToken == null)
			return -1;
		String vToken = null;
		String vTokenCompare = pToken.toLowerCase();
		String vTokenCompareAux = null;

		for (int i = 0; i < pVetorToken.length; i++) {
			vToken = pVetorToken[i];
			if (vToken == null) {

				continue;
			}
			vTokenCompareAux = vToken.toLowerCase();
			if (vTokenCompareAux.compareTo(vTokenCompare) == 0) {

				return i;
			}

		}
		return -1;

	}

	
	/**
	 * Each accented capital pairs by position with the plain letter in UPPERCASE_ASCII, so both
	 * strings must keep the same length and order.
	 */
	private static final String UPPERCASE_UNICODE = "ÀÈÌÒÙÁÉÍÓÚÝÂÊÎÔÛŶÃÕÑÄËÏÖÜŸÅÇŐŰ";
	private static final String UPPERCASE_ASCII = "AEIOUAEIOUYAEIOUYAONAEIOUYACOU";

	/**
	 * Upper-casing first lets lower-case accents hit the table: "é" becomes "É", found at index 6,
	 * and becomes "E".
	 */
	public static String toUpperCaseSansAccent(String txt) {
		if (txt == null)
			return null;
		String txtUpper = txt.toUpperCase();
		StringBuilder sb = new StringBuilder();
		int n = txtUpper.length();
		for (int i = 0; i < n; i++) {
			char c = txtUpper.charAt(i);
			int pos = UPPERCASE_UNICODE.indexOf(c);
			if (pos > -1) {
				sb.append(UPPERCASE_ASCII.charAt(pos));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * Gives the random long as hex without leading zeros, so 1 to 16 characters.
	 */
	public static String generateRandomString() {
		Random generator = new Random();
		return Long.toHexString(generator.nextLong());
	}

	/**
	 * pDelimiter is a regular expression for String.split; empty pieces are dropped, so "a,,b"
	 * with "," gives {"a", "b"}.
	 */
	public static String[] splitWithNoneEmptyToken(String pToken,
			String pDelimiter) {
		if (pToken == null || pToken.length() == 0)
			return null;
		String[] vVetorToken = null;
		String[] vVetorTokenReturn = null;
		vVetorToken = pToken.split(pDelimiter);
		ArrayList<String> vList = new ArrayList<String>();
		// only non-empty tokens go into the result
		for(String vTokenAux: vVetorToken){
			if(vTokenAux != null && vTokenAux.length() > 0){
				vList.add(vTokenAux);
			}
		}
		vVetorTokenReturn = new String[vList.size()];
		vList.toArray(vVetorTokenReturn);
		return vVetorTokenReturn;
	}

	/**
	 * Treats null, empty, "NULL" and "null" as no value.
	 */
	public static String checkIfIsNull(String pToken) {
		if (pToken == null)
			return null;
		else if (pToken.length() == 0)
			return null;
		else if (pToken.compareTo("NULL") == 0
				|| pToken.compareTo("null") == 0)
			return null;
		return pToken;
	}

	public static String getStrAndCheckIfIsNull(String pToken) {
		if (pToken == null)
			return "null";
		else if (pToken.length() == 0)
			return "null";
		return pToken;
	}

	/**
	 * Strips spaces only, not tabs or newlines; strings under two characters come back as they
	 * are.
	 */
	public static String retiraEspacoDoInicioEFim(String pToken) {
		if (pToken == null || pToken.length() <= 1)
			return pToken;
		char vChar;
		int i = 0;
		for (i = 0; i < pToken.length(); i++) {
			vChar = pToken.charAt(i);
			if (vChar == ' ') {

			} else {
				break;
			}
		}
		int j = pToken.length() - 1;
		for (j = pToken.length() - 1; j >= 0; j--) {
			vChar = pToken.charAt(j);
			if (vChar == ' ') {

			} else {
				break;
			}
		}
		// An all-space string leaves i at the length, so it comes back unchanged rather than
		// empty.
		if (i < pToken.length())
			pToken = pToken.substring(i, j + 1);
		return pToken;
	}

	/**
	 * Trims, then capitalises the first character and lower-cases the rest, so " hELLO" gives
	 * "Hello".
	 */
	public static String ucFirst(String pToken) {
		if (pToken == null) {
			return null;
		} else if (pToken.length() > 1) {
			String vTokenSemEspacoNoInicioEFim = retiraEspacoDoInicioEFim(pToken);
			pToken = vTokenSemEspacoNoInicioEFim.substring(0, 1).toUpperCase()
					+ vTokenSemEspacoNoInicioEFim.substring(1,
							vTokenSemEspacoNoInicioEFim.length()).toLowerCase();
		} else {
			pToken = pToken.toUpperCase();
		}
		return pToken;
	}

	/**
	 * Splits on single spaces and applies ucFirst to each piece, so "ana MARIA" gives "Ana Maria";
	 * repeated inner spaces yield empty pieces that keep the gaps.
	 */
	public static String ucFirstForEachToken(String pToken) {
		String vNewToken = null;

		if (pToken == null) {
			return null;
		} else {
			String[] vVetorToken = pToken.split(" ");
			vNewToken = "";
			for (String vToken : vVetorToken) {

				if (vNewToken.length() > 0) {
					vNewToken += " " + ucFirst(vToken);
				} else {
					vNewToken += ucFirst(vToken);
				}

			}

		}
		return vNewToken;
	}
}
