/*
 * A mutable holder for one goods detail. It carries identifiers, media references, int status and
 * type codes, and time strings. It also holds prices, quantities, contract and token strings,
 * free-text sections, a self flag, two user records and a blind-box block. Nested static types
 * describe users, the blind-box description, and list entries for albums, packages and price
 * records. Every accessor is a direct field read or write, with no validation or derived values.
 */
package com.telnolio.caofangge.goods.bean;

import java.io.Serializable;

public class GoodsDetailBean {

    private int id;
    /**
     * id and metaProductId are separate ints, and nothing in this class links them.
     */
    private int metaProductId;
    /**
     * The name field and its accessors are spelled mateProductName, while the id is metaProductId,
     * so code must use both spellings.
     */
    private String mateProductName;
    private String image;
    /**
     * sourceFile is a separate string from image, and sourceFileType is the int code stored beside
     * it.
     */
    private String sourceFile;
    private int sourceFileType;
    private String productLevelIcon;
    /**
     * productTag through timeState are raw int codes. This class gives the values no meaning, and
     * a value that was never set reads as 0.
     */
    private int productTag;
    private int productType;
    private int type;
    private int state;
    private int buyState;
    private int buyType;
    private int timeState;
    /**
     * startTime, endTime and nowTime stay as strings, and callers convert them as needed. For
     * example, TimeUtils.string2Millis returns -1 when a string does not parse.
     */
    private String startTime;
    private String endTime;
    private String nowTime;
    /**
     * price and highPrice are doubles, and no order is enforced between them.
     */
    private double price;
    private double highPrice;
    /**
     * The four quantity fields are stored independently. No setter keeps quantityRemain in step
     * with quantity or quantityOnline.
     */
    private int quantity;
    private int quantityOnline;
    private int quantityRemain;
    private int metaProductQuantity;
    private int albumId;
    private String albumName;
    /**
     * thematicActivityId has no name field beside it, unlike in AddSelectDetailsBean.
     */
    private int thematicActivityId;
    /**
     * The contract address, contract type and token id are all Strings, so a token id too large
     * for any Java integer type still fits unchanged.
     */
    private String contractAddress;
    private String contractType;
    private String tokenId;
    private String shareProductUrl;
    private String description;
    private String story;
    private String feature;
    private boolean isSelf;
    /**
     * Two fields share the UserMetaVOBean type, and either can be null independently of the other.
     */
    private UserMetaVOBean createUserMetaVO;
    private UserMetaVOBean userMetaVO;
    /**
     * Null when no blind-box block was set, so readers check it before use.
     */
    private BlindBoxActivityBean blindBoxActivity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMetaProductId() {
        return metaProductId;
    }

    public void setMetaProductId(int metaProductId) {
        this.metaProductId = metaProductId;
    }

    public String getMateProductName() {
        return mateProductName;
    }

    public void setMateProductName(String mateProductName) {
        this.mateProductName = mateProductName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public int getSourceFileType() {
        return sourceFileType;
    }

    public void setSourceFileType(int sourceFileType) {
        this.sourceFileType = sourceFileType;
    }

    public String getProductLevelIcon() {
        return productLevelIcon;
    }

    public void setProductLevelIcon(String productLevelIcon) {
        this.productLevelIcon = productLevelIcon;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBuyState() {
        return buyState;
    }

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getTimeState() {
        return timeState;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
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

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantityOnline() {
        return quantityOnline;
    }

    public void setQuantityOnline(int quantityOnline) {
        this.quantityOnline = quantityOnline;
    }

    public int getQuantityRemain() {
        return quantityRemain;
    }

    public void setQuantityRemain(int quantityRemain) {
        this.quantityRemain = quantityRemain;
    }

    public int getMetaProductQuantity() {
        return metaProductQuantity;
    }

    public void setMetaProductQuantity(int metaProductQuantity) {
        this.metaProductQuantity = metaProductQuantity;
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

    public int getThematicActivityId() {
        return thematicActivityId;
    }

    public void setThematicActivityId(int thematicActivityId) {
        this.thematicActivityId = thematicActivityId;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getShareProductUrl() {
        return shareProductUrl;
    }

    public void setShareProductUrl(String shareProductUrl) {
        this.shareProductUrl = shareProductUrl;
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

    /**
     * The boolean getter is named isIsSelf and the setter setIsSelf, so code touching this flag
     * must use those names.
     */
    public boolean isIsSelf() {
        return isSelf;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it alter this bean's user
     * record.
     */
    public UserMetaVOBean getCreateUserMetaVO() {
        return createUserMetaVO;
    }

    public void setCreateUserMetaVO(UserMetaVOBean createUserMetaVO) {
        this.createUserMetaVO = createUserMetaVO;
    }

    public UserMetaVOBean getUserMetaVO() {
        return userMetaVO;
    }

    public void setUserMetaVO(UserMetaVOBean userMetaVO) {
        this.userMetaVO = userMetaVO;
    }

    public BlindBoxActivityBean getBlindBoxActivity() {
        return blindBoxActivity;
    }

    public void setBlindBoxActivity(BlindBoxActivityBean blindBoxActivity) {
        this.blindBoxActivity = blindBoxActivity;
    }

    /**
     * A user record with an int userId plus nickname, avatar and address strings. Being static, it
     * exists without any GoodsDetailBean.
     */
    public static class UserMetaVOBean {

        private int userId;
        private String nickName;
        private String avatar;
        private String duAddress;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDuAddress() {
            return duAddress;
        }

        public void setDuAddress(String duAddress) {
            this.duAddress = duAddress;
        }
    }

    /**
     * Holds a text description and a description image string.
     */
    public static class BlindBoxActivityBean {

        private String description;
        private String descriptionImg;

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
    }

    /**
     * A list entry with an id, name and main image. Unlike the two types below it, it is not
     * Serializable.
     */
    public static class AlbumListBean {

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

    /**
     * Implements Serializable, so it can be written on its own with Java serialization, which the
     * outer GoodsDetailBean does not support.
     */
    public static class PackageListBean implements Serializable {

        private int id;
        private String name;
        private String mainImage;
        private String creatorName;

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

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }
    }

    /**
     * A Serializable price record with a user name, a double price and a creation time kept as a
     * String.
     */
    public static class ProductUserPriceVoList implements Serializable {

        private String userName;
        private double price;
        private String createTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
