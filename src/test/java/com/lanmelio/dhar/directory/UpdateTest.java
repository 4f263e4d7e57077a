/*
 * Robolectric tests of MainActivity's update at start-up. serve fills a temporary folder with a
 * date file for each name in DATES plus the contacts, bus, classifieds and four banner files, and
 * starts the local HTTPS DataServer on it; launchAndAnswer then answers the update dialog and
 * waits for Welcome. Tests check which files land in the app's data folder and that the screens
 * then read them.
 */
package com.lanmelio.dhar.directory;

import static com.lanmelio.dhar.directory.Screens.dataFile;
import static com.lanmelio.dhar.directory.Screens.open;
import static com.lanmelio.dhar.directory.Screens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;

import dataserver.DataServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1 and 2: the launch, and the database update against the data server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * Each name gives an updateDateFor<name>.txt file; serve writes every one, and a full update
	 * copies every one.
	 */
	static final String[] DATES = { "MyXML", "Bus", "Classified", "Ad1", "Ad2", "Ad3", "Ad4" };

	/**
	 * A fresh folder for each test, deleted afterwards, so served files never carry over between
	 * tests.
	 */
	@Rule
	public TemporaryFolder served = new TemporaryFolder();

	HttpsServer server;

	@After
	public void stopServer() {
		// Frees the port so the next test can start its own server on it.
		if (server != null)
			server.stop(0);
	}

	void serve(String date) throws Exception {
		for (String name : DATES)
			write(new File(served.getRoot(), "updateDateFor" + name + ".txt"), date + "\n");
		write(new File(served.getRoot(), "myxml.xml"), "<contacts><contact><name>Downloaded Bank</name><owner>O</owner>"
				+ "<address>A</address><cat>BANK</cat><num>5550100999</num></contact></contacts>");
		write(new File(served.getRoot(), "bus.xml"),
				"<buses><bus><name>Downloaded Bus</name><route>DHAR - INDORE</route><jana>06:00 AM</jana></bus></buses>");
		write(new File(served.getRoot(), "classified.xml"), "<classifieds><entry><title>Downloaded entry</title><details>D</details>"
				+ "<price>P</price><urname>N</urname><urnum>1</urnum></entry></classifieds>");
		for (String ad : new String[] { "ad_slider", "ad_slider2", "ad_slider3", "ad_slider4" })
			write(new File(served.getRoot(), ad + ".gif"), "GIF89a " + ad);
		// Started at most once per test, so a second serve call only rewrites files; the file
		// named by javax.net.ssl.trustStore doubles as the server's key store, so server and
		// clients use one file.
		if (server == null)
			server = DataServer.start(served.getRoot(), new File(System.getProperty("javax.net.ssl.trustStore")), 443);
	}

	/** Launches MainActivity, answers its dialog, and returns the screen it opens then. */
	WelcomeActivity launchAndAnswer(int button) throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("UPDATE DATABASE", shadowOf(dialog).getTitle());
		dialog.getButton(button).performClick();
		// At most 600 polls 50 ms apart, about 30 seconds, so background work can finish; each
		// idle runs what was posted back to the main thread, until a next screen has been started.
		for (int i = 0; i < 600 && shadowOf(main).peekNextStartedActivity() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(main.isFinishing());
		return open(main, WelcomeActivity.class);
	}

	@Test
	public void offlineLaunchOpensWelcomeAtOnce() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes the app skip the dialog and hand over to Welcome at once.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(main.isFinishing());
		open(main, WelcomeActivity.class);
	}

	@Test
	public void yesDownloadsChangedFilesAndScreensShowThem() throws Exception {
		serve("01/02/2020");
		WelcomeActivity welcome = launchAndAnswer(DialogInterface.BUTTON_POSITIVE);

		// Every date file is copied, without the served newline.
		for (String name : DATES)
			assertEquals("01/02/2020", new String(Files.readAllBytes(dataFile("updateDateFor" + name + ".txt").toPath())));
		assertEquals("GIF89a ad_slider4", new String(Files.readAllBytes(dataFile("ad_slider4.gif").toPath())));

		// The following screens show the downloaded rows in place of the bundled ones.
		welcome.findViewById(R.id.imageView9).performClick();
		BusActivity bus = open(welcome, BusActivity.class);
		assertEquals("Downloaded Bus - 06:00 AM", ((ListView) bus.findViewById(R.id.listView1)).getItemAtPosition(0));
		welcome.findViewById(R.id.imageView6).performClick();
		ClassifiedsActivity classifieds = open(welcome, ClassifiedsActivity.class);
		assertEquals(1, classifieds.getListView().getCount());
		// Sets the static category the directory would set, and builds the search screen directly.
		SearchActivity.selectedCatName = "BANK";
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = search.getListView();
		assertEquals(1, list.getCount());
		assertEquals("Downloaded Bank", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name)).getText());
	}

	@Test
	public void secondYesWithSameServerDatesDownloadsNothing() throws Exception {
		serve("01/02/2020");
		launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
		String first = new String(Files.readAllBytes(dataFile("myxml.xml").toPath()));
		// The content changes but the dates do not, so the second run must leave the first copy:
		// downloads follow the dates, not the content.
		write(new File(served.getRoot(), "myxml.xml"), "<contacts>changed, same date</contacts>");
		launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(first, new String(Files.readAllBytes(dataFile("myxml.xml").toPath())));
	}

	@Test
	public void yesSkipsAFileWhoseDateTheServerLacksAndUpdatesTheRest() throws Exception {
		serve("01/02/2020");
		// With neither its date file nor its data file the server answers 404 for both, yet the
		// rest must still update.
		new File(served.getRoot(), "updateDateForMyXML.txt").delete();
		new File(served.getRoot(), "myxml.xml").delete();
		launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(dataFile("myxml.xml").exists());
		assertEquals("01/02/2020", new String(Files.readAllBytes(dataFile("updateDateForBus.txt").toPath())));
		assertTrue(dataFile("bus.xml").exists());
	}

	@Test
	public void yesWithServerDownStillOpensWelcome() throws Exception {
		// With no serve call nothing listens on the port; Welcome must still open and nothing be
		// stored.
		launchAndAnswer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(dataFile("myxml.xml").exists());
	}

	@Test
	public void noOpensWelcomeAndDownloadsNothing() throws Exception {
		serve("01/02/2020");
		assertNotNull(launchAndAnswer(DialogInterface.BUTTON_NEGATIVE));
		// Declining copies not even a date file.
		assertFalse(dataFile("updateDateForMyXML.txt").exists());
	}
}
