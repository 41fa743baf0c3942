/*
 * Gson-mapped entity; testBoundary keeps its initial 0 when the key is absent from JSON.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.annotations.SerializedName;

public class LiveEndGuideEntity {
    @SerializedName("testBoundary")
    public int testBoundary = 0;
}
