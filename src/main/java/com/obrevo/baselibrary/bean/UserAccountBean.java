/*
 * Mutable holder for five numeric values. All are stored as double and default to 0.0 until set.
 */
package com.obrevo.baselibrary.bean;

public class UserAccountBean {

    private double cashMin;
    /**
     * Kept as a double like the amounts, so any caller that needs an integer value must convert
     * it.
     */
    private double iuserInfoId;
    /**
     * Amounts use binary double, so sums and comparisons of these values can carry rounding error.
     */
    private double damount;
    private double dcashAmount;
    private double dcashTotal;

    public double getCashMin() {
        return cashMin;
    }

    public void setCashMin(double cashMin) {
        this.cashMin = cashMin;
    }

    public double getIuserInfoId() {
        return iuserInfoId;
    }

    public void setIuserInfoId(double iuserInfoId) {
        this.iuserInfoId = iuserInfoId;
    }

    public double getDamount() {
        return damount;
    }

    public void setDamount(double damount) {
        this.damount = damount;
    }

    public double getDcashAmount() {
        return dcashAmount;
    }

    public void setDcashAmount(double dcashAmount) {
        this.dcashAmount = dcashAmount;
    }

    public double getDcashTotal() {
        return dcashTotal;
    }

    public void setDcashTotal(double dcashTotal) {
        this.dcashTotal = dcashTotal;
    }
}
