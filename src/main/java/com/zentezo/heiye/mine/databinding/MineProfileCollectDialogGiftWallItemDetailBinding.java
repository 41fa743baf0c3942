/*
 * Binds the gift wall item detail layout: a FrameLayout root with title texts, gift images, name,
 * description and value texts, a highlight effect view and an operation row. inflate(inflater) is
 * a shortcut for inflateWithParent with no parent and no attaching. inflateWithParent inflates the
 * layout, optionally adds it to parent, and passes the root to bind. bind looks up ten children by
 * id, in the same order the constructor takes them, and throws at the first missing one.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class MineProfileCollectDialogGiftWallItemDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat clOperate;

  @NonNull
  public final HYEffectView effectViewHighLight;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  @NonNull
  public final AppCompatImageView ivGiftTag;

  @NonNull
  public final AppCompatImageView ivGoldCoin;

  @NonNull
  public final AppCompatTextView tvGiftDesc;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final IconFontTextView tvGiftValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public MineProfileCollectDialogGiftWallItemDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat clOperate, @NonNull HYEffectView effectViewHighLight,
      @NonNull AppCompatImageView ivGiftIcon, @NonNull AppCompatImageView ivGiftTag,
      @NonNull AppCompatImageView ivGoldCoin, @NonNull AppCompatTextView tvGiftDesc,
      @NonNull AppCompatTextView tvGiftName, @NonNull IconFontTextView tvGiftValue,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clOperate = clOperate;
    this.effectViewHighLight = effectViewHighLight;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftTag = ivGiftTag;
    this.ivGoldCoin = ivGoldCoin;
    this.tvGiftDesc = tvGiftDesc;
    this.tvGiftName = tvGiftName;
    this.tvGiftValue = tvGiftValue;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(29079);
    FrameLayout root = getRootView();
    MethodTracer.onMethodExit(29079);
    return root;
  }


  /**
   * With a null parent the inflater has no parent to generate layout parameters from. The root's
   * layout_ attributes are therefore not applied until the view is added somewhere with parameters
   * of its own.
   */
  public static MineProfileCollectDialogGiftWallItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.onMethodEnter(29076);
    MineProfileCollectDialogGiftWallItemDetailBinding binding = inflateWithParent(inflater, (ViewGroup)null, false);
    MethodTracer.onMethodExit(29076);
    return binding;
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater is always told not to
   * attach, so the addView below is the only attachment.
   */
  public static MineProfileCollectDialogGiftWallItemDetailBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(29077);
    View view = inflater.inflate(R.layout.mine_profile_collect_dialog_gift_wall_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    MineProfileCollectDialogGiftWallItemDetailBinding binding = bind(view);
    MethodTracer.onMethodExit(29077);
    return binding;
  }

  public static MineProfileCollectDialogGiftWallItemDetailBinding bind(View rootView) {
    MethodTracer.onMethodEnter(29078);
    String missingId;
    // id is reassigned before each lookup so that a fall-through reports the first missing view.
    int id = R.id.clOperate;
    // The explicit casts act like the inferred ones in the other bindings: a view found under this
    // id but of another class throws ClassCastException instead of reaching the null check.
    LinearLayoutCompat clOperate = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
    if (clOperate != null) {
      id = R.id.effectViewHighLight;
      HYEffectView effectViewHighLight = (HYEffectView)ViewBindings.findChildViewById(rootView, id);
      if (effectViewHighLight != null) {
        id = R.id.ivGiftIcon;
        AppCompatImageView ivGiftIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (ivGiftIcon != null) {
          id = R.id.ivGiftTag;
          AppCompatImageView ivGiftTag = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
          if (ivGiftTag != null) {
            id = R.id.ivGoldCoin;
            AppCompatImageView ivGoldCoin = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivGoldCoin != null) {
              id = R.id.tvGiftDesc;
              AppCompatTextView tvGiftDesc = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
              if (tvGiftDesc != null) {
                id = R.id.tvGiftName;
                AppCompatTextView tvGiftName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                if (tvGiftName != null) {
                  id = R.id.tvGiftValue;
                  // tvGiftValue is declared as IconFontTextView, so the view with this id must be
                  // of that class or a subclass for the cast to succeed.
                  IconFontTextView tvGiftValue = (IconFontTextView)ViewBindings.findChildViewById(rootView, id);
                  if (tvGiftValue != null) {
                    id = R.id.tvSubTitle;
                    TextView tvSubTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvSubTitle != null) {
                      id = R.id.tvTitle;
                      TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                      if (tvTitle != null) {
                        // Reached only when all ten lookups succeeded. The root is cast to
                        // FrameLayout, which throws ClassCastException for any other root type.
                        MineProfileCollectDialogGiftWallItemDetailBinding binding = new MineProfileCollectDialogGiftWallItemDetailBinding((FrameLayout)rootView, clOperate, effectViewHighLight, ivGiftIcon, ivGiftTag, ivGoldCoin, tvGiftDesc, tvGiftName, tvGiftValue, tvSubTitle, tvTitle);
                        MethodTracer.onMethodExit(29078);
                        return binding;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName converts the last attempted id into its resource name for the message.
    missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The exit is recorded before the throw so the tracer still sees the call end.
    MethodTracer.onMethodExit(29078);
    throw exception;
  }
}
