package net.valratro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds one shared instance per process, so the system service is looked up once.
 */
public class ConnectionMonitor {
	private static ConnectionMonitor instance;
	private ConnectivityManager connectivityManager;
	
	private ConnectionMonitor(Context context) {
		connectivityManager = (ConnectivityManager)context.
				getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	public static ConnectionMonitor getInstance(Context context) {
		if (instance == null) {
			// The application context is kept so the singleton never holds on to an activity.
			instance = new ConnectionMonitor(context.getApplicationContext());
		}
		
		return instance;
	}
	
	public boolean isOnline() {
		// Null means no active network; the service is asked once, so all checks see one network.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return (networkInfo != null
				&& networkInfo.isAvailable()
				&& networkInfo.isConnected());
	}
} // ConnectionMonitor
