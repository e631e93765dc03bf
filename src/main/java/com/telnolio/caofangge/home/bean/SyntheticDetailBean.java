/*
 * Holds one flat record in two parts. The first part covers an activity: its id, name, detail
 * image, integer type and status codes, start and end times as strings, and description text and
 * image. The second part covers a single product: its id, name, creator nick name, image, level
 * icon, total and remaining quantity, and unit cost. The activity part shares id, name, type,
 * status and both times with SyntheticHomeBean.DataBean, but it has appDetailImg where that class
 * has appCoverImg. Every accessor reads or writes its field directly, with no checks.
 */
package com.telnolio.caofangge.home.bean;

public class SyntheticDetailBean {

    private int id;
    private String name;
    private String appDetailImg;
    /**
     * An int code with no constants defined for it here; it reads 0 when never set, and so does
     * compoundActivityStatus.
     */
    private int compoundActivityType;
    private int compoundActivityStatus;
    /**
     * Start and end times stay strings, so comparing them or checking whether a time falls between
     * them needs parsing by the caller.
     */
    private String startTime;
    private String endTime;
    private String description;
    private String descriptionImg;
    private int metaProductId;
    private String metaProductName;
    private String mintUserNickName;
    private String productImage;
    private String productLevelIcon;
    /**
     * Nothing keeps remainQuantity at or below quantity; both are stored exactly as given, so a
     * caller can set, for example, quantity 10 and remainQuantity 12.
     */
    private int quantity;
    private int remainQuantity;
    /**
     * A string here, while SyntheticChooseListBean.DataBean holds cost as a double. Any arithmetic
     * on unitCost needs parsing first, and that parse fails on text that is not a number.
     */
    private String unitCost;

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

    public String getAppDetailImg() {
        return appDetailImg;
    }

    public void setAppDetailImg(String appDetailImg) {
        this.appDetailImg = appDetailImg;
    }

    public int getCompoundActivityType() {
        return compoundActivityType;
    }

    public void setCompoundActivityType(int compoundActivityType) {
        this.compoundActivityType = compoundActivityType;
    }

    public int getCompoundActivityStatus() {
        return compoundActivityStatus;
    }

    public void setCompoundActivityStatus(int compoundActivityStatus) {
        this.compoundActivityStatus = compoundActivityStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionImg() {
        return descriptionImg;
    }

    public void setDescriptionImg(String descriptionImg) {
        this.descriptionImg = descriptionImg;
    }

    public int getMetaProductId() {
        return metaProductId;
    }

    public void setMetaProductId(int metaProductId) {
        this.metaProductId = metaProductId;
    }

    public String getMetaProductName() {
        return metaProductName;
    }

    public void setMetaProductName(String metaProductName) {
        this.metaProductName = metaProductName;
    }

    public String getMintUserNickName() {
        return mintUserNickName;
    }

    public void setMintUserNickName(String mintUserNickName) {
        this.mintUserNickName = mintUserNickName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductLevelIcon() {
        return productLevelIcon;
    }

    public void setProductLevelIcon(String productLevelIcon) {
        this.productLevelIcon = productLevelIcon;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRemainQuantity() {
        return remainQuantity;
    }

    public void setRemainQuantity(int remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public String getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }
}
