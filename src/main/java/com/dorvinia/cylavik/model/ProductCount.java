/*
 * Parses one quantity-and-product entry from an order's JSON product list.
 */
package com.dorvinia.cylavik.model;

import com.dorvinia.cylavik.AppComponent;
import com.dorvinia.cylavik.common.base.models.bean.Product;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductCount {
    public int count;
    public Product product;
    public static ProductCount parseJson(JSONObject jsonObject) throws JSONException {
        ProductCount productCount = new ProductCount();
        if (jsonObject.has("count")) {
            productCount.count = jsonObject.getInt("count");
        }
        if (jsonObject.has("product")) {
            JSONObject product = jsonObject.getJSONObject("product");
            if (product.has("id")) {
                Long productId = product.getLong("id");
                // The product is looked up in the app's product storage by id. Only when it is not
                // found is a minimal Product built from the JSON id and name, and in that case a
                // missing name throws JSONException. A "product" object without "id" leaves
                // product null.
                productCount.product = AppComponent.get().getProductStorage().getProduct(productId);
                if (productCount.product == null) {
                    productCount.product = new Product();
                    productCount.product.id = productId;
                    productCount.product.name = product.getString("name");
                }
            }
        }
        return productCount;
    }

}
