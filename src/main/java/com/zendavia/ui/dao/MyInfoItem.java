/*
 * Read-only message record with id, title, content and time strings. There are no setters, so the
 * values come from deserialization. The transient expand flag defaults to false, so every freshly
 * parsed item starts collapsed.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class MyInfoItem implements Serializable {

    /**
     * 消息id
     */
    private String msgid;

    /**
     * 标题
     */
    private String title;

    /**
     * 内容
     */
    private String content;

    /**
     * 时间
     */
    private String time;

    /**
     * Whether the list shows the content of this message. Screen state only, so Gson neither reads
     * nor writes it.
     */
    public transient boolean expand;

    public String getMsgid() {
        return msgid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
