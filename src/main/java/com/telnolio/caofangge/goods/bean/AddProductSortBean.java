/*
 * Pairs an int id with a display name. Both are given through the only constructor, so there is no
 * no-argument way to create one, and both can be changed later by setters.
 */
package com.telnolio.caofangge.goods.bean;

public class AddProductSortBean {

    private int id;
    private String name;

    public AddProductSortBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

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
}
