/*
 * Drives the main calculator screen. onCreate inflates the layout and attaches listeners that call
 * back into calculateTax and showTaxRates or read the shared taxResult. calculateTax reads the
 * checked income type and the two income fields, picks a slab by comparing annual income with slab
 * limits, formats the figures into a TaxResult, and writes them to five text views. incomeType is
 * shared state: calculateTax sets it, and showTaxRates reads it to choose which rate table to
 * publish through SlabRegistry before opening TaxRatesActivity.
 */
package com.tallelor.incomtax.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tallelor.incomtax.driver.R;
import com.tallelor.incomtax.model.TaxRates;
import com.tallelor.incomtax.model.TaxResult;
import com.tallelor.incomtax.slab.IndividualSlab;
import com.tallelor.incomtax.slab.SalariedSlab;
import com.tallelor.incomtax.slab.SlabRegistry;
import com.tallelor.incomtax.util.TaxUtils;

import java.text.DecimalFormat;

public class CalculateTaxActivity extends Activity {

	private TaxUtils calculator;
	private ImageButton shareButton;
	/**
	 * Last computed result, package-visible so ShareClickListener can read it; null until
	 * calculateTax has built one, and replaced by a new object on each later calculation.
	 */
	TaxResult taxResult;
	private Menu optionsMenu;

	/**
	 * Starts as "Salaried", so showTaxRates shows the salaried table until a calculation reads the
	 * radio group; it must equal a branch label exactly, case included, for a tax branch or rate
	 * table to be chosen.
	 */
	public String incomeType = "Salaried";

	/**
	 * Recomputes everything from the current form on each call; nothing from earlier results is
	 * carried over.
	 */
	public final void calculateTax() {
		final RadioGroup group = (RadioGroup) findViewById(R.id.radioIncomeType);
		final RadioButton radio = (RadioButton) findViewById(group
				.getCheckedRadioButtonId());
		// The checked button's visible label doubles as the income type key, so relabelling a
		// radio button changes which branch runs.
		incomeType = radio.getText().toString();

		final EditText salary = (EditText) findViewById(R.id.entertax);
		final EditText otherIncome = (EditText) findViewById(R.id.txtOtherIncome);

		final TextView monthlyIncomeView = (TextView) findViewById(R.id.monthalySalary);
		final TextView annualIncomeView = (TextView) findViewById(R.id.annualSalary);
		final TextView monthlyTaxView = (TextView) findViewById(R.id.monthalyTax);
		final TextView annualTaxView = (TextView) findViewById(R.id.annualTax);
		final TextView slabNoView = (TextView) findViewById(R.id.taxSlab);

		// An empty monthly field stops here with a dialog and leaves the result views and
		// taxResult untouched.
		if (null == salary || salary.equals("") || salary.getText().length() <= 0) {
			showMessage("Please enter your monthly income plus any other income if you have.");
		} else {
			final double monthlySalary;
			double otherIncomeValue = 0;
			// A field that is no number, such as a lone decimal point, gets the same message.
			try {
				monthlySalary = Double.parseDouble(salary.getText()
						.toString());
				// Other income is optional; left blank it counts as zero.
				if (null != otherIncome && !otherIncome.equals("")
						&& otherIncome.getText().length() > 0) {
					otherIncomeValue = Double.parseDouble(otherIncome.getText()
							.toString());
				}
			} catch (final NumberFormatException e) {
				showMessage("Please enter your monthly income plus any other income if you have.");
				return;
			}
			if (incomeType.equals("Individual")) {
				final TaxResult result = new TaxResult();
				result.markCalculated();
				// Annual income is twelve months of salary plus other income
				final double annualIncome = 12 * monthlySalary + otherIncomeValue;
				double annualTax = 0;
				int slabNo = 0;
				// Each band excludes its lower threshold and includes its upper one, so an income
				// exactly on a threshold stays in the lower slab. Income at or below SLAB1 reports
				// Slab-1 with no tax.
				if (annualIncome <= IndividualSlab.SLAB1.getThreshold()) {
					annualTax = 0;
					slabNo = 1;
				} else if (annualIncome > IndividualSlab.SLAB1.getThreshold()
						&& annualIncome <= IndividualSlab.SLAB2.getThreshold()) {
					slabNo = 2;
					// Tax in a band is that band's base tax plus its rate times the part of income
					// above the band's lower bound.
					annualTax = (annualIncome - IndividualSlab.SLAB1.getThreshold())
							* IndividualSlab.SLAB2.getRate()
							+ IndividualSlab.SLAB2.getBaseTax();
				} else if (annualIncome > IndividualSlab.SLAB2.getThreshold()
						&& annualIncome <= IndividualSlab.SLAB3.getThreshold()) {
					slabNo = 3;
					annualTax = (annualIncome - IndividualSlab.SLAB2.getThreshold())
							* IndividualSlab.SLAB3.getRate()
							+ IndividualSlab.SLAB3.getBaseTax();
				} else if (annualIncome > IndividualSlab.SLAB3.getThreshold()
						&& annualIncome <= IndividualSlab.SLAB5.getThreshold()) {
					slabNo = 4;
					annualTax = (annualIncome - IndividualSlab.SLAB3.getThreshold())
							* IndividualSlab.SLAB4.getRate()
							+ IndividualSlab.SLAB4.getBaseTax();
				} else if (annualIncome > IndividualSlab.SLAB5.getThreshold()) {
					slabNo = 5;
					annualTax = (annualIncome - IndividualSlab.SLAB5.getThreshold())
							* IndividualSlab.SLAB5.getRate()
							+ IndividualSlab.SLAB5.getBaseTax();
				}
				// The pattern "#.00" always gives two decimals and no leading zero below one, e.g.
				// 1234.5 becomes "1234.50" and 0.5 becomes ".50".
				final DecimalFormat format = new DecimalFormat("#.00");
				result.setTaxSlab("Slab-" + slabNo);
				result.setMonthlySalary(format.format(monthlySalary));
				result.setAnnualSalary(format.format(annualIncome));
				// Tax that is not above zero skips the formatter and goes through string
				// concatenation, so zero shows as "0.0" rather than ".00".
				result.setAnnualTax(annualTax > 0 ? format.format(annualTax)
						: "" + annualTax);
				// Monthly tax is annual tax divided by twelve, e.g. an annual 36000 gives
				// "3000.00".
				result.setMonthlyTax(annualTax > 0 ? format.format(annualTax / 12)
						: "" + annualTax);
				taxResult = result;
			} else if (incomeType.equals("Salaried")) {
				final TaxResult result = new TaxResult();
				result.markCalculated();
				// Same rule as the individual branch, e.g. a monthly 50000 with other income 20000
				// gives 12 * 50000 + 20000 = 620000.
				final double annualIncome = 12 * monthlySalary + otherIncomeValue;
				double annualTax = 0;
				int slabNo = 0;
				// Salaried slabs carry explicit lower and upper limits; the first slab includes
				// its lower limit, later slabs exclude theirs, and the last slab has no upper
				// check.
				if (annualIncome >= SalariedSlab.SLAB1.getLowerLimit()
						&& annualIncome <= SalariedSlab.SLAB1.getUpperLimit()) {
					annualTax = 0;
					slabNo = 1;
				} else if (annualIncome > SalariedSlab.SLAB2.getLowerLimit()
						&& annualIncome <= SalariedSlab.SLAB2.getUpperLimit()) {
					slabNo = 2;
					// Tax is measured from this slab's own lower limit, then the slab's base tax
					// is added.
					annualTax = (annualIncome - SalariedSlab.SLAB2.getLowerLimit())
							* SalariedSlab.SLAB2.getRate()
							+ SalariedSlab.SLAB2.getBaseTax();
				} else if (annualIncome > SalariedSlab.SLAB3.getLowerLimit()
						&& annualIncome <= SalariedSlab.SLAB3.getUpperLimit()) {
					slabNo = 3;
					annualTax = (annualIncome - SalariedSlab.SLAB3.getLowerLimit())
							* SalariedSlab.SLAB3.getRate()
							+ SalariedSlab.SLAB3.getBaseTax();
				} else if (annualIncome > SalariedSlab.SLAB4.getLowerLimit()
						&& annualIncome <= SalariedSlab.SLAB4.getUpperLimit()) {
					slabNo = 4;
					annualTax = (annualIncome - SalariedSlab.SLAB4.getLowerLimit())
							* SalariedSlab.SLAB4.getRate()
							+ SalariedSlab.SLAB4.getBaseTax();
				} else if (annualIncome > SalariedSlab.SLAB5.getLowerLimit()
						&& annualIncome <= SalariedSlab.SLAB5.getUpperLimit()) {
					slabNo = 5;
					annualTax = (annualIncome - SalariedSlab.SLAB5.getLowerLimit())
							* SalariedSlab.SLAB5.getRate()
							+ SalariedSlab.SLAB5.getBaseTax();
				} else if (annualIncome > SalariedSlab.SLAB6.getLowerLimit()) {
					slabNo = 6;
					annualTax = (annualIncome - SalariedSlab.SLAB6.getLowerLimit())
							* SalariedSlab.SLAB6.getRate()
							+ SalariedSlab.SLAB6.getBaseTax();
				}
				final DecimalFormat format = new DecimalFormat("#.00");
				// The label is the branch number, so salaried results can reach Slab-6 while
				// individual ones stop at Slab-5.
				result.setTaxSlab("Slab-" + slabNo);
				result.setMonthlySalary(format.format(monthlySalary));
				result.setAnnualSalary(format.format(annualIncome));
				result.setAnnualTax(annualTax > 0 ? format.format(annualTax)
						: "" + annualTax);
				result.setMonthlyTax(annualTax > 0 ? format.format(annualTax / 12)
						: "" + annualTax);
				taxResult = result;
			}
			// The views read back the formatted strings from taxResult, so they show the same text
			// the share action sends.
			monthlyIncomeView.setText("Monthly Salary: "
					+ taxResult.getMonthlySalary());
			annualIncomeView
					.setText("Annual Income: " + taxResult.getAnnualSalary());
			monthlyTaxView.setText("Monthly Tax: "
					+ taxResult.getMonthlyTax());
			annualTaxView.setText("Annual Tax: "
					+ taxResult.getAnnualTax());
			slabNoView.setText("Tax Slab: "
					+ taxResult.getTaxSlab());

			// Each field is hidden on its own; the call needs only the view's window token.
			hideKeyboard(salary);
			hideKeyboard(otherIncome);
		}
	}

	/**
	 * Shows a modal dialog; since it is not cancelable, the back key does not dismiss it and the
	 * OK button, through DialogCancelListener, closes it.
	 */
	public final void showMessage(final String message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Tax Calculation");
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogCancelListener(this));
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Publishes the rate table for the current incomeType, then opens TaxRatesActivity, which
	 * reads it in its onCreate. The strings are fixed display text, so editing slab values does
	 * not update them.
	 */
	public final void showTaxRates() {
		final TaxRates taxRates = new TaxRates();
		if (incomeType.equals("Individual")) {
			taxRates.setTaxableSlab1("Rs:0 - Rs:400,000");
			taxRates.setTaxOnIncomeSlab1("0%");
			taxRates.setTaxableSlab2("Rs:400,001 - Rs:750,000");
			taxRates.setTaxOnIncomeSlab2("10% of the amount exceeding Rs:400,00.");
			taxRates.setTaxableSlab3("Rs:750,001 - Rs:1,500,000");
			taxRates.setTaxOnIncomeSlab3("Rs:35,000+15% of the amount exceeding Rs:750,000");
			taxRates.setTaxableSlab4("Rs:1,500,001 - Rs:2,500,000");
			taxRates.setTaxOnIncomeSlab4("Rs:147,500+20% of the amount exceeding Rs:1,500,000");
			taxRates.setTaxableSlab5("Taxable Incom exceeds Rs:2,500,000");
			taxRates.setTaxOnIncomeSlab5("Rs:347,500+25% of the amount exceeding Rs:2,500,000");
		} else if (incomeType.equals("Salaried")) {
			taxRates.setTaxableSlab1("Rs:0 - Rs:400,000");
			taxRates.setTaxOnIncomeSlab1("0%");
			taxRates.setTaxableSlab2("Rs:400,001 - Rs:750,000");
			taxRates.setTaxOnIncomeSlab2("5% of the amount exceeding Rs:400,00.");
			taxRates.setTaxableSlab3("Rs:750,001 - Rs:1,500,000");
			taxRates.setTaxOnIncomeSlab3("Rs:17,500+10% of the amount exceeding Rs:750,000");
			taxRates.setTaxableSlab4("Rs:1,500,001 - Rs:2,500,000");
			taxRates.setTaxOnIncomeSlab4("Rs:92,500+15% of the amount exceeding Rs:1,500,000");
			taxRates.setTaxableSlab5("Taxable Incom exceeds Rs:2,500,000");
			taxRates.setTaxOnIncomeSlab5("Rs:242,500+20% of the amount exceeding Rs:2,500,000");
		}

		// Static hand-off: this assignment must come before startActivity, and the next
		// TaxRatesActivity reads whatever table was stored last.
		SlabRegistry.registry = taxRates;

		final Intent intent = new Intent();
		intent.setClass(this, TaxRatesActivity.class);
		startActivity(intent);
	}

	/**
	 * Flag 0 asks for the soft keyboard attached to the view's window to be hidden without
	 * conditions.
	 */
	public void hideKeyboard(final View view) {
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or the lookups find nothing.
		setContentView(R.layout.main);
		calculator = new TaxUtils();
		shareButton = (ImageButton) this.findViewById(R.id.btnShare);
		final ImageButton imageButtonCalculate = (ImageButton) this
				.findViewById(R.id.btnCalculate);
		final ImageButton imageButtonViewTax = (ImageButton) this
				.findViewById(R.id.btnViewTax);
		imageButtonCalculate
				.setOnClickListener(new CalculateClickListener(this));
		imageButtonViewTax
				.setOnClickListener(new TaxRatesClickListener(this));
		// The calculate and tax-rate listeners only call back into this activity; the share
		// listener reads taxResult.
		shareButton.setOnClickListener(new ShareClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Id -1 is what onOptionsItemSelected matches to finish the activity; shortcuts are the
		// numeric key first, then the letter.
		final MenuItem exit = menu.add(Menu.NONE, -1, 4, R.string.exit);
		exit.setShortcut('4', 'd').setIcon(R.drawable.cancel);
		optionsMenu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled = true;
		// Only the exit id is handled here; any other id goes to the framework, whose return value
		// is passed on.
		switch (item.getItemId()) {
		case -1:
			finish();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

}
