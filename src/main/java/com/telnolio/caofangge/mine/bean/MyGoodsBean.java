/*
 * Holds one page of items from ManagerNet.getMetaProductList: hasNextPage and read-only DataBean
 * rows. Each row combines user fields (userId, createNickName, the self flag) with product fields
 * (name, image, level icon, highPrice) and several int codes and counts.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class MyGoodsBean {

    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int userId;
        private String createNickName;
        private double highPrice;
        private String image;
        /**
         * Spelled mateProductName in both the field and the getter, unlike metaProductName in
         * other beans; use this exact spelling when reading it.
         */
        private String mateProductName;
        private String productLevelIcon;
        private int productTag;
        private int productType;
        /**
         * quantity and quantityOnline are separate counts, and nothing in this class ties one to
         * the other.
         */
        private int quantity;
        private int quantityOnline;
        private int sourceFileType;
        private int thematicActivityId;
        private boolean self;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getCreateNickName() {
            return createNickName;
        }

        public double getHighPrice() {
            return highPrice;
        }

        public String getImage() {
            return image;
        }

        public String getMateProductName() {
            return mateProductName;
        }

        public String getProductLevelIcon() {
            return productLevelIcon;
        }

        public int getProductTag() {
            return productTag;
        }

        public int getProductType() {
            return productType;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getQuantityOnline() {
            return quantityOnline;
        }

        public int getSourceFileType() {
            return sourceFileType;
        }

        public int getThematicActivityId() {
            return thematicActivityId;
        }

        public boolean isSelf() {
            return self;
        }
    }
}
