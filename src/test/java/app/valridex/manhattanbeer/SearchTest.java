/*
 * Robolectric tests of the category search: the menu opens FilterEntidadeActivityMobile, its form
 * is filled and submitted, and ListEntidadeActivityMobile shows the results. search drives that
 * path from the start for each call, and names reduces the list view to its place names in the
 * order shown. The tests check distance order with and without a fix, the name and street filters,
 * upper-casing of typed text, sorting, the no-result dialog and the usage hint that can be turned
 * off.
 */
package app.valridex.manhattanbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import app.valridex.manhattanbeer.TabletActivities.filter.FilterEntidadeActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.lists.ListEntidadeActivityMobile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * The menu label of the first category, as StartTest sees it on the menu.
	 */
	static final String PUBS = "Boite, bar, pub";

	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	/** From the start: the category's search form, filled, then its result list. */
	static Activity search(String category, String name, String street) throws Exception {
		Activity menu = Host.menu();
		Host.tap(menu, category);
		Activity filter = Host.follow(menu);
		assertTrue(filter instanceof FilterEntidadeActivityMobile);
		Host.type(filter, R.id.nome_edittext, name);
		Host.type(filter, R.id.logradouro_edittext, street);
		// Empty name and street strings submit an unfiltered search of the category.
		Host.tap(filter, "Search");
		return Host.follow(filter);
	}

	/** The places' names in the order the list shows them. */
	static String names(Activity list) {
		// Multiline mode matches whole lines that start with a capital, use only letters,
		// apostrophes and spaces, and end in one of the listed words; "O'Rourke's Irish Bar"
		// matches, while "0.08" and "mi" do not. A place whose name ends in any other word is
		// skipped, so a new name needs its last word added here.
		Matcher m = Pattern.compile("(?m)^[A-Z][A-Za-z' ]+(Pub|House|Bar|Room|Pizzeria|Trattoria)$").matcher(Host.texts(list.findViewById(android.R.id.list)));
		StringBuilder out = new StringBuilder();
		while (m.find())
			out.append(m.group()).append(';');
		// Each name ends with ';', giving "Hudson Tap House;" for one match and "" for none.
		return out.toString();
	}

	@Test
	public void categorySearchListsItsPlacesNearestFirst() throws Exception {
		Host.fix(40.7580, -73.9855);
		Activity list = search(PUBS, "", "");
		assertTrue(list instanceof ListEntidadeActivityMobile);
		assertEquals("The Brass Lantern Pub;Gramercy Ale Room;Hudson Tap House;O'Rourke's Irish Bar;", names(list));
		String texts = Host.texts(list.findViewById(android.R.id.list));
		// A row shows the name, then the distance with two decimals, then the unit, each on its
		// own line.
		assertTrue(texts, texts.contains("The Brass Lantern Pub\n0.08\nmi"));
	}

	@Test
	public void withoutAFixRowsShowLowSignal() throws Exception {
		Activity list = search(PUBS, "", "");
		String texts = Host.texts(list.findViewById(android.R.id.list));
		assertTrue(texts, texts.contains("Hudson Tap House\nLow GPS signal"));
		// Without a fix no row shows a distance at all, only the low-signal text.
		assertFalse(texts, texts.contains("mi\n"));
	}

	@Test
	public void nameAndStreetFiltersNarrowTheList() throws Exception {
		Host.fix(40.7580, -73.9855);
		// Lowercase input still matches, and the two filters combine, so "tap" with "pearl"
		// matches no place.
		assertEquals("Hudson Tap House;", names(search(PUBS, "tap", "")));
		assertEquals("O'Rourke's Irish Bar;", names(search(PUBS, "", "pearl st")));
		assertEquals("", names(search(PUBS, "tap", "pearl")));
	}

	@Test
	public void typedTextIsUpperCased() throws Exception {
		Activity menu = Host.menu();
		Host.tap(menu, PUBS);
		Activity filter = Host.follow(menu);
		Host.type(filter, R.id.nome_edittext, "tap house");
		assertEquals("TAP HOUSE", ((TextView) filter.findViewById(R.id.nome_edittext)).getText().toString());
	}

	@Test
	public void sortsAToZAndZToA() throws Exception {
		Host.fix(40.7580, -73.9855);
		Activity list = search("Steak house, pizzeria, restaurant", "", "");
		Host.tap(list, "A-Z");
		// The active sort button's text turns white, and the other one's turns 0xFF404040.
		assertEquals(Color.WHITE, ((TextView) list.findViewById(R.id.toogle_a_z_button)).getCurrentTextColor());
		assertEquals(0xFF404040, ((TextView) list.findViewById(R.id.toogle_z_a_button)).getCurrentTextColor());
		assertEquals("Bleecker Street Pizzeria;Greenwich Steak House;Madison Chop House;Mulberry Trattoria;", names(list));
		Host.tap(list, "Z-A");
		assertEquals("Mulberry Trattoria;Madison Chop House;Greenwich Steak House;Bleecker Street Pizzeria;", names(list));
		// "Near me" brings back the distance order of the fix.
		Host.tap(list, "Near me");
		assertEquals("Madison Chop House;Greenwich Steak House;Bleecker Street Pizzeria;Mulberry Trattoria;", names(list));
	}

	@Test
	public void noMatchShowsTheNoResultDialogWhoseOkClosesTheList() throws Exception {
		Activity list = search(PUBS, "nothing like this", "");
		assertTrue(Host.texts(list), Host.texts(list).contains("No place matches your search."));
		// Two OKs are needed: one closes the usage hint every fresh list shows (see
		// usageInformationCanBeTurnedOff) and one closes the no-result dialog, and that OK must
		// finish the list.
		Host.tap(list, "OK");
		Host.tap(list, "OK");
		assertTrue(list.isFinishing());
	}

	@Test
	public void usageInformationCanBeTurnedOff() throws Exception {
		Activity list = search(PUBS, "", "");
		assertTrue(Host.texts(list).contains("Tap a place to see its details."));
		Host.tap(list, "Don't show again");
		Host.tap(list, "OK");
		assertFalse(Host.texts(list).contains("Tap a place to see its details."));
		// A new search opens a new list, so the choice must outlive the list that made it.
		Activity again = search(PUBS, "", "");
		assertFalse(Host.texts(again).contains("Tap a place to see its details."));
	}
}
