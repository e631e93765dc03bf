/*
 * Holds the detail of one compound record: product, level, creator and user ids, a cost as a
 * double and an expend count as an int. It has only fields and accessors. thematicActivityId is
 * explicitly set to 0, the same value an int field gets by default.
 */
package com.telnolio.caofangge.mine.bean;

public class SyntheticRecordDetailBean {

    private String productLevelIcon;
    private int productLevelId;
    private int metaProductId;
    private String metaProductName;
    private String metaProductImage;
    private int createUserId;
    private String createNickName;
    private int expend;

    private int userId;
    /**
     * userMetaProductCompoundId, userMetaProductId and metaProductId are distinct int keys held
     * side by side, and nothing here checks that they agree.
     */
    private int userMetaProductCompoundId;
    private int userMetaProductId;
    /**
     * cost is a double and expend is an int, and neither is computed from the other here.
     */
    private double cost;
    /**
     * levelName, productLevelId and productLevelIcon are set independently, so a name can disagree
     * with the id if the source sends them that way.
     */
    private String levelName;
    private int timeState;
    /**
     * The setter for this field is named setThematicActivityI. Until it runs,
     * getThematicActivityId returns 0.
     */
    private int thematicActivityId=0;

    public int getThematicActivityId() {
        return thematicActivityId;
    }

    public void setThematicActivityI(int thematicActivityId) {
        this.thematicActivityId = thematicActivityId;
    }

    public String getProductLevelIcon() {
        return productLevelIcon;
    }

    public void setProductLevelIcon(String productLevelIcon) {
        this.productLevelIcon = productLevelIcon;
    }

    public int getProductLevelId() {
        return productLevelId;
    }

    public void setProductLevelId(int productLevelId) {
        this.productLevelId = productLevelId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserMetaProductCompoundId() {
        return userMetaProductCompoundId;
    }

    public void setUserMetaProductCompoundId(int userMetaProductCompoundId) {
        this.userMetaProductCompoundId = userMetaProductCompoundId;
    }

    public int getUserMetaProductId() {
        return userMetaProductId;
    }

    public void setUserMetaProductId(int userMetaProductId) {
        this.userMetaProductId = userMetaProductId;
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

    public String getMetaProductImage() {
        return metaProductImage;
    }

    public void setMetaProductImage(String metaProductImage) {
        this.metaProductImage = metaProductImage;
    }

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

    public int getExpend() {
        return expend;
    }

    public void setExpend(int expend) {
        this.expend = expend;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }


    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
