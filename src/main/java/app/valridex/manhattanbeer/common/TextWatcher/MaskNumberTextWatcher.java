/*
 * Formats a numeric EditText as the user types. afterTextChanged rebuilds the whole text from its
 * digits and the offset and separator tables, then writes it back only if it differs. Offsets are
 * checked in array order, and pVetorSeparador needs at least as many entries as pVetorOffset.
 */
package app.valridex.manhattanbeer.common.TextWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Attaches itself to the EditText and keeps only digits, at most pMaxDigits. Separator i is placed
 * where the formatted text reaches offset i, just before the next digit. With offsets {0, 3, 9},
 * separators {"(", ") ", " - "} and "2125550100" the text becomes "(21) 2555 - 0100".
 */
public class MaskNumberTextWatcher implements TextWatcher {

	private int[] __vetorOffset;
	private String[] __vetorSeparador;
	private int __maxDigits;
	// True while this watcher rewrites the text, so the change it makes is not handled again.
	private boolean __isAtualizando = false;

	public MaskNumberTextWatcher(EditText pEditText, int[] pVetorOffset,
			String[] pVetorSeparador, int pMaxDigits) {
		__vetorOffset = pVetorOffset;
		__vetorSeparador = pVetorSeparador;
		__maxDigits = pMaxDigits;
		pEditText.addTextChangedListener(this);
	}

	public void afterTextChanged(Editable s) {
		if (__isAtualizando)
			return;
		StringBuilder vText = new StringBuilder();
		int vDigits = 0;
		int vIndexSeparador = 0;
		// Non-digits, including the old separators, are dropped. Once pMaxDigits digits are kept,
		// the rest of the input is ignored.
		for (int i = 0; i < s.length() && vDigits < __maxDigits; i++) {
			char vChar = s.charAt(i);
			if (!Character.isDigit(vChar))
				continue;
			// Separators are added only before a digit, so one whose offset lies past the last
			// digit is not shown: "21" gives "(21", not "(21) ".
			while (vIndexSeparador < __vetorOffset.length
					&& __vetorOffset[vIndexSeparador] <= vText.length()) {
				vText.append(__vetorSeparador[vIndexSeparador]);
				vIndexSeparador++;
			}
			vText.append(vChar);
			vDigits++;
		}
		// If only a separator was deleted the digits are unchanged, so the rebuilt text differs
		// and the separator comes back.
		if (!vText.toString().equals(s.toString())) {
			__isAtualizando = true;
			// replace fires afterTextChanged again; the flag makes that nested call return at
			// once.
			s.replace(0, s.length(), vText);
			__isAtualizando = false;
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
