/*
 * Binds ImageModelView's image and close views and routes clicks on both to its onViewClicked. It
 * keeps the clicked views so that unbind can detach their listeners as well as clear the fields.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.socialbusiness.R;

public class ImageModelView_ViewBinding implements Unbinder {
  private ImageModelView target;

  private View imageViewSource;

  private View closeViewSource;

  @UiThread
  public ImageModelView_ViewBinding(ImageModelView target) {
    // The view itself is the search root, which matches ImageModelView inflating its layout into
    // itself before binding.
    this(target, target);
  }

  @UiThread
  public ImageModelView_ViewBinding(final ImageModelView target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
    imageViewSource = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // delivered. Both views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "field 'closeView' and method 'onViewClicked'");
    target.closeView = Utils.castView(view, R.id.close_view, "field 'closeView'", ImageView.class);
    closeViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageModelView target = this.target;
    // A second unbind throws. The target is cleared first, so it cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.closeView = null;

    // The listeners are removed so the views no longer hold callbacks into the unbound target.
    imageViewSource.setOnClickListener(null);
    imageViewSource = null;
    closeViewSource.setOnClickListener(null);
    closeViewSource = null;
  }
}
