/*
 * A mutable holder for one product's entry fields. It holds a name, and id-and-name pairs for
 * album, category, child category and thematic activity. It also has stock quantity, price, image
 * and file references, and three free-text sections. Every setter stores the value exactly as
 * given, with no checks.
 */
package com.telnolio.caofangge.goods.bean;

public class AddSelectDetailsBean {

    private String name;
    /**
     * Each int id sits beside its display name. The setters store them independently, so keeping a
     * pair consistent is up to the caller.
     */
    private int albumId;
    private String albumName;
    private int categoryId;
    private String categoryName;
    private int categoryChildId;
    private String categoryChildName;
    /**
     * An int field that is never set stays 0, which cannot be told apart from an explicit 0.
     */
    private int quantity;
    /**
     * Price is a double, so amounts such as 0.1 are not stored exactly.
     */
    private double price;
    private String image;
    /**
     * files is a single String rather than a list.
     */
    private String files;
    private String description;
    private String story;
    private String feature;
    /**
     * Like the other ids, this defaults to 0 when never set.
     */
    private int thematicActivityId;
    private String thematicActivityName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryChildId() {
        return categoryChildId;
    }

    public void setCategoryChildId(int categoryChildId) {
        this.categoryChildId = categoryChildId;
    }

    public String getCategoryChildName() {
        return categoryChildName;
    }

    public void setCategoryChildName(String categoryChildName) {
        this.categoryChildName = categoryChildName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getThematicActivityId() {
        return thematicActivityId;
    }

    public void setThematicActivityId(int thematicActivityId) {
        this.thematicActivityId = thematicActivityId;
    }

    public String getThematicActivityName() {
        return thematicActivityName;
    }

    public void setThematicActivityName(String thematicActivityName) {
        this.thematicActivityName = thematicActivityName;
    }
}
