/*
 * Inflates its binding once in the constructor, and setData only rewrites the title text, so the
 * same view can be rebound for each title row.
 */
package com.zentezo.heiye.trend.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zentezo.heiye.trend.databinding.SocialViewTrendCommentTitleItemBinding;

import app.common.trend.model.bean.TrendCommentTitle;

/**
 * The title row over a moment's comments: social_view_trend_comment_title_item's text, set from a
 * TrendCommentTitle.
 */
public final class TrendCommentTitleItemView extends RelativeLayout {

    private final SocialViewTrendCommentTitleItemBinding binding;

    /**
     * Both shorter constructors chain to the three-argument one, so the binding is inflated on
     * every construction path.
     */
    public TrendCommentTitleItemView(Context context) {
        this(context, null);
    }

    public TrendCommentTitleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendCommentTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SocialViewTrendCommentTitleItemBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setData(TrendCommentTitle data) {
        // A null data throws a NullPointerException here; a null title clears the text.
        binding.titleText.setText(data.title);
    }
}
