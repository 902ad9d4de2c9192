/*
 * Checks the favourites flow. Places are starred through their detail screens. The options menu's
 * Favourites item then opens a filter screen, whose type spinner picks All or one category, and
 * Search opens the favourites list. star and favourites chain Host's helpers and reuse
 * DetailTest's and SearchTest's steps. Every test starts from Host.reset and a fixed GPS fix. The
 * about screen's buttons are also checked for the view, mail and dial intents they start.
 */
package app.valridex.manhattanbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import app.valridex.manhattanbeer.TabletActivities.AboutActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.filter.FilterFavoritoActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.lists.ListFavoritoActivityMobile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

	/**
	 * The second category's name as stored. The spinner shows it upper-cased.
	 */
	static final String FOOD = "Steak house, pizzeria, restaurant";

	@Before
	public void setUp() throws Exception {
		Host.reset();
		// The fix is given before any activity starts, so screens started later find a position
		// already set.
		Host.fix(40.7580, -73.9855);
	}

	/** Stars a place from its category's result list; returns the list. */
	static Activity star(String category, String name) throws Exception {
		Activity list = SearchTest.search(category, "", "");
		Activity detail = DetailTest.open(list, name);
		detail.findViewById(R.id.star_togglebutton).performClick();
		DetailTest.back(detail);
		// Returns the result list rather than the detail, so a caller can star another place from
		// it or open its options menu.
		return list;
	}

	/** Options menu "Favourites" on `from`, the type chosen by its label ("All" or a category), Search. */
	static Activity favourites(Activity from, String type) throws Exception {
		// The shadow runs the menu item as a user's choice would. The filter screen is then the
		// next activity that from started.
		shadowOf(from).clickMenuItem(R.id.menu_favorito);
		Activity filter = Host.follow(from);
		assertTrue(String.valueOf(filter), filter instanceof FilterFavoritoActivityMobile);
		Spinner spinner = filter.findViewById(R.id.tipo_entidade_spinner);
		int position = -1;
		// Labels are compared ignoring case because the spinner holds categories upper-cased while
		// callers pass them as stored. The loop doesn't stop, so the last matching label wins.
		// With no match, position stays -1 and the assertion fails.
		for (int i = 0; i < spinner.getCount(); i++)
			if (type.equalsIgnoreCase(String.valueOf(spinner.getItemAtPosition(i))))
				position = i;
		assertTrue("no type " + type, position >= 0);
		spinner.setSelection(position);
		Host.tap(filter, "Search");
		Activity list = Host.follow(filter);
		assertTrue(String.valueOf(list), list instanceof ListFavoritoActivityMobile);
		return list;
	}

	@Test
	public void starredPlacesAreListedAsFavourites() throws Exception {
		star(SearchTest.PUBS, "Hudson Tap House");
		Activity list = star(SearchTest.PUBS, "Gramercy Ale Room");
		Activity favourites = favourites(list, "All");
		// Places come back ordered by name, not by starring order: Gramercy was starred second but
		// is listed first.
		assertEquals("Gramercy Ale Room;Hudson Tap House;", SearchTest.names(favourites));
	}

	@Test
	public void favouritesAreFilteredByType() throws Exception {
		star(SearchTest.PUBS, "O'Rourke's Irish Bar");
		Activity list = star(FOOD, "Mulberry Trattoria");
		assertEquals("Mulberry Trattoria;O'Rourke's Irish Bar;", SearchTest.names(favourites(list, "All")));
		// Filtering by one category leaves only that category's favourite.
		assertEquals("O'Rourke's Irish Bar;", SearchTest.names(favourites(list, SearchTest.PUBS)));
		assertEquals("Mulberry Trattoria;", SearchTest.names(favourites(list, FOOD)));
	}

	@Test
	public void typeSpinnerOffersAllThenTheCategories() throws Exception {
		Activity menu = Host.menu();
		shadowOf(menu).clickMenuItem(R.id.menu_favorito);
		Spinner spinner = Host.follow(menu).findViewById(R.id.tipo_entidade_spinner);
		// All comes first, followed by the two stored categories upper-cased, three entries in
		// all.
		assertEquals(3, spinner.getCount());
		assertEquals("All", spinner.getItemAtPosition(0));
		assertEquals(SearchTest.PUBS.toUpperCase(), spinner.getItemAtPosition(1));
		assertEquals(FOOD.toUpperCase(), spinner.getItemAtPosition(2));
	}

	@Test
	public void noStarredPlaceShowsTheNoResultDialog() throws Exception {
		// With nothing starred the list still opens, and its no-result dialog's text appears
		// because Host.texts includes shown dialogs.
		Activity favourites = favourites(Host.menu(), "All");
		assertTrue(Host.texts(favourites), Host.texts(favourites).contains("No place matches your search."));
	}

	@Test
	public void aboutButtonsOpenTheSiteWriteAMailAndDial() throws Exception {
		Activity menu = Host.menu();
		shadowOf(menu).clickMenuItem(R.id.menu_sobre);
		Activity about = Host.follow(menu);
		assertTrue(String.valueOf(about), about instanceof AboutActivityMobile);
		Host.tap(about, "Visit the website");
		// Each tap starts one intent and getNextStartedActivity takes them in order, so each check
		// reads the intent from the tap just before it.
		Intent site = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("https://www.example.com/", site.getDataString());
		Host.tap(about, "guide@example.com");
		Intent mail = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:guide@example.com", mail.getDataString());
		Host.tap(about, "+1 212 555 0100");
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+1 212 555 0100", dial.getDataString());
	}
}
