/*
 * Pairs an integer product id with a price held as a double, through plain getters and setters.
 */
package com.telnolio.caofangge.goods.bean;

public class PackagePriceBean {

    private int productId;
    private double price;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
