/*
 * Upper-cases and truncates an EditText's text after each edit, writing it back only when the
 * result differs.
 */
package app.valridex.manhattanbeer.common.TextWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Attaches itself to the EditText and keeps its text upper-cased and at most pMaxLength long.
 */
public class MaskUpperCaseTextWatcher implements TextWatcher {

	private int __maxLength;
	// True while this watcher rewrites the text, so the change it makes is not handled again.
	private boolean __isAtualizando = false;

	public MaskUpperCaseTextWatcher(EditText pEditText, int pMaxLength) {
		__maxLength = pMaxLength;
		pEditText.addTextChangedListener(this);
	}

	public void afterTextChanged(Editable s) {
		if (__isAtualizando)
			return;
		String vText = s.toString().toUpperCase();
		if (vText.length() > __maxLength)
			vText = vText.substring(0, __maxLength);
		// Comparing first avoids a replace, and the callback it fires, when the text already fits.
		if (!vText.equals(s.toString())) {
			__isAtualizando = true;
			s.replace(0, s.length(), vText);
			__isAtualizando = false;
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
