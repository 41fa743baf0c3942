/*
 * Contract for objects that can report a user id as a long.
 */
package com.zentezo.hy.basic.ui.activity;

public interface IUserId {
    long getUserId();
}
