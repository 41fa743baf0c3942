/*
 * Abstract class with no members; it can only be subclassed.
 */
package com.zentezo.hy.live.service.lanmeBex.manager;

public abstract class JoinGuideOwner {

}
