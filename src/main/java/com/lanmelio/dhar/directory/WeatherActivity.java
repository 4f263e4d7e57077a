/*
 * Screen that loads a fixed weather page into its layout's WebView when created and fills the
 * options menu from its own menu resource.
 */
package com.lanmelio.dhar.directory;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

public class WeatherActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);

		WebView wv1 = (WebView) findViewById(R.id.webview1);
		wv1.loadUrl("https://data.example/weather.html");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_weather, menu);
		return true;
	}

}
