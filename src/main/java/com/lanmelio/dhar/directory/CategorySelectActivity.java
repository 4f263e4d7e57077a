/*
 * Shows a screen of business categories and opens the search screen for the one the user taps;
 * each category has an English key name, a display description and an image number. onCreate first
 * fills a WebView banner from one of three sources, chosen by whether a file exists in external
 * storage and whether ConnectionDetector reports a connection. It then binds the list built by
 * GetSearchResults to a ListView through CategoryListBaseAdapter. A tap copies the chosen entry's
 * name into the static SearchActivity.selectedCatName and then starts SearchActivity, so that
 * shared static field is the only carrier of the choice and must be written before the next screen
 * launches.
 */
package com.lanmelio.dhar.directory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity with no fields of its own; everything it passes on goes through the static field on
 * SearchActivity.
 */
public class CategorySelectActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// super.onCreate has to run first, before the layout is set or any view is looked up.
		super.onCreate(savedInstanceState);

		// setContentView must come before any findViewById below, or both lookups return null and
		// the later calls on them throw.
		setContentView(R.layout.activity_category_select);

		// Banner ad: local copy if present, otherwise remote or bundled asset
		WebView wv1 = (WebView) findViewById(R.id.webAd4);
		// This File is only used for its exists() test; the URL that is actually loaded is rebuilt
		// as a string from the storage root in each branch below.
		File ad4 = new File(Environment.getExternalStorageDirectory(),
				"/.android_os_pvt_filesh/ad_slider4.gif");

		// Built with the application context, so the detector does not keep a reference to this
		// Activity.
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());

		// Check if Internet present
		boolean isOnline = cd.isConnectingToInternet();
		// If the file is present, the local copy loads whatever the connection. If it is absent,
		// the remote copy loads when online and the bundled asset when offline. Example: online
		// with no local file gives the remote gif, and offline with no local file gives the asset
		// gif.
		if (isOnline)

		{
			// Any exception thrown inside this try, such as from the exists() check, falls through
			// to the bundled asset, so the banner still gets a load request.
			try {
				if (ad4.exists()) {
					// The local copy wins over the remote one even when online, so a stored file
					// keeps being shown for as long as it exists.
					wv1.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider4.gif");
				} else
					wv1.loadUrl("https://ads.example/host/ad_slider4.gif");
			} catch (Exception e) {
				// Fallback for the online branch; it is the same bundled asset the offline branch
				// uses.
				wv1.loadUrl("file:///android_asset/ad_slider4.gif");
			}
		} else {
			// The offline branch never requests the remote copy and goes straight from the local
			// file to the bundled asset.
			try {
				if (ad4.exists()) {
					wv1.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider4.gif");
				} else {
					wv1.loadUrl("file:///android_asset/ad_slider4.gif");
				}
			} catch (Exception e) {
				// Same fallback as the online branch, so both branches end on the bundled asset
				// when anything inside them throws.
				wv1.loadUrl("file:///android_asset/ad_slider4.gif");
			}
		}

		// The list is rebuilt on every onCreate, so a recreated Activity, for example after
		// rotation, builds all entries again instead of restoring them.
		ArrayList<CategoryDetails> image_details = GetSearchResults();
		// Declared final so the anonymous listener below can read it.
		final ListView lv1 = (ListView) findViewById(R.id.listCategorySelect);
		lv1.setAdapter(new CategoryListBaseAdapter(this, image_details));
		// The listener is registered after setAdapter, and the item lookup inside it depends on
		// that adapter.
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Returns the adapter's item for the tapped row; the cast below assumes the
				// adapter hands back CategoryDetails objects and throws ClassCastException
				// otherwise.
				Object o = lv1.getItemAtPosition(position);
				CategoryDetails obj_CategoryDetails = (CategoryDetails) o;
				// The English name, not the description, is what gets handed on, so renaming an
				// entry in GetSearchResults changes the value stored here.
				SearchActivity.selectedCatName = obj_CategoryDetails.getName();
				// The Intent carries no extras, so the static assignment above must happen before
				// startActivity for the next screen to see the current choice.
				Intent myIntent1 = new Intent(CategorySelectActivity.this,
						SearchActivity.class);

				// Starts the search screen on top of this one without finishing it, so going back
				// returns to the category list.
				startActivity(myIntent1);

			}
		});

	}

	/**
	 * Returning true makes the inflated menu visible; returning false would suppress it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_category_select, menu);
		return true;
	}

	/**
	 * Builds the fixed catalogue in code with no I/O, and the entries keep the order in which they
	 * are added. There are 56 entries, and their image numbers cover 1 to 56 with each used once,
	 * but not in list order: ADVERTISING AGENCY has 1, while ADVOCATE, second in the list, has 56.
	 * A new category would take the next unused number, 57, and its position among the add calls
	 * sets its row.
	 */
	private ArrayList<CategoryDetails> GetSearchResults() {
		ArrayList<CategoryDetails> results = new ArrayList<CategoryDetails>();

		// Every entry needs its own new CategoryDetails. The list stores references, so reusing
		// one object and only calling the setters again would leave every row holding the last
		// values.
		CategoryDetails category_details = new CategoryDetails();
		category_details.setName("ADVERTISING AGENCY");
		category_details.setCategoryDescription("एडवरटाइजिंग एजेंसी");
		category_details.setImageNumber(1);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("ADVOCATE");
		category_details.setCategoryDescription("वकील एवं कोर्ट सम्बंधित");
		category_details.setImageNumber(56);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("AGRICULTURE");
		category_details.setCategoryDescription("एग्रीकल्चर (कृषि सम्बंधित)");
		category_details.setImageNumber(53);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("AUTOMOBILES-GARAGE");
		category_details.setCategoryDescription("ऑटोमोबाइल्स - गेराज ");
		category_details.setImageNumber(2);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("AUTO-RICKSHAW AND LOADING RICKSHAW");
		category_details.setCategoryDescription("ऑटो - रिक्शा ");
		category_details.setImageNumber(3);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("BANK");
		category_details.setCategoryDescription("बैंक");
		category_details.setImageNumber(39);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("BATTERY");
		category_details.setCategoryDescription("बैटरी");
		category_details.setImageNumber(45);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("BEAUTY PARLOUR / SALOON");
		category_details.setCategoryDescription("ब्यूटी पार्लर एवं सलून");
		category_details.setImageNumber(54);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("BLOOD DONORS");
		category_details.setCategoryDescription("ब्लड डोनर्स");
		category_details.setImageNumber(44);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("CLOTHES AND GARMENTS");
		category_details.setCategoryDescription("क्लोथ्स एवं गारमेंट्स");
		category_details.setImageNumber(46);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("COACHING INSTITUTE");
		category_details.setCategoryDescription("कोचिंग  इंस्टिट्यूट");
		category_details.setImageNumber(4);
		results.add(category_details);

		// The order is mostly alphabetical by name, but not strictly: CONSTRUCTION comes before
		// COMPUTERS AND CYBER, and EVERFRESH comes before ELECTRICIAN. Nothing sorts the list, so
		// rows appear exactly as added.
		category_details = new CategoryDetails();
		category_details.setName("CONSTRUCTION");
		category_details.setCategoryDescription("कंस्ट्रक्शन");
		category_details.setImageNumber(5);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("COMPUTERS AND CYBER");
		category_details.setCategoryDescription("कम्प्युटर एवम साइबर");
		category_details.setImageNumber(6);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("COURIER");
		category_details.setCategoryDescription("कॉरियर");
		category_details.setImageNumber(7);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("DAIRY");
		category_details.setCategoryDescription("डेरी");
		category_details.setImageNumber(8);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("DHARMSHALA-MARRIAGE GARDEN");
		category_details.setCategoryDescription("धर्मशाला - मैरिज गार्डन");
		category_details.setImageNumber(9);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("DJ AND BAND-BAAJE");
		category_details.setCategoryDescription("डिजे - बेंड बाजा ");
		category_details.setImageNumber(10);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("EVERFRESH AND DISPOSAL");
		category_details.setCategoryDescription("एवरफ्रेश - डिस्पोजल");
		category_details.setImageNumber(11);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("ELECTRICIAN");
		category_details.setCategoryDescription("इलेक्ट्रिशियन");
		category_details.setImageNumber(13);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("ELECTRONICS");
		category_details.setCategoryDescription("इलेक्ट्रॉनिक्स");
		category_details.setImageNumber(48);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("EVENT-DECORATION");
		category_details.setCategoryDescription("इवेंट - डेकोरेशन");
		category_details.setImageNumber(14);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("FOOT WEAR");
		category_details.setCategoryDescription("फुट वियर");
		category_details.setImageNumber(49);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("FURNITURE");
		category_details.setCategoryDescription("फर्निचर");
		category_details.setImageNumber(15);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("GAS AGENCY");
		category_details.setCategoryDescription("गैस एजेंसी");
		category_details.setImageNumber(50);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("GENERAL STORES");
		category_details.setCategoryDescription("जनरल स्टोर्स");
		category_details.setImageNumber(16);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("GHODI WALE");
		category_details.setCategoryDescription("घोडी वाले");
		category_details.setImageNumber(17);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("GIFT CENTER");
		category_details.setCategoryDescription("गिफ्ट सेंटर");
		category_details.setImageNumber(51);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("GLASS HOUSE");
		category_details.setCategoryDescription("ग्लास हाउस");
		category_details.setImageNumber(18);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("GOVT OFFICE AND EMERGENCY");
		category_details.setCategoryDescription("सरकारी ओफिस और इमरजेंसी");
		category_details.setImageNumber(41);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("HALWAI-CATERERS");
		// Written as Java unicode escapes instead of literal characters; the escapes are resolved
		// in the source text, so at runtime this is an ordinary String like its neighbours.
		category_details.setCategoryDescription("\u0939\u0932\u0935\u093e\u0908 - \u0915\u0947\u091f\u0930\u0930\u094d\u0938");
		category_details.setImageNumber(19);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("HARDWARE STORE");
		category_details.setCategoryDescription("हार्डवेयर स्टोर");
		category_details.setImageNumber(20);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("HOSPITAL AND DOCTORS");
		category_details.setCategoryDescription("हॉस्पिटल और डॉक्टर्स");
		category_details.setImageNumber(40);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("HOSTEL");
		category_details.setCategoryDescription("होस्टल");
		category_details.setImageNumber(21);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("HOTEL AND BHOJNALAY");
		category_details.setCategoryDescription("होटल - भोजनालय");
		category_details.setImageNumber(22);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("INVESTMENT AND INSURANCE");
		category_details.setCategoryDescription("इंवेस्टमेंट एवम इंस्योरेंस");
		category_details.setImageNumber(12);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("JEWELLERS");
		category_details.setCategoryDescription("ज्वेलर्स (स्वर्णकार)");
		category_details.setImageNumber(52);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("KIRANA");
		category_details.setCategoryDescription("किराना");
		category_details.setImageNumber(23);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("MEDICAL");
		category_details.setCategoryDescription("मेडिकल");
		category_details.setImageNumber(24);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("MOBILE");
		category_details.setCategoryDescription("मोबाईल");
		category_details.setImageNumber(25);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("NEWS AND MEDIA");
		category_details.setCategoryDescription("समाचार एजेंसी और मीडिया");
		category_details.setImageNumber(43);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("PAINTER");
		category_details.setCategoryDescription("पेंटर");
		category_details.setImageNumber(26);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("PANDIT");
		category_details.setCategoryDescription("पंडित जी");
		category_details.setImageNumber(27);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("PANI TANKER");
		category_details.setCategoryDescription("पानी टेंकर");
		category_details.setImageNumber(28);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("PHOTOGRAPHER");
		category_details.setCategoryDescription("फोटोग्राफर");
		category_details.setImageNumber(29);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("PLUMBER");
		category_details.setCategoryDescription("प्लम्बर");
		category_details.setImageNumber(30);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("PRINTING PRESS");
		// Also written as unicode escapes; an edit must keep every sequence a valid backslash-u
		// plus four hex digits, or the file no longer builds.
		category_details.setCategoryDescription("\u092a\u094d\u0930\u093f\u0902\u091f\u093f\u0902\u095a \u092a\u094d\u0930\u0947\u0938");
		category_details.setImageNumber(31);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("PUTAAI WALA");
		category_details.setCategoryDescription("पुताई वाला");
		category_details.setImageNumber(32);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("RESTAURANT");
		category_details.setCategoryDescription("रेस्टॉरेंट");
		category_details.setImageNumber(33);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("SCHOOL AND COLLEGE");
		category_details.setCategoryDescription("स्कूल और कॉलेज");
		category_details.setImageNumber(42);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("STATIONERY");
		category_details.setCategoryDescription("स्टेशनरी");
		category_details.setImageNumber(55);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("TAILORS");
		category_details.setCategoryDescription("टेलर");
		category_details.setImageNumber(47);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("TENT HOUSE");
		category_details.setCategoryDescription("टेंट हाउस");
		category_details.setImageNumber(34);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("TOURS AND TRAVELS");
		category_details.setCategoryDescription("टूर्स एवम ट्रेवल्स");
		// The blank line before add changes nothing; this entry is still added exactly once, like
		// the others.
		category_details.setImageNumber(35);

		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("TRANSPORT");
		category_details.setCategoryDescription("ट्रांसपोर्ट");
		category_details.setImageNumber(36);
		results.add(category_details);

		category_details = new CategoryDetails();
		category_details.setName("WELDING AND FABRICATION");
		category_details.setCategoryDescription("वेल्डिंग एवम फेब्रिकेशन");
		category_details.setImageNumber(37);
		results.add(category_details);

		// Appended last, so it is the final row after WELDING AND FABRICATION, even though its
		// name would sort earlier.
		category_details = new CategoryDetails();
		category_details.setName("FOR STUDENTS(Indore)");
		category_details.setCategoryDescription("विध्यार्थियो के लिये (इंदौर)");
		category_details.setImageNumber(38);
		results.add(category_details);

		// Each call returns a new ArrayList, so every onCreate gets its own list, separate from
		// any earlier one.
		return results;
	}

}
