/*
 * Shows a notification detail screen filled entirely from the extras of the launching intent.
 * Title, heading and description go into text views, and webLink is loaded into a WebView. A
 * button opens the dialer with the num extra.
 */
package com.lanmelio.dhar.directory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class NotifDialog extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notif_dialog);

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txtHeading = (TextView) findViewById(R.id.txtHeading);
		TextView txtDescription = (TextView) findViewById(R.id.txtDescription);
		Button btnCallNum = (Button) findViewById(R.id.btnCallNum);
		WebView webNotif = (WebView) findViewById(R.id.webNotif);

		// getStringExtra returns null for any extra the sender left out, so every field depends on
		// the caller supplying all five keys.
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String heading = intent.getStringExtra("heading");
		String description = intent.getStringExtra("description");
		// Declared final so the click listener below can capture it. The number is read once here,
		// not at click time.
		final String num = intent.getStringExtra("num");
		String webLink = intent.getStringExtra("webLink");

		txtTitle.setText(title);
		txtHeading.setText(heading);
		txtDescription.setText(description);
		webNotif.loadUrl(webLink);
		btnCallNum.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				// The tel: prefix turns the raw number into a dial URI. ACTION_DIAL opens the
				// dialer without placing the call.
				callIntent.setData(Uri.parse("tel:" + num));
				startActivity(callIntent);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_notif_dialog, menu);
		return true;
	}

}
