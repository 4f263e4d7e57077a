/*
 * Stand-in for the app's data server, https://data.example/, which can't be had here: a small HTTPS
 * server that serves the files of one folder (updateDateFor*.txt, myxml.xml, bus.xml,
 * classified.xml, ad_slider*.gif, ...) by name, and 404 for a file the folder lacks. Its key is
 * the self-signed one for data.example that the build makes (target/data-example.jks).
 * Start: java stubs/dataserver/DataServer.java FOLDER target/data-example.jks [PORT, 443 by default]
 */
package dataserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DataServer {

	public static HttpsServer start(final File folder, File keyStore, int port)
			throws Exception {
		char[] password = "changeit".toCharArray();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory
				.getDefaultAlgorithm());
		kmf.init(KeyStore.getInstance(keyStore, password), password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer server = HttpsServer.create(new InetSocketAddress(
				"127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", exchange -> {
			File file = new File(folder, new File(exchange.getRequestURI()
					.getPath()).getName());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(new File(args[0]), new File(args[1]),
				args.length > 2 ? Integer.parseInt(args[2]) : 443);
		System.out.println("Serving " + args[0] + " as https://data.example/");
	}
}
