/*
 * Binds user search results, a list of PPUserPlus, into rows of a RecyclerView. bindUser shows the
 * avatar with an online border whose color depends on gender, plus the name, signature, wave id,
 * age and a gender badge drawn by bindGender. A row click opens the user's profile with the
 * current source string and reports the click, using a parallel sources list indexed by position.
 * A chat button opens a private chat unless the row is the logged-in user. The avatar options and
 * the source string are shared across rows.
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
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.List;

import chat.route.PrivateChatRouter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

public class LiveHomeSearchUserdapter extends RecyclerView.Adapter {

    /**
     * May be null, and the adapter then shows no rows. The sources list is read by position only
     * when it holds an entry at that position.
     */
    public List<PPUserPlus> users;
    public List<String> sources;

    public Context context;

    /**
     * Passed to the profile screen on each row click. setSource keeps it non-empty, falling back
     * to "search".
     */
    public String source = "search";

    public LiveHomeSearchUserdapter(Context context, List<PPUserPlus> users, List<String> sources) {
        this.context = context;
        this.users = users;
        this.sources = sources;
    }

    /**
     * Built lazily on the first loadAvatar call and reused for all rows: center crop with corners
     * rounded to 31dp.
     */
    public ImageLoaderOptions options;

    public final void loadAvatar(RoundedImageView imageView, String url, int gender, boolean online) {
        MethodTracer.enter(107953);
        if (options == null) {
            options = new ImageLoaderOptions.Builder()
                    .centerCrop()
                    .setRoundCorner(DensityUtils.dpToPx(31))
                    .build();
        }
        LZImageLoader.getInstance().displayImage(url, imageView, options);
        // Gender 0 gets one border color and any other value the other, but only while the user is
        // online; offline users get a transparent border. For example, gender 1 online gets the
        // second color.
        if (gender == 0) {
            imageView.setBorderColor(ContextCompat.getColor(context, online ? R.color.color_8858ff : R.color.transparent));
        } else {
            imageView.setBorderColor(ContextCompat.getColor(context, online ? R.color.color_ff51c7 : R.color.transparent));
        }
        MethodTracer.exit(107953);
    }


    @Override
    public int getItemCount() {
        MethodTracer.enter(107952);
        int size = users == null ? 0 : users.size();
        MethodTracer.exit(107952);
        return size;
    }

    public void bindUser(final UserViewHolder holder, int position) {
        MethodTracer.enter(107950);
        PPUserPlus ppUserPlus = users.get(position);
        // Entries that are null or carry no user skip binding entirely.
        if (ppUserPlus != null && ppUserPlus.user != null) {
            SimpleUser simpleUser = ppUserPlus.user;
            UserPlusExProperty exProperty = ppUserPlus.userPlusExProperty;
            // Online is false when the user has no extended property.
            loadAvatar(holder.avatarView, simpleUser.portrait.thumb.file, simpleUser.gender, exProperty != null && exProperty.onlineStatus);
            holder.nameView.setText(ppUserPlus.user.name + "");
            holder.signView.setText(exProperty != null ? exProperty.signature + "" : "");
            holder.waveIdView.setText(String.format("", ppUserPlus.waveband));
            // The age is shown only when extended properties exist and the age is positive. In
            // every other case it is hidden, so a recycled row does not keep an old age.
            if (ppUserPlus.userPlusExProperty != null) {
                if (ppUserPlus.userPlusExProperty.age > 0) {
                    holder.ageView.setVisibility(View.VISIBLE);
                    holder.ageView.setText(ppUserPlus.userPlusExProperty.age + "");
                } else {
                    holder.ageView.setVisibility(View.GONE);
                }
            } else {
                holder.ageView.setVisibility(View.GONE);
            }

            bindGender(holder, ppUserPlus);
            // The tag stores the bound position, and the row click reads it back to find the user.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(107945);
                    CobraClickReport.startTrace(v);
                    int position = (int) v.getTag();
                    PPUserPlus plus = users.get(position);
                    long userId = plus.user.userId;
                    // Opens the profile before reporting, passing the adapter's current source.
                    ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, source);

                    String sudum = "";
                    // Falls back to an empty source when the sources list has no entry at this
                    // position.
                    if (LiveHomeSearchUserdapter.this.sources.size() > position) {
                        sudum = LiveHomeSearchUserdapter.this.sources.get(position);
                    }
                    SearchReporter.reportResultClick(userId, 1, "", "", "", userId + "", position + "", sudum);
                    CobraClickReport.reportSafely(0);
                    MethodTracer.exit(107945);
                }
            });
            // Unlike the row click, this lambda captures the ppUserPlus of this bind rather than
            // reading a position from a tag.
            holder.chatView.setOnClickListener(v -> {
                MethodTracer.enter(107957);
                CobraClickReport.startTrace(v);
                // no chat with oneself
                if (SessionManager.getSessionHelper().isLoggedIn() && ppUserPlus.user.userId == SessionManager.getSessionHelper().getUid()) {
                    CobraClickReport.reportSafely(0);
                    MethodTracer.exit(107957);
                    return;
                }
                // Opens a private chat with the row's user, passing 0 as the third argument.
                new PrivateChatRouter(v.getContext(), ppUserPlus.user.userId, 0).send();
                CobraClickReport.reportSafely(0);
                MethodTracer.exit(107957);
            });
        }
        MethodTracer.exit(107950);
    }

    public final void bindGender(UserViewHolder holder, PPUserPlus ppUserPlus) {
        MethodTracer.enter(107954);
        // Gender 0 gets the male background and icon, and any other value the female ones. The
        // icon is visible only for 0 or 1, so gender 2 gets the female background with no icon.
        int genderValue = ppUserPlus.user.gender;
        if (genderValue == 0) {//男
            holder.infoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age));
            holder.genderIcon.setText(context.getString(R.string.ic_male));
        } else {
            holder.infoLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.base_bg_user_gender_and_age_girl));
            holder.genderIcon.setText(context.getString(R.string.ic_female));
        }
        holder.genderIcon.setVisibility((genderValue == 0 || 1 == genderValue) ? View.VISIBLE : View.GONE);
        MethodTracer.exit(107954);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MethodTracer.enter(107956);
        UserViewHolder holder = createHolder(parent, viewType);
        MethodTracer.exit(107956);
        return holder;
    }

    public UserViewHolder createHolder(ViewGroup parent, int viewType) {
        MethodTracer.enter(107949);
        UserViewHolder holder = new UserViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.base_item_live_home_search_result_user, parent, false));
        MethodTracer.exit(107949);
        return holder;
    }


    public void setSource(String source) {
        MethodTracer.enter(107951);
        // A null or empty source resets to "search".
        this.source = TextUtils.isEmpty(source) ? "search" : source;
        MethodTracer.exit(107951);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MethodTracer.enter(107955);
        bindUser((UserViewHolder) holder, position);
        MethodTracer.exit(107955);
    }

    /**
     * Looks up each view of the user result row by id once, at creation, for reuse on later binds.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView avatarView;
        public TextView nameView;
        public TextView waveIdView;
        public TextView signView;
        public LinearLayout infoLayout;
        public IconFontTextView genderIcon;
        public TextView ageView;
        public TextView chatView;


        public UserViewHolder(View view) {
            super(view);
            avatarView = (RoundedImageView) view.findViewById(R.id.iv_search_live_user_avatar);
            nameView = (TextView) view.findViewById(R.id.iv_search_live_username);
            waveIdView = (TextView) view.findViewById(R.id.iv_search_live_wave_id);
            signView = (TextView) view.findViewById(R.id.iv_search_live_wave_sign);
            infoLayout = (LinearLayout) view.findViewById(R.id.ll_search_live_other_userinfo_layout);
            genderIcon = (IconFontTextView) view.findViewById(R.id.icon_gender_icon_view);
            ageView = (TextView) view.findViewById(R.id.tv_user_age);
            chatView = (TextView) view.findViewById(R.id.tv_chat);
        }

    }
}
