/*
 * Shows user search results in a RecyclerView. Each row gets an avatar with a live border, name,
 * signature, age and gender badge, plus a row click and a chat button. Users are read by position,
 * and a parallel reportTags list supplies, at the same index, the tag used in the click report. A
 * row's position is stored as the item view's tag at bind time and read back in onItemClick to
 * find the user. The source passed to the user page defaults to "search".
 */
package com.zentezo.heiye.home.search.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.user.IUserModuleService;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import ui.util.ScreenUtils;

import java.util.List;

import navigation.SocialNavigator;
import com.zentezo.heiye.home.utils.SearchReporter;

/**
 * 搜一搜用户结果适配
 */
@SuppressWarnings("all")
public class HomeRoomSearchMainAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Built on the first avatar load and reused for every later row.
     */
    public ImageLoaderOptions imageOptions;

    public List<PPUserPlus> users;

    /**
     * Matched to users by index. It may be shorter than users, and a missing entry is reported as
     * an empty string.
     */
    public List<String> reportTags;

    public String source = "search";

    public HomeRoomSearchMainAdapter(Context context, List<PPUserPlus> users, List<String> reportTags) {
        this.context = context;
        this.users = users;
        this.reportTags = reportTags;
    }

    public void setSource(String source) {
        MethodTracer.i(33361);
        // A null or empty source falls back to "search", so the user page always receives a
        // non-empty value.
        this.source = TextUtils.isEmpty(source) ? "search" : source;
        MethodTracer.o(33361);
    }

    @Override
    public int getItemCount() {
        MethodTracer.i(33362);
        // A null list counts as zero rows.
        int size = users == null ? 0 : users.size();
        MethodTracer.o(33362);
        return size;
    }

    /**
     * The border is colored only when isLive is true. Gender 0 uses one color and any other value
     * uses the other, while a non-live avatar gets a transparent border. For example, gender 1 and
     * live gives the second color, and gender 0 and not live gives transparent.
     */
    public final void loadAvatar(RoundedImageView view, String portraitUrl, int gender, boolean isLive) {
        MethodTracer.i(33363);
        if (imageOptions == null) {
            imageOptions = new ImageLoaderOptions.Builder().enableFitCenter().setCornerRadius(ScreenUtils.dpToPx(31.0f)).build();
        }
        LZImageLoader.getInstance().displayImage(portraitUrl, view, imageOptions);
        if (gender == 0) {
            view.setBorderColor(ContextCompat.getColor(context, isLive ? R.color.color_8858ff : R.color.transparent));
        } else {
            view.setBorderColor(ContextCompat.getColor(context, isLive ? R.color.color_ff51c7 : R.color.transparent));
        }
        MethodTracer.o(33363);
    }

    public void bindUser(UserViewHolder holder, int position) {
        MethodTracer.i(33360);
        PPUserPlus user = users.get(position);
        // A row whose entry or inner user is null gets no new text, tag or click listeners.
        if (user != null && user.user != null) {
            // The online status from the extra properties decides the live border. Without those
            // properties the avatar is treated as not live.
            loadAvatar(holder.avatar, user.user.portrait.thumb.file, user.user.gender, user.userPlusExProperty != null && user.userPlusExProperty.onlineStatus);
            holder.nameText.setText(user.user.name + "");
            holder.signText.setText(user.userPlusExProperty != null ? user.userPlusExProperty.signature + "" : "");
            holder.waveIdText.setText(String.format("", user.waveband));
            // The age text is shown only for a positive age and hidden for zero or less. When the
            // extra properties are missing, it is not touched.
            if (user.userPlusExProperty != null) {
                if (user.userPlusExProperty.age > 0) {
                    holder.ageText.setVisibility(View.VISIBLE);
                    holder.ageText.setText(user.userPlusExProperty.age + "");
                } else {
                    holder.ageText.setVisibility(View.GONE);
                }
            }
            bindGenderBadge(holder, user);
            // Stores the bind position so the shared click handler can find this row's user.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this::onItemClick);
            holder.chatButton.setOnClickListener(v -> onChatClick(user, v));
        }
        MethodTracer.o(33360);
    }

    /**
     * Static and independent of adapter state. It opens the social detail page for the row's user
     * unless a logged-in user taps their own row. The click trace is started and reported whether
     * or not navigation happens.
     */
    public static void onChatClick(PPUserPlus user, View v) {
        MethodTracer.i(33367);
        CobraClickReport.startTrace(v);
        // 点击自己时不跳转
        if (!(SessionManager.getSessionHelper().isLoggedIn() && user.user.userId == SessionManager.getSessionHelper().getUid())) {
            SocialNavigator.openSocialDetailWithType(v.getContext(), user.user.userId, 0);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33367);
    }

    public final void onItemClick(View v) {
        MethodTracer.i(33368);
        CobraClickReport.startTrace(v);
        // Reads the position stored by bindUser, so the tag must be set before any click reaches
        // here.
        int position = (int) v.getTag();
        long userId = users.get(position).user.userId;
        IUserModuleService userService = ModuleServiceUtil.UserService.SERVICE;
        userService.startUserPlusActivity(userId, source);
        // With three tags and position 5 the size check fails, and the report uses an empty tag.
        String reportTag = reportTags.size() > position ? reportTags.get(position) : "";
        SearchReporter.reportResultClick(userId, 1, "", "", "", userId + "", position + "", reportTag);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33368);
    }

    public final void bindGenderBadge(UserViewHolder holder, PPUserPlus user) {
        MethodTracer.i(33364);
        // Gender 0 gets the male background and icon, and any other value gets the female ones.
        int gender = user.user.gender;
        if (gender == 0) {
            holder.otherInfoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age));
            holder.genderIcon.setText(context.getString(R.string.ic_male));
        } else {
            holder.otherInfoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age_girl));
            holder.genderIcon.setText(context.getString(R.string.ic_female));
        }
        // The icon stays visible only for gender 0 or 1. For example, gender 2 keeps the female
        // background but hides the icon.
        int v = gender == 0 || 1 == gender ? View.VISIBLE : View.GONE;
        holder.genderIcon.setVisibility(v);
        MethodTracer.o(33364);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(33366);
        UserViewHolder userViewHolder = createUserHolder(parent, viewType);
        MethodTracer.o(33366);
        return userViewHolder;
    }

    public UserViewHolder createUserHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(33359);
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        UserViewHolder viewHolder = new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_live_home_search_result_user, parent, false));
        MethodTracer.o(33359);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MethodTracer.i(33365);
        // The cast holds because onCreateViewHolder only creates UserViewHolder instances.
        bindUser((UserViewHolder) holder, position);
        MethodTracer.o(33365);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView avatar;
        public TextView nameText;
        public TextView signText;
        public TextView waveIdText;
        public TextView ageText;
        public IconFontTextView genderIcon;
        public LinearLayout  otherInfoLayout;
        public TextView chatButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_search_live_user_avatar);
            nameText = itemView.findViewById(R.id.iv_search_live_username);
            waveIdText = itemView.findViewById(R.id.iv_search_live_wave_id);
            signText = itemView.findViewById(R.id.iv_search_live_wave_sign);
            otherInfoLayout = itemView.findViewById(R.id.ll_search_live_other_userinfo_layout);
            genderIcon = itemView.findViewById(R.id.icon_gender_icon_view);
            ageText = itemView.findViewById(R.id.tv_user_age);
            chatButton = itemView.findViewById(R.id.tv_chat);
        }
    }
}
