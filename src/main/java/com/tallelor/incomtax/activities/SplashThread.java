/*
 * Waits about two seconds on its own monitor, then starts CalculateTaxActivity and finishes the
 * splash; an interrupt only cuts the wait short, and navigation still happens.
 */
package com.tallelor.incomtax.activities;

import android.content.Intent;

final class SplashThread extends Thread {

	final SplachActivity activity;

	SplashThread(final SplachActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			synchronized (this) {
				wait(2000);
			}
		} catch (final InterruptedException ex) {
		}
		final Intent intent = new Intent();
		intent.setClass(activity, CalculateTaxActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
