/*
 * Fills a caller-supplied Dialog with usage-help text and records the user's opt-out.
 * getDialogInformation lays out the rows, wires OK and returns the same dialog for the activity to
 * show. Only a checked box writes the preference; leaving it unchecked never resets an earlier
 * true.
 */
package app.valridex.manhattanbeer.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.valridex.manhattanbeer.R;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;

/**
 * Usage information dialog: one text row per string id, a "don't show again" box and OK. OK
 * dismisses the dialog id; with the box checked it first saves the key as true in
 * OmegaConfiguration.PREFERENCES_NAME, where getSavedDialogInformacao of the list screens reads it.
 */
public class InformationDialog {

	private Activity __activity;
	private Dialog __dialog;
	private String __keyPreference;
	private int __idDialog;

	public InformationDialog(Activity pActivity, Dialog pDialog, String pKeyPreference, int pIdDialog) {
		__activity = pActivity;
		__dialog = pDialog;
		__keyPreference = pKeyPreference;
		__idDialog = pIdDialog;
	}

	public Dialog getDialogInformation(int[] pVetorIdString) {
		// setContentView replaces any earlier content, so calling this again rebuilds the rows
		// instead of adding more.
		__dialog.setContentView(R.layout.dialog_informacao);
		LinearLayout vConteudo = (LinearLayout) __dialog.findViewById(R.id.conteudo_dialog_informacao_linearlayout);
		for (int vIdString : pVetorIdString) {
			View vView = __activity.getLayoutInflater().inflate(R.layout.textview_information_dialog, vConteudo, false);
			((TextView) vView.findViewById(R.id.information_dialog_textview)).setText(vIdString);
			vConteudo.addView(vView);
		}
		final CheckBox vCheckBox = (CheckBox) __dialog.findViewById(R.id.informacao_uso_list_checkbox);
		((Button) __dialog.findViewById(R.id.unimedbh_dialog_ok_button)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// commit writes the flag synchronously, before the dialog goes away.
				if (vCheckBox.isChecked())
					__activity.getSharedPreferences(OmegaConfiguration.PREFERENCES_NAME, Context.MODE_PRIVATE)
							.edit().putBoolean(__keyPreference, true).commit();
				// __idDialog must be the id this dialog was shown under with showDialog, since
				// dismissDialog finds the dialog by that id.
				__activity.dismissDialog(__idDialog);
			}
		});
		return __dialog;
	}
}
