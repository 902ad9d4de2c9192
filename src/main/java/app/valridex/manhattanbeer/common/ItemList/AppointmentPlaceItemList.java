/*
 * Holds one place's address parts and contact data, and builds a PhoneEmailAdapter for each
 * contact kind. Phones go with ACTION_DIAL, email with ACTION_SENDTO and the site with
 * ACTION_VIEW. The has methods tell whether a kind has data; addSite checks hasSite before calling
 * getSiteAdapter.
 */
package app.valridex.manhattanbeer.common.ItemList;

import android.content.Context;
import android.content.Intent;

import app.valridex.manhattanbeer.common.Adapter.PhoneEmailAdapter;

import java.util.ArrayList;

/**
 * One address of a place with its phones, email and site. getAddress joins the non-empty address
 * parts with ", ".
 */
public class AppointmentPlaceItemList {

	private Context __context;
	private int __id;
	private String[] __vetorEndereco;
	private ArrayList<String> __phones;
	private String __email;
	private String __site;

	public AppointmentPlaceItemList(Context pContext, int pId, String pLogradouro,
			String pNumero, String pComplemento, String pBairro, String pCidade,
			String pUf, String pPais, String pCep, ArrayList<String> pPhones,
			String pEmail, String pSite) {
		__context = pContext;
		__id = pId;
		// The array order fixes the order of the parts in getAddress.
		__vetorEndereco = new String[] { pLogradouro, pNumero, pComplemento,
				pBairro, pCidade, pUf, pPais, pCep };
		__phones = pPhones;
		__email = pEmail;
		__site = pSite;
	}

	public int getId() {
		return __id;
	}

	/**
	 * Null or blank parts are skipped and the rest are trimmed, e.g. "Main St", "10", null, " ",
	 * "Springfield" give "Main St, 10, Springfield". With every part empty the result is "", which
	 * AppointmentPlaceAdapter treats as no address.
	 */
	public String getAddress() {
		StringBuilder vAddress = new StringBuilder();
		for (String vParte : __vetorEndereco) {
			if (vParte == null || vParte.trim().length() == 0)
				continue;
			if (vAddress.length() > 0)
				vAddress.append(", ");
			vAddress.append(vParte.trim());
		}
		return vAddress.toString();
	}

	public boolean hasPhone() {
		return __phones != null && __phones.size() > 0;
	}

	public PhoneEmailAdapter getPhoneAdapter() {
		// The adapter gets this item's own phone list, so later changes to that list show in it.
		return new PhoneEmailAdapter(__context, __phones, Intent.ACTION_DIAL, "tel:");
	}

	public boolean hasEmail() {
		return __email != null && __email.length() > 0;
	}

	public PhoneEmailAdapter getEmailAdapter() {
		// The single email is wrapped in a one-item list because the adapter shows a list of
		// values.
		ArrayList<String> vEmails = new ArrayList<String>();
		vEmails.add(__email);
		return new PhoneEmailAdapter(__context, vEmails, Intent.ACTION_SENDTO, "mailto:");
	}

	public boolean hasSite() {
		return __site != null && __site.length() > 0;
	}

	// The site is opened as written, so it must carry its scheme ("http://...").
	public PhoneEmailAdapter getSiteAdapter() {
		ArrayList<String> vSites = new ArrayList<String>();
		vSites.add(__site);
		return new PhoneEmailAdapter(__context, vSites, Intent.ACTION_VIEW, "");
	}
}
