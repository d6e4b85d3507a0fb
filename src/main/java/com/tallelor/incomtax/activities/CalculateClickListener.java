/*
 * Routes every tap on its view to the activity's calculateTax; the clicked view itself is ignored.
 */
package com.tallelor.incomtax.activities;

import android.view.View;

final class CalculateClickListener implements View.OnClickListener {

	final CalculateTaxActivity activity;

	CalculateClickListener(final CalculateTaxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.calculateTax();
	}

}
