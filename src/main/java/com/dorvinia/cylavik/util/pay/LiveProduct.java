package com.dorvinia.cylavik.util.pay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;
import me.drakeet.multitype.Item;

/**
 * A coin product of the recharge grid: its id and rawData go into the pay order, name and fee (in
 * fen) are shown, and selected marks the one the user picked.
 */
public class LiveProduct implements Item {
    public long id;
    public String name;
    public int fee;
    public String rawData;
    private boolean selected;
    /**
     * The pay channels the product may be bought with, by the keys the pay helper uses ("alipay",
     * "wx").
     */
    public List<String> payTypes = new ArrayList<>();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean canAliPay() {
        return payTypes.contains("alipay");
    }

    public boolean canWeChatPay() {
        return payTypes.contains("wx");
    }

    /**
     * Reads the product list of the live products response: each entry is one product as a JSON
     * object whose keys are the field names here (the keys are not given in the tree). An entry
     * that is not JSON is logged and left out.
     */
    public static List<LiveProduct> parseProducts(List<String> products) {
        List<LiveProduct> list = new ArrayList<>();
        if (products == null) {
            return list;
        }
        for (String raw : products) {
            try {
                JSONObject json = new JSONObject(raw);
                LiveProduct product = new LiveProduct();
                product.id = json.optLong("id");
                product.name = json.optString("name", null);
                product.fee = json.optInt("fee");
                product.rawData = json.optString("rawData", null);
                product.selected = json.optBoolean("selected");
                JSONArray payTypes = json.optJSONArray("payTypes");
                if (payTypes != null) {
                    for (int i = 0; i < payTypes.length(); i++) {
                        product.payTypes.add(payTypes.optString(i));
                    }
                }
                list.add(product);
            } catch (JSONException e) {
                Logger2.error(e);
            }
        }
        return list;
    }
}
