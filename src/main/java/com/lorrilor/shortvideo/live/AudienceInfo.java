/*
 * Holds an audience member's id, name and avatar, plus the raw userInfo JSON that the name and
 * avatar are parsed from.
 */
package com.lorrilor.shortvideo.live;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * - 描述 : 观众信息
 */
public class AudienceInfo {
    public String userInfo;
    public String userID;
    public String userName;
    public String userAvatar;

    /**
     * Missing keys become empty strings, and invalid JSON throws before any assignment, which
     * leaves both fields unchanged.
     */
    public void transferUserInfo() {
        try {
            JSONObject jsonObject = new JSONObject(userInfo);
            this.userName = jsonObject.optString("userName");
            this.userAvatar = jsonObject.optString("userAvatar");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
