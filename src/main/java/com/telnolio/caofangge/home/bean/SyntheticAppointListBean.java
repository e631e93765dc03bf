/*
 * Mutable holder for one list entry. It carries creator details, two product ids, display strings
 * for the name, image and level, int codes for level, tag and type, and two quantities. The fields
 * are plain storage with no checks: int fields start at 0 and String fields at null until set.
 */
package com.telnolio.caofangge.home.bean;

public class SyntheticAppointListBean{

    private int createUserId;
    /**
     * The String fields are stored exactly as given and stay null until their setter runs, so code
     * that displays them must handle null.
     */
    private String createNickName;
    private String image;
    /**
     * metaProductId and userMetaProductId have the same names as fields of SyntheticAddItemBean,
     * but nothing in this class links the two.
     */
    private int metaProductId;
    private String metaProductName;
    private String productLevelIcon;
    private String productLevelName;
    private int productLevelId;
    private int productTag;
    private int productType;
    /**
     * No relation between quantityRemain and requiredQuantity is enforced; either may hold any
     * int, including a negative one.
     */
    private int quantityRemain;
    private int requiredQuantity;
    private int userMetaProductId;

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateNickName() {
        return createNickName;
    }

    public void setCreateNickName(String createNickName) {
        this.createNickName = createNickName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getProductLevelIcon() {
        return productLevelIcon;
    }

    public void setProductLevelIcon(String productLevelIcon) {
        this.productLevelIcon = productLevelIcon;
    }

    public String getProductLevelName() {
        return productLevelName;
    }

    public void setProductLevelName(String productLevelName) {
        this.productLevelName = productLevelName;
    }

    public int getProductLevelId() {
        return productLevelId;
    }

    public void setProductLevelId(int productLevelId) {
        this.productLevelId = productLevelId;
    }

    public int getProductTag() {
        return productTag;
    }

    public void setProductTag(int productTag) {
        this.productTag = productTag;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getQuantityRemain() {
        return quantityRemain;
    }

    public void setQuantityRemain(int quantityRemain) {
        this.quantityRemain = quantityRemain;
    }

    public int getRequiredQuantity() {
        return requiredQuantity;
    }

    public void setRequiredQuantity(int requiredQuantity) {
        this.requiredQuantity = requiredQuantity;
    }

    public int getUserMetaProductId() {
        return userMetaProductId;
    }

    public void setUserMetaProductId(int userMetaProductId) {
        this.userMetaProductId = userMetaProductId;
    }
}
