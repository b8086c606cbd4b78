// Stand-in for the legacy Google Mobile Ads SDK: InMobi targeting extras.
package com.google.ads.mediation.inmobi;

public class InMobiAdapterExtras {
    public int income;

    public void setIncome(int income) {
        this.income = income;
    }
}
