/*
 * Stand-in for Rong IM's MessageContent (io.rong, an SDK that no registry serves): what a message carries, with the
 * sender's user info when it is attached.
 */
package io.rong.imlib.model;

public abstract class MessageContent {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
