/*
 * Walks the app's own start-up chain without asserting anything. After a GPS fix it launches the
 * launcher activity, then follows every activity each screen starts until a screen starts none.
 * For each screen it prints the class name and visible texts and saves a PNG of the window. Native
 * graphics mode lets the decor view really draw into the bitmap.
 */
package app.valridex.manhattanbeer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does (run on demand by the README's start command; not a test):
 * launches the manifest's launcher activity, gives the device a GPS fix, lets the background work
 * finish, follows each activity the app starts, and prints each screen's texts (PNG in target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		Host.fix(40.7580, -73.9855);
		Activity screen = Host.launch();
		// The index numbers the screens, so the file names keep launch order.
		for (int i = 0; screen != null; i++) {
			show(screen, i);
			screen = Host.follow(screen);
		}
	}

	private static void show(Activity screen, int index) throws Exception {
		System.out.println("== " + screen.getClass().getSimpleName());
		System.out.print(Host.texts(screen));
		View root = screen.getWindow().getDecorView();
		// Each side is at least 1 because createBitmap rejects a zero width or height, which a
		// view that has not been laid out reports.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// try-with-resources closes the file even when compress fails. PNG is lossless, so the
		// quality argument has no effect.
		try (FileOutputStream out = new FileOutputStream(new File(dir, index + "-" + screen.getClass().getSimpleName() + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
