/*
 * Handles the OK button of showMessage's dialog by cancelling that dialog; the stored activity is
 * never used.
 */
package com.tallelor.incomtax.activities;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

	final CalculateTaxActivity activity;

	DialogCancelListener(final CalculateTaxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}

}
