/*
 * Ordered attribute-value map for a single row.
 */
package app.valridex.manhattanbeer.database;

import java.util.LinkedHashMap;

/**
 * One row as attribute name → value, in the order the attributes were added.
 */
public class Tuple {

	private LinkedHashMap<String, String> __hashAttrValue = new LinkedHashMap<String, String>();

	public Tuple() {
	}

	public void addAttrValue(String pNameAttr, String pValue) {
		// Adding a name again replaces its value but keeps its first position.
		__hashAttrValue.put(pNameAttr, pValue);
	}

	public String getStrValue(String pNameAttr) {
		// Gives null both for an unknown name and for a stored null.
		return __hashAttrValue.get(pNameAttr);
	}

	public String[] getVectorStrKeyNameAttr() {
		return __hashAttrValue.keySet().toArray(new String[0]);
	}
}
