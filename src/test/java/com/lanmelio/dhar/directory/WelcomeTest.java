/*
 * Robolectric tests of the Welcome screen: the banners its web views load, its share button, and
 * the Add me, Developer, Offers, Weather and News screens its buttons open, plus the notice screen
 * fed by intent extras. loaded reads the last URL a web view was given, so tests compare addresses
 * rather than rendered content.
 */
package com.lanmelio.dhar.directory;

import static com.lanmelio.dhar.directory.Screens.dataFile;
import static com.lanmelio.dhar.directory.Screens.open;
import static com.lanmelio.dhar.directory.Screens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3 and 8 to 13: Welcome, its banners and the screens its buttons open, and the notice. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	/**
	 * Builds a new activity on each call, so two calls in one test see any connectivity change
	 * made between them.
	 */
	WelcomeActivity welcome() {
		return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
	}

	String loaded(android.app.Activity screen, int webView) {
		return shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
	}

	@Test
	public void welcomeShowsBannersAndShares() {
		WelcomeActivity welcome = welcome();
		assertEquals("https://ads.example/host/ad_slider.gif", loaded(welcome, R.id.imageView1));
		assertEquals("https://ads.example/host/ad_slider2.gif", loaded(welcome, R.id.imageView11));
		welcome.findViewById(R.id.imageView10).performClick();
		// Sharing goes through a chooser; the real send intent rides in its EXTRA_INTENT, whose
		// text must hold the app's store page address.
		Intent chooser = shadowOf(welcome).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
	}

	@Test
	public void bannerPrefersDownloadedThenRemoteWhenOnlineElseBundled() throws Exception {
		// A banner file in the data folder takes precedence even online, and is loaded as a file
		// URL.
		write(dataFile("ad_slider.gif"), "GIF89a");
		WelcomeActivity online = welcome();
		assertEquals(Environment.getExternalStorageDirectory().toURI() + "/.android_os_pvt_filesh/ad_slider.gif",
				loaded(online, R.id.imageView1));
		// imageView11 has no downloaded copy, so online it loads the remote banner.
		assertEquals("https://ads.example/host/ad_slider2.gif", loaded(online, R.id.imageView11));

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, the downloaded banner is still used; the banner without a copy falls back to
		// the file bundled in the app's assets.
		shadowOf(cm).setActiveNetworkInfo(null);
		WelcomeActivity offline = welcome();
		assertTrue(loaded(offline, R.id.imageView1).endsWith("/.android_os_pvt_filesh/ad_slider.gif"));
		assertEquals("file:///android_asset/ad_slider2.gif", loaded(offline, R.id.imageView11));
	}

	@Test
	public void addMeSendsTheFormBySms() {
		WelcomeActivity welcome = welcome();
		welcome.findViewById(R.id.imageView7).performClick();
		AddMeActivity addMe = open(welcome, AddMeActivity.class);
		// Fields and values pair by index; the body lists them in this order, each after its label
		// and a dash, joined by single spaces.
		int[] fields = { R.id.txtFirmName, R.id.txtOwnerName, R.id.txtCategory, R.id.txtContactNumber, R.id.txtAddress };
		String[] values = { "Jain Kirana", "Sunil", "KIRANA", "5550100401", "Bakhtawar Marg" };
		for (int i = 0; i < fields.length; i++)
			((EditText) addMe.findViewById(fields[i])).setText(values[i]);
		addMe.findViewById(R.id.btnSend).performClick();
		Intent sms = shadowOf(addMe).getNextStartedActivity();
		// SENDTO with an smsto URI hands the text to a messaging app, addressed to a fixed number
		// rather than the one typed into the form.
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:5550100123", sms.getDataString());
		assertEquals("Firm - Jain Kirana Owner - Sunil Category - KIRANA Contact - 5550100401 Address - Bakhtawar Marg",
				sms.getStringExtra("sms_body"));
	}

	@Test
	public void developerLinksAndCall() {
		WelcomeActivity welcome = welcome();
		welcome.findViewById(R.id.imageView4).performClick();
		DeveloperActivity developer = open(welcome, DeveloperActivity.class);
		// Developer reuses the ids imageView2 to imageView4: the outer two open web pages and the
		// middle one opens the dialer.
		developer.findViewById(R.id.imageView2).performClick();
		assertEquals("https://www.facebook.com/example.developer/", shadowOf(developer).getNextStartedActivity().getDataString());
		developer.findViewById(R.id.imageView3).performClick();
		Intent call = shadowOf(developer).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:5550100000", call.getDataString());
		developer.findViewById(R.id.imageView4).performClick();
		assertEquals("https://www.facebook.com/example.company", shadowOf(developer).getNextStartedActivity().getDataString());
	}

	@Test
	public void noticeShowsItsExtrasAndDials() {
		// NotifDialog is built straight from an intent, so every value it shows must come from
		// these five extras.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifDialog.class)
				.putExtra("title", "Notice").putExtra("heading", "Fair").putExtra("description", "On Sunday")
				.putExtra("num", "5550100777").putExtra("webLink", "https://data.example/notice.html");
		NotifDialog notice = Robolectric.buildActivity(NotifDialog.class, intent).setup().get();
		assertEquals("Notice", ((TextView) notice.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals("Fair", ((TextView) notice.findViewById(R.id.txtHeading)).getText().toString());
		assertEquals("On Sunday", ((TextView) notice.findViewById(R.id.txtDescription)).getText().toString());
		assertEquals("https://data.example/notice.html", loaded(notice, R.id.webNotif));
		// The call button dials the num extra.
		notice.findViewById(R.id.btnCallNum).performClick();
		assertEquals("tel:5550100777", shadowOf(notice).getNextStartedActivity().getDataString());
	}

	@Test
	public void offersLoadsTheStore() {
		WelcomeActivity welcome = welcome();
		// imageView3 opens Offers, whose web view is webViewOnlineStore; Weather and News below
		// both use webview1 in their own layouts.
		welcome.findViewById(R.id.imageView3).performClick();
		assertEquals("https://data.example/offers.html", loaded(open(welcome, OffersActivity.class), R.id.webViewOnlineStore));
	}

	@Test
	public void weatherLoadsItsPage() {
		WelcomeActivity welcome = welcome();
		welcome.findViewById(R.id.imageView5).performClick();
		assertEquals("https://data.example/weather.html", loaded(open(welcome, WeatherActivity.class), R.id.webview1));
	}

	@Test
	public void newsLoadsItsPage() {
		WelcomeActivity welcome = welcome();
		welcome.findViewById(R.id.imageView8).performClick();
		assertEquals("https://data.example/news.html", loaded(open(welcome, NewsActivity.class), R.id.webview1));
	}
}
