/*
 * Binds the four view fields of the gallery adapter's ViewHolder and releases them again. The
 * constructor looks up each id in the source view and casts it to the expected widget type.
 * unbind() nulls the fields so the holder stops holding the views, and it may run only once per
 * binding.
 */
package com.dorvinia.cylavik.activities.profile.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class UserGalleryEditFragment$UserGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public UserGalleryEditFragment.UserGalleryAdapter.ViewHolder target;

  @UiThread
  public UserGalleryEditFragment$UserGalleryAdapter$ViewHolder_ViewBinding(
      UserGalleryEditFragment.UserGalleryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field description in the message.
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profileImg'", RoundedImageView.class);
    target.profileAddImg = Utils.findRequiredViewAsType(source, R.id.profile_add_img, "field 'profileAddImg'", IconFontTextView.class);
    target.profileImgS = Utils.findRequiredViewAsType(source, R.id.profile_img_s, "field 'profileImgS'", RoundedImageView.class);
    target.isPortraitView = Utils.findRequiredViewAsType(source, R.id.is_portrait_view, "field 'isPortraitView'", IconFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(946);

    UserGalleryEditFragment.UserGalleryAdapter.ViewHolder target = this.target;
    // A second unbind() reaches this branch because the target was cleared on the first call.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      // The tracer exit runs before the throw so that each enter is still matched on the error
      // path.
      MethodTracer.exit(946);

      throw exception;
    }
    // The target reference is dropped before the fields are cleared, so a repeated call fails at
    // the guard above.
    this.target = null;

    target.profileImg = null;
    target.profileAddImg = null;
    target.profileImgS = null;
    target.isPortraitView = null;
    MethodTracer.exit(946);

  }
}
