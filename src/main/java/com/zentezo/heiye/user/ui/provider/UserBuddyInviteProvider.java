/*
 * Backs one kind of list item, the invite card: it claims every UserBuddyInviteBean, inflates
 * user_item_invite_card and handles taps on it. On the user's own profile a tap opens the
 * invite-friends page for the stored userId. On another user's profile the tap parses the bean's
 * JSON action, adds a source=homepage query to its URL, dispatches it through the host module and
 * then reports the click.
 */
package com.zentezo.heiye.user.ui.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.heiye.user.R;
import com.zentezo.heiye.mine.bean.UserBuddyInviteBean;
import com.zentezo.heiye.mine.profile.modifyInfo.lanvoTix.MineProfileModifyInfoLanvoTixService;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import ui.adapter.ViewHolderProvider;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.text.UrlUtil;

import org.json.JSONObject;

public final class UserBuddyInviteProvider extends ViewHolderProvider {
    public static final String TAG = "UserBuddyInviteProvider";
    public static final Companion Companion = new Companion();
    /**
     * Passed to the invite-friends page when isSelf is true; isSelf picks which branch of
     * onItemClick runs.
     */
    public final long userId;
    public final boolean isSelf;

    public UserBuddyInviteProvider(long userId, boolean isSelf) {
        this.userId = userId;
        this.isSelf = isSelf;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.user_item_invite_card;
    }

    @Override
    public int getViewType() {
        // The layout resource id doubles as the view-type key, so this provider's type is tied to
        // its layout.
        return R.layout.user_item_invite_card;
    }

    public final long getUserId() {
        return userId;
    }

    public final boolean isSelf() {
        return isSelf;
    }

    @Override
    public boolean matchesItem(Object item, int position) {
        // Matching is by type alone; position plays no part.
        return item instanceof UserBuddyInviteBean;
    }


    @Override
    public void onItemClick(Context context, DevViewHolder helper, ItemBean data, int position) {
        super.onItemClick(context, helper, data, position);
        // On the user's own profile the clicked bean is never read; only the provider's fields are
        // passed on.
        if (isSelf) {
            ModuleServiceUtil.SocialService.socialModuleService.startInviteFriendsPage(context, 3, userId);
        } else if (data instanceof UserBuddyInviteBean) {
            UserBuddyInviteBean bean = (UserBuddyInviteBean) data;
            // A null or zero-length action string skips all work, so tapping such a card has no
            // effect.
            boolean isNotEmpty = bean.getAction() != null && bean.getAction().length() > 0;
            if (isNotEmpty) {
                // A bad JSON string or a failed dispatch is caught and logged with the raw action.
                // The click report runs after the dispatch, so it is sent only if the parse and
                // dispatch both complete.
                try {
                    Action action = Action.parseJson(new JSONObject(((UserBuddyInviteBean) data).getAction()), "");
                    // Must run before dispatch so the URL that is opened carries the source query.
                    addActionSource(action);
                    ModuleServiceUtil.HostService.module.action(action, context);
                    MineProfileModifyInfoLanvoTixService.get().reportInviteCardAppClick(String.valueOf(((UserBuddyInviteBean) data).getUserId()));
                } catch (Exception e) {
                    Logz.Companion.tag(TAG).e("action is " + bean.getAction());
                }
            }
        }
    }

    @Override
    public LzViewHolder createViewHolder(View view, ViewGroup parent) {
        return new ItemViewHolder(view);
    }

    @Override
    public void convert(Context context, DevViewHolder holder, ItemBean data, int position) {

    }

    private void addActionSource(Action action) {
        // Only a non-empty url gets the query appended; actions without a url pass through
        // unchanged.
        if (action.url != null && action.url.length() != 0) {
            //添加来源
            action.url = UrlUtil.INSTANCE.appendQuery(action.url, "source=" + "homepage");
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }


    /**
     * Adds no binding of its own; visibility handling is left to the superclass.
     */
    public final class ItemViewHolder extends LzViewHolder<ItemBean> {

        public ItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onViewVisible() {
            super.onViewVisible();

        }
    }
}
