/*
 * Binds the social_view_item_player_popular_card layout, which is added directly into a
 * caller-supplied parent, to twelve typed child views. These cover the card body, two avatar
 * lists, an SVGA animation view, and the gender, age, name and skill fields. inflate checks
 * parent, inflates the layout's children into it and then calls bind on parent, so parent serves
 * as rootView and is what getRoot returns. bind searches for every child by ID in a fixed order
 * and builds the binding only when all twelve are found; otherwise it throws NullPointerException
 * naming the first missing one. The MethodTracer begin/end pairs use one id per method and close
 * on each exit.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialViewItemPlayerPopularCardBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, not a root inflated from this
   * layout, since the layout's children are attached straight into that container.
   */
  @NonNull
  public final View rootView;

  /**
   * 卡牌主体
   */
  @NonNull
  public final CardView cardview;

  /**
   * 卡牌签名
   */
  @NonNull
  public final ImageView ivUserSignCard;

  /**
   * 性别布局
   */
  @NonNull
  public final LinearLayout lPlayerGenderLayout;

  /**
   * 技能背景布局
   */
  @NonNull
  public final LinearLayout llPlayerUserSkillsBg;

  /**
   * 头像完整列表
   */
  @NonNull
  public final RecyclerView rvAvatarFullList;

  /**
   * 头像列表
   */
  @NonNull
  public final RecyclerView rvAvatarsList;

  /**
   * 卡牌动画
   */
  @NonNull
  public final SVGAImageView svgaPlayerView;

  /**
   * 年龄
   */
  @NonNull
  public final TextView tvPlayerAge;

  /**
   * 技能名称
   */
  @NonNull
  public final TextView tvPlayerUserSkillName;

  /**
   * 技能价格
   */
  @NonNull
  public final TextView tvPlayerUserSkillPrice;

  @NonNull
  public final TextView tvUserNames;

  /**
   * 性别
   */
  @NonNull
  public final IconFontTextView vPlayerUserGender;

  /**
   * Stores the views as given with no checks; bind is the path that ensures each one was found.
   */
  public SocialViewItemPlayerPopularCardBinding(@NonNull View rootView,
      @NonNull CardView cardview, @NonNull ImageView ivUserSignCard,
      @NonNull LinearLayout lPlayerGenderLayout, @NonNull LinearLayout llPlayerUserSkillsBg,
      @NonNull RecyclerView rvAvatarFullList, @NonNull RecyclerView rvAvatarsList,
      @NonNull SVGAImageView svgaPlayerView, @NonNull TextView tvPlayerAge,
      @NonNull TextView tvPlayerUserSkillName, @NonNull TextView tvPlayerUserSkillPrice,
      @NonNull TextView tvUserNames, @NonNull IconFontTextView vPlayerUserGender) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivUserSignCard = ivUserSignCard;
    this.lPlayerGenderLayout = lPlayerGenderLayout;
    this.llPlayerUserSkillsBg = llPlayerUserSkillsBg;
    this.rvAvatarFullList = rvAvatarFullList;
    this.rvAvatarsList = rvAvatarsList;
    this.svgaPlayerView = svgaPlayerView;
    this.tvPlayerAge = tvPlayerAge;
    this.tvPlayerUserSkillName = tvPlayerUserSkillName;
    this.tvPlayerUserSkillPrice = tvPlayerUserSkillPrice;
    this.tvUserNames = tvUserNames;
    this.vPlayerUserGender = vPlayerUserGender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * 内嵌一个视图在'parent'，然后返回新的充气视图的binder。
   */
  @NonNull
  public static SocialViewItemPlayerPopularCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.begin(112703);
    // A null parent is rejected up front with the message parent, because the layout's children
    // have no other container to be added to.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.end(112703);
      throw exception;
    }
    // Passing parent as the root attaches the inflated children to it, so bind(parent) below can
    // find them and the inflate result is not needed.
    inflater.inflate(R.layout.social_view_item_player_popular_card, parent);
    SocialViewItemPlayerPopularCardBinding bind = bind(parent);
    MethodTracer.end(112703);
    return bind;
  }

  /**
   * 绑定给定视图的视图绑定，在必需的子视图中查找。
   * <p>
   * 如果视图IDs不匹配，抛出NullPointerException.
   * <p>
   *   如果视图IDs与这个绑定的类不同，那么这可能意味着你已经传递了一个错误的布局。
   */
  @NonNull
  public static SocialViewItemPlayerPopularCardBinding bind(@NonNull View rootView) {
    MethodTracer.begin(112704);
    String idName;
    // idName is set just before each findViewById, so a break here leaves the field name of the
    // first view not found. For example, if cardview and ivUserSignCard exist but
    // lPlayerGenderLayout does not, the message is Missing required view with ID:
    // lPlayerGenderLayout and the remaining nine lookups are skipped.
    missingId: {
      idName = "cardview";
      CardView cardview = rootView.findViewById(R.id.cardview);
      if (cardview == null) {
        break missingId;
      }

      idName = "ivUserSignCard";
      ImageView ivUserSignCard = rootView.findViewById(R.id.ivUserSignCard);
      if (ivUserSignCard == null) {
        break missingId;
      }

      idName = "lPlayerGenderLayout";
      LinearLayout lPlayerGenderLayout = rootView.findViewById(R.id.lPlayerGenderLayout);
      if (lPlayerGenderLayout == null) {
        break missingId;
      }

      idName = "llPlayerUserSkillsBg";
      LinearLayout llPlayerUserSkillsBg = rootView.findViewById(R.id.llPlayerUserSkillsBg);
      if (llPlayerUserSkillsBg == null) {
        break missingId;
      }

      idName = "rvAvatarFullList";
      RecyclerView rvAvatarFullList = rootView.findViewById(R.id.rvAvatarFullList);
      if (rvAvatarFullList == null) {
        break missingId;
      }

      idName = "rvAvatarsList";
      RecyclerView rvAvatarsList = rootView.findViewById(R.id.rvAvatarsList);
      if (rvAvatarsList == null) {
        break missingId;
      }

      idName = "svgaPlayerView";
      SVGAImageView svgaPlayerView = rootView.findViewById(R.id.svgaPlayerView);
      if (svgaPlayerView == null) {
        break missingId;
      }

      idName = "tvPlayerAge";
      TextView tvPlayerAge = rootView.findViewById(R.id.tvPlayerAge);
      if (tvPlayerAge == null) {
        break missingId;
      }

      idName = "tvPlayerUserSkillName";
      TextView tvPlayerUserSkillName = rootView.findViewById(R.id.tvPlayerUserSkillName);
      if (tvPlayerUserSkillName == null) {
        break missingId;
      }

      idName = "tvPlayerUserSkillPrice";
      TextView tvPlayerUserSkillPrice = rootView.findViewById(R.id.tvPlayerUserSkillPrice);
      if (tvPlayerUserSkillPrice == null) {
        break missingId;
      }

      idName = "tvUserNames";
      TextView tvUserNames = rootView.findViewById(R.id.tvUserNames);
      if (tvUserNames == null) {
        break missingId;
      }

      idName = "vPlayerUserGender";
      IconFontTextView vPlayerUserGender = rootView.findViewById(R.id.vPlayerUserGender);
      if (vPlayerUserGender == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups succeed. rootView is stored uncast as a
      // plain View, so bind accepts a root of any view type.
      SocialViewItemPlayerPopularCardBinding binding = new SocialViewItemPlayerPopularCardBinding(rootView, cardview, ivUserSignCard, lPlayerGenderLayout, llPlayerUserSkillsBg, rvAvatarFullList, rvAvatarsList, svgaPlayerView, tvPlayerAge, tvPlayerUserSkillName, tvPlayerUserSkillPrice, tvUserNames, vPlayerUserGender);
      MethodTracer.end(112704);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: "
        .concat(idName));
    // The trace is closed before the throw so the begin call at the top of bind is matched on this
    // path too.
    MethodTracer.end(112704);
    throw exception;
  }
}
