/*
 * Holds the list from ManagerNet.listCanWithdraw; unlike the paged beans it has no hasNextPage.
 * Each row carries an id, an order number, a remark, a time, the amount and fee as BigDecimal, an
 * account type and a bound flag.
 */
package com.telnolio.caofangge.mine.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * isCheck is the screen's own selection flag, not a server field.
 */
public class WithdrawalListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Public and also wrapped by accessors, so it can be written directly or through setCheck;
         * both change the same field.
         */
        public boolean isCheck;
        private String id;
        private String orderNo;
        private String remark;
        private String createTime;
        /**
         * BigDecimal keeps amounts exact, so totals of selected rows add up without binary
         * rounding.
         */
        private BigDecimal transactionAmount;
        private BigDecimal withdrawFee;
        private int withdrawAccountType;
        private boolean withdrawAccountHasBand;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public BigDecimal getTransactionAmount() {
            return transactionAmount;
        }

        public BigDecimal getWithdrawFee() {
            return withdrawFee;
        }

        public int getWithdrawAccountType() {
            return withdrawAccountType;
        }

        public boolean isWithdrawAccountHasBand() {
            return withdrawAccountHasBand;
        }
    }
}
