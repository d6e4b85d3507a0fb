/*
 * Shares the last calculation as plain text through the system chooser, or shows a dialog when no
 * result exists yet. It reads CalculateTaxActivity's package-visible taxResult, so it always
 * reflects what calculateTax last stored.
 */
package com.tallelor.incomtax.activities;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {

	final CalculateTaxActivity activity;

	ShareClickListener(final CalculateTaxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Both checks are needed: taxResult is null before any calculation, and the flag marks an
		// object that calculateTax has filled.
		if (activity.taxResult != null && activity.taxResult.isCalculated()) {
			final Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");

			final StringBuilder builder = new StringBuilder();
			builder.append("Income Tax 2012-13 Details\n");
			builder.append("Monthly Income: ").append(activity.taxResult
					.getMonthlySalary()).append("\n");
			builder.append("Annual Income: ").append(activity.taxResult
					.getAnnualSalary()).append("\n");
			builder.append("Monthly Tax Payable: ").append(activity.taxResult
					.getMonthlyTax()).append("\n");
			builder.append("Annual Tax  Payable: ").append(activity.taxResult
					.getAnnualTax()).append("\n");
			builder.append("Your Tax Slab: ").append(activity.taxResult
					.getTaxSlab()).append("\n");
			builder.append("\n Income Tax Android App by Example Apps");

			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			sendIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
			// The chooser asks the user for a target app each time instead of using a default.
			activity.startActivity(Intent.createChooser(sendIntent,
					"Share via"));
		} else {
			activity.showMessage("Please Calculate Tax before sharing!");
		}
	}

}
