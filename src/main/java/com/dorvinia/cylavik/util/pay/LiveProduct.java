package com.dorvinia.cylavik.util.pay;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
