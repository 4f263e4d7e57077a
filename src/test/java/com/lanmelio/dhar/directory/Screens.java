/*
 * Helpers shared by the Robolectric tests: open follows the intent a screen started into a set-up
 * activity, and dataFile and write put files where the app keeps its downloaded data.
 */
package com.lanmelio.dhar.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/** Test helpers: follow the intent a screen started, as Android would, and write app files. */
class Screens {

	/** Opens the screen that from started; checks it is expected and that it put its menu in the action bar. */
	static <T extends Activity> T open(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		// Comparing class names makes a wrong target fail showing both names.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(expected, intent).setup().get();
		// Runs what the new screen posted while starting before callers inspect it.
		shadowOf(Looper.getMainLooper()).idle();
		Menu menu = new RoboMenu(screen);
		// The menu is filled into a detached RoboMenu by calling onCreateOptionsMenu directly;
		// every screen opened this way must define a Settings item.
		screen.onCreateOptionsMenu(menu);
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle());
		return screen;
	}

	/** The app's data folder in external storage. */
	static File dataFile(String name) {
		return new File(Environment.getExternalStorageDirectory(), "/.android_os_pvt_filesh/" + name);
	}

	static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}
}
