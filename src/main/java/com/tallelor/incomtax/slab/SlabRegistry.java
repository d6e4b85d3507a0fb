package com.tallelor.incomtax.slab;

import com.tallelor.incomtax.model.TaxRates;

public final class SlabRegistry {
    /**
     * The static initialiser below sets this before any access through this class.
     */
    public static TaxRates registry;

    static {
        registry = new TaxRates();
    }
}
