/*
 * Displays the rate table that CalculateTaxActivity stored in the static SlabRegistry.registry
 * just before launching this screen, copying its five range labels and five rule labels into
 * matching text views. The options menu offers Home, which starts CalculateTaxActivity and closes
 * this screen, and Exit, which just closes it.
 */
package com.tallelor.incomtax.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.tallelor.incomtax.driver.R;
import com.tallelor.incomtax.model.TaxRates;
import com.tallelor.incomtax.slab.SlabRegistry;

public class TaxRatesActivity extends Activity {

	private Menu menu;

	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.taxrates);	
		// Read once in onCreate, so the screen keeps the table stored when it was created; later
		// changes to the registry are not shown.
		final TaxRates taxRates = SlabRegistry.registry;
		final TextView taxableSlab1 = (TextView) this
				.findViewById(R.id.taxableSlab1);
		final TextView taxableSlab2 = (TextView) this
				.findViewById(R.id.taxableSlab2);
		final TextView taxableSlab3 = (TextView) this
				.findViewById(R.id.taxableSlab3);
		final TextView taxableSlab4 = (TextView) this
				.findViewById(R.id.taxableSlab4);
		final TextView taxableSlab5 = (TextView) this
				.findViewById(R.id.taxableSlab5);
		final TextView taxOnIncomeSlab1 = (TextView) this
				.findViewById(R.id.taxonIncomSlab1);
		final TextView taxOnIncomeSlab2 = (TextView) this
				.findViewById(R.id.taxonIncomSlab2);
		final TextView taxOnIncomeSlab3 = (TextView) this
				.findViewById(R.id.taxonIncomSlab3);
		final TextView taxOnIncomeSlab4 = (TextView) this
				.findViewById(R.id.taxonIncomSlab4);
		final TextView taxOnIncomeSlab5 = (TextView) this
				.findViewById(R.id.taxonIncomSlab5);

		taxableSlab1.setText(taxRates.getTaxableSlab1());
		taxableSlab2.setText(taxRates.getTaxableSlab2());
		taxableSlab3.setText(taxRates.getTaxableSlab3());
		taxableSlab4.setText(taxRates.getTaxableSlab4());
		taxableSlab5.setText(taxRates.getTaxableSlab5());
		taxOnIncomeSlab1.setText(taxRates.getTaxOnIncomeSlab1());
		taxOnIncomeSlab2.setText(taxRates.getTaxOnIncomeSlab2());
		taxOnIncomeSlab3.setText(taxRates.getTaxOnIncomeSlab3());
		taxOnIncomeSlab4.setText(taxRates.getTaxOnIncomeSlab4());
		taxOnIncomeSlab5.setText(taxRates.getTaxOnIncomeSlab5());

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Menu.FIRST and -1 are the ids onOptionsItemSelected switches on; each shortcut pair is a
		// numeric key, then a letter.
		MenuItem home = menu.add(Menu.NONE, Menu.FIRST, 1, R.string.home);
		home.setShortcut('1', 'h').setIcon(R.drawable.home_icon);
		MenuItem exit = menu.add(Menu.NONE, -1, 4, R.string.exit);
		exit.setShortcut('4', 'd').setIcon(R.drawable.cancel);
		this.menu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case Menu.FIRST:
			Intent intent = new Intent();
			intent.setClass(this, CalculateTaxActivity.class);
			startActivity(intent);
			// Finishing after the start keeps this rates screen from staying behind the
			// calculator.
			finish();
			break;
		case -1:
			finish();
			break;
		default:
			// Unknown ids fall through to the framework's result.
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}
}
