package com.tallelor.incomtax.slab;

public enum SalariedSlab {
    /**
     * Each lowerBound equals the previous slab's upperBound, so the ranges are contiguous. SLAB4's
     * base tax of 92500 equals 5% of 350000 plus 10% of 750000.
     */
    SLAB1(0, 400000, 0.00, 0), SLAB2(400000, 750000, 0.05, 0),
    SLAB3(750000, 1500000, 0.10, 17500), SLAB4(1500000, 2000000, 0.15,
            92500), SLAB5(2000000, 2500000, 0.175, 167500),
    // An upper bound of -1 marks the open-ended top slab
    SLAB6(2500000, -1, 0.20, 255000);

    private int lowerBound;
    private int upperBound;
    private double rate;
    private int baseTax;

    SalariedSlab(final int lowerBound, final int upperBound,
                  final double rate, final int baseTax) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.rate = rate;
        this.baseTax = baseTax;
    }

    public final double getRate() {
        return rate;
    }

    public final int getBaseTax() {
        return baseTax;
    }

    public final int getLowerLimit() {
        return lowerBound;
    }

    /**
     * SLAB6 returns -1, so check for it before using the value as a limit.
     */
    public final int getUpperLimit() {
        return upperBound;
    }

}
