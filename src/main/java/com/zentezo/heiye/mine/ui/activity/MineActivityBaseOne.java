/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.zentezo.heiye.mine.ui.activity;

public abstract class MineActivityBaseOne {
}
