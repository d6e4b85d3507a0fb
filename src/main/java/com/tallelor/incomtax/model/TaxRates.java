/*
 * Holds a five-band rate table as display text: for each band, a taxable-range label and a
 * tax-rule label. CalculateTaxActivity fills all ten strings and hands the object through
 * SlabRegistry to TaxRatesActivity, which only reads them; the strings play no part in working out
 * tax. Unset fields stay null, and each getter returns exactly what its setter stored.
 */
package com.tallelor.incomtax.model;

public final class TaxRates {
	/**
	 * taxableSlabN describes which income range falls into band N, such as a lower and upper
	 * amount or an open-ended top band.
	 */
	private String taxableSlab1;
	private String taxableSlab2;
	private String taxableSlab3;
	private String taxableSlab4;
	private String taxableSlab5;
	/**
	 * taxOnIncomeSlabN describes how tax in band N is worked out, e.g. a fixed base amount plus a
	 * percentage of the income above the band's start.
	 */
	private String taxOnIncomeSlab1;
	private String taxOnIncomeSlab2;
	private String taxOnIncomeSlab3;
	private String taxOnIncomeSlab4;
	private String taxOnIncomeSlab5;

	public final String getTaxableSlab1() {
		return taxableSlab1;
	}

	public final void setTaxableSlab1(final String taxableSlab1) {
		this.taxableSlab1 = taxableSlab1;
	}

	public final String getTaxableSlab2() {
		return taxableSlab2;
	}

	public final void setTaxableSlab2(final String taxableSlab2) {
		this.taxableSlab2 = taxableSlab2;
	}

	public final String getTaxableSlab3() {
		return taxableSlab3;
	}

	public final void setTaxableSlab3(final String taxableSlab3) {
		this.taxableSlab3 = taxableSlab3;
	}

	public final String getTaxableSlab4() {
		return taxableSlab4;
	}

	public final void setTaxableSlab4(final String taxableSlab4) {
		this.taxableSlab4 = taxableSlab4;
	}

	public final String getTaxableSlab5() {
		return taxableSlab5;
	}

	public final void setTaxableSlab5(final String taxableSlab5) {
		this.taxableSlab5 = taxableSlab5;
	}

	public final String getTaxOnIncomeSlab1() {
		return taxOnIncomeSlab1;
	}

	public final void setTaxOnIncomeSlab1(final String taxOnIncomeSlab1) {
		this.taxOnIncomeSlab1 = taxOnIncomeSlab1;
	}

	public final String getTaxOnIncomeSlab2() {
		return taxOnIncomeSlab2;
	}

	public final void setTaxOnIncomeSlab2(final String taxOnIncomeSlab2) {
		this.taxOnIncomeSlab2 = taxOnIncomeSlab2;
	}

	public final String getTaxOnIncomeSlab3() {
		return taxOnIncomeSlab3;
	}

	public final void setTaxOnIncomeSlab3(final String taxOnIncomeSlab3) {
		this.taxOnIncomeSlab3 = taxOnIncomeSlab3;
	}

	public final String getTaxOnIncomeSlab4() {
		return taxOnIncomeSlab4;
	}

	public final void setTaxOnIncomeSlab4(final String taxOnIncomeSlab4) {
		this.taxOnIncomeSlab4 = taxOnIncomeSlab4;
	}

	public final String getTaxOnIncomeSlab5() {
		return taxOnIncomeSlab5;
	}

	public final void setTaxOnIncomeSlab5(final String taxOnIncomeSlab5) {
		this.taxOnIncomeSlab5 = taxOnIncomeSlab5;
	}
}
