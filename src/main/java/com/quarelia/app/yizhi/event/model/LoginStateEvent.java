package com.quarelia.app.yizhi.event.model;

/**
 * 登录状态变更
 */
public class LoginStateEvent extends Event {

    /**
     * 1 = logged in, 2 = logged out.
     */
    private int status;
    /**
     * 1 = the account changed, 2 = same account.
     */
    private int type;

    public LoginStateEvent(int status, int type) {
        this.status = status;
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }
}
