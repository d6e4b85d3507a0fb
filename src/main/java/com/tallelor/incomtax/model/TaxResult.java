/*
 * Carries one calculation's outputs as already formatted strings for display and sharing, plus a
 * flag that marks the object as a computed result. calculateTax fills a fresh instance each time,
 * and ShareClickListener checks the flag before using the getters.
 */
package com.tallelor.incomtax.model;

public final class TaxResult {

	private String taxSlab;
	private String monthlySalary;
	private String annualSalary;
	private String monthlyTax;
	private String annualTax;
	private boolean calculated;

	public final void setTaxSlab(final String taxSlab) {
		this.taxSlab = taxSlab;
	}

	public final boolean isCalculated() {
		return calculated;
	}

	/**
	 * One-way: nothing in this class clears the flag once it is set.
	 */
	public final void markCalculated() {
		this.calculated = true;
	}

	public final void setMonthlySalary(final String monthlySalary) {
		this.monthlySalary = monthlySalary;
	}

	public final String getTaxSlab() {
		return taxSlab;
	}

	public final void setAnnualSalary(final String annualSalary) {
		this.annualSalary = annualSalary;
	}

	public final String getMonthlySalary() {
		return monthlySalary;
	}

	public final void setMonthlyTax(final String monthlyTax) {
		this.monthlyTax = monthlyTax;
	}

	public final String getAnnualSalary() {
		return annualSalary;
	}

	public final void setAnnualTax(final String annualTax) {
		this.annualTax = annualTax;
	}

	public final String getMonthlyTax() {
		return monthlyTax;
	}

	public final String getAnnualTax() {
		return annualTax;
	}

	@Override
	public final String toString() {
		return "Tax Slab: " + taxSlab + "\nMonthly Slary: " + monthlySalary
				+ "\nAnnual Salary: " + annualSalary + "\nMonthly Tax: "
				+ monthlyTax + "\nAnnual Tax: " + annualTax;
	}
}
