/*
 * Gives typed access to the elf skin item layout: an image, a status text, a background view and a
 * click-expand view inside a ConstraintLayout root. inflate builds the item unattached, may add it
 * to the parent, and calls bind. bind finds all four children by id and throws on the first
 * missing one.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;

public final class AccompanyElfMainItemElfSkinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView skinImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View bgView;

  @NonNull
  public final View clickExpandView;

  /**
   * Stores the references unchecked. bgView and clickExpandView are both View, so swapping them
   * still compiles but binds the wrong views.
   */
  public AccompanyElfMainItemElfSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView skinImage, @NonNull TextView statusText, @NonNull View bgView,
      @NonNull View clickExpandView) {
    this.rootView = rootView;
    this.skinImage = skinImage;
    this.statusText = statusText;
    this.bgView = bgView;
    this.clickExpandView = clickExpandView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35667);
    ConstraintLayout tReturn = getRootLayout();
    MethodTracer.o(35667);
    return tReturn;
  }

  @NonNull
  public static AccompanyElfMainItemElfSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(35665);
    // attachToRoot false returns the item root itself; a non-null parent only lends its layout
    // params to that root.
    View root = inflater.inflate(R.layout.accompany_elf_main_item_elf_skin, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    AccompanyElfMainItemElfSkinBinding tAccompanyElfMainItemElfSkinBinding = bind(root);
    MethodTracer.o(35665);
    return tAccompanyElfMainItemElfSkinBinding;
  }

  @NonNull
  public static AccompanyElfMainItemElfSkinBinding bind(@NonNull View rootView) {
    MethodTracer.i(35666);
    int id;
    // A null lookup breaks out with id on that view. For example, with ivElf present and
    // tvSkinStatus missing, the exception names tvSkinStatus and viewBg is never searched.
    missingId: {
      id = R.id.ivElf;
      // ivElf is bound as skinImage; a view under that id that is not an ImageView fails here with
      // ClassCastException instead of breaking out.
      ImageView skinImage = ViewBindings.findChildViewById(rootView, id);
      if (skinImage == null) {
        break missingId;
      }

      id = R.id.tvSkinStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.viewClickExpand;
      View clickExpandView = ViewBindings.findChildViewById(rootView, id);
      if (clickExpandView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      AccompanyElfMainItemElfSkinBinding tAccompanyElfMainItemElfSkinBinding = new AccompanyElfMainItemElfSkinBinding((ConstraintLayout) rootView,
          skinImage, statusText, bgView, clickExpandView);
      MethodTracer.o(35666);
      return tAccompanyElfMainItemElfSkinBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tAccompanyElfMainItemElfSkinBinding = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The tracer is closed before throwing so the entry call stays paired.
    MethodTracer.o(35666);
    throw tAccompanyElfMainItemElfSkinBinding;
  }
}
