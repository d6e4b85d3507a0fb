/*
 * Routes every tap on its view to the activity's showTaxRates; the clicked view itself is ignored.
 */
package com.tallelor.incomtax.activities;

import android.view.View;

final class TaxRatesClickListener implements View.OnClickListener {

	final CalculateTaxActivity activity;

	TaxRatesClickListener(final CalculateTaxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.showTaxRates();
	}

}
