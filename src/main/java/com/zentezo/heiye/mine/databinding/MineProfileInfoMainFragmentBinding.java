/*
 * Holds typed references to the views of the profile info fragment, whose root view must itself be
 * a NestedScrollView. Both inflate overloads inflate the layout detached and then pass the new
 * root to bind. bind resolves fifteen required children by id in a fixed order and takes the
 * scroll container from the root itself. If any lookup fails, bind reports the first missing id in
 * a NullPointerException. Because one object is passed for two constructor parameters, scrollRoot
 * and scrollContainer always refer to the same view.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.UserBaseInfoView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout;

/**
 * 根布局是NestScrollerView的xml文件生成的ViewBinding类
 */

public final class MineProfileInfoMainFragmentBinding implements ViewBinding {
  /**
   * The layout root; bind passes the same object here and to scrollContainer.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final ShapeTvTextView baseInfoBirthday;

  @NonNull
  public final ShapeTvTextView baseInfoCity;

  @NonNull
  public final ShapeTvTextView baseInfoId;

  @NonNull
  public final UserBaseInfoView baseInfoSignature;

  @NonNull
  public final ImageView ivSongHead;

  @NonNull
  public final LinearLayout layoutPrettyBand;

  @NonNull
  public final LinearLayout llSongContainer;

  @NonNull
  public final HYViewDeprecatedMultiIconFlowLayout ltMultiIconLayout;

  @NonNull
  public final RecyclerView rvSongList;

  /**
   * Not looked up by id: bind casts the root view and stores it here as well as in scrollRoot.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final GradientTextView tvPrettyBand;

  @NonNull
  public final GradientTextView tvTalentFirst;

  @NonNull
  public final GradientTextView tvTalentSecond;

  @NonNull
  public final ShapeTvTextView uBivAge;

  @NonNull
  public final ShapeTvTextView uBivVoiceLine;

  @NonNull
  public final ViewPager2 vpCertification;

  public MineProfileInfoMainFragmentBinding(@NonNull NestedScrollView scrollRoot,
      @NonNull ShapeTvTextView baseInfoBirthday, @NonNull ShapeTvTextView baseInfoCity,
      @NonNull ShapeTvTextView baseInfoId, @NonNull UserBaseInfoView baseInfoSignature,
      @NonNull ImageView ivSongHead, @NonNull LinearLayout layoutPrettyBand,
      @NonNull LinearLayout llSongContainer,
      @NonNull HYViewDeprecatedMultiIconFlowLayout ltMultiIconLayout,
      @NonNull RecyclerView rvSongList, @NonNull NestedScrollView scrollContainer,
      @NonNull GradientTextView tvPrettyBand, @NonNull GradientTextView tvTalentFirst,
      @NonNull GradientTextView tvTalentSecond, @NonNull ShapeTvTextView uBivAge,
      @NonNull ShapeTvTextView uBivVoiceLine, @NonNull ViewPager2 vpCertification) {
    this.scrollRoot = scrollRoot;
    this.baseInfoBirthday = baseInfoBirthday;
    this.baseInfoCity = baseInfoCity;
    this.baseInfoId = baseInfoId;
    this.baseInfoSignature = baseInfoSignature;
    this.ivSongHead = ivSongHead;
    this.layoutPrettyBand = layoutPrettyBand;
    this.llSongContainer = llSongContainer;
    this.ltMultiIconLayout = ltMultiIconLayout;
    this.rvSongList = rvSongList;
    this.scrollContainer = scrollContainer;
    this.tvPrettyBand = tvPrettyBand;
    this.tvTalentFirst = tvTalentFirst;
    this.tvTalentSecond = tvTalentSecond;
    this.uBivAge = uBivAge;
    this.uBivVoiceLine = uBivVoiceLine;
    this.vpCertification = vpCertification;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root through getScrollRoot, so getRoot gives the NestedScrollView that bind
    // received.
    MethodTracer.i(29139);
    NestedScrollView scrollRoot = getScrollRoot();
    MethodTracer.o(29139);
    return scrollRoot;
  }

  @NonNull
  public NestedScrollView getScrollRoot() {
    return scrollRoot;
  }


  /**
   * Passes a null parent with no attaching, so the root's layout_ attributes have no parent to
   * produce layout params; the caller is responsible for adding the root to a container.
   */
  @NonNull
  public static MineProfileInfoMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(29136);
    MineProfileInfoMainFragmentBinding viewBinding = inflate(inflater, null, false);
    MethodTracer.o(29136);
    return viewBinding;
  }

  /**
   * The view is always inflated with attachToRoot false, so parent supplies layout params without
   * the view being added. It is then added explicitly only when attachToParent is true, and in
   * that case parent must be non-null.
   */
  @NonNull
  public static MineProfileInfoMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(29137);
    View root = inflater.inflate(R.layout.mine_profile_info_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MineProfileInfoMainFragmentBinding viewBinding = bind(root);
    MethodTracer.o(29137);
    return viewBinding;
  }

  /**
   * Expects the root of this layout. The children are resolved in declaration order, and
   * construction happens only after all fifteen lookups succeed.
   */
  public static MineProfileInfoMainFragmentBinding bind(View rootView) {
    MethodTracer.i(29138);
    int id;
    // Each step writes id before searching, so a break leaves id naming the first absent view; if
    // tvTalentSecond is missing, every earlier lookup has succeeded and the message names the
    // tvTalentSecond id.
    missingId: {
      id = R.id.baseInfoBirthday;
      ShapeTvTextView baseInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoBirthday == null) {
        break missingId;
      }

      id = R.id.baseInfoCity;
      ShapeTvTextView baseInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoCity == null) {
        break missingId;
      }

      id = R.id.baseInfoId;
      ShapeTvTextView baseInfoId = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoId == null) {
        break missingId;
      }

      id = R.id.baseInfoSignture;
      UserBaseInfoView baseInfoSignature = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoSignature == null) {
        break missingId;
      }

      id = R.id.ivSongHead;
      ImageView ivSongHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSongHead == null) {
        break missingId;
      }

      id = R.id.layoutPrettyBand;
      LinearLayout layoutPrettyBand = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrettyBand == null) {
        break missingId;
      }

      id = R.id.llSongContainer;
      LinearLayout llSongContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSongContainer == null) {
        break missingId;
      }

      id = R.id.ltMultiIconLayout;
      HYViewDeprecatedMultiIconFlowLayout ltMultiIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (ltMultiIconLayout == null) {
        break missingId;
      }

      id = R.id.rvSongList;
      RecyclerView rvSongList = ViewBindings.findChildViewById(rootView, id);
      if (rvSongList == null) {
        break missingId;
      }

      // The scroll container is the root itself rather than a child found by id, so there is no
      // null check. The cast throws ClassCastException if bind is given a root that is not a
      // NestedScrollView.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.tvPrettyBand;
      GradientTextView tvPrettyBand = ViewBindings.findChildViewById(rootView, id);
      if (tvPrettyBand == null) {
        break missingId;
      }

      id = R.id.tvTalentFirst;
      GradientTextView tvTalentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTalentFirst == null) {
        break missingId;
      }

      id = R.id.tvTalentSecond;
      GradientTextView tvTalentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTalentSecond == null) {
        break missingId;
      }

      id = R.id.uBivAge;
      ShapeTvTextView uBivAge = ViewBindings.findChildViewById(rootView, id);
      if (uBivAge == null) {
        break missingId;
      }

      id = R.id.uBivVoiceLine;
      ShapeTvTextView uBivVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (uBivVoiceLine == null) {
        break missingId;
      }

      id = R.id.vpCertification;
      ViewPager2 vpCertification = ViewBindings.findChildViewById(rootView, id);
      if (vpCertification == null) {
        break missingId;
      }

      // scrollContainer is passed both as the root and as the scrollContainer argument, which
      // makes the two fields the same object.
      MineProfileInfoMainFragmentBinding viewBinding = new MineProfileInfoMainFragmentBinding(scrollContainer, baseInfoBirthday, baseInfoCity, baseInfoId, baseInfoSignature, ivSongHead, layoutPrettyBand, llSongContainer, ltMultiIconLayout, rvSongList, scrollContainer, tvPrettyBand, tvTalentFirst, tvTalentSecond, uBivAge, uBivVoiceLine, vpCertification);
      MethodTracer.o(29138);
      return viewBinding;
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into the package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(29138);
    throw e;
  }
}
