/*
 * Checks the map screen MapaFixedListMarkerActivity when it is opened from a result list or from
 * the favourites: which places get markers, where the map centres, the route through Places and a
 * detail back to the map, and that the map stops location updates while paused. The helpers chain
 * list, map, Places and detail, returning each activity. Points are compared as "latE6,lonE6"
 * strings read from the map's ItemizedOverlays and its projection. setUp also clears the map
 * activity's statics, because the map is started more than once in one JVM.
 */
package app.valridex.manhattanbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;

import app.valridex.manhattanbeer.TabletActivities.detail.DetailEntidadeMapActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.lists.ListEntidadeMapActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.lists.ListFavoritoMapActivityMobile;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.mapa.MapaFixedListMarkerActivity;
import app.valridex.manhattanbeer.mapa.ShowRouteOnMapActivity;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/**
	 * Two places' expected points in E6, used both in marker strings and in centring checks.
	 */
	static final String HUDSON = "40729620,-74007560", OROURKES = "40703600,-74010620";

	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.forget(MapaFixedListMarkerActivity.class);
	}

	/** The pubs' result list, its usage information closed. */
	static Activity pubs() throws Exception {
		Activity list = SearchTest.search(SearchTest.PUBS, "", "");
		// The list opens with a usage dialog. Closing it keeps later taps from matching inside the
		// dialog first.
		Host.tap(list, "OK");
		return list;
	}

	/** The map's Places list, its usage information closed. */
	static Activity places(Activity map) throws Exception {
		Host.tap(map, "Places");
		Activity places = Host.follow(map);
		Host.tap(places, "OK");
		return places;
	}

	/** The result list's "Show on map". */
	static MapaFixedListMarkerActivity map(Activity list) throws Exception {
		Host.tap(list, "Show on map");
		return (MapaFixedListMarkerActivity) Host.follow(list);
	}

	/** The points of the map's markers, "latE6,lonE6;" each. */
	static String markers(MapaFixedListMarkerActivity map) {
		StringBuilder out = new StringBuilder();
		// Only ItemizedOverlay layers are read. Each item adds "lat,lon;" in overlay order, then
		// item order, so the expected string also fixes the marker order.
		for (Overlay overlay : map.map.getOverlays())
			if (overlay instanceof ItemizedOverlay)
				for (int i = 0; i < ((ItemizedOverlay<?>) overlay).size(); i++) {
					GeoPoint p = ((ItemizedOverlay<?>) overlay).getItem(i).getPoint();
					out.append(p.getLatitudeE6()).append(',').append(p.getLongitudeE6()).append(';');
				}
		return out.toString();
	}

	/** True when the point "latE6,lonE6" sits in the middle of the map. */
	static boolean centredOn(MapView map, String point) {
		String[] e6 = point.split(",");
		Point p = map.getProjection().toPixels(new GeoPoint(Integer.parseInt(e6[0]), Integer.parseInt(e6[1])), null);
		// A point counts as centred within one pixel of half the view's width and height, which
		// absorbs rounding in toPixels. On a 480 by 800 map, x must be 239 to 241 and y 399 to
		// 401.
		return Math.abs(p.x - map.getWidth() / 2.0) <= 1 && Math.abs(p.y - map.getHeight() / 2.0) <= 1;
	}

	/** Map → Places → the place's row → its detail's "Show on map"; returns the map's list. */
	static Activity showOnMap(Activity map, String place) throws Exception {
		Activity places = places(map);
		Host.tap(places, place);
		Activity detail = Host.follow(places);
		assertTrue(detail instanceof DetailEntidadeMapActivityMobile);
		Host.tap(detail, "Show on map");
		// The detail's result goes to Places first, then Places' result goes to the map, so the
		// map's centre is checked only after both results have reached it.
		Host.back(detail, places);
		Host.back(places, map);
		return places;
	}

	/**
	 * Runs a raw SQL update with bound values to change stored data between steps, and closes the
	 * guide each time.
	 */
	static void sql(String update, Object... values) {
		DatabaseGuide db = new DatabaseGuide(Host.app());
		db.getSQLiteDatabase().execSQL(update, values);
		db.close();
	}

	@Test
	public void listedPlacesOnTheMapAndShowOnMapFromItsListCentresOnThePlace() throws Exception {
		Host.fix(40.7580, -73.9855);
		Activity list = pubs();
		MapaFixedListMarkerActivity map = map(list);
		// The markers follow the list's order, and the map first centres on the first of them.
		assertEquals("40757020,-73984540;40738340,-73981450;" + HUDSON + ";" + OROURKES + ";", markers(map));
		assertTrue(centredOn(map.map, "40757020,-73984540"));
		Activity places = showOnMap(map, "Hudson Tap House");
		assertTrue(places instanceof ListEntidadeMapActivityMobile);
		assertEquals("The Brass Lantern Pub;Gramercy Ale Room;Hudson Tap House;O'Rourke's Irish Bar;", SearchTest.names(places));
		assertTrue(centredOn(map.map, HUDSON));
		map.finish();
		// A new map opened from the same list centres on the first place again, so the earlier
		// Show on map choice does not carry over.
		assertTrue(centredOn(map(list).map, "40757020,-73984540"));
	}

	@Test
	public void placesWithoutCoordinatesAreLeftOffTheMap() throws Exception {
		Activity list = pubs();
		// The change is made after the list is built and before the map opens, and the map leaves
		// the place without a latitude unmarked.
		sql("UPDATE entidade SET latitude_INT = NULL WHERE nome = ?", "Hudson Tap House");
		String markers = markers(map(list));
		// split drops the trailing empty piece, so three "lat,lon;" entries give a length of 3.
		assertEquals(markers, 3, markers.split(";").length);
		assertTrue(markers, !markers.contains(HUDSON));
	}

	@Test
	public void showOnMapAlsoCentresWhenTheMapCameFromTheFavourites() throws Exception {
		Host.fix(40.7580, -73.9855);
		Activity menu = Host.menu();
		// The two places are starred through SQL after the menu is up, and the filter then
		// searches with its default type.
		sql("UPDATE entidade SET is_favorito_BOOLEAN = ? WHERE nome IN (?, ?)", "1", "Hudson Tap House", "O'Rourke's Irish Bar");
		shadowOf(menu).clickMenuItem(R.id.menu_favorito);
		Activity filter = Host.follow(menu);
		Host.tap(filter, "Search");
		Activity list = Host.follow(filter);
		Host.tap(list, "OK");
		MapaFixedListMarkerActivity map = map(list);
		assertEquals(HUDSON + ";" + OROURKES + ";", markers(map));
		assertTrue(showOnMap(map, "O'Rourke's Irish Bar") instanceof ListFavoritoMapActivityMobile);
		assertTrue(centredOn(map.map, OROURKES));
	}

	/** How many listeners the device's location manager feeds. */
	static int following() {
		// Counts the LocationListeners registered with the shadow location manager.
		return shadowOf((LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size();
	}

	@Test
	public void meCentresOnTheGpsFixAndTheMapStopsFollowingItWhileAway() throws Exception {
		Host.fix(40.7580, -73.9855);
		MapaFixedListMarkerActivity map = map(pubs());
		int following = following();
		map.onPause();
		// Pausing must drop exactly one listener and resuming must add it back, so the map follows
		// the fix only while it is in front.
		assertEquals(following - 1, following());
		map.onResume();
		assertEquals(following, following());
		// settle delivers the second fix before Me is tapped. Its E6 form is the expected centre:
		// 40.7484 gives 40748400.
		Host.fix(40.7484, -73.9857);
		Host.settle();
		Host.tap(map, "Me");
		assertTrue(centredOn(map.map, "40748400,-73985700"));
	}
}
