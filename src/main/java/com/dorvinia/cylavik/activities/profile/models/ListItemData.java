package com.dorvinia.cylavik.activities.profile.models;

import android.view.View;

import ui.util.DimenSet;

import me.drakeet.multitype.Item;

/**
 * A text row of the follow/fans lists: left and right text, a click on the right text, and the
 * padding and margins the row is laid out with (layoutConfig starts non-null).
 */
public class ListItemData implements Item {
    public String leftText;
    public String rightText;
    public View.OnClickListener rightClickListener;
    public DimenSet layoutConfig = new DimenSet();
}
