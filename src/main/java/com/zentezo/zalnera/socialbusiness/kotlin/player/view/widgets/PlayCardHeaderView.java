/*
 * Header for a player-card list. Every constructor runs init, which inflates the header layout
 * into this view, so the child views looked up by id exist before either update method is called.
 * updateTitle loads two images by URL through the shared Glide loader and sets the intro text.
 * updateCenterPlayer binds up to three players, in list order, to three fixed slots, passing the
 * tab string through to each slot.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialClipFrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.glide.GlideImageLoader;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PlayCardHeaderView extends SocialClipFrameLayout {
    public PlayCardHeaderView(@NotNull Context context) {
        super(context);
        init(context);
    }

    public final void init(@NotNull Context context) {
        MethodTracer.enter(113676);
        View.inflate(context, R.layout.social_view_header_player_card, this);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the header spans its parent's width and
        // takes the height of its inflated content.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        MethodTracer.exit(113676);
    }

    /**
     * The parameter order differs from the load order: tabTopIcon goes to iv_type first, then
     * tabTopCImg goes to the centre background.
     */
    public final void updateTitle(@NotNull String tabTopCImg, @NotNull String tabTopIcon, @NotNull String tabTopIntro) {
        MethodTracer.enter(113677);
        GlideImageLoader imageLoader = GlideImageLoader.INSTANCE;
        Context context = getContext();
        ImageView imageView = (ImageView) findViewById(R.id.iv_type);
        imageLoader.loadImage(context, tabTopIcon, imageView);
        GlideImageLoader imageLoader2 = GlideImageLoader.INSTANCE;
        Context context2 = getContext();
        ImageView imageView2 = (ImageView) findViewById(R.id.iv_center_bg);
        imageLoader2.loadImage(context2, tabTopCImg, imageView2);
        ((TextView) findViewById(R.id.tv_des)).setText(tabTopIntro);
        MethodTracer.exit(113677);
    }

    public PlayCardHeaderView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public PlayCardHeaderView(@NotNull Context context, @NotNull AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    // No view cache to clear.
    public void clearFindViewByIdCache() {
    }

    /**
     * Slot i gets list element i if the list is long enough, otherwise null. For example, a
     * two-player list fills the first and second slots and passes null to the third. Elements past
     * the third are ignored, and an empty list clears all three slots.
     */
    public final void updateCenterPlayer(@NotNull List<PlayerUserCard> list, @NotNull String tab) {
        MethodTracer.enter(113678);
        // Fill the three header slots; a slot without a player gets null.
        for (int index = 0; index < 3; index++) {
            PlayerUserCard card = null;
            if (index == 0) {
                // first() is only reached on a non-empty list, so it cannot throw here.
                List<PlayerUserCard> players = !list.isEmpty() ? list : null;
                if (players != null) {
                    card = CollectionsKt.first(players);
                }
                ((PlayCardHeaderImageView) findViewById(R.id.fl_first)).bindPlayer(card, tab);
            } else if (index != 1) {
                if (index == 2) {
                    // The size >= 3 check keeps get(2) in bounds; a shorter list leaves card null
                    // for the third slot.
                    List<PlayerUserCard> players = list.size() >= 3 ? list : null;
                    if (players != null) {
                        card = players.get(2);
                    }
                    ((PlayCardHeaderImageView) findViewById(R.id.fl_third)).bindPlayer(card, tab);
                }
            } else {
                // This branch handles index 1; the size >= 2 check guards get(1).
                List<PlayerUserCard> players = list.size() >= 2 ? list : null;
                if (players != null) {
                    card = players.get(1);
                }
                ((PlayCardHeaderImageView) findViewById(R.id.fl_second)).bindPlayer(card, tab);
            }
        }
        MethodTracer.exit(113678);
    }
}
