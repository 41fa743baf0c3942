/*
 * Binds the live_fragment_start_live_profile layout, a LinearLayout root with sixteen required
 * children, to typed fields. Both inflate overloads inflate the layout and pass its root to bind,
 * which resolves every child by id in alphabetical order of binding names. The first absent child
 * stops the lookups and is reported by name in a NullPointerException. A child whose view type
 * differs from its cast raises ClassCastException instead. Each traced method calls
 * MethodTracer.exit before its return or throw, so enter and exit stay paired on both outcomes.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.Header;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentStartLiveProfileBinding implements ViewBinding {
  /**
   * The root is the LinearLayout that bind casts from the view it is given.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The two EditText fields come from separate ids and carry no link to the state and tip
   * TextViews further down.
   */
  @NonNull
  public final EditText editZalneraEditNotifyInput;

  @NonNull
  public final EditText editZalneraEditTitleInput;

  @NonNull
  public final FrameLayout flZalneraEditInfoPicLayout;

  @NonNull
  public final Header header;

  /**
   * Typed as ShapeTextView, a different class from the ShapeTvTextView fields, and bind casts to
   * exactly this type.
   */
  @NonNull
  public final ShapeTextView icPicView;

  @NonNull
  public final ShapeTvTextView ivZalneraAuditState;

  @NonNull
  public final RoundedImageView ivZalneraEditInfoPic;

  @NonNull
  public final IconFontTextView shareQzoneCheckedIcon;

  /**
   * The four shareQzone fields are each bound from their own id; bind does not check how they
   * nest.
   */
  @NonNull
  public final LinearLayout shareQzoneLayout;

  @NonNull
  public final ImageView shareQzoneSymbol;

  @NonNull
  public final TextView shareQzoneText;

  @NonNull
  public final ShapeTvTextView stvZalneraStartLive;

  @NonNull
  public final TextView tvZalneraEditNotifyState;

  /**
   * Notify and title each have a state TextView and a tip TextView, bound from four distinct ids.
   */
  @NonNull
  public final TextView tvZalneraEditNotifyTip;

  @NonNull
  public final TextView tvZalneraEditTitleState;

  @NonNull
  public final TextView tvZalneraEditTitleTip;

  /**
   * Takes all seventeen views in field order and stores them unchecked. Building a binding by hand
   * skips the existence checks that bind makes.
   */
  public LiveFragmentStartLiveProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editZalneraEditNotifyInput, @NonNull EditText editZalneraEditTitleInput,
      @NonNull FrameLayout flZalneraEditInfoPicLayout, @NonNull Header header,
      @NonNull ShapeTextView icPicView, @NonNull ShapeTvTextView ivZalneraAuditState,
      @NonNull RoundedImageView ivZalneraEditInfoPic,
      @NonNull IconFontTextView shareQzoneCheckedIcon, @NonNull LinearLayout shareQzoneLayout,
      @NonNull ImageView shareQzoneSymbol, @NonNull TextView shareQzoneText,
      @NonNull ShapeTvTextView stvZalneraStartLive, @NonNull TextView tvZalneraEditNotifyState,
      @NonNull TextView tvZalneraEditNotifyTip, @NonNull TextView tvZalneraEditTitleState,
      @NonNull TextView tvZalneraEditTitleTip) {
    this.rootView = rootView;
    this.editZalneraEditNotifyInput = editZalneraEditNotifyInput;
    this.editZalneraEditTitleInput = editZalneraEditTitleInput;
    this.flZalneraEditInfoPicLayout = flZalneraEditInfoPicLayout;
    this.header = header;
    this.icPicView = icPicView;
    this.ivZalneraAuditState = ivZalneraAuditState;
    this.ivZalneraEditInfoPic = ivZalneraEditInfoPic;
    this.shareQzoneCheckedIcon = shareQzoneCheckedIcon;
    this.shareQzoneLayout = shareQzoneLayout;
    this.shareQzoneSymbol = shareQzoneSymbol;
    this.shareQzoneText = shareQzoneText;
    this.stvZalneraStartLive = stvZalneraStartLive;
    this.tvZalneraEditNotifyState = tvZalneraEditNotifyState;
    this.tvZalneraEditNotifyTip = tvZalneraEditNotifyTip;
    this.tvZalneraEditTitleState = tvZalneraEditTitleState;
    this.tvZalneraEditTitleTip = tvZalneraEditTitleTip;
  }

  /**
   * Returns the same LinearLayout as getRootLayout, widened to View for the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(74160);
    LinearLayout linearLayout = getRootLayout();
    MethodTracer.exit(74160);
    return linearLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the root is neither attached nor
   * given parent LayoutParams.
   */
  @NonNull
  public static LiveFragmentStartLiveProfileBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(74150);
    LiveFragmentStartLiveProfileBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(74150);
    return binding;
  }

  @NonNull
  public static LiveFragmentStartLiveProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(74153);
    // Inflating with attachToParent false lets a non-null parent supply LayoutParams while leaving
    // the root unattached. Because addView follows by hand, true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_start_live_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentStartLiveProfileBinding binding = bind(root);
    MethodTracer.exit(74153);
    return binding;
  }

  @NonNull
  public static LiveFragmentStartLiveProfileBinding bind(@NonNull View rootView) {
    MethodTracer.enter(74156);
    // The first missing child view is reported by its binding name.
    String missingId;
    // missingId is overwritten with the next binding name before each findViewById, so a break
    // always leaves it naming the lookup that just returned null. For example, with header
    // missing, three lookups succeed and the message ends in header.
    missingId: {
      missingId = "editZalneraEditNotifyInput";
      EditText editZalneraEditNotifyInput = (EditText) rootView.findViewById(R.id.edit_zalnera_edit_notify_input);
      if (editZalneraEditNotifyInput == null) {
        break missingId;
      }

      missingId = "editZalneraEditTitleInput";
      EditText editZalneraEditTitleInput = (EditText) rootView.findViewById(R.id.edit_zalnera_edit_title_input);
      if (editZalneraEditTitleInput == null) {
        break missingId;
      }

      missingId = "flZalneraEditInfoPicLayout";
      FrameLayout flZalneraEditInfoPicLayout = (FrameLayout) rootView.findViewById(R.id.fl_zalnera_edit_info_pic_layout);
      if (flZalneraEditInfoPicLayout == null) {
        break missingId;
      }

      // Lookups continue in alphabetical order of binding names, so a layout missing several views
      // reports only the earliest of them.
      missingId = "header";
      Header header = (Header) rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "icPicView";
      // ic_pic_view is cast to ShapeTextView, unlike the ShapeTvTextView lookups that follow.
      ShapeTextView icPicView = (ShapeTextView) rootView.findViewById(R.id.ic_pic_view);
      if (icPicView == null) {
        break missingId;
      }

      missingId = "ivZalneraAuditState";
      ShapeTvTextView ivZalneraAuditState = (ShapeTvTextView) rootView.findViewById(R.id.iv_zalnera_audit_state);
      if (ivZalneraAuditState == null) {
        break missingId;
      }

      missingId = "ivZalneraEditInfoPic";
      // RoundedImageView comes from an external library; the cast requires the layout to use that
      // class or a subclass.
      RoundedImageView ivZalneraEditInfoPic = (RoundedImageView) rootView.findViewById(R.id.iv_zalnera_edit_info_pic);
      if (ivZalneraEditInfoPic == null) {
        break missingId;
      }

      missingId = "shareQzoneCheckedIcon";
      IconFontTextView shareQzoneCheckedIcon = (IconFontTextView) rootView.findViewById(R.id.share_qzone_checked_icon);
      if (shareQzoneCheckedIcon == null) {
        break missingId;
      }

      missingId = "shareQzoneLayout";
      LinearLayout shareQzoneLayout = (LinearLayout) rootView.findViewById(R.id.share_qzone_layout);
      if (shareQzoneLayout == null) {
        break missingId;
      }

      missingId = "shareQzoneSymbol";
      ImageView shareQzoneSymbol = (ImageView) rootView.findViewById(R.id.share_qzone_symbol);
      if (shareQzoneSymbol == null) {
        break missingId;
      }

      missingId = "shareQzoneText";
      TextView shareQzoneText = (TextView) rootView.findViewById(R.id.share_qzone_text);
      if (shareQzoneText == null) {
        break missingId;
      }

      // Each cast must match the element type in the layout. A mismatch throws ClassCastException
      // at the cast, not the NullPointerException below.
      missingId = "stvZalneraStartLive";
      ShapeTvTextView stvZalneraStartLive = (ShapeTvTextView) rootView.findViewById(R.id.stv_zalnera_start_live);
      if (stvZalneraStartLive == null) {
        break missingId;
      }

      missingId = "tvZalneraEditNotifyState";
      TextView tvZalneraEditNotifyState = (TextView) rootView.findViewById(R.id.tv_zalnera_edit_notify_state);
      if (tvZalneraEditNotifyState == null) {
        break missingId;
      }

      missingId = "tvZalneraEditNotifyTip";
      TextView tvZalneraEditNotifyTip = (TextView) rootView.findViewById(R.id.tv_zalnera_edit_notify_tip);
      if (tvZalneraEditNotifyTip == null) {
        break missingId;
      }

      missingId = "tvZalneraEditTitleState";
      TextView tvZalneraEditTitleState = (TextView) rootView.findViewById(R.id.tv_zalnera_edit_title_state);
      if (tvZalneraEditTitleState == null) {
        break missingId;
      }

      missingId = "tvZalneraEditTitleTip";
      TextView tvZalneraEditTitleTip = (TextView) rootView.findViewById(R.id.tv_zalnera_edit_title_tip);
      if (tvZalneraEditTitleTip == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups returned a view. The root cast to LinearLayout
      // throws ClassCastException for any other root type.
      LiveFragmentStartLiveProfileBinding binding = new LiveFragmentStartLiveProfileBinding(
          (LinearLayout) rootView, editZalneraEditNotifyInput, editZalneraEditTitleInput,
          flZalneraEditInfoPicLayout, header, icPicView, ivZalneraAuditState, ivZalneraEditInfoPic,
          shareQzoneCheckedIcon, shareQzoneLayout, shareQzoneSymbol, shareQzoneText,
          stvZalneraStartLive, tvZalneraEditNotifyState, tvZalneraEditNotifyTip,
          tvZalneraEditTitleState, tvZalneraEditTitleTip);
      MethodTracer.exit(74156);
      return binding;
    }
    // Built before the tracer exit and thrown after it, so the failure path closes the trace like
    // the success path.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(74156);
    throw exception;
  }
}
