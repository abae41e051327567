/*
 * Application subclass that publishes itself through a static accessor and runs startup tasks when
 * the process starts.
 */
package net.valratro.unitconverter;

import android.app.Application;
import android.content.Context;

import net.valratro.unitconverter.startup.AppStartup;

public class App extends Application {

	private static Context appContext;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the startup tasks run, so they can already call getAppContext.
		appContext = this;
		
		// Perform application startup actions
		AppStartup startup = AppStartup.getInstance(this);
		startup.runStartupTasks();
	}
	
	
	
	public static Context getAppContext() {
		return appContext;
	}
	
}
