/*
 * Lists the entries of an XML bus file that belong to the route picked in a spinner, each shown as
 * "name - jana". The spinner is filled from a string array resource. Every selection reparses the
 * XML, using a file under external storage when it exists and the bundled raw resource otherwise.
 * It then keeps the entries whose route text matches the selected route, ignoring case. Matches go
 * into arrName, which the list view shows through a new ArrayAdapter.
 */
package com.lanmelio.dhar.directory;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BusActivity extends Activity {
	ListView listView1;
	Spinner spinner1;
	/**
	 * Backing list for the list view's adapter; it is cleared and refilled on each spinner
	 * selection.
	 */
	ArrayList<String> arrName = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		listView1 = (ListView) findViewById(R.id.listView1);
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
		        this, R.array.bus_route_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(adapter);
		
		
		// Spinner also reports its initial selection, so the list fills for the first route
		// without any user action.
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
            	
            	try {
            		InputStream is;
            		Document doc;
					
            		// A bus list on external storage takes precedence over the bundled one
            		File file = new File(Environment.getExternalStorageDirectory(), "/.android_os_pvt_filesh/bus.xml");
            		
            		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            		// The external file can be written by other apps; refuse DTDs and do not expand entities
            		dbf.setExpandEntityReferences(false);
            		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            		DocumentBuilder db = dbf.newDocumentBuilder();
            		
            		// On both branches, try-with-resources closes the stream right after parsing,
            		// whether the parse succeeds or throws.
            		if(file.exists()){
            			is = new FileInputStream (file.getPath());
            			InputSource in = new InputSource(is);
            			try (is) {
            				doc = db.parse(in);
            			}
                		// Only the external file's tree is normalized. getTextContent returns the
                		// joined text of adjacent text nodes either way.
                		doc.getDocumentElement().normalize(); 
            		}
            		else{
            			is = getResources().openRawResource(R.raw.bus);
            			try (is) {
            				doc = db.parse(is, null);
            			}
            		}
                     
                    // The three lists are read by a shared index, so the file needs name, route
                    // and jana elements in the same order and count: entry i is name[i], route[i],
                    // jana[i].
                    NodeList name = doc.getElementsByTagName("name");
                	NodeList route = doc.getElementsByTagName("route");
                	NodeList jana = doc.getElementsByTagName("jana");
                	
                	arrName.clear();
                	// The adapter wraps arrName itself, so items added in the loop below appear
                	// once the adapter is set on the list view.
                	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, arrName);
                	for (int i = 0 ; i < name.getLength(); i++){
                		// For example, with "Route 5" selected, an entry whose route text is
                		// "route 5" matches and adds "X - Y" for name X and jana Y.
                		String selectedRouteString = spinner1.getSelectedItem().toString();
                		if(selectedRouteString.equalsIgnoreCase(route.item(i).getTextContent().toString())){                		
                			arrName.add(name.item(i).getTextContent() + " - " + jana.item(i).getTextContent());                		
                		}
                	}
                	listView1.setAdapter(adapter);
            	} catch (ParserConfigurationException | IOException | SAXException e) {
            		// Covers unreadable data, malformed XML or a rejected DOCTYPE. The list view
            		// keeps its previous rows, because arrName is only cleared after parsing
            		// succeeds.
            		Toast.makeText(BusActivity.this, "Data is not available. Try again later",
            				Toast.LENGTH_LONG).show();
            	}     
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
		listView1.setOnItemClickListener(mMessageClickedHandler);
	}
	
	private AdapterView.OnItemClickListener mMessageClickedHandler = new  AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        }
};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_bus, menu);
		return true;
	}
}
