/*
 * Source-only int constants naming no step and steps one to three.
 */
package com.zentezo.hy.live.component.common.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StepEnum {
    int none = 0;
    int step1 = 1;
    int step2 = 2;
    int step3 = 3;
}
