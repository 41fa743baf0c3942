package com.zentezo.hy.basic.utils.view;

/**
 * How an image is to fill its target when it is decoded: wholly inside the target, or cropped to
 * cover it. SampleSizeCalculator picks the subsampling from it.
 */
public enum BasicViewScaleType {
    FIT_INSIDE,
    CROP
}
