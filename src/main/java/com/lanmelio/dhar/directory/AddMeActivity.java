/*
 * Collects a business listing from five text fields and hands it to the device's messaging app as
 * a prefilled SMS to a fixed number. The user still sends it from that app. sendClicked takes a
 * View, the signature an XML onClick handler needs.
 */
package com.lanmelio.dhar.directory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class AddMeActivity extends Activity {
	/**
	 * Rebuilt from scratch on every send, so it only ever holds the last message composed.
	 */
	String msg = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_me);
	}

	public void sendClicked(View v){
		EditText firmName = (EditText)findViewById(R.id.txtFirmName);
		EditText ownerName = (EditText)findViewById(R.id.txtOwnerName);
		EditText category = (EditText)findViewById(R.id.txtCategory);
		EditText contactNum = (EditText)findViewById(R.id.txtContactNumber);
		EditText address = (EditText)findViewById(R.id.txtAddress);
		
		// Empty fields are kept, not skipped: firm "A", owner "B" and the rest blank give "Firm -
		// A Owner - B Category -  Contact -  Address - ".
		msg = "Firm - " + firmName.getText().toString();
		msg += " Owner - " + ownerName.getText().toString();
		msg += " Category - " + category.getText().toString();
		msg += " Contact - " + contactNum.getText().toString();
		msg += " Address - " + address.getText().toString();
		
		
		try
		{  
		    // The smsto: scheme with ACTION_SENDTO lets only messaging apps match, and the
		    // sms_body extra prefills their text.
		    String number = "smsto:"+"5550100123";

		    Uri uri = Uri.parse(number);

		    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
		    sendIntent.putExtra("sms_body", msg);
		    startActivity(sendIntent);
		}
		catch (Exception e)
		{
		    // Reached when startActivity throws, for example ActivityNotFoundException when no app
		    // handles smsto:, so the user gets a toast instead of a crash.
		    Toast.makeText(getApplicationContext(), "SMS failed, please try again later!", Toast.LENGTH_LONG).show();
		    e.printStackTrace();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_add_me, menu);
		return true;
	}

}
