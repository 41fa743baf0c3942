/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.zentezo.hy.basic.temp.user.bean;

public abstract class AbstractUserDataBean {
}
