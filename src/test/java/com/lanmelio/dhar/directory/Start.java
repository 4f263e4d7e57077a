/*
 * Launches whatever activity the manifest marks as launcher, then prints the screen the user would
 * face and, when one is showing, the latest alert dialog's title, message and button labels.
 */
package com.lanmelio.dhar.directory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start (not a test): launches the manifest's MAIN / LAUNCHER activity as Android's launcher does and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Intent next = shadowOf(activity).peekNextStartedActivity();
		// A screen that finished after starting another reports the started one, such as Welcome
		// after an offline launch.
		System.out.println("Screen: " + (activity.isFinishing() && next != null
				? next.getComponent().getClassName() : activity.getClass().getName()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			// Both buttons must exist: getButton gives null for a missing one.
			System.out.println("Buttons: " + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
					+ " / " + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		}
	}
}
