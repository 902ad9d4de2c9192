/*
 * Static checks for text form fields, each returning true when the token is accepted.
 */
package app.valridex.manhattanbeer.database;

public class HelperCheckField {
	public static boolean checkPhone(String pToken) {
		
		// Accepts any token of 16 or more characters, so a 15-character string fails. A null token
		// is not checked for before length is called.
		if(pToken.length()>= 16) {
			return true;
		}		
		return false;
	}

	public static boolean checkCEP(String pToken) {
		return true;
	}
	public static boolean checkEmail(String pToken) {
		// Null or empty input is rejected before any splitting.
		if(pToken == null || pToken.length() == 0) {
			return false;
		}
		if(pToken.contains("@") == false) {
			return false;
		}
		String[] vVetorArroba = pToken.split("@");
		if(vVetorArroba.length < 2){
			return false;
		}
		String vExprPonto = vVetorArroba[1];
		if(vExprPonto == null || vExprPonto.length() == 0) {
			return false;
		}
		if(vExprPonto.contains(".") == false)
			return false;
		return true;
	}
	public static boolean checkCPF(String pToken) {
		return true;
	}
	public static boolean checkRG(String pToken) {
		return true;
	}
	
	public static boolean checkCNPJ(String pToken) {
		return true;
	}

}
