/*
 * Holds typed references to the views of one coupon list item, whose root is a CardView built from
 * R.layout.user_view_coupon_item_list_view. Both inflate methods create the tree and hand its root
 * to bind. bind finds twelve child views by id and stops with a NullPointerException naming the
 * first one it cannot find. When all are found, it casts the root to CardView and passes
 * everything to the constructor. Every static method pairs MethodTracer.enter and exit with one
 * number, calling exit before returning or throwing.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class UserViewCouponItemListViewBinding implements ViewBinding {
  /**
   * Root of the item; bind requires the layout root to be a CardView, since it casts to that type.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Found by the id cardCouponView and stored apart from rootView. findViewById also checks the
   * view it is called on, so this is the same object as rootView when the root itself carries that
   * id.
   */
  @NonNull
  public final CardView couponCardView;

  @NonNull
  public final IconFontTextView couponSelectIcon;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final RelativeLayout couponCoinLayout;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponValidDate;

  @NonNull
  public final TextView notEffect;

  @NonNull
  public final TextView typeName;

  /**
   * Parameters follow the field declaration order. Nothing is checked here, so direct callers must
   * supply non-null views themselves.
   */
  public UserViewCouponItemListViewBinding(@NonNull CardView rootView,
      @NonNull CardView couponCardView, @NonNull IconFontTextView couponSelectIcon,
      @NonNull ImageView couponIcon, @NonNull LinearLayout coinLayout,
      @NonNull RelativeLayout couponCoinLayout, @NonNull TextView coin,
      @NonNull TextView coinDesc, @NonNull TextView couponDesc, @NonNull TextView couponName,
      @NonNull TextView couponValidDate, @NonNull TextView notEffect,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.couponCardView = couponCardView;
    this.couponSelectIcon = couponSelectIcon;
    this.couponIcon = couponIcon;
    this.coinLayout = coinLayout;
    this.couponCoinLayout = couponCoinLayout;
    this.coin = coin;
    this.coinDesc = coinDesc;
    this.couponDesc = couponDesc;
    this.couponName = couponName;
    this.couponValidDate = couponValidDate;
    this.notEffect = notEffect;
    this.typeName = typeName;
  }

  /**
   * Returns the CardView passed to the constructor, which callers use as the item view.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the result is detached and the XML root's layout params
   * are not applied.
   */
  @NonNull
  public static UserViewCouponItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(76459);
    UserViewCouponItemListViewBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(76459);
    return binding;
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise;
   * when given, it is used to build layout params.
   */
  @NonNull
  public static UserViewCouponItemListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(76462);
    // attachToRoot is false so the returned view is the CardView root that bind casts, not parent.
    View root = inflater.inflate(R.layout.user_view_coupon_item_list_view, parent, false);
    // Adding the view after inflation still lets the method return the item root itself rather
    // than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    UserViewCouponItemListViewBinding binding = bind(root);
    MethodTracer.exit(76462);
    return binding;
  }

  /**
   * Looks up twelve views in a fixed order, starting with the card and select icon and ending with
   * the not-effect and type-name labels. Only after every lookup has succeeded does it construct
   * the binding.
   */
  @NonNull
  public static UserViewCouponItemListViewBinding bind(@NonNull View rootView) {
    MethodTracer.enter(76465);
    // id and idName are updated before each lookup, so after a break they name the missing view.
    int id;
    String idName;
    // Any break skips the constructor and goes to the throw after the block.
    missingId: {
      id = R.id.cardCouponView;
      idName = "cardCouponView";
      CardView couponCardView = rootView.findViewById(id);
      if (couponCardView == null) {
        break missingId;
      }

      id = R.id.iconCouponSelect;
      idName = "iconCouponSelect";
      IconFontTextView couponSelectIcon = rootView.findViewById(id);
      if (couponSelectIcon == null) {
        break missingId;
      }

      id = R.id.iv_coupon_icon;
      idName = "ivCouponIcon";
      ImageView couponIcon = rootView.findViewById(id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.ll_coin_layout;
      idName = "llCoinLayout";
      LinearLayout coinLayout = rootView.findViewById(id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.rl_coupon_coin_layout;
      idName = "rlCouponCoinLayout";
      RelativeLayout couponCoinLayout = rootView.findViewById(id);
      if (couponCoinLayout == null) {
        break missingId;
      }

      // For example, if tv_coin is absent, the first five lookups pass, this one breaks with
      // idName "tvCoin", and the remaining six views are never looked up.
      id = R.id.tv_coin;
      idName = "tvCoin";
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.tv_coin_desc;
      idName = "tvCoinDesc";
      TextView coinDesc = rootView.findViewById(id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      idName = "tvCouponDesc";
      TextView couponDesc = rootView.findViewById(id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      idName = "tvCouponName";
      TextView couponName = rootView.findViewById(id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_valid_date;
      idName = "tvCouponValidDate";
      TextView couponValidDate = rootView.findViewById(id);
      if (couponValidDate == null) {
        break missingId;
      }

      id = R.id.tv_not_effect;
      idName = "tvNotEffect";
      TextView notEffect = rootView.findViewById(id);
      if (notEffect == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      idName = "tvTypeName";
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // The cast is reached only after all lookups pass, so a root that is not a CardView fails
      // with ClassCastException rather than the missing-view message.
      UserViewCouponItemListViewBinding binding = new UserViewCouponItemListViewBinding(
          (CardView) rootView, couponCardView, couponSelectIcon, couponIcon, coinLayout,
          couponCoinLayout, coin, coinDesc, couponDesc, couponName, couponValidDate, notEffect,
          typeName);
      MethodTracer.exit(76465);
      return binding;
    }
    // Produces, for example, "Missing required view with ID: tvCoin".
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(idName));
    // exit runs before the throw so the tracer records the end of bind on the failure path too.
    MethodTracer.exit(76465);
    throw exception;
  }
}
