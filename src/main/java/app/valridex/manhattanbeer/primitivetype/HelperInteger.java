/*
 * Parses text into int or Integer values and finds where a value sits in an Integer array.
 */
package app.valridex.manhattanbeer.primitivetype;

public class HelperInteger {

	/**
	 * Returns -1 for null, empty or unparseable text, so a parsed "-1" looks the same as a
	 * failure.
	 */
	public static int parserInt(String pIndex) {
		int index = -1;
		if (pIndex == null)
			return -1;
		else {
			try{
			if (pIndex.length() == 0)
				return -1;

			index = Integer.parseInt(pIndex);
			}catch(Exception ex){
				ex.toString();
			}
		}
		return index;
	}

	/**
	 * Returns the first index whose element equals pValue, skipping nulls, so {null, 5, 5} with 5
	 * gives 1; a null array or no match gives null.
	 */
	public static Integer getIndexOfContent(Integer[] pVetor, Integer pValue) {
		if (pVetor != null) {
			int i = 0;

			for (Integer vValueOfVetor : pVetor) {

				if (vValueOfVetor == null) {
					i++;
					continue;
				}

				if (vValueOfVetor.equals(pValue)) {
					return i;
				}
				i++;

			}

		} else {
			return null;
		}
		return null;
	}

	public static Integer parserInteger(String pIndex) {
		Integer index = null;
		if (pIndex == null)
			return null;
		else {
			try{
			if (pIndex.length() == 0)
				return null;

			index = Integer.parseInt(pIndex);
			}catch(Exception ex){
				ex.toString();
			}
		}
		return index;
	}

}
