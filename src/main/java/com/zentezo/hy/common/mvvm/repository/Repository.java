/*
 * Base repository whose refresh hook does nothing here.
 */
package com.zentezo.hy.common.mvvm.repository;

public class Repository {
    public void refresh() {
    }
}
