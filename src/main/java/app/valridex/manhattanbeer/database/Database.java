/*
 * Owns the app's SQLite handle and its table prototypes. The constructor builds one prototype per
 * table, creates the helper and opens the database; onCreate runs only for a new file, and seeding
 * follows once the handle is open. Other code reaches tables through factoryTable and
 * getListTableDependent, which hand out what each prototype's factory() returns. It reaches the
 * handle through getSQLiteDatabase, which reopens it after close.
 */
package app.valridex.manhattanbeer.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.valridex.manhattanbeer.database.omega.EXTDAOCidade;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.database.omega.EXTDAOPais;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;

import java.util.ArrayList;

/**
 * Banco de dados do aplicativo. The file lives where the SQLiteOpenHelper puts it
 * (context.getDatabasePath); the given path is only kept. The tables are created from each
 * Table's getStrQueryCreate and indexes, and each table's populate() runs once, after the
 * creation.
 */
public class Database {

	Context __context;
	String __path;
	SQLiteOpenHelper __helper;
	SQLiteDatabase __sqliteDatabase;
	/**
	 * Set by onCreate during the first open and read right after it in the constructor, to tell a
	 * new file from an existing one.
	 */
	boolean __isCreated = false;
	// One prototype per table, in the order the foreign keys need them
	Table[] __vetorTable;

	public Database(Context pContext, String pName, int pVersion, String pPath) {
		__context = pContext;
		__path = pPath;
		__vetorTable = new Table[] { new EXTDAOTipoEntidade(this),
				new EXTDAOPais(this), new EXTDAOCidade(this),
				new EXTDAOEntidade(this) };
		__helper = new SQLiteOpenHelper(pContext, pName, null, pVersion) {
			@Override
			public void onCreate(SQLiteDatabase pDatabase) {
				for (Table vTable : __vetorTable) {
					pDatabase.execSQL(vTable.getStrQueryCreate());
					String[] vVetorIndex = vTable.getVetorStrQueryCreateIndex();
					if (vVetorIndex != null)
						for (String vIndex : vVetorIndex)
							pDatabase.execSQL(vIndex);
				}
				__isCreated = true;
			}

			@Override
			public void onUpgrade(SQLiteDatabase pDatabase, int pOldVersion, int pNewVersion) {
			}
		};
		// Opening is what triggers onCreate, so the flag means something only after this call.
		openIfNecessary();
		if (__isCreated) {
			// The flag is cleared before seeding. populate then runs after the open has finished,
			// on fresh objects from factory(), so it works on the tables onCreate just made.
			__isCreated = false;
			for (Table vTable : __vetorTable)
				vTable.factory().populate();
		}
	}

	public Context getContext() {
		return __context;
	}

	/**
	 * Opens the database when it has no handle or a caller closed it.
	 */
	public SQLiteDatabase getSQLiteDatabase() {
		openIfNecessary();
		return __sqliteDatabase;
	}

	public void openIfNecessary() {
		if (__sqliteDatabase == null || !__sqliteDatabase.isOpen())
			__sqliteDatabase = __helper.getWritableDatabase();
	}

	public void close() {
		try {
			__helper.close();
		} catch (Exception ex) {
		}
		// Dropping the reference makes the next getSQLiteDatabase open a new handle.
		__sqliteDatabase = null;
	}

	public Table factoryTable(String pNomeTabela) {
		for (Table vTable : __vetorTable)
			if (vTable.isEqual(pNomeTabela))
				return vTable.factory();
		// null when no table matches the name.
		return null;
	}

	/**
	 * Tables that have a foreign key to pNomeTabela.
	 */
	public ArrayList<Table> getListTableDependent(String pNomeTabela) {
		ArrayList<Table> vList = new ArrayList<Table>();
		for (Table vTable : __vetorTable)
			if (vTable.isTableDependent(pNomeTabela))
				vList.add(vTable.factory());
		return vList;
	}

	/**
	 * Reads the first key column of every row as a Long, skipping nulls, and closes the cursor.
	 */
	public ArrayList<Long> convertCursorToArrayListId(Cursor pCursor, String[] pVetorChave) {
		ArrayList<Long> vList = new ArrayList<Long>();
		// Only pVetorChave[0] is read. The cursor is read from its current position to the end and
		// closed here, so the caller must not use it again.
		int vIndex = pCursor.getColumnIndex(pVetorChave[0]);
		while (pCursor.moveToNext())
			if (!pCursor.isNull(vIndex))
				vList.add(pCursor.getLong(vIndex));
		pCursor.close();
		return vList;
	}
}
