/*
 * Robolectric tests of route tracing, from both kinds of place detail through an origin screen to
 * the drawn route with its distance and time, plus the origin screen's error dialogs and its
 * remembered address. Every test first calls Host.reset() and then points
 * OmegaConfiguration.URL_ROUTE_SERVICE at a RouteServer child process, which starts once for the
 * class and is stopped in @AfterClass. The helpers build on each other: detail and route drive the
 * screens and return the map or detail, pieces counts the drawn route, and dialog reads and closes
 * an error. A test that needs "My location" sets a position with Host.fix first; without one the
 * origin screen reports a low signal.
 */
package app.valridex.manhattanbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import app.valridex.manhattanbeer.TabletActivities.TracarRotaActivityMobile;
import app.valridex.manhattanbeer.TabletActivities.TracarRotaPortraitActivityMobile;
import app.valridex.manhattanbeer.appconfiguration.OmegaConfiguration;
import app.valridex.manhattanbeer.mapa.MapaFixedListMarkerActivity;
import app.valridex.manhattanbeer.mapa.RotaOverlay;
import app.valridex.manhattanbeer.mapa.ShowRouteOnMapActivity;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {

	/**
	 * FIFTH_AVE is an E6 "latitude,longitude" pair in the form MapTest.centredOn compares; it is
	 * where the typed origin "350 5th Avenue" must centre the map.
	 */
	static final String HUDSON = "Hudson Tap House", FIFTH_AVE = "40748441,-73985664";
	/**
	 * Static, so all tests in the class share one server process; null means it is not running yet
	 * or was stopped.
	 */
	private static Process server;
	private static String url;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		Host.forget(MapaFixedListMarkerActivity.class);
		Host.forget(ShowRouteOnMapActivity.class);
		// Only the first test of the class starts the server, because setUp runs before every
		// test.
		if (server == null)
			startServer();
		OmegaConfiguration.URL_ROUTE_SERVICE = url;
	}

	/** The route/geocode stand-in server on a free port, once for the class. */
	private static void startServer() throws Exception {
		int port;
		// Port 0 lets the OS choose a free port; the socket closes at the end of the try block so
		// the child process can bind the same port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// Runs RouteServer.java in single-file source mode with the JVM running the tests, from
		// the project directory, so its default gazetteer path resolves; inheritIO puts its output
		// in the test log.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/routeserver/RouteServer.java", String.valueOf(port))
				.directory(new File(System.getProperty("user.dir"))).inheritIO().start();
		// Polls every 100 ms until a TCP connect succeeds; it rethrows the last connect error
		// after 30 s, or sooner if the process has already exited.
		for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100))
			try (Socket up = new Socket("127.0.0.1", port)) {
				break;
			} catch (java.io.IOException notYet) {
				if (System.currentTimeMillis() > end || !server.isAlive())
					throw notYet;
			}
		url = "http://127.0.0.1:" + port + "/";
	}

	@AfterClass
	public static void stopServer() {
		if (server != null)
			server.destroy();
		// Clearing the field lets a later setUp start a new server instead of using the destroyed
		// one.
		server = null;
	}

	/** The place's plain detail, from its row in the pubs' result list. */
	static Activity detail(String place) throws Exception {
		Activity list = MapTest.pubs();
		Host.tap(list, place);
		return Host.follow(list);
	}

	/** Map → Places → the place → its map detail's route button → "My location"; returns the map. */
	static MapaFixedListMarkerActivity routeOnMap(String place, String button) throws Exception {
		// Starts from the map of the pubs' results, so the route is drawn on that same map
		// instance.
		return route(MapTest.map(MapTest.pubs()), place, button);
	}

	/**
	 * The map must already show the places; the origin screen reached from the map detail is
	 * TracarRotaActivityMobile, unlike the portrait one opened from the plain detail. The three
	 * backs return to the same map, which is returned so a caller can trace a second route on it.
	 */
	static MapaFixedListMarkerActivity route(MapaFixedListMarkerActivity map, String place, String button) throws Exception {
		Activity places = MapTest.places(map);
		Host.tap(places, place);
		Activity detail = Host.follow(places);
		Host.tap(detail, button);
		Activity origin = Host.follow(detail);
		assertTrue(origin instanceof TracarRotaActivityMobile);
		Host.tap(origin, "My location");
		Host.back(origin, detail);
		Host.back(detail, places);
		Host.back(places, map);
		return map;
	}

	/**
	 * Keeps only RotaOverlay entries, so the place markers and the location overlay are not
	 * counted; each route in these tests draws 3.
	 */
	static List<Overlay> pieces(MapView map) {
		List<Overlay> pieces = new ArrayList<Overlay>();
		for (Overlay overlay : map.getOverlays())
			if (overlay instanceof RotaOverlay)
				pieces.add(overlay);
		return pieces;
	}

	/** Taps the button and reads the dialog it shows, then closes it. */
	static String dialog(Activity activity, String button) {
		Host.tap(activity, button);
		// The texts are read while the dialog is open, so they include its message.
		String texts = Host.texts(activity);
		Host.tap(activity, "OK");
		return texts;
	}

	@Test
	public void carRouteFromTheMapDetailIsDrawnWithDistanceAndTime() throws Exception {
		Host.fix(40.7580, -73.9855);
		MapaFixedListMarkerActivity map = routeOnMap(HUDSON, "Car");
		// A car route, for example, gives 2.29 mi, about 3.69 km; at RouteServer's 25 km/h that is
		// about 9 minutes, which is the time shown.
		assertEquals(3, pieces(map.map).size());
		assertTrue(Host.texts(map), Host.texts(map).contains("2.29 mi\n9 min\n"));
		// After a route from "My location" the map centres on the fix, here 40.7580,-73.9855 in E6
		// form.
		assertTrue(MapTest.centredOn(map.map, "40758000,-73985500"));
	}

	@Test
	public void aSecondRouteOnTheMapReplacesTheFirst() throws Exception {
		Host.fix(40.7580, -73.9855);
		MapaFixedListMarkerActivity map = routeOnMap(HUDSON, "Car");
		List<Overlay> first = pieces(map.map);
		route(map, "O'Rourke's Irish Bar", "On foot");
		// Still 3 pieces, and none of them is one of the first route's, so the old overlays were
		// removed rather than kept alongside.
		assertEquals(3, pieces(map.map).size());
		assertTrue(Collections.disjoint(first, pieces(map.map)));
	}

	@Test
	public void walkingRouteFromThePlainDetailWithItsButtons() throws Exception {
		Host.fix(40.7580, -73.9855);
		Activity detail = detail(HUDSON);
		Host.tap(detail, "On foot");
		Activity origin = Host.follow(detail);
		assertTrue(origin instanceof TracarRotaPortraitActivityMobile);
		// A typed origin is geocoded through the server's /geocode instead of the fix.
		Host.type(origin, R.id.logradouro_edittext, "350 5th Avenue");
		Host.tap(origin, "OK");
		Host.back(origin, detail);
		ShowRouteOnMapActivity route = (ShowRouteOnMapActivity) Host.follow(detail);
		assertEquals(3, pieces(route.map).size());
		assertTrue(Host.texts(route), Host.texts(route).contains("1.74 mi\n33 min\n"));
		// The Destination, Origin and Me buttons each recentre the map, on the place, the geocoded
		// origin and the fix.
		Host.tap(route, "Destination");
		assertTrue(MapTest.centredOn(route.map, MapTest.HUDSON));
		Host.tap(route, "Origin");
		assertTrue(MapTest.centredOn(route.map, FIFTH_AVE));
		Host.tap(route, "Me");
		assertTrue(MapTest.centredOn(route.map, "40758000,-73985500"));
		int following = MapTest.following();
		// onPause is called directly, and MapTest.following() must drop by exactly one.
		route.onPause();
		assertEquals(following - 1, MapTest.following());
	}

	@Test
	public void eachOriginErrorShowsItsDialogOnBothOriginScreens() throws Exception {
		// No Host.fix here, so "My location" must report a low signal.
		Activity places = MapTest.places(MapTest.map(MapTest.pubs()));
		Host.tap(places, HUDSON);
		// The array is built before the loop, so the map detail is followed first and the plain
		// detail second; each gets the same three checks.
		for (Activity detail : new Activity[] { Host.follow(places), detail(HUDSON) }) {
			Host.tap(detail, "Car");
			Activity origin = Host.follow(detail);
			assertTrue(dialog(origin, "My location").contains("Low GPS signal"));
			// The first "OK" is the origin screen's button with an empty field; dialog then taps
			// the dialog's own "OK".
			assertTrue(dialog(origin, "OK").contains("Type an address first."));
			Host.type(origin, R.id.logradouro_edittext, "1 Nowhere Lane");
			// An address missing from the gazetteer gets NOT_FOUND from /geocode.
			assertTrue(dialog(origin, "OK").contains("This address could not be found."));
			// None of the errors may close the origin screen.
			assertFalse(origin.isFinishing());
		}
	}

	@Test
	public void theLastAddressFoundIsPrefilledNextTime() throws Exception {
		Activity detail = detail(HUDSON);
		Host.tap(detail, "Car");
		Activity origin = Host.follow(detail);
		Host.type(origin, R.id.logradouro_edittext, "350 5th Avenue");
		Host.tap(origin, "OK");
		Host.back(origin, detail);
		Host.tap(detail, "Car");
		origin = Host.follow(detail);
		TextView field = origin.findViewById(R.id.logradouro_edittext);
		assertEquals("350 5th Avenue", field.getText().toString());
		// Clears the prefilled address so the field holds only the typed text.
		field.setText("");
		Host.type(origin, R.id.logradouro_edittext, "1 Nowhere Lane");
		// The first tap submits the unknown address, and the second closes its not-found dialog.
		Host.tap(origin, "OK");
		Host.tap(origin, "OK");
		Host.back(origin, detail);
		Host.tap(detail, "Car");
		// A failed lookup must not replace the last address that was found.
		assertEquals("350 5th Avenue", ((TextView) Host.follow(detail).findViewById(R.id.logradouro_edittext)).getText().toString());
	}

	@Test
	public void noRouteShowsTooFarOnBothMaps() throws Exception {
		// This fix is more than RouteServer's 100 km LIMITE_KM from the place, so /route answers
		// NO_ROUTE.
		Host.fix(42.3601, -71.0589);
		MapaFixedListMarkerActivity map = routeOnMap(HUDSON, "On foot");
		assertTrue(Host.texts(map), Host.texts(map).contains("No route can be traced to this place."));
		assertEquals(0, pieces(map.map).size());
		// Closes the too-far dialog before the same check on the plain-detail path.
		Host.tap(map, "OK");
		Activity detail = detail(HUDSON);
		Host.tap(detail, "On foot");
		Activity origin = Host.follow(detail);
		Host.tap(origin, "My location");
		Host.back(origin, detail);
		ShowRouteOnMapActivity route = (ShowRouteOnMapActivity) Host.follow(detail);
		assertTrue(Host.texts(route), Host.texts(route).contains("No route can be traced to this place."));
		assertEquals(0, pieces(route.map).size());
		// The distance and time labels stay, with no values under them.
		assertTrue(Host.texts(route), Host.texts(route).contains("Distance\nEstimated time\n"));
	}
}
