/*
 * Multi-type list provider that renders BuddyItemBean rows into SocialBuddyItemView cards and
 * tracks the one card currently in edit state. A long press puts a card into edit state and
 * remembers it in cachedItemView, first exiting any other cached card. A click either leaves edit
 * state, lets the card handle the item id, or opens the user's home page, and the last path then
 * clears the cache. Each traced method wraps its work in MethodTracer begin and end calls with
 * matching ids.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.ui.adapter;

import android.content.Context;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.app.social.user.data.model.bean.BuddyItemBean;
import com.dorvinia.cylavik.common.base.router.nav.user.UserHomeNavigator;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.dorvinia.cylavik.common.base.views.multiadapter.provider.LzItemProvider;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.user_business.widget.SocialBuddyItemView;

/**
 * 关系卡片列表项
 */
public final class SocialBuddyItemProvider extends LzItemProvider<ItemBean> {
    /**
     * Handed to every bound card in convert, so that card edit actions reach the owner.
     */
    public final SocialBuddyItemView.EditStateClickListener editStateClickListener;

    // 当前处于编辑状态的卡片
    public SocialBuddyItemView cachedItemView;

    public SocialBuddyItemProvider(SocialBuddyItemView.EditStateClickListener editStateClickListener) {
        this.editStateClickListener = editStateClickListener;
    }

    /**
     * Exits edit state on the cached card, if there is one, and then forgets it; with nothing
     * cached it only sets the field to null again.
     */
    public final void clearCachedItemView() {
        MethodTracer.begin(74496);
        SocialBuddyItemView socialBuddyItemView = cachedItemView;
        if (socialBuddyItemView != null) {
            socialBuddyItemView.exitEditState();
        }
        cachedItemView = null;
        MethodTracer.end(74496);
    }

    public final SocialBuddyItemView.EditStateClickListener getEditStateClickListener() {
        return editStateClickListener;
    }

    @Override
    public boolean isInstance(Object item, int position) {
        MethodTracer.begin(74492);
        // Claims only BuddyItemBean items for this provider.
        boolean result = item instanceof BuddyItemBean;
        MethodTracer.end(74492);
        return result;
    }

    @Override
    public int layout() {
        return R.layout.social_item_relation_card;
    }

    @Override
    public int viewType() {
        // Same value as layout(), so the layout resource id doubles as the view type.
        return R.layout.social_item_relation_card;
    }

    @Override
    public void onClick(Context context, LzViewHolder<ItemBean> helper, ItemBean data, int position) {
        MethodTracer.begin(74494);
        super.onClick(context, helper, data, position);
        View view = helper.itemView;
        // A click on a card already in edit state only leaves edit state; it neither navigates nor
        // reaches clearCachedItemView, so the field is cleared here directly.
        if ((view instanceof SocialBuddyItemView) && ((SocialBuddyItemView) view).isEditState()) {
            ((SocialBuddyItemView) helper.itemView).exitEditState();
            cachedItemView = null;
            // Each early return ends the trace first, so begin and end stay paired.
            MethodTracer.end(74494);
            return;
        } else if (data instanceof BuddyItemBean) {
            BuddyItemBean relationItem = (BuddyItemBean) data;
            Number itemId = relationItem.getItemId();
            // If the card consumes the click for this item id, stop here without navigating and
            // without clearing the cache.
            if (itemId != null && ((SocialBuddyItemView) helper.itemView).handleClick(itemId.longValue())) {
                MethodTracer.end(74494);
                return;
            }
            Number userId = relationItem.getUserId();
            if (userId != null) {
                UserHomeNavigator.open(context, userId.longValue());
            }
        }
        // Reached after navigating, after a null user id, or when the data is not a BuddyItemBean;
        // any card left in edit state is exited.
        clearCachedItemView();
        MethodTracer.end(74494);
    }

    @Override
    public boolean onLongClick(Context context, LzViewHolder<ItemBean> helper, ItemBean data, int position) {
        MethodTracer.begin(74495);
        View view = helper.itemView;
        if (view instanceof SocialBuddyItemView) {
            // Keeps at most one card in edit state: a different cached card is exited before the
            // pressed one enters it, while pressing the cached card again re-enters without
            // exiting.
            if (cachedItemView != null && cachedItemView != view) {
                cachedItemView.exitEditState();
            }
            ((SocialBuddyItemView) view).enterEditState((BuddyItemBean) data);
            cachedItemView = (SocialBuddyItemView) helper.itemView;
        }
        MethodTracer.end(74495);
        // Always consumes the long press, even when the view is not a SocialBuddyItemView.
        return true;
    }

    @Override
    public LzViewHolder<ItemBean> create(View view) {
        MethodTracer.begin(74491);
        ItemViewHolder holder = new ItemViewHolder(view);
        MethodTracer.end(74491);
        return holder;
    }

    @Override
    public void convert(Context context, LzViewHolder<ItemBean> helper, ItemBean data, int position) {
        MethodTracer.begin(74493);
        View view = helper.itemView;
        // Rebinds the data and the listener on each convert; views of any other type are left
        // unbound.
        if (view instanceof SocialBuddyItemView) {
            ((SocialBuddyItemView) view).bindData(context, (BuddyItemBean) data);
            ((SocialBuddyItemView) helper.itemView).setEditStateClickListener(editStateClickListener);
        }
        MethodTracer.end(74493);
    }

    /**
     * Holder whose onViewVisible only adds trace calls around the base behaviour.
     */
    public final class ItemViewHolder extends LzViewHolder<ItemBean> {
        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onViewVisible() {
            MethodTracer.begin(70320);
            super.onViewVisible();
            MethodTracer.end(70320);
        }
    }
}
