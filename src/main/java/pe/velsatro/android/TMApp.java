package pe.velsatro.android;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the app-wide context and settings that the screens read.
 */
public class TMApp extends Application {
	public static Context appContext;
	public static TMApp instance;

	public static TMApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
	}
}
