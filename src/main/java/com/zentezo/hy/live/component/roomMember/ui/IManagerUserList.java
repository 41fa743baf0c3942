/*
 * Declares two callbacks: one requests a user list given an int, the other acts on one user by
 * uuid.
 */
package com.zentezo.hy.live.component.roomMember.ui;

public interface IManagerUserList<T> {

    void onFetchUserList(int i);

    void onOpreationUser(long uuid);

}
