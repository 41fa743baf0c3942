/*
 * Binds searched users into rows that show avatar, name, signature, ID, an age and gender badge
 * and a city, and opens the user's home page on tap. The caller owns the data list and a parallel
 * source list, and the adapter keeps references to both. onBindViewHolder fills a row only when
 * the item and its user are both present, handing the badge and city to bindGender and bindCity.
 * Otherwise it blanks every view and removes the click listener, so a recycled row keeps nothing
 * from its previous item. The source field goes into the page intent, and the per-row source list
 * goes into the click report.
 */
package com.zentezo.zalnera.ui.home.adapters;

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
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;
import com.zentezo.hy.basic.temp.user.bean.UserPlusExProperty;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.zentezo.heiye.home.utils.SearchReporter;

import java.util.List;

public class LiveHomeSearchUserdapter extends RecyclerView.Adapter<LiveHomeSearchUserdapter.UserCardViewHolder> {

    private Context mContext;
    private List<PPUserPlus> mData;
    private List<String> mSource;
    private ImageLoaderOptions avatarOptions;
    /**
     * Sent with the user home intent; setSource replaces it and falls back to "search" for a null
     * or empty value.
     */
    private String source = "search";

    public LiveHomeSearchUserdapter(Context context, List<PPUserPlus> data, List<String> source) {
        mContext = context;
        mData = data;
        mSource = source;
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The city is shown only when the item, its extra properties and a non-empty city are all
     * present; INVISIBLE keeps the row's layout width stable.
     */
    private void bindCity(LiveHomeSearchUserdapter.UserCardViewHolder holder, PPUserPlus item) {
        if (item != null && item.userPlusExProperty != null && !TextUtils.isEmpty(item.userPlusExProperty.city)) {
            holder.locationView.setVisibility(View.VISIBLE);
            holder.locationView.setText(item.userPlusExProperty.city);
        } else {
            holder.locationView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onBindViewHolder(final LiveHomeSearchUserdapter.UserCardViewHolder holder, final int position) {
        final PPUserPlus item = mData.get(position);
        // Rows whose item or user is null are shown empty and are not clickable.
        if (item != null && item.user != null) {
            loadAvatar(holder.avatarView, item.user.portrait.thumb.file);
            holder.nameView.setText("" + item.user.name);
            // If extra properties exist but the signature is null, concatenation shows "null"; if
            // the properties are missing, the text is empty.
            holder.signView.setText(item.userPlusExProperty != null ? "" + item.userPlusExProperty.signature : "");
            // The waveband is formatted with %s after an "ID:" prefix.
            holder.waveIdView.setText(String.format("ID:%s", item.waveband));
            if (item.userPlusExProperty != null) {
                // Age appears only when it is positive. Every path sets visibility because the
                // holder may be recycled.
                if (item.userPlusExProperty.age > 0) {
                    holder.ageView.setVisibility(View.VISIBLE);
                    holder.ageView.setText("" + item.userPlusExProperty.age);
                } else {
                    holder.ageView.setVisibility(View.GONE);
                }
            } else {
                holder.ageView.setVisibility(View.GONE);
            }
            bindGender(holder, item);
            bindCity(holder, item);

            // The position is kept as the tag so the click handler can index mData and mSource at
            // the time of the click.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    PPUserPlus item = mData.get(tag);
                    long userId = item.user.userId;
                    // At this point, source is still the field, so the intent carries setSource's
                    // value. The local variable on the next line shadows it only for the report
                    // and takes the list entry at this row or an empty string.
                    mContext.startActivity(UserPlusHomeActivity.intentFor(mContext, userId, source));
                    String source = mSource.size() > tag? mSource.get(tag):"";
                    // Empty state text. Unlike the live adapter, this call passes "0" in the fifth
                    // argument and the user ID in the sixth.
                    SearchReporter.reportResultClick(userId, 1, "", "用户","0", userId+"", tag + "",source);
                }
            });
        } else {
            // Clears listener, tag and every field so a recycled holder shows an empty,
            // non-clickable row.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setTag(null);
            holder.avatarView.setImageDrawable(null);
            holder.nameView.setText("");
            holder.signView.setText("");
            holder.waveIdView.setText("");
            holder.genderIcon.setText("");
            holder.ageView.setVisibility(View.GONE);
            holder.locationView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public LiveHomeSearchUserdapter.UserCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveHomeSearchUserdapter.UserCardViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_live_home_search_result_user, parent, false));
    }

    /**
     * Looks up the user row's child views once per inflated row.
     */
    class UserCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView waveIdView;
        public TextView signView;
        public LinearLayout infoLayout;
        public IconFontTextView genderIcon;
        public TextView ageView;
        public TextView locationView;

        public UserCardViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_search_live_user_avatar);
            nameView = itemView.findViewById(R.id.iv_search_live_username);
            waveIdView = itemView.findViewById(R.id.iv_search_live_wave_id);
            signView = itemView.findViewById(R.id.iv_search_live_wave_sign);
            infoLayout = itemView.findViewById(R.id.ll_search_live_other_userinfo_layout);
            genderIcon = itemView.findViewById(R.id.icon_gender_icon_view);
            ageView = itemView.findViewById(R.id.tv_user_age);
            locationView = itemView.findViewById(R.id.tv_user_location);
        }
    }

    public void setSource(String source) {
        // A null or empty value restores the default "search".
        this.source = TextUtils.isEmpty(source)?"search":source;
    }

    private void loadAvatar(ImageView corverImageview, String path) {
        // Centre-crop with 31dp rounded corners, created lazily and shared by all rows.
        if (avatarOptions == null) {
            avatarOptions = new ImageLoaderOptions
                    .Builder()
                    .centerCrop()
                    .roundCorner(DensityUtils.dpToPx(31f))
                    .build();
        }
        LZImageLoader.getInstance().displayImage(path,
                corverImageview,
                avatarOptions);
    }


    private void bindGender(LiveHomeSearchUserdapter.UserCardViewHolder holder, PPUserPlus item) {
        // Only gender 0 gets the male background and icon; every other value, including unknown
        // ones, gets the female pair.
        if (item.user.gender == 0) {//男
            // setted male bg
            holder.infoLayout.setBackground(
                    ContextCompat.getDrawable(mContext, R.drawable.bg_user_gender_and_age));
            holder.genderIcon.setText(mContext.getString(R.string.ic_male));
        } else {
            // setted female bg
            holder.infoLayout.setBackground(
                    ContextCompat.getDrawable(mContext, R.drawable.bg_user_gender_and_age_girl));
            holder.genderIcon.setText(mContext.getString(R.string.ic_female));
        }
    }
}
