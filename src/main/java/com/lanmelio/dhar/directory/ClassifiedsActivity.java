/*
 * Shows a list of classified entries under a banner image. The banner comes from a copy in the
 * .android_os_pvt_filesh folder of external storage when one exists. Otherwise it comes from the
 * network when online, or from the bundled asset. The list is read from a downloaded
 * classified.xml in that same folder, or from the bundled raw resource. Each entry element becomes
 * a map of strings, and a SimpleAdapter binds those maps to rows. When the document yields no
 * results, the screen closes with a toast.
 */
package com.lanmelio.dhar.directory;

import android.app.ListActivity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ClassifiedsActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classifieds);

		WebView wv1 = (WebView) findViewById(R.id.webViewAd2);
		File ad3 = new File(Environment.getExternalStorageDirectory(),
				"/.android_os_pvt_filesh/ad_slider3.gif");
		ConnectionDetector cd = new ConnectionDetector(
				getApplicationContext());
		boolean isOnline = cd.isConnectingToInternet();
		// The remote URL is tried only when online and no local copy exists. Offline, a missing
		// local copy goes straight to the bundled asset.
		if (isOnline) {
			try {
				if (ad3.exists())
					wv1.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider3.gif");
				else
					wv1.loadUrl("https://data.example/ad_slider3.gif");
			} catch (Exception e) {
				// Any exception while choosing or loading the banner falls back to the bundled
				// asset, which needs neither storage nor network.
				wv1.loadUrl("file:///android_asset/ad_slider3.gif");
			}
		} else {
			try {
				if (ad3.exists())
					wv1.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider3.gif");
				else
					wv1.loadUrl("file:///android_asset/ad_slider3.gif");
			} catch (Exception e) {
				wv1.loadUrl("file:///android_asset/ad_slider3.gif");
			}
		}

		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

		// Stays null if parsing fails, because each catch below only prints the message. The
		// result check further down decides whether to go on.
		Document doc = null;
		try {
			File file = new File(Environment.getExternalStorageDirectory(),
					"/.android_os_pvt_filesh/classified.xml");

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// The downloaded copy lies in shared storage; refuse DTDs and their entities
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Prefer the downloaded copy, fall back to the bundled resource
			if (file.exists()) {
				// try-with-resources closes the stream as soon as parsing returns, before
				// normalize runs on the tree already built in memory.
				try (InputStream is = new FileInputStream(file.getPath())) {

					doc = builder.parse(new InputSource(is));
				}
				doc.getDocumentElement().normalize();
			} else {
				try (InputStream in = getResources().openRawResource(
						R.raw.classified)) {
					doc = builder.parse(in, null);
				}
			}
		} catch (ParserConfigurationException e) {
			System.out.println("Error : " + e.getMessage());
		} catch (SAXException e) {
			System.out.println("Error : " + e.getMessage());
		} catch (IOException e) {
			System.out.println("Error : " + e.getMessage());
		}
		// finish() does not end onCreate, so the return is what keeps the loop below from running
		// when there are no results.
		if (ParseXMLMethods.numResults(doc) <= 0) {
			Toast
					.makeText(this, "Data is not available. Try again later",
							Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		// Each entry element yields one row map under five fixed keys, each value read through
		// getValue from the child of that name.
		NodeList children = doc.getElementsByTagName("entry");
		for (int i = 0; i < children.getLength(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			Element e = (Element) children.item(i);

			map.put("title", ParseXMLMethods.getValue(e, "title"));
			map.put("details", ParseXMLMethods.getValue(e, "details"));
			map.put("price", ParseXMLMethods.getValue(e, "price"));
			map.put("urname", ParseXMLMethods.getValue(e, "urname"));
			map.put("urnum", ParseXMLMethods.getValue(e, "urnum"));

			mylist.add(map);

		}
		// Keys and view ids pair by position: title goes to name, details to details, price to
		// provider, and urname to num. urnum stays in each map without a view.
		ListAdapter adapter = new SimpleAdapter(this, mylist,
				R.layout.list_layout, new String[] { "title", "details",
						"price", "urname" }, new int[] { R.id.name,
						R.id.details, R.id.provider, R.id.num });

		setListAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_classifieds, menu);
		return true;
	}

}
