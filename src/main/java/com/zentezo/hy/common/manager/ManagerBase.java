/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.zentezo.hy.common.manager;

public abstract class ManagerBase {}
