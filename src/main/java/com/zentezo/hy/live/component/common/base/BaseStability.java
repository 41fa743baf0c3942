/*
 * Holds a single public constant, $stable, equal to 0.
 */
package com.zentezo.hy.live.component.common.base;

public class BaseStability {

    public static final int $stable = 0;


}
