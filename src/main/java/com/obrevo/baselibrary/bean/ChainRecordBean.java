/*
 * Holds one page of on-chain records parsed from a response: the total count, the next-page flag
 * and the record list. Each record carries an event code, trade details, the transaction hash and
 * both parties' addresses and nicknames. The classes are read-only and have no setters.
 */
package com.obrevo.baselibrary.bean;

import java.util.List;

/**
 * 链上记录分页：hasNextPage为1时还有下一页
 */
public class ChainRecordBean {

    private int count;
    private int hasNextPage;
    /**
     * Null unless the response fills it, so check it before iterating.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * event为0时是铸造记录，否则是买卖记录
     */
    public static class DataBean {
        /**
         * event and state are raw integer codes. Only event's split between 0 and any other value
         * is given meaning here.
         */
        private int event;
        private int state;
        private int quantity;
        /**
         * price is kept as text, so no numeric parsing or rounding happens in this class.
         */
        private String price;
        private String createTime;
        private String tokenId;
        private String txHash;
        private String buyerAddress;
        private String buyerNickName;
        private String sellerAddress;
        private String sellerNickName;

        public int getEvent() {
            return event;
        }

        public int getState() {
            return state;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTokenId() {
            return tokenId;
        }

        public String getTxHash() {
            return txHash;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public String getBuyerNickName() {
            return buyerNickName;
        }

        public String getSellerAddress() {
            return sellerAddress;
        }

        public String getSellerNickName() {
            return sellerNickName;
        }
    }
}
