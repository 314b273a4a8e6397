/*
 * Describes one carousel image: the address of the image, the jump url to open, and an int id.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;

/**
 * 轮播图对应的实体类
 */
public class MainImageUrl implements Serializable {

    /**
     * 定义地址链接
     */
    private String url;

    /**
     * The Id annotation from the afinal sqlite package marks im_id as this entity's id field.
     */
    @Id
    private int im_id;

    /**
     * 跳转界面的链接地址
     */
    private String jumpurl;

    public int getIm_id() {
        return im_id;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public String getUrl() {
        return url;
    }

    public void setIm_id(int im_id) {
        this.im_id = im_id;
    }

    public void setJumpurl(String jumpurl) {
        this.jumpurl = jumpurl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
