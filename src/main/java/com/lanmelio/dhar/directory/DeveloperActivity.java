/*
 * Shows a static developer screen with three handlers that each hand an intent to the system. Two
 * of them open web pages in a viewer, and one opens the dialer with a number filled in.
 */
package com.lanmelio.dhar.directory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

public class DeveloperActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_developer);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_developer, menu);
		return true;
	}

	/**
	 * Takes a View parameter so it has the form of a click handler. The system chooses which app
	 * shows the page.
	 */
	public void goToFB(View v) {
		Intent webIntent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.developer/"));
		startActivity(webIntent1);
	}

	/**
	 * ACTION_DIAL only fills in the dialer; the user still has to place the call.
	 */
	public void callMe(View v) {
		Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100000"));
		startActivity(i);
	}

	public void goToChanakya(View v) {
		Intent webIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.company"));
		startActivity(webIntent2);
	}
}
