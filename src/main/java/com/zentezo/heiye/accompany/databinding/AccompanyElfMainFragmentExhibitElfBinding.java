/*
 * Gives typed access to the exhibit-elf fragment layout. inflate builds the tree from the layout
 * resource, may add it to a parent, and hands the root to bind. bind finds the skill panel,
 * semicircle view, skin selector and button view by id. Every lookup is required, and the first
 * one missing aborts binding with an exception that names its resource. Only the three-argument
 * inflate exists here, so callers must pass a parent, or null, explicitly.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainSemicircleView;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainSkillPanelView;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainSkinSelectorView;

public final class AccompanyElfMainFragmentExhibitElfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AccompanyElfMainSkillPanelView skillPanel;

  @NonNull
  public final AccompanyElfMainSemicircleView semicircleView;

  @NonNull
  public final AccompanyElfMainSkinSelectorView skinSelector;

  @NonNull
  public final View buttonView;

  /**
   * Takes the references as given; bind is the path that checks them.
   */
  public AccompanyElfMainFragmentExhibitElfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccompanyElfMainSkillPanelView skillPanel,
      @NonNull AccompanyElfMainSemicircleView semicircleView,
      @NonNull AccompanyElfMainSkinSelectorView skinSelector, @NonNull View buttonView) {
    this.rootView = rootView;
    this.skillPanel = skillPanel;
    this.semicircleView = semicircleView;
    this.skinSelector = skinSelector;
    this.buttonView = buttonView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35651);
    // getRoot returns the same ConstraintLayout as getRootLayout, typed as View for the
    // ViewBinding contract.
    ConstraintLayout tReturn = getRootLayout();
    MethodTracer.o(35651);
    return tReturn;
  }

  @NonNull
  public static AccompanyElfMainFragmentExhibitElfBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(35649);
    // With attachToRoot false, the inflater returns the layout root itself, and a non-null parent
    // is used only for its layout params.
    View root = inflater.inflate(R.layout.accompany_elf_main_fragment_exhibit_elf, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    AccompanyElfMainFragmentExhibitElfBinding tAccompanyElfMainFragmentExhibitElfBinding = bind(root);
    MethodTracer.o(35649);
    return tAccompanyElfMainFragmentExhibitElfBinding;
  }

  @NonNull
  public static AccompanyElfMainFragmentExhibitElfBinding bind(@NonNull View rootView) {
    MethodTracer.i(35650);
    int id;
    // The block ends early at the first null lookup, with id still naming that view. For example,
    // a layout lacking svElfPanel stops there, leaves svSkinSelector and viewBtn unchecked, and
    // the message reports svElfPanel.
    missingId: {
      id = R.id.spvSkillPanel;
      AccompanyElfMainSkillPanelView skillPanel = ViewBindings.findChildViewById(rootView, id);
      if (skillPanel == null) {
        break missingId;
      }

      id = R.id.svElfPanel;
      AccompanyElfMainSemicircleView semicircleView = ViewBindings.findChildViewById(rootView, id);
      if (semicircleView == null) {
        break missingId;
      }

      id = R.id.svSkinSelector;
      AccompanyElfMainSkinSelectorView skinSelector = ViewBindings.findChildViewById(rootView, id);
      if (skinSelector == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast needs the root to be a
      // ConstraintLayout.
      AccompanyElfMainFragmentExhibitElfBinding tAccompanyElfMainFragmentExhibitElfBinding = new AccompanyElfMainFragmentExhibitElfBinding((ConstraintLayout) rootView,
          skillPanel, semicircleView, skinSelector, buttonView);
      MethodTracer.o(35650);
      return tAccompanyElfMainFragmentExhibitElfBinding;
    }
    // Turns the numeric id into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tAccompanyElfMainFragmentExhibitElfBinding = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Ends the trace before the throw so the entry call stays matched.
    MethodTracer.o(35650);
    throw tAccompanyElfMainFragmentExhibitElfBinding;
  }
}
