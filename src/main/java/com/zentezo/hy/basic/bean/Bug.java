/*
 * Unchecked exception with no message; the constructor discards the time it reads.
 */
package com.zentezo.hy.basic.bean;

public class Bug extends RuntimeException {

    public Bug() {
        System.currentTimeMillis();
    }
}
