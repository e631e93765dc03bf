/*
 * Holds one page of a user's albums. Each album has a nested list of item previews, so one
 * response fills both the album rows and their thumbnails.
 */
package com.obrevo.baselibrary.bean;

import java.util.List;

/**
 * 用户专辑分页：hasNextPage为1时还有下一页
 */
public class PersonAlbumListBean {

    private int count;
    private int hasNextPage;
    /**
     * Null unless the response provides it, so check it before iterating.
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

    public static class DataBean {
        private int id;
        private String name;
        private String logo;
        /**
         * Per-album previews. Null when the response omits them.
         */
        private List<ProductListBean> productList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Unlike the outer classes, this one has setters, so previews can also be built or edited
         * in code, not only parsed.
         */
        public static class ProductListBean {
            private int id;
            private String name;
            private String mainImage;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMainImage() {
                return mainImage;
            }

            public void setMainImage(String mainImage) {
                this.mainImage = mainImage;
            }
        }
    }
}
