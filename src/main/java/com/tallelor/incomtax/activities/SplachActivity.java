/*
 * Shows the splash layout and starts a SplashThread, which after a pause opens the calculator
 * screen and finishes this activity.
 */
package com.tallelor.incomtax.activities;

import android.app.Activity;
import android.os.Bundle;

import com.tallelor.incomtax.driver.R;

public class SplachActivity extends Activity {

	private Thread splashThread;

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.splash);
		splashThread = new SplashThread(this);
		splashThread.start();
	}

}
