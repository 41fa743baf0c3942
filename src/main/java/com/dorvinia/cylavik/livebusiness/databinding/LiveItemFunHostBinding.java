/*
 * Binds the fun host item layout, whose action text, avatar, gender icon, levels, emoji-capable
 * name and rank are inflated directly into the caller's parent. inflate attaches the layout to the
 * parent and then binds against that parent, so the parent serves as the binding's root. bind
 * resolves each child by ID in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemFunHostBinding implements ViewBinding {
  /**
   * Plain View because the root may be the parent ViewGroup that inflate passes to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView itemAction;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final IconFontTextView itemGender;

  @NonNull
  public final LiveUserLevelLayout itemLevels;

  @NonNull
  public final EmojiTextView itemName;

  @NonNull
  public final TextView itemRank;

  public LiveItemFunHostBinding(@NonNull View rootView, @NonNull TextView itemAction,
      @NonNull ImageView itemAvatar, @NonNull IconFontTextView itemGender,
      @NonNull LiveUserLevelLayout itemLevels, @NonNull EmojiTextView itemName,
      @NonNull TextView itemRank) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemAvatar = itemAvatar;
    this.itemGender = itemGender;
    this.itemLevels = itemLevels;
    this.itemName = itemName;
    this.itemRank = itemRank;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root directly, without tracing.
    return rootView;
  }

  @NonNull
  public static LiveItemFunHostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(102433);
    // A null parent fails here with NullPointerException("parent") before any inflation. The trace
    // is closed first.
    if (parent == null) {
      NullPointerException nullPointException = new NullPointerException("parent");
      MethodTracer.exit(102433);
      throw nullPointException;
    }
    // Attaches the inflated children to parent, since the two-argument form attaches whenever the
    // root is non-null.
    inflater.inflate(R.layout.live_item_fun_host, parent);
    // The binding is rooted at parent itself, so getRoot returns the caller's ViewGroup.
    LiveItemFunHostBinding b = bind(parent);
    MethodTracer.exit(102433);
    return b;
  }

  @NonNull
  public static LiveItemFunHostBinding bind(@NonNull View rootView) {
    MethodTracer.enter(102434);
    String missingId;
    // Because the name is recorded before each findViewById, a break reports the first unresolved
    // view. If item_levels is absent, the message ends with "itemLevels" and itemName and itemRank
    // are never looked up.
    missingId: {
      missingId = "itemAction";
      TextView itemAction = rootView.findViewById(R.id.item_action);
      if (itemAction == null) {
        break missingId;
      }

      missingId = "itemAvatar";
      ImageView itemAvatar = rootView.findViewById(R.id.item_avatar);
      if (itemAvatar == null) {
        break missingId;
      }

      missingId = "itemGender";
      IconFontTextView itemGender = rootView.findViewById(R.id.item_gender);
      if (itemGender == null) {
        break missingId;
      }

      missingId = "itemLevels";
      LiveUserLevelLayout itemLevels = rootView.findViewById(R.id.item_levels);
      if (itemLevels == null) {
        break missingId;
      }

      missingId = "itemName";
      EmojiTextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "itemRank";
      TextView itemRank = rootView.findViewById(R.id.item_rank);
      if (itemRank == null) {
        break missingId;
      }

      // All six children were found. The constructor takes them as they are, with no cast on
      // rootView.
      LiveItemFunHostBinding viewBinding = new LiveItemFunHostBinding(rootView, itemAction,
          itemAvatar, itemGender, itemLevels, itemName, itemRank);
      MethodTracer.exit(102434);
      return viewBinding;
    }
    // Thrown only after the tracer exit, so failures still close the trace.
    NullPointerException nullPointException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(102434);
    throw nullPointException;
  }
}
