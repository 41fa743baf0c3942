/*
 * RecyclerView adapter for followed users. onCreateViewHolder goes through createHolder, which
 * inflates the row and looks up its views. onBindViewHolder goes through bindHolder to bindItem,
 * which fills city, signature, name, gender badge, avatar state, badges and the click handler. A
 * click may report the tap, depending on the home page strategy, and then either opens the user's
 * profile or runs the action parsed from the item. The strategy is read once, in the constructor.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger2;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomMember.ui.widget.LiveFollowUserAvaterView;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.zentezo.hy.live.service.roomMember.bean.LiveFollowUser;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveFollowUserListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Raw list whose elements are cast to LiveFollowUser when bound. A null list yields zero
     * items.
     */
    public List users;
    /**
     * The -1 default is replaced in the constructor by the value from the host service.
     */
    public int homePageStrategy = -1;
    public LiveFollowUserListAdapter(Context context, List<LiveFollowUser> users) {
        this.context = context;
        this.users = users;
        homePageStrategy = ModuleServiceUtil.HostService.INSTANCE.getLiveHomePageStrategy();
    }

    /**
     * Does nothing when the item is null. A recycled holder then keeps whatever the previous row
     * bound into it.
     */
    public final void bindItem(FollowUserViewHolder holder, LiveFollowUser item) {
        MethodTracer.i(15753);
        if (item != null) {
            // INVISIBLE rather than GONE, so the city slot keeps its space and the row layout does
            // not shift.
            if (TextUtils.isEmpty(item.city)) {
                holder.cityIcon.setVisibility(View.INVISIBLE);
                holder.cityText.setVisibility(View.INVISIBLE);
            } else {
                holder.cityIcon.setVisibility(View.VISIBLE);
                holder.cityText.setVisibility(View.VISIBLE);
                holder.cityText.setText(item.city);
            }

            holder.signText.setText(item.signature);
            holder.nameText.setText(item.name);

            // Only 0 selects the first gender string and color. Every other value, including
            // unexpected ones, selects the second.
            if (item.gender == 0) {
                holder.sexText.setText(context.getResources().getString(R.string.live_usr_gender_man));
                holder.sexText.setNormalBackgroundColor(R.color.color_37c4dd);
            } else {
                holder.sexText.setText(context.getResources().getString(R.string.live_usr_gender_women));
                holder.sexText.setNormalBackgroundColor(R.color.color_ff6d89);
            }

            holder.avatarView.setAvater(item.portrait);
            // A non-empty status that matches either of the two fixed strings gets the first state
            // and text color pair, and any other non-empty status gets the second. An empty status
            // only resets the state color and leaves the text color from the previous bind.
            if (!TextUtils.isEmpty(item.status)) {
                if ("正在玩".equals(item.status) || "预告中".equals(item.status)) {
                    holder.avatarView.setStateColor(0xFFFFFFFFL);
                    holder.avatarView.setTextColor(R.color.color_00c3ff);
                } else {
                    holder.avatarView.setStateColor(0xFF32B3FEL);
                    holder.avatarView.setTextColor(R.color.white);
                }
            } else {
                holder.avatarView.setStateColor(0xFFFFFFFFL);
            }
            // The status is passed on even when empty, so the avatar view receives it in every
            // case.
            holder.avatarView.setState(item.status);
            // A new listener per bind captures this row's item, so clicks act on the user
            // currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(15749);
                    CobraClickReport.startTrace(v);
                    // Reports the click only for strategy 3 or the default -1, the value kept when
                    // the host service returns -1.
                    if (homePageStrategy == 3 || homePageStrategy == -1) {
                        LiveLanvoTixServiceManager.get().getRoomMemberService().reportHomeFollowClick(item.id);
                    }
                    // With no action, the user's profile page opens with "followlist" as the
                    // source.
                    if (TextUtils.isEmpty(item.action)) {
                        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(item.id, "followlist");
                    } else {
                        Action followAction = null;
                        // If parsing throws, the error is logged, followAction stays null, and
                        // nothing is launched. A parsed type of 16 resets the exposure source to
                        // "follow" before the action runs.
                        try {
                            followAction = Action.parseJson(new JSONObject(item.action), "");
                            if (followAction.type == 16) {
                                LiveHomeExposureUtil.resetSource("follow");
                            }
                        } catch (JSONException e) {
                            Logger2.d(e);
                        }
                        IActionService actionService = ModuleServiceUtil.HostService.actionService;
                        // The action runs only if parsing succeeded and the host's action service
                        // is present.
                        if (followAction != null && actionService != null) {
                            actionService.action(followAction, context, "");
                        }
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(15749);
                }
            });
            List<BadgeImage> badgeImages = item.badgeImages;
            // Badges show only for a non-null, non-empty list; otherwise the level row is GONE and
            // takes no space.
            if (badgeImages != null && badgeImages.size() > 0) {
                holder.levelLayout.setVisibility(View.VISIBLE);
                holder.levelLayout.renderFollowViewByListBadge(item.badgeImages);
            } else {
                holder.levelLayout.setVisibility(View.GONE);
            }
        }
        MethodTracer.o(15753);
    }

    public void bindHolder(final FollowUserViewHolder holder, final int position) {
        MethodTracer.i(15752);
        // Unchecked cast: every element of users must be a LiveFollowUser, or binding throws
        // ClassCastException.
        LiveFollowUser item = (LiveFollowUser) users.get(position);
        bindItem(holder, item);
        MethodTracer.o(15752);
    }

    public FollowUserViewHolder createHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(15751);
        View view = LayoutInflater.from(context).inflate(R.layout.live_item_follow_user, parent, false);
        FollowUserViewHolder holder = new FollowUserViewHolder(view);
        MethodTracer.o(15751);
        return holder;
    }


    @Override
    public int getItemCount() {
        MethodTracer.i(15754);
        // Guards the null list, so an adapter built with null shows nothing rather than crashing.
        int itemCount = users == null ? 0 : users.size();
        MethodTracer.o(15754);
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodTracer.i(15755);
        bindHolder((FollowUserViewHolder)holder, position);
        MethodTracer.o(15755);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodTracer.i(15756);
        FollowUserViewHolder followUserViewHolder = createHolder(parent, viewType);
        MethodTracer.o(15756);
        return followUserViewHolder;
    }

    /**
     * Inner, non-static class, so each holder belongs to an adapter instance.
     */
    public class FollowUserViewHolder extends RecyclerView.ViewHolder {

        public LiveFollowUserAvaterView avatarView;
        public TextView nameText;
        public ShapeTextView sexText;
        public TextView signText;
        public TextView cityText;
        public IconFontTextView cityIcon;
        public LiveUserLevelLayout levelLayout;
        public FollowUserViewHolder(View itemView) {
            super(itemView);
            avatarView = findChildView(R.id.iv_avater_view);
            nameText = findChildView(R.id.tv_username);
            sexText = findChildView(R.id.tv_sex);
            signText = findChildView(R.id.tv_sign);
            cityText = findChildView(R.id.tv_city);
            cityIcon = findChildView(R.id.tv_city_icon);
            levelLayout = findChildView(R.id.liveUserLevel);
        }

        /**
         * The return type is inferred from the assigned field. An id whose view has a different
         * type fails with ClassCastException at that assignment.
         */
        public final <T extends View> T findChildView(int id) {
            MethodTracer.i(15750);
            T view = itemView.findViewById(id);
            MethodTracer.o(15750);
            return view;
        }
    }
}
