/*
 * Binds the common_dialog_play_guide_follow layout. Both inflate overloads build the view tree and
 * pass its root to bind, so every path ends in the same lookups. bind finds five required children
 * by id and packs them, with the FrameLayout root, into a holder whose fields are final. A layout
 * that lacks any of those children fails in one way, with a NullPointerException naming the
 * missing id. Each method calls MethodTracer.i on entry and MethodTracer.o with the same number
 * before every return and before the throw.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonDialogPlayGuideFollowBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final IconFontTextView closeIcon;

  public final GenderAndAgeLayout genderAndAge;

  public final ImageView portraitImage;

  public final TextView followText;

  public final TextView nameText;

  public CommonDialogPlayGuideFollowBinding(FrameLayout rootView,
      IconFontTextView closeIcon, GenderAndAgeLayout genderAndAge,
      ImageView portraitImage, TextView followText, TextView nameText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.genderAndAge = genderAndAge;
    this.portraitImage = portraitImage;
    this.followText = followText;
    this.nameText = nameText;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45796);
    FrameLayout frameLayout = getRootView();
    MethodTracer.o(45796);
    return frameLayout;
  }

  public static CommonDialogPlayGuideFollowBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(45793);
    // Delegates with no parent and attachment off, so the returned root is detached and gets no
    // layout params from a parent.
    CommonDialogPlayGuideFollowBinding inflate = inflate(inflater, null, false);
    MethodTracer.o(45793);
    return inflate;
  }

  public static CommonDialogPlayGuideFollowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(45794);
    // Inflates with attachToRoot false and adds the view by hand afterwards, so the parent's
    // layout params are still applied. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_dialog_play_guide_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    CommonDialogPlayGuideFollowBinding inflate = bind(root);
    MethodTracer.o(45794);
    return inflate;
  }

  public static CommonDialogPlayGuideFollowBinding bind(View rootView) {
    MethodTracer.i(45795);
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the first child missing in
      // this order. For example, if mPGFClose is found but mPGFGenderAndAge is not, the error
      // names mPGFGenderAndAge and the later three ids are never checked.
      id = R.id.mPGFClose;
      IconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.mPGFGenderAndAge;
      GenderAndAgeLayout genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = R.id.mPGFIvPortrait;
      ImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
      if (portraitImage == null) {
        break missingId;
      }

      id = R.id.mPGFTvFollow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.mPGFTvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      CommonDialogPlayGuideFollowBinding commonDialogPlayGuideFollowBinding = new CommonDialogPlayGuideFollowBinding((FrameLayout) rootView, closeIcon,
          genderAndAge, portraitImage, followText, nameText);
      MethodTracer.o(45795);
      return commonDialogPlayGuideFollowBinding;
    }
    // getResourceName turns the numeric id into its resource name for the message, and
    // MethodTracer.o runs first so the trace stays paired on this exit too.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(45795);
    throw nullPointerException;
  }
}
