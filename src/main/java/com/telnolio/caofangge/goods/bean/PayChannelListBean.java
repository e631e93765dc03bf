/*
 * Holds one payment channel's icon, code and display name together with a selection flag, all
 * through plain getters and setters.
 */
package com.telnolio.caofangge.goods.bean;

public class PayChannelListBean {

    private String icon;
    private String payChannelCode;
    private String payChannelName;
    /**
     * Starts unselected and changes only through setCheck, which keeps the selection next to the
     * channel data it describes.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public void setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode;
    }
}
