/*
 * The entry screen, which decides whether to refresh local data before moving on to
 * WelcomeActivity. When a connection is detected, it asks the user. On yes, a background thread
 * walks seven resources in fixed order: three XML files and four banner GIFs. For each one, it
 * asks updateChecker about an update, downloads the file into the .android_os_pvt_filesh folder
 * through downloadXML, then records the new date. Every path, including offline and no, ends by
 * starting WelcomeActivity and finishing this one, so it is left off the back stack.
 */
package com.lanmelio.dhar.directory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ConnectionDetector cd = new ConnectionDetector(
				getApplicationContext());
		// Offline, no dialog is shown, and the else branch jumps to WelcomeActivity right away.
		boolean isOnline = cd.isConnectingToInternet();
		if (isOnline) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("UPDATE DATABASE");
			builder.setMessage("DO YOU WANT TO UPDATE THE DATABASE?");

			builder.setPositiveButton("YES",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The progress dialog is shown on the UI thread before the worker
							// starts. The worker dismisses it once all checks have ended.
							final ProgressDialog progress = ProgressDialog.show(
									MainActivity.this,
									"Updating Data.. Please Wait", "Loading");
							// Network and file work run on this thread so the UI thread is not
							// blocked while the updates run.
							new Thread() {
								public void run() {
									try {
										Boolean isUpdatableMyXML = updateChecker
												.isUpdateAvailable(
														"https://data.example/updateDateForMyXML.txt",
														"updateDateForMyXML.txt");

										// The date is written only after the download call
										// returns. A download that throws therefore leaves the
										// stored date unchanged for this item.
										if (isUpdatableMyXML) {
											downloadXML.DownloadXML(
													"https://data.example/myxml.xml",
													"/.android_os_pvt_filesh",
													"myxml.xml");
											updateChecker
													.writeCurUpdateDateOnSD("updateDateForMyXML.txt");
										}

										Boolean isUpdatableBus = updateChecker
												.isUpdateAvailable(
														"https://data.example/updateDateForBus.txt",
														"updateDateForBus.txt");

										if (isUpdatableBus) {
											downloadXML
													.DownloadXML(
															"https://data.example/bus.xml",
															"/.android_os_pvt_filesh",
															"bus.xml");
											updateChecker
													.writeCurUpdateDateOnSD("updateDateForBus.txt");
										}

										Boolean isUpdatableClassified = updateChecker
												.isUpdateAvailable(
														"https://data.example/updateDateForClassified.txt",
														"updateDateForClassified.txt");

										// classified.xml lands in the same folder that
										// ClassifiedsActivity reads it from.
										if (isUpdatableClassified) {
											downloadXML
													.DownloadXML(
															"https://data.example/classified.xml",
															"/.android_os_pvt_filesh",
															"classified.xml");
											updateChecker
													.writeCurUpdateDateOnSD("updateDateForClassified.txt");
										}

										Boolean isUpdatableAd1 = updateChecker
												.isUpdateAvailable(
														"https://data.example/updateDateForAd1.txt",
														"updateDateForAd1.txt");

										if (isUpdatableAd1) {
											downloadXML
													.DownloadXML(
															"https://data.example/ad_slider.gif",
															"/.android_os_pvt_filesh",
															"ad_slider.gif");
											updateChecker
													.writeCurUpdateDateOnSD("updateDateForAd1.txt");
										}

										Boolean isUpdatableAd2 = updateChecker
												.isUpdateAvailable(
														"https://data.example/updateDateForAd2.txt",
														"updateDateForAd2.txt");

										if (isUpdatableAd2) {
											downloadXML
													.DownloadXML(
															"https://data.example/ad_slider2.gif",
															"/.android_os_pvt_filesh",
															"ad_slider2.gif");
											updateChecker
													.writeCurUpdateDateOnSD("updateDateForAd2.txt");
										}

										Boolean isUpdatableAd3 = updateChecker
												.isUpdateAvailable(
														"https://data.example/updateDateForAd3.txt",
														"updateDateForAd3.txt");

										// ad_slider3.gif is the banner that ClassifiedsActivity
										// loads from this folder.
										if (isUpdatableAd3) {
											downloadXML
													.DownloadXML(
															"https://data.example/ad_slider3.gif",
															"/.android_os_pvt_filesh",
															"ad_slider3.gif");
											updateChecker
													.writeCurUpdateDateOnSD("updateDateForAd3.txt");
										}

										Boolean isUpdatableAd4 = updateChecker
												.isUpdateAvailable(
														"https://data.example/updateDateForAd4.txt",
														"updateDateForAd4.txt");

										if (isUpdatableAd4) {
											downloadXML
													.DownloadXML(
															"https://data.example/ad_slider4.gif",
															"/.android_os_pvt_filesh",
															"ad_slider4.gif");
											updateChecker
													.writeCurUpdateDateOnSD("updateDateForAd4.txt");
										}
									} catch (Exception e) {
										// One shared catch covers all seven steps. A failure at
										// any step skips every later step, but control still
										// reaches the dismiss and the move to WelcomeActivity.
										e.printStackTrace();
									}
									progress.dismiss();
									Intent mainIntent = new Intent(
											MainActivity.this,
											WelcomeActivity.class);
									// Starting the next screen and finishing this one happen on
									// the worker thread after the updates, whatever their outcome.
									MainActivity.this.startActivity(mainIntent);

									MainActivity.this.finish();

								}
							}.start();
						}
					});
			builder.setNegativeButton("NO",
					new DialogInterface.OnClickListener() {
						// Declining skips every update check and goes straight to WelcomeActivity.
						public void onClick(DialogInterface dialog, int which) {
							Intent mainIntent = new Intent(MainActivity.this,
									WelcomeActivity.class);
							MainActivity.this.startActivity(mainIntent);

							MainActivity.this.finish();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();

		} else {
			Intent mainIntent = new Intent(this, WelcomeActivity.class);
			this.startActivity(mainIntent);
			this.finish();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

}
