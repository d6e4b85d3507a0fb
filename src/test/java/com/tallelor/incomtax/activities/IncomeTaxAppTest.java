/*
 * Robolectric tests that drive the tax app through its real screens: the launcher's splash, the
 * calculator with each income type, the income prompt, the rates screen, sharing and the options
 * menus. Most tests build a calculator with calculator() and then reuse it across several calls to
 * calculate(), so each calculation overwrites the five result views that the previous call filled
 * in. viewTax() and clickMenu() follow the next step a tap leads to. Under Robolectric a started
 * activity is only recorded, so the next screen is built from the intent that was recorded.
 */
package com.tallelor.incomtax.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.tallelor.incomtax.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app's jobs through its real activities, buttons and menus under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTaxAppTest {

	/**
	 * Expected texts of the rates screen, as range then tax pairs for five rows, in the order of
	 * the ids array in viewTaxShowsRatesOfTheLastIncomeType. That screen shows these salaried
	 * rates when no calculation has been made yet.
	 */
	private static final String[] SALARIED_RATES = { "Rs:0 - Rs:400,000", "0%",
			"Rs:400,001 - Rs:750,000", "5% of the amount exceeding Rs:400,00.",
			"Rs:750,001 - Rs:1,500,000", "Rs:17,500+10% of the amount exceeding Rs:750,000",
			"Rs:1,500,001 - Rs:2,500,000", "Rs:92,500+15% of the amount exceeding Rs:1,500,000",
			"Taxable Incom exceeds Rs:2,500,000",
			"Rs:242,500+20% of the amount exceeding Rs:2,500,000" };

	@Test
	public void launcherStartsSplashThatOpensCalculator() throws InterruptedException {
		// Asking the package manager proves that the manifest's launcher entry is the splash, not
		// just that the splash class exists.
		final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.tallelor.incomtax.driver");
		assertEquals(SplachActivity.class.getName(), launch.getComponent().getClassName());
		final SplachActivity splash = Robolectric.buildActivity(SplachActivity.class, launch)
				.setup().get();
		assertFalse(splash.isFinishing());
		// Polls in real time for up to 100 × 50 ms, which is 5 seconds, and stops early once the
		// splash finishes itself. A longer splash delay would fail the assertion below.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		assertEquals(CalculateTaxActivity.class.getName(), shadowOf(splash)
				.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void calculatesIndividualTax() {
		// 50000 × 12 = 600000, which falls in Slab-2. 10% of the 200000 above 400000 is 20000 a
		// year, and 20000 / 12 gives 1666.67 a month. Empty other income counts as zero.
		assertEquals("Monthly Salary: 50000.00\nAnnual Income: 600000.00\nMonthly Tax: 1666.67\n"
				+ "Annual Tax: 20000.00\nTax Slab: Slab-2",
				calculate(calculator(), R.id.radioIndividual, "50000", ""));
	}

	@Test
	public void calculatesSalariedTaxWithOtherIncome() {
		// 100000 × 12 + 200000 = 1400000, which falls in Slab-3. 17500 + 10% of the 650000 above
		// 750000 gives 82500 a year, and 82500 / 12 gives 6875.
		assertEquals("Monthly Salary: 100000.00\nAnnual Income: 1400000.00\nMonthly Tax: 6875.00\n"
				+ "Annual Tax: 82500.00\nTax Slab: Slab-3",
				calculate(calculator(), R.id.radioSalaried, "100000", "200000"));
	}

	@Test
	public void individualBandsKeepEdgesInTheLowerSlab() {
		final CalculateTaxActivity activity = calculator();
		// A zero tax is shown as "0.0", not with two decimals like the other figures.
		assertEquals("Monthly Salary: 30000.00\nAnnual Income: 360000.00\nMonthly Tax: 0.0\n"
				+ "Annual Tax: 0.0\nTax Slab: Slab-1",
				calculate(activity, R.id.radioIndividual, "30000", ""));
		// 1500000 is exactly SLAB3's upper edge, so it stays in Slab-3. 35000 + 15% of 750000
		// gives 147500.
		assertTaxAndSlab("Annual Income: 1500000.00", "Annual Tax: 147500.00", "Slab-3",
				calculate(activity, R.id.radioIndividual, "100000", "300000"));
		assertTaxAndSlab("Annual Income: 2200000.00", "Annual Tax: 287500.00", "Slab-4",
				calculate(activity, R.id.radioIndividual, "100000", "1000000"));
		// 3000000 falls in Slab-5. 347500 + 25% of the 500000 above 2500000 gives 472500.
		assertTaxAndSlab("Annual Income: 3000000.00", "Annual Tax: 472500.00", "Slab-5",
				calculate(activity, R.id.radioIndividual, "250000", ""));
	}

	@Test
	public void salariedBandsKeepEdgesInTheLowerSlab() {
		final CalculateTaxActivity activity = calculator();
		// A zero income is shown as ".00", with no leading digit.
		assertTaxAndSlab("Annual Income: .00", "Annual Tax: 0.0", "Slab-1",
				calculate(activity, R.id.radioSalaried, "0", ""));
		// 400000 is exactly SLAB1's upper bound, so it stays in Slab-1 with no tax.
		assertTaxAndSlab("Annual Income: 400000.00", "Annual Tax: 0.0", "Slab-1",
				calculate(activity, R.id.radioSalaried, "0", "400000"));
		assertTaxAndSlab("Annual Income: 600000.00", "Annual Tax: 10000.00", "Slab-2",
				calculate(activity, R.id.radioSalaried, "50000", ""));
		// 2000000 is SLAB4's upper bound. 92500 + 15% of 500000 gives 167500.
		assertTaxAndSlab("Annual Income: 2000000.00", "Annual Tax: 167500.00", "Slab-4",
				calculate(activity, R.id.radioSalaried, "100000", "800000"));
		// 2400000 falls in Slab-5. 167500 + 17.5% of 400000 gives 237500.
		assertTaxAndSlab("Annual Income: 2400000.00", "Annual Tax: 237500.00", "Slab-5",
				calculate(activity, R.id.radioSalaried, "200000", ""));
		// 3000000 falls in the open-ended Slab-6. 255000 + 20% of 500000 gives 355000.
		assertTaxAndSlab("Annual Income: 3000000.00", "Annual Tax: 355000.00", "Slab-6",
				calculate(activity, R.id.radioSalaried, "250000", ""));
	}

	@Test
	public void emptyOrUnreadableIncomeAsksForIncomeUntilOk() {
		final CalculateTaxActivity activity = calculator();
		// The cases are an empty salary with other income present, a lone dot as the salary, and a
		// lone dot as the other income. Each leaves all five result views empty, so only the four
		// joining newlines remain.
		for (final String[] fields : new String[][] { { "", "1000" }, { ".", "" }, { "1000", "." } }) {
			assertEquals("\n\n\n\n", calculate(activity, R.id.radioIndividual, fields[0], fields[1]));
			final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals("Please enter your monthly income plus any other income if you have.",
					shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The OK click's dismissal is handled on the main looper. The looper must run before
			// the next check, and the next pass relies on this dialog being gone.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void viewTaxShowsRatesOfTheLastIncomeType() {
		final CalculateTaxActivity activity = calculator();
		final TaxRatesActivity salaried = viewTax(activity);
		final int[] ids = { R.id.taxableSlab1, R.id.taxonIncomSlab1, R.id.taxableSlab2,
				R.id.taxonIncomSlab2, R.id.taxableSlab3, R.id.taxonIncomSlab3, R.id.taxableSlab4,
				R.id.taxonIncomSlab4, R.id.taxableSlab5, R.id.taxonIncomSlab5 };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(SALARIED_RATES[i], text(salaried, ids[i]));
		}
		// The rates screen follows the last income type that was calculated, so selecting
		// Individual here switches the rates shown next.
		calculate(activity, R.id.radioIndividual, "50000", "");
		final TaxRatesActivity individual = viewTax(activity);
		assertEquals("10% of the amount exceeding Rs:400,00.",
				text(individual, R.id.taxonIncomSlab2));
		assertEquals("Rs:347,500+25% of the amount exceeding Rs:2,500,000",
				text(individual, R.id.taxonIncomSlab5));
	}

	@Test
	public void shareNeedsACalculationThenSendsTheFigures() {
		final CalculateTaxActivity activity = calculator();
		activity.findViewById(R.id.btnShare).performClick();
		assertEquals("Please Calculate Tax before sharing!",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// Sharing before any calculation only shows the prompt and starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		calculate(activity, R.id.radioSalaried, "100000", "200000");
		activity.findViewById(R.id.btnShare).performClick();
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		final String text = send.getStringExtra(Intent.EXTRA_TEXT);
		for (final String line : new String[] { "Monthly Income: 100000.00",
				"Annual Income: 1400000.00", "Monthly Tax Payable: 6875.00",
				"Annual Tax  Payable: 82500.00", "Your Tax Slab: Slab-3" }) {
			// Each figure must end with a newline. The full share text is passed as the message,
			// so a failure prints it whole.
			assertTrue(text, text.contains(line + "\n"));
		}
	}

	@Test
	public void menusGoHomeAndExit() {
		final CalculateTaxActivity calculator = calculator();
		clickMenu(calculator, "Exit");
		assertTrue(calculator.isFinishing());

		// A fresh calculator is needed each time because the previous one is already finishing
		// after Exit.
		final TaxRatesActivity home = viewTax(calculator());
		clickMenu(home, "Home");
		assertTrue(home.isFinishing());
		assertEquals(CalculateTaxActivity.class.getName(), shadowOf(home)
				.getNextStartedActivity().getComponent().getClassName());

		final TaxRatesActivity exit = viewTax(calculator());
		clickMenu(exit, "Exit");
		assertTrue(exit.isFinishing());
		// Exit on the rates screen finishes it without going back to the calculator, unlike Home.
		assertNull(shadowOf(exit).getNextStartedActivity());
	}

	private static CalculateTaxActivity calculator() {
		// setup() takes the activity through create, start and resume, so its views and listeners
		// are ready. No state carries over from earlier calls.
		return Robolectric.buildActivity(CalculateTaxActivity.class).setup().get();
	}

	/** Checks the income type, fills both fields, taps Calculate and returns the result lines. */
	private static String calculate(final Activity activity, final int type, final String salary,
			final String otherIncome) {
		// Clicking the radio button selects the income type before the fields are filled. The
		// joined order of the five result lines is relied on by index in assertTaxAndSlab.
		activity.findViewById(type).performClick();
		((EditText) activity.findViewById(R.id.entertax)).setText(salary);
		((EditText) activity.findViewById(R.id.txtOtherIncome)).setText(otherIncome);
		activity.findViewById(R.id.btnCalculate).performClick();
		return text(activity, R.id.monthalySalary) + "\n" + text(activity, R.id.annualSalary)
				+ "\n" + text(activity, R.id.monthalyTax) + "\n" + text(activity, R.id.annualTax)
				+ "\n" + text(activity, R.id.taxSlab);
	}

	private static void assertTaxAndSlab(final String income, final String tax,
			final String slab, final String result) {
		final String[] lines = result.split("\n");
		assertEquals(income, lines[1]);
		assertEquals(tax, lines[3]);
		assertEquals("Tax Slab: " + slab, lines[4]);
	}

	/** Taps View Tax and starts the rates screen with the intent that the tap sent. */
	private static TaxRatesActivity viewTax(final CalculateTaxActivity activity) {
		activity.findViewById(R.id.btnViewTax).performClick();
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TaxRatesActivity.class.getName(), intent.getComponent().getClassName());
		// Building from the recorded intent carries over any extras the tap set, such as which
		// rates to show.
		return Robolectric.buildActivity(TaxRatesActivity.class, intent).setup().get();
	}

	/** Picks the options-menu item with the given title, as the action bar's overflow does. */
	private static void clickMenu(final Activity activity, final String title) {
		// Runs pending main-looper work before reading the menu that Robolectric recorded for the
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
		final Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			if (title.equals(menu.getItem(i).getTitle().toString())) {
				// Calls the handler directly because no overflow view is rendered to click.
				activity.onOptionsItemSelected(menu.getItem(i));
				return;
			}
		}
		// Fails the test when no item has that title.
		throw new AssertionError("no menu item " + title);
	}

	private static String text(final Activity activity, final int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
