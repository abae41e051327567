package net.valratro.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This is a generic class of utilities for dealing with common HTTP actions.
 */
public class HttpUtils {

	/**
	 * @param url URL to fetch from
	 * @return Text result of the fetch (which can be parsed as JSON, etc.)
	 * @throws IOException Throws upon any IO errors
	 */
	public static String fetchText(String url) throws IOException {
		return fetchText(new URL(url));
	}
	
	/**
	 * @param url URL to fetch from
	 * @return Text result of the fetch (which can be parsed as JSON, etc.)
	 * @throws IOException Throws upon any IO errors
	 */
	public static String fetchText(URL url) throws IOException {
	    // Read timeout is 10 seconds and connect timeout 15 seconds, both in milliseconds.
	    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
	    connection.setReadTimeout(10000);
	    connection.setConnectTimeout(15000);
	    connection.setRequestMethod("GET");
	    connection.setDoInput(true);
	    // Starts the query
	    connection.connect();
		
		InputStream is = null;
		
		try {
			is = connection.getInputStream();
			
			// Bytes are decoded with the platform default charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			// available() is only an initial capacity hint; the builder grows as needed.
			StringBuilder total = new StringBuilder(is.available());
			String line;
			while ((line = reader.readLine()) != null) {
			    // readLine drops line breaks, so lines are joined with no separator between them.
			    total.append(line);
			}
			
			return total.toString();
		}
		finally {
			// Closing the stream is enough; the connection itself is not disconnected.
			if (is != null) {
				is.close();
			}
		}
	}
	
} // HttpUtils
