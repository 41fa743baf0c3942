/*
 * Row of four rounded avatar images. Every constructor inflates the layout into this view, and
 * setData then loads one portrait URL into each slot through the shared Glide loader. List element
 * i goes to iv_avatar_(i+1). A missing or null element becomes an empty string instead of skipping
 * the load, so each call to setData makes exactly four load calls, all with the same rounding
 * value.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.glide.GlideImageLoader;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PlaySpecialTopicMixImageView extends RelativeLayout {
    public PlaySpecialTopicMixImageView(@NotNull Context context) {
        super(context);
        init(context);
    }

    public final void init(@NotNull Context context) {
        MethodTracer.enter(115179);
        View.inflate(context, R.layout.social_view_mix_player_special_topic_image, this);
        MethodTracer.exit(115179);
    }

    // No view cache to clear.
    public void clearFindViewByIdCache() {
    }

    /**
     * Example: a list of three URLs fills avatars 1 to 3, and avatar 4 is loaded with "". Elements
     * after the fourth are never read.
     */
    public final void setData(@NotNull List<String> list) {
        MethodTracer.enter(115180);
        // Fill the four avatar slots; a slot without a portrait gets an empty url.
        for (int index = 0; index < 4; index++) {
            String portrait = null;
            if (index == 0) {
                // first() is only called on a non-empty list, so an empty list reaches the null
                // fallback below instead of throwing.
                List<String> longEnoughList = !list.isEmpty() ? list : null;
                if (longEnoughList != null) {
                    portrait = CollectionsKt.first(longEnoughList);
                }
                // This also covers a list that holds a null entry, not just a list that is too
                // short.
                if (portrait == null) {
                    portrait = "";
                }
                GlideImageLoader imageLoader = GlideImageLoader.INSTANCE;
                Context context = getContext();
                ImageView imageView = (ImageView) findViewById(R.id.iv_avatar_1);
                // 20 is the rounding argument to loadRoundedImage, and every slot passes the same
                // value.
                imageLoader.loadRoundedImage(context, portrait, imageView, 20);
            } else if (index == 1) {
                List<String> longEnoughList = list.size() >= 2 ? list : null;
                if (longEnoughList != null) {
                    portrait = longEnoughList.get(1);
                }
                if (portrait == null) {
                    portrait = "";
                }
                GlideImageLoader imageLoader = GlideImageLoader.INSTANCE;
                Context context = getContext();
                ImageView imageView = (ImageView) findViewById(R.id.iv_avatar_2);
                imageLoader.loadRoundedImage(context, portrait, imageView, 20);
            } else if (index != 2) {
                if (index == 3) {
                    // The size >= 4 check guards get(3). Any index outside 0 to 3 falls through
                    // this branch and does nothing, though the loop never produces one.
                    List<String> longEnoughList = list.size() >= 4 ? list : null;
                    if (longEnoughList != null) {
                        portrait = longEnoughList.get(3);
                    }
                    if (portrait == null) {
                        portrait = "";
                    }
                    GlideImageLoader imageLoader = GlideImageLoader.INSTANCE;
                    Context context = getContext();
                    ImageView imageView = (ImageView) findViewById(R.id.iv_avatar_4);
                    imageLoader.loadRoundedImage(context, portrait, imageView, 20);
                }
            } else {
                // The else branch is index 2, checked last in the branch order but reached in loop
                // order. The size >= 3 check guards get(2).
                List<String> longEnoughList = list.size() >= 3 ? list : null;
                if (longEnoughList != null) {
                    portrait = longEnoughList.get(2);
                }
                if (portrait == null) {
                    portrait = "";
                }
                GlideImageLoader imageLoader = GlideImageLoader.INSTANCE;
                Context context = getContext();
                ImageView imageView = (ImageView) findViewById(R.id.iv_avatar_3);
                imageLoader.loadRoundedImage(context, portrait, imageView, 20);
            }
        }
        MethodTracer.exit(115180);
    }

    public PlaySpecialTopicMixImageView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public PlaySpecialTopicMixImageView(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }
}
