/*
 * Binds accompany_market_skill_view_skill_item, a ConstraintLayout root holding a confirm view,
 * two images, a LinearLayout, three text views and an AccompanyMarketSkillTinyVoiceView. inflate
 * builds the hierarchy and passes it to bind, which checks each id in field order and throws a
 * NullPointerException naming the first one missing. As in the order screen binding, container is
 * not looked up but is the root itself, so container, rootView, getRoot and getRootLayout all give
 * the same object.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.market.skill.ui.widget.AccompanyMarketSkillTinyVoiceView;

public final class AccompanyMarketSkillViewSkillItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View here, while the order screen binds the same btnConfirm id as a TextView,
   * so code shared between the two layouts cannot assume it is a text view.
   */
  @NonNull
  public final View btnConfirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSkill;

  /**
   * A LinearLayout found by id under the root, separate from container, which is the root itself.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSkillName;

  @NonNull
  public final AccompanyMarketSkillTinyVoiceView voice;

  public AccompanyMarketSkillViewSkillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnConfirm, @NonNull ConstraintLayout container, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSkill, @NonNull LinearLayout llContainer, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvSkillName,
      @NonNull AccompanyMarketSkillTinyVoiceView voice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.ivLogo = ivLogo;
    this.ivSkill = ivSkill;
    this.llContainer = llContainer;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvSkillName = tvSkillName;
    this.voice = voice;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35825);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(35825);
    return constraintLayout;
  }

  @NonNull
  public static AccompanyMarketSkillViewSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    MethodTracer.i(35823);
    // Always inflates with attachToRoot false so the layout's own root comes back; the root
    // argument only supplies layout params.
    View view = inflater.inflate(R.layout.accompany_market_skill_view_skill_item, root, false);
    // attachToRoot true needs a non-null root, because addView is called on it directly.
    if (attachToRoot) {
      root.addView(view);
    }
    AccompanyMarketSkillViewSkillItemBinding accompanyMarketSkillViewSkillItemBinding = bind(view);
    MethodTracer.o(35823);
    return accompanyMarketSkillViewSkillItemBinding;
  }

  /**
   * Binds the the views in the given root.
   *
   * @param rootView The root view.
   * @return The binding.
   * @throws NullPointerException when a view with a id doesn't exist in rootView.
   */

  @NonNull
  public static AccompanyMarketSkillViewSkillItemBinding bind(@NonNull View rootView) {
    MethodTracer.i(35824);
    int viewId;
    // Only the path that finds every view reaches the return inside this block; a null lookup
    // breaks out with viewId still set to that view's id.
    rootId: {
      viewId = R.id.btnConfirm;
      View btnConfirm = ViewBindings.findChildViewById(rootView, viewId);
      if (btnConfirm == null) {
        break rootId;
      }

      // The root is cast rather than looked up, so container is the root and this step fails only
      // when the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      viewId = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, viewId);
      if (ivLogo == null) {
        break rootId;
      }

      viewId = R.id.ivSkill;
      ImageView ivSkill = ViewBindings.findChildViewById(rootView, viewId);
      if (ivSkill == null) {
        break rootId;
      }

      viewId = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, viewId);
      if (llContainer == null) {
        break rootId;
      }

      viewId = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, viewId);
      if (tvCount == null) {
        break rootId;
      }

      viewId = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, viewId);
      if (tvDesc == null) {
        break rootId;
      }

      viewId = R.id.tvSkillName;
      TextView tvSkillName = ViewBindings.findChildViewById(rootView, viewId);
      if (tvSkillName == null) {
        break rootId;
      }

      viewId = R.id.voice;
      // voice must be an AccompanyMarketSkillTinyVoiceView; a view of another class under this id
      // fails with a ClassCastException rather than the missing-view error.
      AccompanyMarketSkillTinyVoiceView voice = ViewBindings.findChildViewById(rootView, viewId);
      if (voice == null) {
        break rootId;
      }

      // rootView is cast again to fill the rootView field, which is the same object already stored
      // as container.
      AccompanyMarketSkillViewSkillItemBinding accompanyMarketSkillViewSkillItemBinding = new AccompanyMarketSkillViewSkillItemBinding((ConstraintLayout) rootView, btnConfirm,
          container, ivLogo, ivSkill, llContainer, tvCount, tvDesc, tvSkillName, voice);
      MethodTracer.o(35824);
      return accompanyMarketSkillViewSkillItemBinding;
    }
    // For example, a layout without tvDesc produces "Missing required view with ID:
    // <package>:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(viewId);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(35824);
    throw nullPointerException;
  }
}
