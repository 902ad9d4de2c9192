/*
 * Exercises the app's shared parts outside their usual screens: the GPS service and its broadcast
 * receiver, the marker overlay, the message file writer and zipper, the table-backed auto-complete
 * fields, CustomAdapter's sort, and the phone text watcher. setUp resets the GPS statics and
 * builds a plain Activity, which serves as context and view host for the parts that need one. Each
 * test checks one part's outward behaviour through its public calls. The database tests use
 * DatabaseGuide directly and close it at the end.
 */
package app.valridex.manhattanbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import app.valridex.manhattanbeer.common.Adapter.CustomAdapter;
import app.valridex.manhattanbeer.common.ItemList.ContainerItem;
import app.valridex.manhattanbeer.common.ItemList.CustomItemList;
import app.valridex.manhattanbeer.common.TextView.TableAutoCompleteTextView;
import app.valridex.manhattanbeer.common.TextView.TableDependentFKAutoCompleteTextView;
import app.valridex.manhattanbeer.common.TextWatcher.PhoneTextWatcher;
import app.valridex.manhattanbeer.database.omega.DatabaseGuide;
import app.valridex.manhattanbeer.database.omega.EXTDAOEntidade;
import app.valridex.manhattanbeer.database.omega.EXTDAOPais;
import app.valridex.manhattanbeer.database.omega.EXTDAOTipoEntidade;
import app.valridex.manhattanbeer.file.FileWriterManager;
import app.valridex.manhattanbeer.file.FilesZipper;
import app.valridex.manhattanbeer.gps.GPSConfiguration;
import app.valridex.manhattanbeer.gps.GPSContainer;
import app.valridex.manhattanbeer.gps.GPSService;
import app.valridex.manhattanbeer.gps.GPSServiceBroadcastReceiver;
import app.valridex.manhattanbeer.mapa.MapaItemizedOverlay;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class PublicPartsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	Activity activity;

	@Before
	public void setUp() throws Exception {
		Host.reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void serviceBroadcastFillsTheReceiversContainer() throws Exception {
		Host.fix(40.7580, -73.9855);
		// Constructing the receiver starts GPSService, which shows up as the activity's next
		// started service. The service is then built from that same intent.
		GPSServiceBroadcastReceiver receiver = new GPSServiceBroadcastReceiver(activity);
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(GPSService.class.getName(), started.getComponent().getClassName());
		activity.registerReceiver(receiver, new IntentFilter(GPSConfiguration.REFRESH_UI_INTENT), Context.RECEIVER_NOT_EXPORTED);
		ServiceController<GPSService> service = Robolectric.buildService(GPSService.class, started).create();
		// Waits real time past the service's initial delay so its timer fires at least once.
		// settle then delivers the resulting broadcast on the main looper.
		Thread.sleep(GPSConfiguration.INITIAL_DELAY + 500);
		Host.settle();
		service.destroy();
		// The private timer is read by reflection. java.util.Timer throws IllegalStateException on
		// schedule once it has been cancelled, so this proves destroy stopped it.
		java.lang.reflect.Field timer = GPSService.class.getDeclaredField("uiUpdaterTimer");
		timer.setAccessible(true);
		assertThrows(IllegalStateException.class, () -> ((Timer) timer.get(service.get())).schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
		GPSContainer container = receiver.getGPSContainer();
		assertTrue(container.isGPSState());
		// These are the fix given at the start in E6: 40.7580 gives 40758000 and -73.9855 gives
		// -73985500.
		assertEquals(40758000, container.getLatitudeE6());
		assertEquals(-73985500, container.getLongitudeE6());
	}

	@Test
	public void markersShareOneMapOverlayAndAreRemovedAndClearedByIndex() {
		List<Overlay> onMap = new ArrayList<Overlay>();
		// The overlay is handed the map's overlay list, and adding three items puts the overlay
		// itself on that list only once.
		MapaItemizedOverlay markers = new MapaItemizedOverlay(new ColorDrawable(Color.RED), onMap);
		for (int i = 1; i <= 3; i++)
			markers.addOverlay(new OverlayItem(new GeoPoint(i, i), "", ""));
		assertEquals(1, onMap.size());
		// Removing by index shifts later items down. Removing index 1 from points 1, 2 and 3
		// leaves 1 and 3, so index 1 now holds latitude 3.
		markers.remove(1);
		assertEquals(2, markers.size());
		assertEquals(3, markers.getItem(1).getPoint().getLatitudeE6());
		markers.limparOverlay();
		// After limparOverlay no item remains, so even index 0 is out of bounds.
		assertThrows(IndexOutOfBoundsException.class, () -> markers.getItem(0));
	}

	@Test
	public void messagesAreWrittenToAFileThenZipped() throws Exception {
		File dir = new File(tmp.getRoot(), "messages");
		// The directory doesn't exist yet; the writer creates one file in it. Each write is
		// prefixed with the separator, so "first" then "second" give "|first|second".
		FileWriterManager writer = new FileWriterManager(dir.getPath(), "|");
		writer.writeLogInformation("first");
		writer.writeLogInformation("second");
		File[] written = dir.listFiles();
		assertEquals(1, written.length);
		assertEquals("|first|second", new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.UTF_8));

		ArrayList<File> files = new ArrayList<File>();
		files.add(written[0]);
		// getNewZipFile only picks a name for the archive; zip() creates the file.
		File zip = FilesZipper.getNewZipFile(tmp.getRoot().getPath());
		assertFalse(zip.exists());
		new FilesZipper(files, zip).zip();
		assertTrue(zip.getName().endsWith(".zip"));
		try (ZipFile archive = new ZipFile(zip)) {
			assertEquals(1, archive.size());
			// The entry named after the source file holds the same text.
			assertEquals("|first|second", new String(archive.getInputStream(archive.getEntry(written[0].getName())).readAllBytes(), StandardCharsets.UTF_8));
		}
		// The source file no longer exists after zipping.
		assertFalse(written[0].exists());
	}

	@Test
	public void typedValueIsAddedToItsTableAndOfferedAgain() throws Exception {
		AutoCompleteTextView field = new AutoCompleteTextView(activity);
		activity.setContentView(field);
		DatabaseGuide db = new DatabaseGuide(activity);
		TableAutoCompleteTextView autoComplete = new TableAutoCompleteTextView(activity, new EXTDAOPais(db), field);
		// The country table starts empty, so the field offers nothing.
		assertEquals(0, field.getAdapter().getCount());

		field.setText("CANADA");
		EXTDAOPais pais = new EXTDAOPais(db);
		pais.setAttrStrValue(EXTDAOPais.NOME, field.getText().toString());
		// The first call returns the new row's id. A second call with the same value returns that
		// id again, so nothing is added twice.
		String id = autoComplete.addTupleIfNecessay(pais);
		Host.settle();
		assertEquals(id, autoComplete.addTupleIfNecessay(pais));

		// Typing a prefix filters the adapter, and the stored value comes back as the only
		// suggestion.
		field.setText("CAN");
		Host.settle();
		ListAdapter offered = field.getAdapter();
		assertEquals(1, offered.getCount());
		assertEquals("CANADA", offered.getItem(0));
		db.close();
	}

	@Test
	public void theFormsWithoutAViewFindWhatTheyHoldAndAddNothingTwice() throws Exception {
		DatabaseGuide db = new DatabaseGuide(activity);
		TableAutoCompleteTextView countries = new TableAutoCompleteTextView(new EXTDAOPais(db), EXTDAOPais.NOME, true);
		EXTDAOPais pais = new EXTDAOPais(db);
		pais.setAttrStrValue(EXTDAOPais.NOME, "PERU");
		String id = countries.addTupleIfNecessay(pais);
		Host.settle();
		assertEquals(id, countries.getIdOfTokenIfExist("PERU"));

		TableDependentFKAutoCompleteTextView types = new TableDependentFKAutoCompleteTextView(new EXTDAOEntidade(db),
				EXTDAOEntidade.TIPO_ENTIDADE_ID_INT, EXTDAOEntidade.TIPO_ENTIDADE_ID_INT, EXTDAOTipoEntidade.NOME);
		// The names offered for type id 2 are read, and the first of them is fed back. It resolves
		// to id 2, and the table still holds two types, so nothing was added.
		String[] offered = types.getVetorStrId("2");
		EXTDAOTipoEntidade type = new EXTDAOTipoEntidade(db);
		type.setAttrStrValue(EXTDAOTipoEntidade.NOME, offered[0]);
		assertEquals("2", types.addTupleIfNecessay(type));
		assertEquals(2, new EXTDAOTipoEntidade(db).getListTable().size());
		db.close();
	}

	/** A list adapter built with the three-argument constructor, its rows named in id order. */
	static class Named extends CustomAdapter {
		Named(Context context) {
			// The boolean and "nome" are passed to CustomAdapter as its order flag and sort field.
			super(context, true, "nome");
		}

		protected ArrayList<Integer> getListIdBySearchParameters(boolean pIsAsc) {
			return new ArrayList<Integer>(java.util.Arrays.asList(1, 2, 3));
		}

		public CustomItemList getCustomItemListOfTable(Integer pId) {
			// substring maps id 1 to "C", 2 to "B" and 3 to "A", so id order is the reverse of
			// name order. A sorted adapter must therefore put id 3's "A" first.
			return new CustomItemList(String.valueOf(pId), new ContainerItem[] { new ContainerItem("nome", "CBA".substring(pId - 1, pId)) });
		}

		public View getView(int pPosition, View pConvertView, ViewGroup pParent) {
			// getView returns null because the test reads only counts and items.
			return null;
		}
	}

	@Test
	public void listAdapterSortsByItsFieldFromTheStart() {
		Named adapter = new Named(activity);
		assertEquals(3, adapter.getCount());
		assertEquals("A", adapter.getItem(0).getConteudoContainerItem("nome"));
		assertEquals("C", adapter.getItem(2).getConteudoContainerItem("nome"));
	}

	@Test
	public void phoneDigitsAreMaskedAsTyped() throws Exception {
		EditText phone = new EditText(activity);
		// The id lets Host.type find the field through the activity.
		phone.setId(R.id.nome_edittext);
		activity.setContentView(phone);
		new PhoneTextWatcher(phone);
		Host.type(activity, R.id.nome_edittext, "2125550100");
		// Ten digits typed one at a time end in this grouped form, reformatted by the watcher as
		// each key is appended.
		assertEquals("(21) 2555 - 0100", phone.getText().toString());
	}
}
