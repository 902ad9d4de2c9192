package app.valridex.manhattanbeer.database.omega;

import android.content.Context;
import android.os.Environment;

import app.valridex.manhattanbeer.database.Database;

public class DatabaseGuide extends Database {

	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "guidelondon.db";
	/**
	 * Absolute path of the database: the app's databases directory under the device data directory,
	 * followed by DATABASE_NAME.
	 */
	public static final String DATABASE_PATH = Environment.getDataDirectory()
			+ ("/data/app.valridex.manhattanbeer/databases/" + DatabaseGuide.DATABASE_NAME);

	public DatabaseGuide(Context context) {
		super(context, DATABASE_NAME, DATABASE_VERSION, DATABASE_PATH);

	}
}
