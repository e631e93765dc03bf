/*
 * Holds two string lists and two counts side by side. The counts are independent fields, so
 * nothing here keeps them equal to the list sizes.
 */
package com.obrevo.baselibrary.bean;

import java.util.List;

public class LoanCountBean {
    private List<String> loanList;
    private List<String> repayList;
    private int loanCount;//出款次数
    private int repayCount;//还款次数

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<String> getLoanList() {
        return loanList;
    }

    public void setLoanList(List<String> loanList) {
        this.loanList = loanList;
    }

    public List<String> getRepayList() {
        return repayList;
    }

    public void setRepayList(List<String> repayList) {
        this.repayList = repayList;
    }

    public int getLoanCount() {
        return loanCount;
    }

    public void setLoanCount(int loanCount) {
        this.loanCount = loanCount;
    }

    public int getRepayCount() {
        return repayCount;
    }

    public void setRepayCount(int repayCount) {
        this.repayCount = repayCount;
    }
}
