/*
 * Draws one entry of the room's more menu. bindItem sets the name, loads the icon through
 * GlideImageLoader and shows the new tag only for labelType 1. The red dot is separate from the
 * item data: setRedDotVisible sets it, getRedDotVisible reads it back from the view's visibility,
 * and rebinding an item leaves it as it was.
 */
package com.zentezo.hy.live.component.roomOperation.moreMenu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.hy.common.glide.GlideImageLoader;
import com.zentezo.hy.live.service.roomOperation.moreMenu.bean.LiveMenuItemBean;
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewControlMoreItemV2Binding;

/**
 * 直播间更多菜单的一项：图标、名称、new 标签和红点
 */
public class LiveControlMoreItem extends ConstraintLayout {

    private final LiveViewControlMoreItemV2Binding binding;

    public LiveControlMoreItem(@NonNull Context context) {
        this(context, null);
    }

    public LiveControlMoreItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveControlMoreItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the parent places the layout's views inside this
        // ConstraintLayout.
        binding = LiveViewControlMoreItemV2Binding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * labelType 1 显示 new 标签，其他不显示
     */
    public void bindItem(LiveMenuItemBean item) {
        binding.liveControlMoreName.setText(item.getName());
        GlideImageLoader.INSTANCE.loadImage(getContext(), item.getIcon(), binding.liveControlMoreImg);
        // GONE rather than INVISIBLE, so a hidden tag takes no space; labelType 0 or 2 both hide
        // it.
        binding.ivNew.setVisibility(item.getLabelType() == 1 ? View.VISIBLE : View.GONE);
    }

    public void bindData(LiveMenuItemBean item) {
        // Binds exactly as bindItem does.
        bindItem(item);
    }

    public boolean getRedDotVisible() {
        // True only for VISIBLE; GONE and INVISIBLE both count as hidden.
        return binding.viewRedDot.getVisibility() == View.VISIBLE;
    }

    public void setRedDotVisible(boolean visible) {
        // Hiding uses GONE, so the dot takes no space.
        binding.viewRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
