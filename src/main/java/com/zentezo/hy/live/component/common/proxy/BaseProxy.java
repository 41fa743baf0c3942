/*
 * Declares an abstract base type with no fields or methods of its own.
 */
package com.zentezo.hy.live.component.common.proxy;

public abstract class BaseProxy {
}
