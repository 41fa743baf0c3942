/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.dorvinia.cylavik.liveinteractive;

public abstract class InteractiveStateBase {
}
