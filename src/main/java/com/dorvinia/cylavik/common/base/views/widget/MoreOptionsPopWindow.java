/*
 * Shows more-option items in a full-width popup above a dimming view. The constructor inflates the
 * content, wires the back key, the cancel button and the dismiss handling, and passes options to
 * MoreOptionRalativeLayout. showAtLocation adds the dim view to the activity's content frame, and
 * dismissal removes it and reports through dismissListener whether an item was clicked. Several
 * methods shift the popup height by fixed dp amounts as sections are shown or hidden, so the
 * height depends on the order of those calls.
 */
package com.dorvinia.cylavik.common.base.views.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvinia.cylavik.common.R;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.share.base.views.ShareMoreOptionsPopWindow;

import java.util.List;

public class MoreOptionsPopWindow implements View.OnKeyListener {

    public interface OnMoreOptionsPopWindowDismissListener {
        void onMoreOptionsPopWindowDissmiss(boolean byItemClicked);
    }

    public interface OnMoreOptionItemClickListener {
        public void onMoreOptionItemClick(Context context, ShareMoreOptionsPopWindow.MoreOptionItem option);
    }

    private PopupWindow popupWindow;
    protected BaseActivity activity;
    /**
     * 底层半透明触摸View,当用户点击非PopupWindow区域时dismissPopupWindow
     */
    protected View dimView;
    /**
     * more options的内容区域
     */
    private MoreOptionRalativeLayout optionsLayout;

    /**
     * popWindow dismiss的监听事件
     */
    private OnMoreOptionsPopWindowDismissListener dismissListener;

    /**
     * 用户点击了列表项
     */
    private boolean itemClicked;

    public MoreOptionsPopWindow(BaseActivity context, List<ShareMoreOptionsPopWindow.MoreOptionItem> moreOptions, OnMoreOptionItemClickListener itemListener) {

        View popupView = LayoutInflater.from(context).inflate(R.layout.view_more_options_popwindow, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = context;

        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupView.setOnKeyListener(this);
        popupWindow.setContentView(popupView);

        optionsLayout = (MoreOptionRalativeLayout) popupView.findViewById(R.id.more_options_layout);
        optionsLayout.setOnMoreOptionItemClickListener(itemListener);
        // Focus and animation are applied only when options are given. Otherwise they wait for a
        // non-empty updateOptions.
        if (moreOptions != null && moreOptions.size() > 0) {
            applyPopupSettings();
            optionsLayout.setMoreOptionList(moreOptions);
        }

        dimView = new View(activity);
        dimView.setBackgroundColor(activity.getResources().getColor(R.color.color_bb000000));
        dimView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Tells the listener whether the popup closed after an item click or by other
                // means.
                if (dismissListener != null) {
                    dismissListener.onMoreOptionsPopWindowDissmiss(itemClicked);
                }
                FrameLayout parent = (FrameLayout) activity.findViewById(android.R.id.content);
                parent.removeView(dimView);
            }
        });
    }

    /**
     * 初始化popupwindow
     */
    private void applyPopupSettings() {
        // Focusable so the popup receives key events such as back. The subclass hook runs after
        // these settings.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.share_popup_window_animation);
        onPopupSetup();
    }

    /**
     *
     * 设置pop的宽度
     *
     * @param width
     */
    public void setPopupWidth(int width) {
        if (popupWindow != null) {
            popupWindow.setWidth(width);
        }
    }

    public int getPopupWidth() {
        return (popupWindow != null) ? popupWindow.getWidth() : 0;
    }

    public void hideVolumeSeekBar() {
        final View volumnSeekbar = getContentView().findViewById(R.id.volumn_seekbar);
        if (volumnSeekbar.getVisibility() != View.GONE) {
            volumnSeekbar.setVisibility(View.GONE);
            getContentView().findViewById(R.id.more_options_divider1).setVisibility(View.GONE);
            // Takes 56 dp off the current height only when the seek bar was not already hidden, so
            // repeated calls do not shrink the popup again.
            setPopupHeight(getPopupHeight() - DensityUtils.dpToPx(activity, 56f));
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public void showVolumeSeekBar() {
        final View volumnSeekbar = getContentView().findViewById(R.id.volumn_seekbar);
        if (volumnSeekbar.getVisibility() != View.VISIBLE) {
            volumnSeekbar.setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.more_options_divider1).setVisibility(View.VISIBLE);
            setPopupHeight(getPopupHeight() + DensityUtils.dpToPx(activity, 56f));
        } else {
            // When the seek bar is already visible, only the divider is hidden and the height is
            // left as it is.
            getContentView().findViewById(R.id.more_options_divider1).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }

        return false;
    }

    public View getContentView() {
        return popupWindow.getContentView();
    }

    public void setTextInfo(String programText, String mInfoText) {
        boolean isShowing;

        View v = getContentView().findViewById(R.id.more_options_popwindow_text_linear);

        isShowing = v.getVisibility() == View.VISIBLE;
        if (StringUtils.isEmpty(programText) && StringUtils.isEmpty(mInfoText)) {
            // 隐藏
            if (isShowing) {
                // Shrinks by the block's measured height plus 24 dp, and only when the block was
                // visible.
                setPopupHeight(getPopupHeight() - v.getHeight() - DensityUtils.dpToPx(activity, 24f));
            }
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            // Base of 24 dp, plus 22 for program text and 26 for info text. With both texts on a
            // hidden block, 72 dp is added.
            int addHeight = 24;
            // 节目文本
            if (!StringUtils.isEmpty(programText)) {
                ((TextView) getContentView().findViewById(R.id.more_options_popwindow_text_program_info))
                        .setText(programText);
                addHeight += 22;
            }
            // 信息文本
            if (!StringUtils.isEmpty(mInfoText)) {
                ((TextView) getContentView().findViewById(R.id.more_options_popwindow_text_info))
                        .setText(mInfoText);
                addHeight += 26;
            }
            // Height is added only when the block was hidden. An already visible block keeps its
            // height even if the set of texts changes.
            if (!isShowing) {
                setPopupHeight(getPopupHeight() + DensityUtils.dpToPx(activity, addHeight));
            }
        }
    }

    public void setMaxOptionSize(int optionMaxSize) {
        // Does not rebuild the pages, so it must be called before updateOptions to take effect.
        optionsLayout.setMoreOptionMaxSize(optionMaxSize);
    }

    public int getPopupHeight() {
        return (popupWindow != null) ? popupWindow.getHeight() : 0;
    }

    /**
     * 设置pop的高度
     *
     * @param height
     */
    public void setPopupHeight(int height) {
        if (popupWindow != null) {
            popupWindow.setHeight(height);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void updateOptions(List<ShareMoreOptionsPopWindow.MoreOptionItem> options) {

        if (options != null && options.size() > 0) {
            applyPopupSettings();
            optionsLayout.setMoreOptionList(options);

            // 不超过一行时缩减高度
            if (options.size() <= 4) {
                setPopupHeight(getPopupHeight() - DensityUtils.dpToPx(activity, 107f));
            }

        }

    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        FrameLayout parent2 = (FrameLayout) activity.findViewById(android.R.id.content);

        // Added only when it has no parent, since adding a view that already has a parent throws.
        if (dimView.getParent() == null) {
            parent2.addView(dimView);
        }

        itemClicked = false;

        try {
            popupWindow.showAtLocation(parent, gravity, x, y);
        } catch (Exception e) {
            Logger2.debug(e);
            parent2.removeView(dimView);
        }

    }

    // 子类复写实现
    public void onPopupSetup() {
    }

    public void setDismissListener(OnMoreOptionsPopWindowDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setItemClickListener(OnMoreOptionItemClickListener listener) {

        // Replaces the listener given to the constructor. The wrapper marks itemClicked only when
        // the new listener is non-null, before calling it.
        optionsLayout.setOnMoreOptionItemClickListener(new OnMoreOptionItemClickListener() {

            @Override
            public void onMoreOptionItemClick(Context context, ShareMoreOptionsPopWindow.MoreOptionItem option) {
                if (listener != null) {
                    itemClicked = true;
                    listener.onMoreOptionItemClick(context, option);
                }
            }
        });
    }

}
