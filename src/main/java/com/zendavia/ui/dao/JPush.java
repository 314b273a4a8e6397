/*
 * Serializable holder for one url, read through getUrl; there is no setter.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

/**
 * Extra data of a push message.
 */
public class JPush implements Serializable {

    /**
     * 跳转链接
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
