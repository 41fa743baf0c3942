/*
 * Shows user search results in a RecyclerView. Each row has an avatar, a name, an optional age, a
 * gender badge and a chat button. onCreateViewHolder inflates a UserViewHolder through
 * inflateUserHolder, and onBindViewHolder hands that holder to bindUser, which fills the views and
 * attaches both click listeners. Tapping a row opens that user's profile tagged with fromSource
 * and reports the click with the row position and the keyword at that position. The chat button
 * opens a private chat unless the logged-in user is the row's own user. A single set of avatar
 * load options is built on first use and then shared by all rows.
 */
package com.zentezo.heiye.home.ui.adapter;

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

import java.util.List;

import chat.route.PrivateChatRouter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

/**
 * 直播搜索状态 用户适配器
 */
public class LiveRomeSearchUserdapter extends RecyclerView.Adapter {

    /**
     * Used to look up colors, drawables and strings, and passed to the private chat router.
     */
    public Context context;
    public List<PPUserPlus> users;
    /**
     * Built by the first loadAvatar call and reused for every later row.
     */
    public ImageLoaderOptions imageOptions;
    /**
     * Passed to the profile screen on a row click; setFromSource keeps it from being empty.
     */
    public String fromSource = "search";
    /**
     * Indexed by the clicked row position; when the list is shorter than that, the reported
     * keyword is empty.
     */
    public List<String> keywords;

    public LiveRomeSearchUserdapter(Context context, List<PPUserPlus> users, List<String> keywords) {
        this.context = context;
        this.users = users;
        this.keywords = keywords;
    }

    /**
     * Loads the image cropped to a circle and resized to a 31dp square, with a transparent border
     * so no ring shows around it.
     */
    public final void loadAvatar(RoundedImageView avatarView, String url) {
        MethodTracer.enter(108006);
        if (imageOptions == null) {
            imageOptions = new ImageLoaderOptions
                    .Builder()
                    .circleCrop()
                    .resize(DensityUtils.dpToPx(31f), DensityUtils.dpToPx(31f))
                    .build();
        }

        avatarView.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
        LZImageLoader.getInstance().displayImage(
                url,
                avatarView,
                imageOptions);
        MethodTracer.exit(108006);
    }

    /**
     * Only gender 0 gets the male background and icon; any other value, including values not
     * otherwise handled, gets the female ones.
     */
    public final void bindGender(UserViewHolder viewHolder, PPUserPlus ppUser) {
        MethodTracer.enter(108007);
        if (ppUser.user.gender == 0) {

            viewHolder.userInfoLayout.setBackground(ContextCompat.getDrawable(context, R
                    .drawable
                    .base_bg_user_gender_and_age));
            viewHolder.genderIcon.setText(context.getString(R.string.ic_male));
        } else {
            viewHolder.userInfoLayout.setBackground(ContextCompat.getDrawable(context, R
                    .drawable
                    .base_bg_user_gender_and_age_girl));
            viewHolder.genderIcon.setText(context.getString(R.string.ic_female));
        }
        MethodTracer.exit(108007);
    }

    /**
     * When the entry or its user is null, nothing is bound and the holder keeps whatever an
     * earlier binding left in it.
     */
    public void bindUser(UserViewHolder viewHolder, int position) {
        MethodTracer.enter(108004);
        PPUserPlus ppUser = users.get(position);
        if (ppUser != null && ppUser.user != null) {
            loadAvatar(viewHolder.avatar, ppUser.user.portrait.thumb.file);
            viewHolder.nameView.setText("" + ppUser.user.name);
            viewHolder.waveIdView.setText(String.format("", ppUser.waveband));
            // The age is shown only when the extra properties exist and the age is positive;
            // otherwise it is set to GONE so a recycled row does not keep a stale age.
            if (ppUser.userPlusExProperty != null) {
                if (ppUser.userPlusExProperty.age > 0) {
                    viewHolder.ageView.setVisibility(View.VISIBLE);
                    viewHolder.ageView.setText("" + ppUser.userPlusExProperty.age);
                } else {
                    viewHolder.ageView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ageView.setVisibility(View.GONE);
            }
            bindGender(viewHolder, ppUser);
            // The position is stored in the tag and read back at click time, so the listener looks
            // up the user from the position recorded at bind time.
            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(107966);
                    CobraClickReport.startTrace(v);
                    int pos = (int) v.getTag();
                    long myUserId = users.get(pos).user.userId;
                    ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(myUserId, fromSource);
                    String keyword = "";
                    if (keywords.size() > pos) {
                        keyword = keywords.get(pos);
                    }
                    // Reports the user id, a fixed value of 1, three empty strings, the id again
                    // as text, the position as text and the matched keyword; for example, row 3 is
                    // reported as "3".
                    SearchReporter.reportUserClick(myUserId, 1, "", "", "",
                            "" + myUserId, "" + pos, keyword);
                    CobraClickReport.reportSafely(0);
                    MethodTracer.exit(107966);
                }
            });
            viewHolder.chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(107977);
                    CobraClickReport.startTrace(v);
                    // no chat with yourself
                    if (SessionManager.getSessionHelper().isLoggedIn()) {
                        // The self-check only runs when a session is logged in; when logged out,
                        // the chat always opens.
                        if (ppUser.user.userId == SessionManager.getSessionHelper().getUid()) {
                            // The click report and the tracer exit run before the early return so
                            // that each enter still has a matching exit.
                            CobraClickReport.reportSafely(0);
                            MethodTracer.exit(107977);
                            return;
                        }
                    }
                    new PrivateChatRouter(
                            context,
                            ppUser.user.userId,
                            "others",
                            true).send();
                    // Reports the chat click with the localized "search" string as its source
                    // label.
                    CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubSearchUserAndChatBtnClick(context, context.getString(R.string.search));
                    CobraClickReport.reportSafely(0);
                    MethodTracer.exit(107977);
                }
            });
        }
        MethodTracer.exit(108004);
    }

    public UserViewHolder inflateUserHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(108002);
        UserViewHolder holder = new
                UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .base_item_live_home_search_result_user, parent, false));
        MethodTracer.exit(108002);
        return holder;
    }

    /**
     * Finds every row view by id once when the holder is created, so binding needs no further
     * lookups.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView avatar;
        public TextView nameView;
        public TextView waveIdView;
        public TextView ageView;
        public IconFontTextView genderIcon;
        public LinearLayout userInfoLayout;
        public TextView chatButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_search_live_user_avatar);
            nameView = itemView.findViewById(R.id.iv_search_live_username);
            waveIdView = itemView.findViewById(R.id.iv_search_live_wave_id);
            userInfoLayout = itemView.findViewById(R.id.ll_search_live_other_userinfo_layout);
            genderIcon = itemView.findViewById(R.id.icon_gender_icon_view);
            ageView = itemView.findViewById(R.id.tv_user_age);
            chatButton = itemView.findViewById(R.id.tv_chat);
        }
    }

    @Override
    public int getItemCount() {
        MethodTracer.enter(108005);
        // A null list counts as empty, giving zero rows.
        int count = users == null ? 0 : users.size();
        MethodTracer.exit(108005);
        return count;
    }

    public void setFromSource(String fromSource) {
        MethodTracer.enter(108003);
        // Null or empty input falls back to "search".
        this.fromSource = TextUtils.isEmpty(fromSource) ? "search" : fromSource;
        MethodTracer.exit(108003);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodTracer.enter(108008);
        // The cast holds because onCreateViewHolder only ever creates UserViewHolder instances.
        bindUser((UserViewHolder) holder, position);
        MethodTracer.exit(108008);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodTracer.enter(108009);
        // viewType is ignored because every row uses the same layout.
        UserViewHolder holder = inflateUserHolder(parent, viewType);
        MethodTracer.exit(108009);
        return holder;
    }
}
