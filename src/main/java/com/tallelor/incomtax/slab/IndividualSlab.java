package com.tallelor.incomtax.slab;

public enum IndividualSlab {
    /**
     * Each limit is its slab's upper edge, and the limits ascend in declaration order. SLAB4's
     * base tax of 147500 equals 10% of 350000 plus 15% of 750000.
     */
    SLAB1(400000, 0.00, 0), SLAB2(750000, 0.10, 0), SLAB3(1500000, 0.15, 35000),
    SLAB4(2000000, 0.20, 147500),
    SLAB5(2500000, 0.25, 347500);

    private int limit;
    private double rate;
    private int baseTax;

    IndividualSlab(final int limit, final double rate, final int baseTax) {
        this.limit = limit;
        this.rate = rate;
        this.baseTax = baseTax;
    }

    public final int getThreshold() {
        return limit;
    }

    public final double getRate() {
        return rate;
    }

    public final int getBaseTax() {
        return baseTax;
    }

}
