/*
 * Gives typed access to the skin-tips dialog layout. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind finds five required
 * children by id and wraps them together with the root ConstraintLayout. The holder keeps no state
 * beyond those final references. getRoot, inflate and bind each open and close MethodTracer with
 * one matching number, and bind does so on its failure path as well.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyElfMainDialogSkinTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView knownText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bgView;

  @NonNull
  public final View iconView;

  /**
   * Stores the references without checking them; only bind guarantees that they are present and
   * that the root is a ConstraintLayout.
   */
  public AccompanyElfMainDialogSkinTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView knownText, @NonNull TextView titleText,
      @NonNull View bgView, @NonNull View iconView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.knownText = knownText;
    this.titleText = titleText;
    this.bgView = bgView;
    this.iconView = iconView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35647);
    ConstraintLayout tReturn = getRootLayout();
    MethodTracer.o(35647);
    return tReturn;
  }

  @NonNull
  public static AccompanyElfMainDialogSkinTipsBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(35644);
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params.
    AccompanyElfMainDialogSkinTipsBinding tAccompanyElfMainDialogSkinTipsBinding = inflate(inflater, null, false);
    MethodTracer.o(35644);
    return tAccompanyElfMainDialogSkinTipsBinding;
  }

  @NonNull
  public static AccompanyElfMainDialogSkinTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(35645);
    // attachToRoot is always false, so the inflater returns the layout root and not the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.accompany_elf_main_dialog_skin_tips, parent, false);
    // Attaching is done by hand, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    AccompanyElfMainDialogSkinTipsBinding tAccompanyElfMainDialogSkinTipsBinding = bind(root);
    MethodTracer.o(35645);
    return tAccompanyElfMainDialogSkinTipsBinding;
  }

  @NonNull
  public static AccompanyElfMainDialogSkinTipsBinding bind(@NonNull View rootView) {
    MethodTracer.i(35646);
    int id;
    // Each failed lookup breaks out with id left on the missing view, so the error names the first
    // absent one in this order. For example, if tvKnown is absent, id stays R.id.tvKnown and
    // tvTitle is never searched.
    missingId: {
      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvKnown;
      TextView knownText = ViewBindings.findChildViewById(rootView, id);
      if (knownText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      AccompanyElfMainDialogSkinTipsBinding tAccompanyElfMainDialogSkinTipsBinding = new AccompanyElfMainDialogSkinTipsBinding((ConstraintLayout) rootView,
          contentText, knownText, titleText, bgView, iconView);
      MethodTracer.o(35646);
      return tAccompanyElfMainDialogSkinTipsBinding;
    }
    // Resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tAccompanyElfMainDialogSkinTipsBinding = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Closing the trace before throwing keeps the entry MethodTracer.i paired on this path.
    MethodTracer.o(35646);
    throw tAccompanyElfMainDialogSkinTipsBinding;
  }
}
