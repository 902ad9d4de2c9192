/*
 * Robolectric tests of the app's start and its database layer. They cover the splash
 * PrincipalActivity leading to the category menu FactoryMenuActivityMobile, also when the splash
 * is recreated, and what DatabaseGuide holds: its seeded categories and places, its table factory,
 * key queries, a composite key's CREATE statement and use after its handle is closed. setUp resets
 * Host and sets the same fix the other tests use.
 */
package app.valridex.manhattanbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import app.valridex.manhattanbeer.TabletActivities.FactoryMenuActivityMobile;
import app.valridex.manhattanbeer.common.container.ContainerMenuOption;
import app.valridex.manhattanbeer.database.Attribute;
import app.valridex.manhattanbeer.database.Database;
import app.valridex.manhattanbeer.database.Table;
import app.valridex.manhattanbeer.database.Tuple;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;
import app.valridex.manhattanbeer.pontoeletronico.PrincipalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.fix(40.7580, -73.9855);
	}

	@Test
	public void startShowsSplashThenCategoryMenu() throws Exception {
		Activity splash = Host.launch();
		assertTrue(splash instanceof PrincipalActivity);
		Activity menu = Host.follow(splash);
		assertTrue(menu instanceof FactoryMenuActivityMobile);
		String texts = Host.texts(menu);
		// The menu lists the two categories in this order.
		assertTrue(texts, texts.contains("Boite, bar, pub\nSteak house, pizzeria, restaurant"));
	}

	@Test
	public void splashRecreatedWhileLoadingOpensTheMenuOnce() throws Exception {
		// setup() creates, starts and resumes the splash; recreate() then rebuilds it while it is
		// still loading.
		ActivityController<PrincipalActivity> splash = Robolectric.buildActivity(PrincipalActivity.class).setup();
		splash.recreate();
		Host.settle();
		assertTrue(Host.follow(splash.get()) instanceof FactoryMenuActivityMobile);
		// Host.follow has already taken the menu's start, so a second start from the recreated
		// splash would show up here.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void databaseIsCreatedAndFilledOnce() {
		// The first DatabaseGuide creates and fills the tables; opening it again must not fill
		// them twice, so the counts stay at 2 categories and 8 places.
		new DatabaseGuide(Host.app()).close();
		Database db = new DatabaseGuide(Host.app());
		assertEquals(2, new EXTDAOTipoEntidade(db).getListTable().size());
		assertEquals(8, new EXTDAOEntidade(db).getListTable().size());
		db.close();
	}

	@Test
	public void factoryTableKnowsEachTable() {
		Database db = new DatabaseGuide(Host.app());
		// The lookup ignores case, and a name it doesn't know gives null.
		assertTrue(db.factoryTable("ENTIDADE") instanceof EXTDAOEntidade);
		assertTrue(db.factoryTable("tipo_entidade") instanceof EXTDAOTipoEntidade);
		assertNull(db.factoryTable("funcionario"));
		db.close();
	}

	@Test
	public void itemsCommonToAllUsersAreTheProgramsCategories() {
		Database db = new DatabaseGuide(Host.app());
		// The ids 1 and 2 are the two categories the menu shows.
		assertEquals(Arrays.asList(1, 2), ContainerMenuOption.getListContainerItemComumATodosUsuarios(db, null));
		db.close();
	}

	@Test
	public void keyQueriesFindTheirRowsAndACompositeKeyIsCreated() {
		Database db = new DatabaseGuide(Host.app());
		assertEquals(8, new EXTDAOEntidade(db).getIdList().size());
		Tuple key = new Tuple();
		key.addAttrValue(EXTDAOEntidade.ID, "3");
		// A tuple holding only the id selects exactly that row, here the one with id "3".
		List<Tuple> rows = new EXTDAOEntidade(db).selectV2(key);
		assertEquals(1, rows.size());
		assertEquals("3", rows.get(0).getStrValue(EXTDAOEntidade.ID));

		// A table with two LONG attributes, a and b, flagged alike; the abstract methods are left
		// empty because the test only needs its CREATE statement.
		Table pair = new Table("par", db) {
			{
				addAttribute(new Attribute("a", "a", true, Attribute.SQL_TYPE.LONG, false, null, true, null, 11));
				addAttribute(new Attribute("b", "b", true, Attribute.SQL_TYPE.LONG, false, null, true, null, 11));
			}

			public Table factory() {
				return null;
			}

			public void populate() {
			}

			public void procedureAfterSynchInsert(Context pContext, String pNewId, String pOldId) {
			}
		};
		// execSQL throws on SQL that SQLite rejects, which fails the test.
		db.getSQLiteDatabase().execSQL(pair.getStrQueryCreate());
		db.close();
	}

	@Test
	public void selectWorksAfterTheHandleWasClosed() {
		Database db = new DatabaseGuide(Host.app());
		// The raw handle is closed first and the wrapper twice, so a repeated close must not
		// throw.
		db.getSQLiteDatabase().close();
		db.close();
		db.close();
		Table place = db.factoryTable("entidade");
		place.setAttrStrValue(EXTDAOEntidade.ID, "1");
		// The table's select must still find place 1 after all three closes.
		assertTrue(place.select());
		assertNotNull(place.getStrValueOfAttribute(EXTDAOEntidade.NOME));
	}
}
