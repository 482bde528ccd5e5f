/*
 * Loads the native library megjb once, when the application process starts.
 */
package com.lanbevio.guard;

import android.app.Application;

public class CmgameApplication extends Application {

	public void onCreate() {

		System.loadLibrary("megjb");

	}
}
