/*
 * Sets up the inherited number mask for an EditText, passing positions 0, 3 and 9, the strings
 * "(", ") " and " - ", and the value 10 to the superclass.
 */
package app.valridex.manhattanbeer.common.TextWatcher;

import android.widget.EditText;

public class PhoneTextWatcher extends MaskNumberTextWatcher {
	public PhoneTextWatcher(EditText pEditText)
	{
		super(pEditText, new int[]{0, 3, 9}, new String[]{"(", ") ", " - "}, 10);
	}
}
