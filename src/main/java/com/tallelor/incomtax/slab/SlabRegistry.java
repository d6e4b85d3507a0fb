package com.tallelor.incomtax.slab;

import com.tallelor.incomtax.model.TaxRates;

public final class SlabRegistry {
    /**
     * Starts as an empty TaxRates, which showTaxRates replaces before it opens the rates screen.
     */
    public static TaxRates registry = new TaxRates();
}
