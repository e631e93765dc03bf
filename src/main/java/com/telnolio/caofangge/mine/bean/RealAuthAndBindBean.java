/*
 * Holds identity and payout-account data from ManagerNet.getRealAuthAndBindAccount: realName,
 * idCard, a bind count and three nested wallet objects. Each nested class is also Serializable, so
 * the whole object graph can be serialized.
 */
package com.telnolio.caofangge.mine.bean;

import java.io.Serializable;

/**
 * Kept in DataHolder by CertificationActivity. walletA, walletB and walletC may be null.
 */
public class RealAuthAndBindBean implements Serializable {

    private String realName;
    private String idCard;
    /**
     * A separate int; nothing here keeps it in step with which wallet objects are non-null.
     */
    private int walletAccountBindCount;
    private WalletABean walletA;
    private WalletBBean walletB;
    private WalletCBean walletC;

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getWalletAccountBindCount() {
        return walletAccountBindCount;
    }

    public WalletABean getWalletA() {
        return walletA;
    }

    public WalletBBean getWalletB() {
        return walletB;
    }

    public WalletCBean getWalletC() {
        return walletC;
    }

    /**
     * WalletABean is the only wallet with two account strings; WalletBBean has one, and
     * WalletCBean adds bindStatus and errorMsg.
     */
    public static class WalletABean implements Serializable {

        private String aliAccount;
        private String bankAccount;

        public String getAliAccount() {
            return aliAccount;
        }

        public String getBankAccount() {
            return bankAccount;
        }
    }

    public static class WalletBBean implements Serializable {

        private String bankAccount;

        public String getBankAccount() {
            return bankAccount;
        }
    }

    public static class WalletCBean implements Serializable {

        private String bankAccount;
        private int bindStatus;
        private String errorMsg;

        public String getBankAccount() {
            return bankAccount;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
