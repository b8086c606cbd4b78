// Stand-in for the legacy Google Mobile Ads SDK: Millennial Media targeting extras.
package com.google.ads.mediation.millennial;

public class MillennialAdapterExtras {
    public int incomeInUsDollars;

    public void setIncomeInUsDollars(int income) {
        this.incomeInUsDollars = income;
    }
}
