/*
 * Lists followed users with avatar, name, gender tag, signature, city, live status and badges, and
 * opens a destination when a row is tapped. The list passed to the constructor is used directly.
 * homePageStrategy is read from the host service once, at construction, and decides for every
 * later click whether a follow-click report is sent. A tap runs the user's action JSON through the
 * host action service when an action is present, and otherwise opens the user's profile page.
 */
package com.dorvinia.cylavik.livebusiness.common.views.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.provider.host.IActionService;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.common.views.widget.LiveFollowUserAvaterView;
import app.common.Logger2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveFollowUserListAdapter extends RecyclerView.Adapter<LiveFollowUserListAdapter.FollowUserViewHolder> {

    private List<LiveFollowUser> users;
    private Context context;
    /**
     * Read once in the constructor, so an adapter does not see later strategy changes. The -1
     * default is also one of the values that enable click reporting.
     */
    private int homePageStrategy = -1;

    public LiveFollowUserListAdapter(Context context, List<LiveFollowUser> users) {
        this.context = context;
        this.users = users;
        homePageStrategy = ModuleServiceUtil.HostService.INSTANCE.getLiveHomePageStrategy();
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(FollowUserViewHolder holder, int position) {
        LiveFollowUser user = users.get(position);
        bindItem(holder, user);
    }

    @Override
    public FollowUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_follow_user, parent, false);
        return new FollowUserViewHolder(view);
    }

    class FollowUserViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView) in the constructor, so itemView is already
         * set when findView looks these views up.
         */
        public LiveFollowUserAvaterView avatarView = findView(R.id.iv_avater_view);
        public TextView nameView = findView(R.id.tv_username);
        public ShapeTextView genderView = findView(R.id.tv_sex);
        public TextView signView = findView(R.id.tv_sign);
        public TextView cityView = findView(R.id.tv_city);
        public IconFontTextView cityIconView = findView(R.id.tv_city_icon);
        public LiveUserLevelLayout levelView = findView(R.id.liveUserLevel);

        public FollowUserViewHolder(View itemView) {
            super(itemView);
        }

        private <V extends View> V findView(int resId) {
            return itemView.findViewById(resId);
        }

    }

    private void bindItem(FollowUserViewHolder holder, final LiveFollowUser user) {
        // 为空直接返回
        if (user == null) {
            // A null entry still counts as a row, but nothing on it is updated, so a recycled row
            // keeps whatever it last showed.
            return;
        }
        // 城市
        if (TextUtils.isEmpty(user.city)) {
            // INVISIBLE rather than GONE keeps the city's space, so rows stay aligned whether or
            // not a city is shown.
            holder.cityIconView.setVisibility(View.INVISIBLE);
            holder.cityView.setVisibility(View.INVISIBLE);
        } else {
            holder.cityIconView.setVisibility(View.VISIBLE);
            holder.cityView.setVisibility(View.VISIBLE);
            holder.cityView.setText(user.city);
        }
        // 个性签名
        holder.signView.setText(user.signature);
        // 昵称
        holder.nameView.setText(user.name);
        // 性别
        if (user.gender == 0) {
            // Only gender 0 gets the first string and color; every other value gets the second.
            holder.genderView.setText(context.getResources().getString(R.string.live_usr_gender_man));
            holder.genderView.setNormalBackgroundColor(R.color.color_37c4dd);

        } else {
            holder.genderView.setText(context.getResources().getString(R.string.live_usr_gender_women));
            holder.genderView.setNormalBackgroundColor(R.color.color_ff6d89);
        }
        // 头像
        holder.avatarView.setAvater(user.portrait);


        if (!TextUtils.isEmpty(user.status)) {
            // Two specific status texts get one state and text color pair, and any other non-empty
            // status gets the other. With no status, only the state color is set and the text
            // color keeps its previous value.
            if ("正在玩".equals(user.status) || "预告中".equals(user.status)) {
                holder.avatarView.setStateColor(0xFFFFFFFFL);
                holder.avatarView.setTextColor(R.color.color_00c3ff);
            } else {
                holder.avatarView.setStateColor(0xFF32B3FEL);
                holder.avatarView.setTextColor(R.color.white);
            }
        } else {
            holder.avatarView.setStateColor(0xFFFFFFFFL);
        }
        // 状态
        holder.avatarView.setState(user.status);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting depends only on homePageStrategy and happens before whichever
                // destination the tap opens.
                if (homePageStrategy == 3 || homePageStrategy == -1) {
                    LiveLanvoTixServiceManager.get().getRoomMemberService().reportHomeFollowClick(user.id);
                }
                // 根据动作跳转
                if (TextUtils.isEmpty(user.action)) {
                    // 无自定义动作默认跳个人主页
                    ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(user.id, "followlist");
                } else {
                    // 跳转到动作action
                    Action action = null;
                    try {
                        // A malformed action string is logged and leaves action null. The tap then
                        // opens nothing, and it does not fall back to the profile page.
                        action = Action.parseJson(new JSONObject(user.action), "");
                        // For type 16, the exposure source is reset to "follow" before the action
                        // runs.
                        if (action.type == 16) {
                            LiveHomeExposureUtil.resetSource("follow");
                        }
                    } catch (JSONException e) {
                        Logger2.error(e);
                    }
                    // 执行action
                    IActionService actionService = ModuleServiceUtil.HostService.actionService;
                    // Nothing is opened when the host action service is unavailable.
                    if (action != null && actionService != null) {
                        actionService.action(action, context, "");
                    }
                }
            }
        });

        // A null or empty badge list hides the level view with GONE, so it takes no space.
        if (user.badgeImages != null && user.badgeImages.size() > 0) {
            holder.levelView.setVisibility(View.VISIBLE);
            holder.levelView.refreshBadges(user.badgeImages);
        } else {
            holder.levelView.setVisibility(View.GONE);
        }
    }

}
