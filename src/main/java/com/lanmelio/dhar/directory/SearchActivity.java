/*
 * Shows the contacts of one category from an XML directory in a list, optionally filtered by a
 * name keyword, with tap to dial and long-press to share. The category comes in through the static
 * selectedCatName, which the caller must set before this activity starts. onCreate loads an ad
 * image into a WebView and then calls fillSearchList with an empty keyword. The search button
 * calls fillSearchList again with the typed text. Each fill rebuilds both the list rows and the
 * parallel arrNum and arrName lists, which the click handlers index into by row position.
 */
package com.lanmelio.dhar.directory;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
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

public class SearchActivity extends ListActivity {

	/**
	 * Read on every fill and never written here, so the caller sets it before starting this
	 * activity.
	 */
	public static String selectedCatName;

	/**
	 * Parallel to the adapter rows, so index i holds the number and name of row i for the dial and
	 * share handlers.
	 */
	ArrayList<String> arrNum = new ArrayList<String>();
	ArrayList<String> arrName = new ArrayList<String>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		final ListView lv1 = (ListView) findViewById(android.R.id.list);
		final EditText txtSearchKeyword = (EditText) findViewById(R.id.txtSearchKeyword);
		Button btnSearchRecord = (Button) findViewById(R.id.btnSearchRecord);
	
		WebView wv1 = (WebView) findViewById(R.id.wvAd4);
		File ad3 = new File(Environment.getExternalStorageDirectory(),
				"/.android_os_pvt_filesh/ad_slider3.gif");

		// A stored ad file on external storage is always preferred. Without one, online uses the
		// remote copy and offline the bundled asset, and any exception falls back to the asset.
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		boolean isOnline = cd.isConnectingToInternet();
		if (isOnline) {

			try {
				if (ad3.exists())
					wv1.loadUrl(Environment.getExternalStorageDirectory()
							.toURI() + "/.android_os_pvt_filesh/ad_slider3.gif");
				else
					wv1.loadUrl("https://ads.example/host/ad_slider3.gif");
			} catch (Exception e) {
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

		

		// The empty-string literal takes the unfiltered branch of fillSearchList, so the whole
		// category is listed.
		fillSearchList(selectedCatName, "");

		btnSearchRecord.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String strKeyword = txtSearchKeyword.getText().toString();
				// Whichever branch an empty box takes, contains of an empty string is always true,
				// so the rows match the full category.
				fillSearchList(selectedCatName, strKeyword);
			}
		});

		lv1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int index, long id) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// index is the row position. It matches arrName and arrNum because both are filled
				// in the same order as the adapter rows.
				String shareBody = "Name = " + arrName.get(index).toString();
				shareBody = shareBody + " and Number = "
						+ arrNum.get(index).toString();
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Dhar Directory");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent,
						"SEND CONTACT DETAIL"));

				return true;
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_search, menu);
		return true;
	}

	/**
	 * Parses the directory XML and keeps contacts whose cat equals catName, ignoring case. With a
	 * keyword it also requires the name to contain the keyword, ignoring case. It then replaces
	 * the list adapter and reattaches the tap-to-dial handler.
	 */
	private void fillSearchList(String catName, String searchKeyword) {

		// rows for the list adapter
		ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

		ListView lv1 = (ListView) findViewById(android.R.id.list);

		Document doc = null;

		// try load xml file from SDCard, else the bundled copy
		try {
			File file = new File(Environment.getExternalStorageDirectory(),
					"/.android_os_pvt_filesh/myxml.xml");

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Entity expansion is off and DOCTYPE declarations are rejected. A document that has a
			// DOCTYPE therefore fails with SAXException and lands in the catch below.
			factory.setExpandEntityReferences(false);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();

			// The copy on external storage takes precedence over the bundled raw resource.
			if (file.exists()) {
				try (InputStream is = new FileInputStream(file.getPath())) {
					doc = builder.parse(new InputSource(is));
				}
				doc.getDocumentElement().normalize();
			} else {
				try (InputStream in = getResources().openRawResource(R.raw.myxml)) {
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

		int numResults = ParseXMLMethods.numResults(doc);

		// With zero or fewer results a toast is shown and the activity closes. The return keeps
		// the code below from reading doc.
		if (numResults <= 0) {
			Toast.makeText(SearchActivity.this,
					"Data is not available. Try again later",
					Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		// These four lists are read together by the same index i. That holds only if every contact
		// has exactly one cat, num and name element, in document order.
		NodeList children = doc.getElementsByTagName("contact");
		NodeList cat = doc.getElementsByTagName("cat");
		NodeList num = doc.getElementsByTagName("num");
		NodeList name = doc.getElementsByTagName("name");

		// Cleared before refilling so that indexes stay aligned with the new rows, since the
		// keyword search calls this again.
		arrNum.clear();
		arrName.clear();

		if (searchKeyword == "") {

			for (int i = 0; i < children.getLength(); i++) {
				String strCall = cat.item(i).getTextContent().toString();
				if (catName.toString().equalsIgnoreCase(strCall.toString())) {

					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) children.item(i);

					map.put("owner", ParseXMLMethods.getValue(e, "owner"));
					map.put("name", ParseXMLMethods.getValue(e, "name"));
					map.put("address", ParseXMLMethods.getValue(e, "address"));
					map.put("cat", ParseXMLMethods.getValue(e, "cat"));
					map.put("num", ParseXMLMethods.getValue(e, "num"));

					// adding HashList to ArrayList
					mylist.add(map);
					arrNum.add(num.item(i).getTextContent());
					arrName.add(name.item(i).getTextContent());
				}
			}

		} else {

			for (int i = 0; i < children.getLength(); i++) {
				String strCall = cat.item(i).getTextContent().toString();
				String strRecord = name.item(i).getTextContent().toString();
				// Both sides are lowercased, so for example the keyword "med" matches the name
				// "Medical Store".
				if (catName.toString().equalsIgnoreCase(strCall.toString())
						&& strRecord
								.toLowerCase()
								.contains(searchKeyword.toString().toLowerCase())) {

					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) children.item(i);

					map.put("owner", ParseXMLMethods.getValue(e, "owner"));
					map.put("name", ParseXMLMethods.getValue(e, "name"));
					map.put("address", ParseXMLMethods.getValue(e, "address"));
					map.put("cat", ParseXMLMethods.getValue(e, "cat"));
					map.put("num", ParseXMLMethods.getValue(e, "num"));

					// adding HashList to ArrayList
					mylist.add(map);
					arrNum.add(num.item(i).getTextContent());
					arrName.add(name.item(i).getTextContent());
				}
			}

		}

		// Binds each row's name, address, owner and num keys to the four text views of
		// list_layout. The cat key is stored but not displayed.
		ListAdapter adapter = new SimpleAdapter(SearchActivity.this, mylist,
				R.layout.list_layout, new String[] { "name", "address",
						"owner", "num" }, new int[] { R.id.name, R.id.details,
						R.id.provider, R.id.num });

		setListAdapter(adapter);

		// Reattached on every fill. ACTION_DIAL opens the dialer with the number prefilled rather
		// than placing the call.
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, final View v,
					int index, long position) {

				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:" + arrNum.get(index)));
				startActivity(callIntent);

			}
		});

	}

}
