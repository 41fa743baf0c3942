/*
 * A clickable overlay with a title and a close icon, plus one content view that a caller supplies.
 * setContentView adds or replaces the content view, then attachContent pins it below the close
 * icon and stretches it to the overlay's left, right and bottom edges. Close-icon taps go to the
 * OnOverlayListener, if one is set. Because the overlay is clickable, taps on it are consumed
 * instead of reaching views beneath it.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;

public class LiveOverlayView extends ConstraintLayout implements ICustomLayout {

  @BindView(R2.id.live_over_lay_title)
  TextView mTitleView;

  @BindView(R2.id.live_over_lay_close)
  View mCloseIcon;

  public interface OnOverlayListener {
    void onCloseClick();
  }

  /**
   * An 8dp gap between the close icon and the content, computed once when the class loads.
   */
  private static final int contentMargin = DensityUtils.dpToPx(8);

  private View contentView;
  private OnOverlayListener listener;
  private ConstraintSet contentConstraints;

  public LiveOverlayView(@NonNull Context context) {
    super(context);
    init(context, null, 0);
  }

  public LiveOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public LiveOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void attachContent(View contentView) {
    // A ConstraintSet needs a view id, so a content view without one gets a fixed resource id.
    if (contentView.getId() == ConstraintLayout.LayoutParams.UNSET) {
      contentView.setId(R.id.live_id_overlay_content);
    }
    contentConstraints = new ConstraintSet();
    // clone copies the constraints of every current child, so applyTo keeps the title and close
    // icon in place while adding the four content constraints.
    contentConstraints.clone(this);
    // set top
    contentConstraints.connect(contentView.getId(),
        ConstraintSet.TOP, mCloseIcon.getId(),
        ConstraintSet.BOTTOM, contentMargin);
    // set bottom
    contentConstraints.connect(contentView.getId(),
        ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
        ConstraintSet.BOTTOM);
    // set left
    contentConstraints.connect(contentView.getId(),
        ConstraintSet.LEFT, ConstraintSet.PARENT_ID,
        ConstraintSet.LEFT);
    // set right
    contentConstraints.connect(contentView.getId(),
        ConstraintSet.RIGHT, ConstraintSet.PARENT_ID,
        ConstraintSet.RIGHT);
    contentConstraints.applyTo(this);
    this.contentView = contentView;
  }

  @Override
  public int getLayoutId() {
    return R.layout.live_view_over_lay;
  }

  @Override
  public void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflate(context, getLayoutId(), this);
    ButterKnife.bind(this);
    setClickable(true);
    // An id of zero or less is replaced: on API 17 and later with a generated unique id, otherwise
    // with a fixed resource id.
    if (getId() <= 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        setId(View.generateViewId());
      } else {
        setId(R.id.live_id_overlay_view);
      }
    }
  }

  public void setContentView(@LayoutRes int resId) {
    // The overlay is passed as the parent only so the right layout params are built; the view is
    // not attached here.
    View v = LayoutInflater.from(getContext()).inflate(resId, this, false);
    setContentView(v);
  }

  public void setContentView(View v) {
    // A view that is already a child is not re-added, only constrained again. Any other view is
    // removed from its old parent, and the previous content is removed.
    if (v.getParent() != this) {
      if (v.getParent() instanceof ViewGroup) {
        ((ViewGroup) v.getParent()).removeView(v);
      }
      if (contentView != null) {
        removeView(contentView);
      }
      // This is the width-and-height overload, so the view is appended with size 0 x 0, which in
      // ConstraintLayout means its constrained edges decide its size.
      addView(v, 0,0);
    }
    attachContent(v);
  }

  public void setTitle(@StringRes int title){
    mTitleView.setText(title);
  }
  @OnClick(R2.id.live_over_lay_close)
  void onClose() {
    if(listener != null) {
      listener.onCloseClick();
    }
  }

  public void setOnOverlayListener(OnOverlayListener listener) {
    this.listener = listener;
  }
}
