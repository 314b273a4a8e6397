/*
 * Describes one activity: its jump link, creation time, picture link, id, theme and a support
 * flag, all passed through unchanged by plain accessors.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class MyActivityItem implements Serializable{

    /**
     * 跳转链接
     */
    private String actionUrl;

    /**
     * 创建时间
     */
    private String createdOn;

    /**
     * 图片链接地址
     */
    private String picUrl;

    /**
     * id
     */
    private String pid;

    /**
     * 是否已经参加活动 0 未达到 1已达到
     */
    private int support;

    /**
     * 活动主题
     */
    private String theme;


    public String getActionUrl() {
        return actionUrl;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Following the field note, 0 means the condition was not reached and 1 means it was; the
     * field defaults to 0, so an item whose support was never set reads as not reached.
     */
    public int getSupport() {
        return support;
    }

    public String getTheme() {
        return theme;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
