/*
 * Streams the body of an HTTP or HTTPS URL into a named file in a folder under external storage,
 * creating the folder as needed; every network or file failure surfaces as IOException.
 */
package com.lanmelio.dhar.directory;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class downloadXML {

	// fetches urlToGet into folder (under external storage) as fileName
	public static void DownloadXML(String urlToGet, String folder,
			String fileName) throws IOException {
		HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlToGet)
				.openConnection();
		// The response is opened before the output file, so a failed request throws before any
		// earlier copy of the file is truncated.
		InputStream inputStream = urlConnection.getInputStream();

		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		dir.mkdirs();
		FileOutputStream fileOutput = new FileOutputStream(new File(dir,
				fileName));
		byte[] buffer = new byte[1024];
		int bufferLength;
		while ((bufferLength = inputStream.read(buffer)) > 0) {
			fileOutput.write(buffer, 0, bufferLength);
		}
		fileOutput.close();
		inputStream.close();
	}
}
