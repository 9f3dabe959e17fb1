/*
 * Event pairing a UserAccount with an int position, both set once in the constructor and read back
 * through getters.
 */
package com.quarelia.app.yizhi.event.model;

import com.quarelia.app.yizhi.proto.AccountProtos;

/**
 * 切换账号事件
 */
public class AccountEvent extends Event {

    private AccountProtos.UserAccount account;
    private int position;

    public AccountEvent(AccountProtos.UserAccount account, int position) {
        this.account = account;
        this.position = position;
    }

    public AccountProtos.UserAccount getAccount() {
        return account;
    }

    public int getPosition() {
        return position;
    }
}
