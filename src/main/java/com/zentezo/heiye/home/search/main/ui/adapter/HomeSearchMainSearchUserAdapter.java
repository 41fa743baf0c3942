/*
 * Shows search-result users as list rows and handles taps on a row and on its chat button. The
 * RecyclerView calls onCreateViewHolder, which inflates the row through createUserViewHolder, then
 * onBindViewHolder, which fills the row in bindUser with the avatar, name, age and gender style
 * and sets both click listeners. A row tap reads the bound position back from the view tag, opens
 * that user's page with searchFrom, and reports the click with the keyword at the same index. A
 * chat tap opens the social detail screen unless the row is the logged-in user. users and keywords
 * are kept by reference as index-aligned lists.
 */
package com.zentezo.heiye.home.search.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.utils.SearchReporter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import ui.util.ScreenUtils;

import java.util.List;

import navigation.SocialNavigator;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so onBindViewHolder has to cast
 * each holder to UserViewHolder.
 */
public class HomeSearchMainSearchUserAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * bindUser and onItemClick index this list directly, and getItemCount treats a null list as
     * zero rows.
     */
    public List<PPUserPlus> users;

    /**
     * Matched to users by index; onItemClick reads an entry only when the list is long enough for
     * the clicked position.
     */
    public List<String> keywords;
    /**
     * Built on the first loadAvatar call and then reused for every avatar.
     */
    public ImageLoaderOptions imageLoaderOptions;

    // 打开用户主页时传递的来源
    public String searchFrom = "search";

    /**
     * Neither list is copied; keywords must not be null by the time a row is clicked, since
     * onItemClick calls its size.
     */
    public HomeSearchMainSearchUserAdapter(Context context, List<PPUserPlus> users, List<String> keywords) {
        this.context = context;
        this.users = users;
        this.keywords = keywords;
    }

    /**
     * 绑定用户信息
     *
     * @param holder   holder
     * @param position position
     */
    public void bindUser(final UserViewHolder holder, final int position) {
        MethodTracer.i(33379);
        // A null entry, or an entry with no user, skips all binding, so the holder keeps whatever
        // it last showed.
        final PPUserPlus userPlus = users.get(position);
        if (userPlus != null && userPlus.user != null) {
            // The portrait, thumb and file chain is dereferenced with no null checks.
            loadAvatar(holder.avatar, userPlus.user.portrait.thumb.file);
            // Concatenating with an empty string turns a null name into the text "null".
            holder.nameView.setText("" + userPlus.user.name);
            holder.waveIdView.setText(String.format("", userPlus.waveband));

            // When the extra properties are null, the age view's visibility is left as the
            // recycled holder had it; an age of 0 or less hides it.
            if (userPlus.userPlusExProperty != null) {
                if (userPlus.userPlusExProperty.age > 0) {
                    holder.ageView.setVisibility(View.VISIBLE);
                    holder.ageView.setText("" + userPlus.userPlusExProperty.age);
                } else {
                    holder.ageView.setVisibility(View.GONE);
                }
            }
            bindGender(holder, userPlus);

            // The tag stores the position at bind time, and onItemClick reads it back to pick both
            // the user and the keyword.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(this::onItemClick);
            // The lambda captures the entry bound here, so a chat tap uses this user and does not
            // read the list again.
            holder.chatView.setOnClickListener(v -> onChatClick(userPlus, v));
        }
        MethodTracer.o(33379);
    }

    @Override
    public int getItemCount() {
        MethodTracer.i(33380);
        int size = users == null ? 0 : users.size();
        MethodTracer.o(33380);
        return size;
    }

    /**
     * attachToRoot is false because the RecyclerView attaches rows itself.
     */
    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        MethodTracer.i(33377);
        UserViewHolder holder = new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.base_item_live_home_search_result_user,
                parent,
                false));

        MethodTracer.o(33377);
        return holder;
    }

    /**
     * 设置搜索源地址
     *
     * @param searchFrom 来源，为空时使用 "search"
     */
    public void setSearchFrom(String searchFrom) {
        MethodTracer.i(33378);
        // Both null and empty input fall back to "search"; the value is read at click time, so
        // later clicks use the new source.
        this.searchFrom = TextUtils.isEmpty(searchFrom) ? "search" : searchFrom;
        MethodTracer.o(33378);

    }

    public final void loadAvatar(RoundedImageView target, String avatar) {
        MethodTracer.i(33381);
        if (imageLoaderOptions == null) {
            // Fit-center with a 31dp corner radius; built once and shared by all rows.
            imageLoaderOptions = new ImageLoaderOptions.Builder().enableFitCenter()
                    .setCornerRadius(ScreenUtils.dpToPx(31.0f))
                    .build();
        }
        target.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
        LZImageLoader.getInstance().displayImage(avatar, target, imageLoaderOptions);
        MethodTracer.o(33381);
    }


    public final void bindGender(UserViewHolder holder, PPUserPlus user) {
        MethodTracer.i(33382);
        // Only gender 0 gets the male background and icon; every other value gets the female ones.
        if (user.user.gender == 0) {
            holder.infoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age));
            holder.genderIcon.setText(context.getString(R.string.ic_male));
        } else {
            holder.infoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age_girl));
            holder.genderIcon.setText(context.getString(R.string.ic_female));
        }
        MethodTracer.o(33382);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodTracer.i(33383);
        bindUser((UserViewHolder) holder, position);
        MethodTracer.o(33383);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodTracer.i(33384);
        UserViewHolder holder = createUserViewHolder(parent, viewType);
        MethodTracer.o(33384);
        return holder;
    }

    private void onItemClick(View v) {
        MethodTracer.i(33386);
        CobraClickReport.startTrace(v);
        // The tag is a boxed Integer set in bindUser, and the cast unboxes it.
        PPUserPlus search = users.get((int) v.getTag());
        long userId = search.user.userId;
        int position = (int) v.getTag();
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, searchFrom);
        String keyword = "";
        // With 3 keywords and position 3, the check fails and the keyword stays empty.
        if (keywords.size() > position) {
            keyword = keywords.get(position);
        }
        // The user id is passed twice, once as a long and once as a string, next to the position
        // string and the keyword.
        SearchReporter.reportUserClick(userId, 1,
                    "","","", userId + "", position + "", keyword);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(33386);

    }

    private void onChatClick(PPUserPlus chatUser, View v) {
        MethodTracer.i(33385);
        CobraClickReport.startTrace(v);
        // 不能和自己聊天
        if (SessionManager.getSessionHelper().isLoggedIn() && chatUser.user.userId == SessionManager.getSessionHelper().getUid()) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(33385);
            return;
        }
        SocialNavigator.openSocialDetailWithOptions(context, chatUser.user.userId, "others", true);
        // The chat click is reported with the search string resource as its label.
        CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubSearchUserAndChatBtnClick(this.context, context.getString(R.string.search));

        CobraClickReport.reportSafely(0);
        MethodTracer.o(33385);
    }


    /**
     * A non-static inner class, so each holder keeps a reference to the adapter; the view lookups
     * run once per holder.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView avatar;
        public TextView nameView;
        public TextView waveIdView;
        public TextView ageView;
        public LinearLayout infoLayout;
        public IconFontTextView genderIcon;
        public TextView chatView;


        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_search_live_user_avatar);
            nameView = itemView.findViewById(R.id.iv_search_live_username);
            waveIdView = itemView.findViewById(R.id.iv_search_live_wave_id);
            infoLayout = itemView.findViewById(R.id.ll_search_live_other_userinfo_layout);
            genderIcon = itemView.findViewById(R.id.icon_gender_icon_view);
            ageView = itemView.findViewById(R.id.tv_user_age);
            chatView = itemView.findViewById(R.id.tv_chat);
        }
    }
}
