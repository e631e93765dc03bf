/*
 * Holds the wallet view from ManagerNet.queryWalletFlowPage: balance, withdrawable and
 * already-withdrawn amounts as strings, a list of sub-wallets by walletType, and one page of flow
 * records. The flow page carries its own hasNextPage and DataBean list, so paging is read through
 * getUserWalletFlowList, not from the outer object.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

public class WalletBean {

    private String accountBalance;
    private String withdrawAmount;
    private String alreadyWithdrawAmount;
    /**
     * Neither this list nor the flow page below is initialized here, so either is null when the
     * response omits it.
     */
    private List<SubWalletListBean> subWalletList;
    private UserWalletFlowListBean userWalletFlowList;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getAlreadyWithdrawAmount() {
        return alreadyWithdrawAmount;
    }

    public List<SubWalletListBean> getSubWalletList() {
        return subWalletList;
    }

    public UserWalletFlowListBean getUserWalletFlowList() {
        return userWalletFlowList;
    }

    public static class SubWalletListBean {

        private int walletType;
        private String accountBalance;

        public int getWalletType() {
            return walletType;
        }

        public String getAccountBalance() {
            return accountBalance;
        }
    }

    public static class UserWalletFlowListBean {

        private int hasNextPage;
        private List<DataBean> data;

        public int getHasNextPage() {
            return hasNextPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Nested three levels deep, so from outside it is named
         * WalletBean.UserWalletFlowListBean.DataBean.
         */
        public static class DataBean {

            private String orderNo;
            private String remark;
            private String createTime;
            /**
             * Kept as text, like the balances above, so no rounding happens on the client.
             */
            private String transactionAmount;
            private int transactionStatus;
            private int flowType;
            private int walletType;
            private int batchStatus;
            private String rejectionReason;

            public String getOrderNo() {
                return orderNo;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTransactionAmount() {
                return transactionAmount;
            }

            public int getTransactionStatus() {
                return transactionStatus;
            }

            public int getFlowType() {
                return flowType;
            }

            public int getWalletType() {
                return walletType;
            }

            public int getBatchStatus() {
                return batchStatus;
            }

            public String getRejectionReason() {
                return rejectionReason;
            }
        }
    }
}
