/*
 * Gson-mapped product entry holding a product id, a count and an extra raw data string, each under
 * its own JSON key.
 */
package com.zentezo.hy.basic.pay.order.bean;

import com.google.gson.annotations.SerializedName;

public class ProductIdCount {
    @SerializedName("productId")
    public long productId;//商品id

    @SerializedName("count")
    public int count; //商品个数

    @SerializedName("rawData")
    public String rawData;//额外数据
}
