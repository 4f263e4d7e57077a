/*
 * Home screen that shows two ad images in WebViews and offers click handlers that open the app's
 * other screens or share a download message. Each image is taken from external storage when the
 * file exists. Otherwise the remote copy is used when online and the bundled asset when offline,
 * and the asset is also used if anything throws. Every handler takes a View so it can be bound as
 * an onClick target from the layout.
 */
package com.lanmelio.dhar.directory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import java.io.File;

public class WelcomeActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		WebView wv1 = (WebView) findViewById(R.id.imageView1);
		WebView wv2 = (WebView) findViewById(R.id.imageView11);
		File ad1 = new File(Environment.getExternalStorageDirectory(),
				"/.android_os_pvt_filesh/ad_slider.gif");
		File ad2 = new File(Environment.getExternalStorageDirectory(),
				"/.android_os_pvt_filesh/ad_slider2.gif");
		
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		boolean isOnline = cd.isConnectingToInternet();
		// isOnline only decides the fallback for a missing file, because a stored file is loaded
		// in both branches.
		if (isOnline) {

			try {
				if (ad1.exists())
					wv1.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider.gif");
				else
					wv1.loadUrl("https://ads.example/host/ad_slider.gif");

				if (ad2.exists())
					wv2.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider2.gif");
				else
					wv2.loadUrl("https://ads.example/host/ad_slider2.gif");

			} catch (Exception e) {
				// A failure on either image resets both to the bundled assets, even if the first
				// one had already loaded.
				wv1.loadUrl("file:///android_asset/ad_slider.gif");
				wv2.loadUrl("file:///android_asset/ad_slider2.gif");
			}

		} else {

			try {

				if (ad1.exists())
					wv1.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider.gif");
				else
					wv1.loadUrl("file:///android_asset/ad_slider.gif");

				if (ad2.exists())
					wv2.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider2.gif");
				else
					wv2.loadUrl("file:///android_asset/ad_slider2.gif");

			} catch (Exception e) {
				wv1.loadUrl("file:///android_asset/ad_slider.gif");
				wv2.loadUrl("file:///android_asset/ad_slider2.gif");
			}

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_welcome, menu);
		return true;
	}

	/**
	 * Each goTo handler only starts the named activity and puts no extras in the intent.
	 */
	public void goToDirectory(View v) {
		Intent directoryIntent = new Intent(this, CategorySelectActivity.class);
		startActivity(directoryIntent);
	}

	public void goToOffers(View v) {
		Intent offersIntent = new Intent(this, OffersActivity.class);
		startActivity(offersIntent);
	}

	public void goToDeveloper(View v) {
		Intent developerIntent = new Intent(this, DeveloperActivity.class);
		startActivity(developerIntent);
	}

	public void goToWeather(View v) {
		Intent weatherIntent = new Intent(this, WeatherActivity.class);
		startActivity(weatherIntent);
	}

	public void goToClassifieds(View v) {
		Intent classifiedsIntent = new Intent(this, ClassifiedsActivity.class);
		startActivity(classifiedsIntent);
	}

	public void goToAddMe(View v) {
		Intent AddMeIntent = new Intent(this, AddMeActivity.class);
		startActivity(AddMeIntent);
	}

	public void goToNews(View v) {
		Intent newsIntent = new Intent(this, NewsActivity.class);
		startActivity(newsIntent);
	}

	public void goToBus(View v) {
		Intent busIntent = new Intent(this, BusActivity.class);
		startActivity(busIntent);
	}
	
	/**
	 * Sends fixed text through the system share chooser, the same pattern SearchActivity uses to
	 * share a contact.
	 */
	public void shareIt(View v)
	{
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Download Dhar Directory from this link => https://play.google.com/store/apps/details?id=com.example.directory";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Dhar Directory");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
}
