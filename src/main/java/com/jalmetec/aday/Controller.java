/*
 * Initialises the ImageLoader singleton once per process, before any activity starts, and keeps
 * the shared menu text colour.
 */
package com.jalmetec.aday;

import android.app.Application;
import android.graphics.Color;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application. It sets up ImageLoader, which the adapters and the menu use.
 */
public class Controller extends Application {

	/**
	 * MainActivityTest checks the menu titles' text colour against this field.
	 */
	public static int menuTextColor = Color.parseColor("#D90404");

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
