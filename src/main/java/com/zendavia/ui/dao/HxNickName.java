/*
 * Holds one user's nickname and user id together with the call's String result code and tip, each
 * read and written through a plain accessor pair.
 */
package com.zendavia.ui.dao;

import java.io.Serializable;

public class HxNickName implements Serializable {
    /**
     * nickname
     */
    private String nickname;
    /**
     * 接口的返回码
     */
    private String result;
    private String tip;
    private String userId;

    public String getNickname() {
        // Returns null until setNickname is called; no default or fallback name is supplied.
        return nickname;
    }

    public String getResult() {
        return result;
    }

    public String getTip() {
        return tip;
    }

    public String getUserId() {
        return userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
