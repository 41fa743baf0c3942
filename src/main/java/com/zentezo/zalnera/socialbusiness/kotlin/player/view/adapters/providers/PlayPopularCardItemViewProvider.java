/*
 * Supplies the list row that shows a popular-card view. onCreateViewHolder builds a
 * PlayPopularCardItemView and wraps it in Holder. onBindViewHolder casts the item to
 * PlayerPopularCard and passes it to bindCard, which sets the data and wires the click and
 * exposure callbacks to the user-card click helper and the card reporter, tagged with the
 * constructor's typeName and type. The latest created view is kept so callers can pause or resume
 * its banner scrolling, directly or through onCheckViewsVisibility.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerPopularCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayPopularCardItemView;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.adapters.ItemBindProvider;
import com.app.common.base.social.user.card.click.UserCardClickHelper;
import com.app.live.socialbusiness.kotlin.player.PlayerCardReporter;

import me.drakeet.multitype.Item;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 热门卡片模块ViewProvider
 */
public final class PlayPopularCardItemViewProvider extends ItemBindProvider {

    /**
     * Module label passed to both the click handler and the exposure report; may be null.
     */
    public String typeName;
    /**
     * Boxed from the constructor's primitive long and used only in exposure reports.
     */
    public Long type;
    /**
     * Replaced on every onCreateViewHolder call, so it holds only the most recently created card
     * view; while null, the banner methods do nothing.
     */
    public PlayPopularCardItemView cardItemView;
    public final String LOG_TAG = "PlayPopularCardItemViewProvider";

    public PlayPopularCardItemViewProvider(@Nullable String typeName, long type) {
        super();
        this.typeName = typeName;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Item item, int position) {
        MethodTracer.enter(117390);
        bindCard((Holder) holder, (PlayerPopularCard) item, position);
        MethodTracer.exit(117390);
    }

    /**
     * Restarts banner auto-scroll on the cached view after logging; does nothing before any view
     * is created.
     */
    public final void onResumeBannerScroll() {
        MethodTracer.enter(117388);
        if (cardItemView != null) {
            Logz.Companion.tag(LOG_TAG).d("onResumeBannerScroll");
            PlayPopularCardItemView cardView = cardItemView;
            if (cardView != null) {
                cardView.resumeBannerScroll();
            }
        }
        MethodTracer.exit(117388);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        MethodTracer.enter(117385);
        Context context = parent.getContext();
        cardItemView = new PlayPopularCardItemView(context);
        PlayPopularCardItemView cardView = cardItemView;
        Holder holder = new Holder(cardView);
        MethodTracer.exit(117385);
        return holder;
    }

    /**
     * The listeners are set again on each bind, replacing any that were set on this view by an
     * earlier bind.
     */
    public void bindCard(@NotNull Holder holder, @NotNull PlayerPopularCard c, int adapterPosition) {
        MethodTracer.enter(117386);
        ((PlayPopularCardItemView) holder.itemView).setData(c);
        ((PlayPopularCardItemView) holder.itemView).setOnCardClickListenter(new PlayPopularCardItemView.OnCardClickListenter() {
            @Override
            public void onCardClick(int position, @NotNull PlayerUserCard card) {
                MethodTracer.enter(111542);
                // Sends the clicked card's id with the fixed source "recommend", the position
                // given by the view and this module's typeName.
                UserCardClickHelper.handleCardClick(card.getId(), "recommend", position, typeName);
                MethodTracer.exit(111542);
            }
        });
        ((PlayPopularCardItemView) holder.itemView).setOnCardExposureListenter(new PlayPopularCardItemView.OnCardExposureListenter() {
            @Override
            public void onExposure(int position, @NotNull PlayerUserCard card) {
                MethodTracer.enter(113113);
                // This position comes from the view's exposure callback, not from the adapter
                // position passed to bindCard.
                PlayerCardReporter.INSTANCE.reportCardExposure(type, typeName, position, card);
                MethodTracer.exit(113113);
            }
        });
        MethodTracer.exit(117386);
    }

    /**
     * Stops banner auto-scroll on the cached view, if one exists.
     */
    public final void onPauseBannerScroll() {
        MethodTracer.enter(117387);
        if (cardItemView != null) {
            Logz.Companion.tag(LOG_TAG).d("onPauseBannerScroll");
            PlayPopularCardItemView cardView = cardItemView;
            if (cardView != null) {
                cardView.pauseBannerScroll();
            }
        }
        MethodTracer.exit(117387);
    }

    /**
     * true resumes and false pauses; for example, onCheckViewsVisibility(false) ends in
     * pauseBannerScroll on the cached view.
     */
    public final void onCheckViewsVisibility(boolean visibilty) {
        MethodTracer.enter(117389);
        if (visibilty) {
            onResumeBannerScroll();
        } else {
            onPauseBannerScroll();
        }
        MethodTracer.exit(117389);
    }

    /**
     * Holds no extra state; bindCard casts its itemView back to PlayPopularCardItemView.
     */
    public final class Holder extends RecyclerView.ViewHolder {
        public Holder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
