/*
 * Runs the pub search into a place's detail screen, then checks what the detail shows, what its
 * phone button starts, and that its star toggle is stored and shown again in the list. The helpers
 * chain together. SearchTest.search gives a result list, open taps a row and follows to the
 * detail, and back finishes the detail and settles. favourite reads the stored flag straight from
 * the database. Each test starts from Host.reset, so GPS statics from an earlier test in the same
 * JVM don't carry over.
 */
package app.valridex.manhattanbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.valridex.manhattanbeer.TabletActivities.detail.DetailEntidadeActivityMobile;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	@Before
	public void setUp() throws Exception {
		Host.reset();
	}

	/** Taps the result row of that place and follows to its detail. */
	static Activity open(Activity list, String name) throws Exception {
		Host.tap(list, name);
		Activity detail = Host.follow(list);
		// The message is the started activity's string, so a failure shows the wrong screen or
		// null when nothing was started.
		assertTrue(String.valueOf(detail), detail instanceof DetailEntidadeActivityMobile);
		return detail;
	}

	/** Whether the list row of that place shows its star. */
	static boolean starred(Activity list, String name) {
		// A name with no row among the list's current children ends in the AssertionError below,
		// whose message lists every visible text.
		ViewGroup rows = list.findViewById(android.R.id.list);
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			// contentEquals compares the name with the row's CharSequence text without first
			// turning it into a String.
			if (name.contentEquals(((TextView) row.findViewById(R.id.nome_textview)).getText()))
				return row.findViewById(R.id.star_button).getVisibility() == View.VISIBLE;
		}
		throw new AssertionError("no row " + name + " in:\n" + Host.texts(list));
	}

	/** Back, as the system does it: the activity's own finish() (Robolectric's onBackPressed skips it). */
	static void back(Activity detail) {
		// settle runs the main looper and background tasks that the finish triggers, so the caller
		// then reads the data as it stands afterwards.
		detail.finish();
		Host.settle();
	}

	/**
	 * Returns is_favorito of the first entidade tuple with that name, as its stored string. The
	 * tests expect "1" after a star and "0" after removing it. The guide is closed before
	 * returning.
	 */
	static String favourite(String name) {
		DatabaseGuide db = new DatabaseGuide(Host.app());
		EXTDAOEntidade entidade = new EXTDAOEntidade(db);
		entidade.setAttrStrValue(EXTDAOEntidade.NOME, name);
		String value = entidade.getFirstTupla().getStrValueOfAttribute(EXTDAOEntidade.IS_FAVORITO_BOOLEAN);
		db.close();
		return value;
	}

	@Test
	public void rowOpensTheDetailAndItsStarShowsInANewSearch() throws Exception {
		// An empty search text and an empty second argument list every pub.
		Activity list = SearchTest.search(SearchTest.PUBS, "", "");
		assertFalse(starred(list, "Hudson Tap House"));
		Activity detail = open(list, "Hudson Tap House");
		String texts = Host.texts(detail);
		// The detail shows the name upper-cased. Host.texts ends each text with a newline, so the
		// trailing newline checks a whole text rather than part of one.
		assertTrue(texts, texts.contains("HUDSON TAP HOUSE\n"));
		assertTrue(texts, texts.contains("415 Hudson Street\n"));
		assertTrue(texts, texts.contains("+1 212 555 0172\n"));
		detail.findViewById(R.id.star_togglebutton).performClick();
		back(detail);
		// A new search builds the list again, so the star it shows comes from the stored flag.
		Activity again = SearchTest.search(SearchTest.PUBS, "", "");
		assertTrue(starred(again, "Hudson Tap House"));
		// Only the starred place changes; another pub stays unstarred.
		assertFalse(starred(again, "Gramercy Ale Room"));
	}

	@Test
	public void phoneButtonDialsTheNumber() throws Exception {
		Activity detail = open(SearchTest.search(SearchTest.PUBS, "gramercy", ""), "Gramercy Ale Room");
		Host.tap(detail, "+1 212 555 0163");
		// The intent is read from the application's shadow, not the detail's. It must carry
		// FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
		// non-activity context.
		Intent dial = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+1 212 555 0163", dial.getDataString());
		assertTrue((dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void placeWithoutStreetSaysItHasNoAddress() throws Exception {
		DatabaseGuide db = new DatabaseGuide(Host.app());
		EXTDAOTipoEntidade tipo = new EXTDAOTipoEntidade(db);
		// The category is found by its stored name, and its id becomes the new place's foreign
		// key.
		tipo.setAttrStrValue(EXTDAOTipoEntidade.NOME, "boite, bar, pub");
		EXTDAOEntidade entidade = new EXTDAOEntidade(db);
		entidade.setAttrStrValue(EXTDAOEntidade.TIPO_ENTIDADE_ID_INT, tipo.getFirstTupla().getStrValueOfAttribute(EXTDAOTipoEntidade.ID));
		entidade.setAttrStrValue(EXTDAOEntidade.NOME, "Nameless Corner Bar");
		// The place is stored with a category, a name and the parser-check flag, but no street.
		entidade.setAttrStrValue(EXTDAOEntidade.IS_PARSER_CHECK_BOOLEAN, "1");
		entidade.formatToSQLite();
		entidade.insert();
		db.close();
		Activity detail = open(SearchTest.search(SearchTest.PUBS, "nameless", ""), "Nameless Corner Bar");
		String texts = Host.texts(detail);
		assertTrue(texts, texts.contains("This place has no address."));
	}

	@Test
	public void starIsSavedOnThenOff() throws Exception {
		Activity list = SearchTest.search(SearchTest.PUBS, "", "");
		// The same list is reused: open taps its row again after the first detail has finished.
		Activity detail = open(list, "O'Rourke's Irish Bar");
		detail.findViewById(R.id.star_togglebutton).performClick();
		back(detail);
		assertEquals("1", favourite("O'Rourke's Irish Bar"));
		detail = open(list, "O'Rourke's Irish Bar");
		detail.findViewById(R.id.star_togglebutton).performClick();
		back(detail);
		// The second click, on a newly opened detail, stores "0". So each detail's toggle starts
		// from the value stored for the place.
		assertEquals("0", favourite("O'Rourke's Irish Bar"));
	}
}
