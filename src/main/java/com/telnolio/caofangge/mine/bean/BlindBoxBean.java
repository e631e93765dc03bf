/*
 * Plain data holder for one blind-box product: an int id, image and name strings, and a price
 * stored as a double. It has only getters and setters and no checks, so unset fields stay 0, 0.0
 * or null.
 */
package com.telnolio.caofangge.mine.bean;

public class BlindBoxBean {

    private int metaProductId;
    private String metaProductImg;
    private String metaProductName;
    private double price;

    public int getMetaProductId() {
        return metaProductId;
    }

    public void setMetaProductId(int metaProductId) {
        this.metaProductId = metaProductId;
    }

    public String getMetaProductImg() {
        return metaProductImg;
    }

    public void setMetaProductImg(String metaProductImg) {
        this.metaProductImg = metaProductImg;
    }

    public String getMetaProductName() {
        return metaProductName;
    }

    public void setMetaProductName(String metaProductName) {
        this.metaProductName = metaProductName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
