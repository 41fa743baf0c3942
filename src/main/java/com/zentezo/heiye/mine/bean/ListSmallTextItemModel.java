/*
 * List row model with left and right text, a per-instance DimenSet and an optional click listener.
 */
package com.zentezo.heiye.mine.bean;

import android.view.View;

import ui.util.DimenSet;

import me.drakeet.multitype.Item;

public class ListSmallTextItemModel implements Item {
  public String leftText;
  public String rightText;
  public DimenSet layoutConfig = new DimenSet();
  public View.OnClickListener click;
}
