/*
 * Plays the device's and the user's part for Robolectric tests. reset clears static state, fix
 * feeds a GPS location, start, launch and follow turn started intents into running activities, tap
 * and type act on views, and texts dumps what is on screen. Almost every action ends with settle,
 * which runs the main looper until the AsyncTask pool stays idle, so callers see the state after
 * background work has landed. follow only sees intents that haven't been taken yet, so steps must
 * be followed in the order the app starts them.
 */
package app.valridex.manhattanbeer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.valridex.manhattanbeer.gps.GPSServiceLocationListener;
import app.valridex.manhattanbeer.mapa.MapaFixedListMarkerActivity;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** The host's part, as a device gives it: GPS fix, background work, activity starts. */
public class Host {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Forgets what the app's statics kept from an earlier run in this JVM (a device starts afresh). */
	public static void reset() throws Exception {
		// Only the GPS listener's statics are cleared here; MapTest also forgets the map
		// activity's statics.
		forget(GPSServiceLocationListener.class);
	}

	/** Clears the statics a class keeps across launches (a device starts afresh). */
	static void forget(Class<?> type) throws Exception {
		// getDeclaredFields covers only the class's own fields, not its superclasses'. Finals are
		// skipped because they can't be reassigned.
		for (Field f : type.getDeclaredFields())
			if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
				f.setAccessible(true);
				// Lists are emptied in place rather than set to null, so anything that holds the
				// same list sees it empty.
				if (f.get(null) instanceof List)
					((List<?>) f.get(null)).clear();
				else if (f.getType() == boolean.class) // __isInitializing, to its starting value
					f.setBoolean(null, type == MapaFixedListMarkerActivity.class);
				else
					f.set(null, null);
			}
	}

	/** Gives the device a GPS fix (degrees). */
	public static void fix(double lat, double lon) {
		// Permissions come first so the app's location requests are allowed. The GPS provider is
		// then enabled, and finally the location is simulated for listeners registered with the
		// shadow manager.
		shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		// The fix is dated now rather than at time zero.
		location.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(location);
	}

	/** Runs the main looper until the app's background tasks and posted work are done. */
	public static void settle() {
		// The cast holds because AsyncTask.THREAD_POOL_EXECUTOR is a ThreadPoolExecutor, which
		// exposes its active count and queue.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int quiet = 0;
		// Three quiet rounds in a row are needed, because idling the looper can queue a task and a
		// finished task can post looper work; any busy round resets the count. For example, busy,
		// quiet, quiet, quiet ends after the fourth round.
		while (quiet < 3) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			try {
				// The wait is longer while busy, to give background threads time to finish.
				Thread.sleep(busy ? 50 : 10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Starts the activity an intent names, as the system would, and lets it load. */
	public static Activity start(Intent intent) throws ClassNotFoundException {
		// The intent must name its component explicitly, because the class is loaded from that
		// name.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start, resume and visible, as a launch does.
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return activity;
	}

	/** Starts the app from its launcher activity, as the home screen does. */
	public static Activity launch() throws ClassNotFoundException {
		return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	/** The category menu, the app started from its launcher. */
	public static Activity menu() throws ClassNotFoundException {
		return follow(launch());
	}

	/** Follows the next activity that `from` started; null when none. */
	public static Activity follow(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Returning null when nothing was started lets loops such as Launcher's stop.
		return next == null ? null : start(next);
	}

	/** Finishes a child started for result and hands its result to the parent. */
	public static void back(Activity child, Activity parent) {
		// finish is skipped when the child has already finished itself. The result it set is then
		// delivered to the parent as the system would deliver it, with the child's own intent as
		// the request.
		if (!child.isFinishing())
			child.finish();
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		settle();
	}

	/** Taps the view showing that text (or its nearest tappable parent), as a finger would. */
	public static void tap(Activity activity, String text) {
		View view = null;
		java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// Dialogs are searched newest first because they sit above the activity. The topmost
		// showing dialog with the text wins, and only then is the activity searched.
		for (int i = dialogs.size() - 1; view == null && i >= 0; i--)
			if (dialogs.get(i).isShowing())
				view = find(dialogs.get(i).getWindow().getDecorView(), text);
		if (view == null)
			view = find(activity.getWindow().getDecorView(), text);
		if (view == null)
			throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ":\n" + texts(activity));
		// Walks up to the first clickable ancestor, as a touch on a label reaches its row. If no
		// ancestor is clickable, the top view reached gets the click.
		while (!view.isClickable() && view.getParent() instanceof View)
			view = (View) view.getParent();
		view.performClick();
		settle();
	}

	/** Types into a text field, key by key. */
	public static void type(Activity activity, int id, String text) {
		TextView field = activity.findViewById(id);
		// Appending one character at a time lets text watchers see one change per key, as with a
		// keyboard.
		for (char c : text.toCharArray())
			field.append(String.valueOf(c));
		settle();
	}

	private static View find(View view, String text) {
		// Hidden or gone views are skipped together with their subtrees, so only visible text
		// matches. The first match in depth-first order is returned.
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Every visible text of a view tree, one per line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	public static String texts(Activity activity) {
		String all = texts(activity.getWindow().getDecorView());
		// Each showing dialog's texts follow the activity's, after a "[dialog]" line.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				all += "[dialog]\n" + texts(dialog.getWindow().getDecorView());
		return all;
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Empty texts are skipped, so the dump has no blank lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}
}
