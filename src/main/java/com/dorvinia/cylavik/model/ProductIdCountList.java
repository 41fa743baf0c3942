/*
 * Converts a list of ProductIdCount to and from JSON with Gson.
 */
package com.dorvinia.cylavik.model;

import com.google.gson.Gson;
import com.zentezo.hy.basic.pay.order.bean.ProductIdCount;

import java.util.List;

/**
 * 用于与Json互相转换的商品数量列表包装类
 */
public class ProductIdCountList {

    public List<ProductIdCount> list;

    public ProductIdCountList(List<ProductIdCount> list) {
        this.list = list;
    }

    /**
     * Gson names the key after the field, so the output has the form {"list":[...]}, and getObject
     * expects the same shape.
     */
    public static String getJsonStr(ProductIdCountList topComment) {
        Gson gson = new Gson();
        String json = gson.toJson(topComment);
        return json;
    }

    public static ProductIdCountList getObject(String json) {
        Gson gson = new Gson();
        ProductIdCountList topComment = gson.fromJson(json, ProductIdCountList.class);
        return topComment;
    }
}
