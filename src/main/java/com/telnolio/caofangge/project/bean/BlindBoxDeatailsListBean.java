/*
 * Holds one page of blind-box detail rows: an int page flag plus a list of DataBean entries, each
 * with a name, two image strings, a probability and a price. There are only getters, so values
 * arrive by writing the fields directly, and the list stays null until it is set.
 */
package com.telnolio.caofangge.project.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class BlindBoxDeatailsListBean {

    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String metaProductName;
        private String productImage;
        private String productLevelIcon;
        /**
         * Probability and price are kept as strings, so any arithmetic on them needs parsing
         * first.
         */
        private String probability;
        private String price;

        public String getMetaProductName() {
            return metaProductName;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductLevelIcon() {
            return productLevelIcon;
        }

        public String getProbability() {
            return probability;
        }

        public String getPrice() {
            return price;
        }
    }
}
