/*
 * A mutable holder of one album's id, name, logo, description and product count. Ints default to 0
 * and Strings to null until set.
 */
package com.telnolio.caofangge.goods.bean;

public class AlbumDeatailBean {

    private int id;
    private String name;
    private String logo;
    private String description;
    /**
     * productNum is a stored count set from outside; it is not computed from any list here.
     */
    private int productNum;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
