/*
 * Binds a header bar whose root must be a RelativeLayout, with a title text and two icon-font
 * buttons, left arrow and more. inflate(inflater) forwards with a null parent and no attachment.
 * The three-argument inflate inflates detached, adds the root to parent on request, and passes it
 * to bind. bind looks up the three views by ID, throws a NullPointerException naming the first
 * missing ID, and casts the root. getRoot and getRootLayout return the same RelativeLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LivePpNormalHeaderBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final IconFontTextView leftArrow;

  @NonNull
  public final IconFontTextView moreButton;

  public LivePpNormalHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerTitle, @NonNull IconFontTextView leftArrow,
      @NonNull IconFontTextView moreButton) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.leftArrow = leftArrow;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so both accessors return one instance and only their declared
    // types differ.
    MethodTracer.enter(110756);
    RelativeLayout rootLayout = getRootLayout();
    MethodTracer.exit(110756);
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LivePpNormalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(110753);
    // With no parent and no attachment, the header root is detached and lacks parent-derived
    // layout params.
    LivePpNormalHeaderBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(110753);
    return inflate;
  }

  @NonNull
  public static LivePpNormalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(110754);
    // attachToRoot false makes inflate return the header root instead of parent; a supplied parent
    // only shapes layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_pp_normal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LivePpNormalHeaderBinding bind = bind(root);
    MethodTracer.exit(110754);
    return bind;
  }

  @NonNull
  public static LivePpNormalHeaderBinding bind(@NonNull View rootView) {
    MethodTracer.enter(110755);
    int id;
    String missingId;
    // Each ID name is stored before its lookup, so the exception reports which view is absent.
    // Names follow the layout IDs rather than the fields: a missing more button reports "Missing
    // required view with ID: tvMore", not moreButton.
    missingId: {
      id = R.id.header_title;
      missingId = "headerTitle";
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      missingId = "leftArrow";
      IconFontTextView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.tv_more;
      missingId = "tvMore";
      IconFontTextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, and throws ClassCastException if the header
      // root is not a RelativeLayout.
      LivePpNormalHeaderBinding binding= new LivePpNormalHeaderBinding((RelativeLayout) rootView,
          headerTitle, leftArrow, moreButton);
      MethodTracer.exit(110755);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(110755);
    throw nullPointerException;
  }
}
