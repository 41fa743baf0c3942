/*
 * Binds user search results into rows that show an avatar, a name, an ID line, an optional age and
 * a gender badge. Tapping a row opens that user's profile screen and reports the click with the
 * row position and the keyword at the same index in a parallel keyword list. The row's chat button
 * opens a private chat and reports that click. The source passed to the profile screen starts as
 * "search" and can be replaced through setFromSource before rows are tapped.
 */
package com.zentezo.zalnera.ui.search.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.heiye.R;
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.zentezo.heiye.home.utils.SearchReporter;

import java.util.List;

public class LiveRomeSearchUserdapter extends RecyclerView.Adapter<LiveRomeSearchUserdapter.ViewHolder> {

    private List<PPUserPlus> users;
    private Context context;
    /**
     * Built on the first avatar load and then reused for every later row.
     */
    private ImageLoaderOptions imageOptions;
    private List<String> keywords;
    /**
     * Sent to the profile screen as the origin of the visit. setFromSource keeps it non-empty.
     */
    private String fromSource="search";

    public LiveRomeSearchUserdapter(Context context, List<PPUserPlus> users, List<String> keywords) {
        this.context = context;
        this.users = users;
        this.keywords = keywords;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        if (users == null) {
            return 0;
        }
        return users.size();
    }

    public void setFromSource(String fromSource) {
        // A null or empty argument falls back to "search", e.g. setFromSource("") keeps "search".
        this.fromSource = TextUtils.isEmpty(fromSource) ? "search" : fromSource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_rome_search_result_user, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PPUserPlus pPUserPlus = users.get(position);
        // If the entry or its nested user is null, all of the binding below is skipped for this
        // row.
        if (pPUserPlus != null && pPUserPlus.user != null) {
            SimpleUser user = pPUserPlus.user;
            loadAvatar(holder.avatar, user.portrait.thumb.file);
            holder.username.setText(pPUserPlus.user.name + "");
            // The ID line is the waveband with a fixed prefix, e.g. a waveband of 12345 shows
            // "ID:12345".
            holder.waveId.setText(String.format("ID:%s", pPUserPlus.waveband));
            UserPlusExProperty userPlusExProperty = pPUserPlus.userPlusExProperty;
            // The age shows only when the extra properties exist and the age is above zero. Every
            // other case hides the view, which also clears an age left over from a recycled row.
            if (userPlusExProperty != null) {
                if (userPlusExProperty.age > 0) {
                    holder.ageText.setVisibility(View.VISIBLE);
                    holder.ageText.setText(pPUserPlus.userPlusExProperty.age + "");
                } else {
                    holder.ageText.setVisibility(View.GONE);
                }
            } else {
                holder.ageText.setVisibility(View.GONE);
            }

            bindGenderBadge(holder, pPUserPlus);

            // The position is stored on the row view. The click handler reads it back from the tag
            // to find the entry and the keyword.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    PPUserPlus user = users.get(pos);
                    long avatarId = user.user.userId;
                    context.startActivity(UserPlusHomeActivity.intentFor(context, avatarId, fromSource));
                    String keyword = "";
                    // The keyword list is indexed by row position. If it is too short, an empty
                    // keyword is reported, e.g. with 3 keywords a tap on position 5 reports "".
                    if (keywords.size() > pos) {
                        keyword = keywords.get(pos);
                    }
                    // The user id is passed both as a number and as a string, and the position is
                    // passed as a string.
                    SearchReporter.reportUserClick(avatarId, 1, "", "用户", "0", avatarId + "", pos + "", keyword);
                }
            });
            holder.chatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the entry captured when the row was bound, not the tag, to choose the
                    // chat partner. It then reports the click tagged with the localized search
                    // label.
                    ModuleServiceUtil.SocialService.socialModuleService.startPrivateChatActivity(context, pPUserPlus.user.userId);
                    CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubSearchUserAndChatBtnClick(context, context.getString(R.string.search));
                }
            });
        }
    }


    private void loadAvatar(ImageView avatarImageView, String avatarUrl) {
        // Options are built lazily: center crop with a 31dp corner radius converted to pixels for
        // this device.
        if (imageOptions == null) {
            imageOptions = new ImageLoaderOptions.Builder()
                            .centerCrop()
                            .roundCorner(DensityUtils.dpToPx(31.0f))
                            .build();
        }
        LZImageLoader.getInstance().displayImage(avatarUrl, avatarImageView, imageOptions);
    }

    private void bindGenderBadge(ViewHolder viewHolder, PPUserPlus ppUser) {
        // Gender 0 selects the male icon and background. Any other value selects the female ones.
        if (ppUser.user.gender == 0) {
            viewHolder.otherInfoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_user_gender_and_age));
            viewHolder.genderIcon.setText(context.getString(R.string.ic_male));
        } else {
            viewHolder.otherInfoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_user_gender_and_age_girl));
            viewHolder.genderIcon.setText(context.getString(R.string.ic_female));
        }
    }

    /**
     * Looks up each child view once when the row is created, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView username; // 名称
        public TextView waveId;
        public LinearLayout otherInfoLayout;
        public IconFontTextView genderIcon;
        public TextView ageText;
        public TextView chatButton;

        public ViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_search_live_user_avatar);
            username = v.findViewById(R.id.iv_search_live_username);
            waveId = v.findViewById(R.id.iv_search_live_wave_id);
            otherInfoLayout = v.findViewById(R.id.ll_search_live_other_userinfo_layout);
            genderIcon = v.findViewById(R.id.icon_gender_icon_view);
            ageText = v.findViewById(R.id.tv_user_age);
            chatButton = v.findViewById(R.id.tv_chat);
        }
    }
}
