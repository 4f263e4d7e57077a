/*
 * Decides whether newer data exists by comparing a dd/MM/yyyy date read from a URL with a date
 * stored in a local file. isUpdateAvailable fills the static updateDateOnInternet, and
 * writeCurUpdateDateOnSD later writes that value out. The check must therefore run before the
 * write in the same process.
 */
package com.lanmelio.dhar.directory;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class updateChecker {

	/**
	 * Shared by both methods and reset at the start of each check, so a failed request leaves it
	 * empty.
	 */
	static String updateDateOnInternet = "";

	public static Boolean isUpdateAvailable(String urlToCheck,
			String localFileName) {
		String updateDateOnSD = "";
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date dateOnline = null;
		Date dateOffline = null;
		updateDateOnInternet = "";

		try {
			URL url = new URL(urlToCheck);
			HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.connect();

			File SDCardRoot = Environment.getExternalStorageDirectory();
			File dir = new File(SDCardRoot + "/.android_os_pvt_filesh");
			if (!dir.exists() || !dir.isDirectory()) {
				dir.mkdir();
			}
			File file = new File(SDCardRoot, "/.android_os_pvt_filesh/"
					+ localFileName);
			String curDate = sdf.format(Calendar.getInstance().getTime());

			// On the first run the file is seeded with today's date, so the server date is
			// compared against the current day.
			if (!file.exists()) {
				file.createNewFile();
				byte[] data = curDate.getBytes();
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(data);
				fos.flush();
				fos.close();
			}

			// read file
			String line;
			BufferedReader BR = new BufferedReader(new FileReader(file));

			// Only the last line is kept, here and for the server response.
			while ((line = BR.readLine()) != null) {
				updateDateOnSD = line;
			}
			BR.close();

			// checking last update on server
			InputStream inputStreamOnline = urlConnection.getInputStream();
			BufferedReader BROnline = new BufferedReader(
					new InputStreamReader(inputStreamOnline));

			updateDateOnInternet = "";
			while ((line = BROnline.readLine()) != null) {
				updateDateOnInternet = line;
			}
			BROnline.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// parse the date string into Date object
		try {
			// A failed request leaves the online string empty, so parse throws and dateOnline
			// stays null, which gives false below. Because the online date is parsed first, a bad
			// online value also skips parsing the local one.
			dateOnline = sdf.parse(updateDateOnInternet);
			dateOffline = sdf.parse(updateDateOnSD);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Boolean result = true;
		if (dateOnline == null) {
			// no date from the server: nothing can be fetched
			result = false;
		} else if (dateOffline == null || dateOnline.after(dateOffline)) {
			result = true;
		} else if (dateOnline.before(dateOffline)) {
			result = true;
		} else if (dateOnline.equals(dateOffline)) {
			result = false;
		}

		return result;

	}

	/**
	 * Replaces the local file with the last server date read by isUpdateAvailable, so later checks
	 * return false until the server date changes.
	 */
	public static void writeCurUpdateDateOnSD(String localFileName) {
		try {
			File file = new File(Environment.getExternalStorageDirectory(),
					"/.android_os_pvt_filesh/" + localFileName);
			// delete existing file
			file.delete();
			// creating a new file and write latest update date
			file.createNewFile();
			byte[] data = updateDateOnInternet.getBytes();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
