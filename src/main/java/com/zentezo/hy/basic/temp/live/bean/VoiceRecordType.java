/*
 * Int constants 0 to 2 for voice record types; SOURCE retention drops the annotation at compile
 * time.
 */
package com.zentezo.hy.basic.temp.live.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VoiceRecordType {

    int TYPE_DEFAULT = 0;
    int TYPE_YONGXINSHUO = 1;
    int TYPE_STATION_THEME = 2;
}
