/*
 * Shows applicant users in a RecyclerView, one row per user with avatar, name, gender icon, age
 * badge and level badges. The constructor keeps the list it is given. The owner changes that
 * list's contents and then calls notifyDataSetChanged. Taps on a row's accept button or avatar are
 * passed with that user's id to whichever listener is set. With no listener set, the tap does
 * nothing.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser;
import app.effect3.ImageLoaderHelper;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.LiveUserLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 申请人列表
 */
public class AcceptUserListAdapter extends RecyclerView.Adapter<AcceptUserListAdapter.AcceptUserViewHolder> {

    private Context context;
    /**
     * The list is kept by reference, not copied, and a null list gives zero rows.
     */
    private List<ZalneRaUser> users;

    public AcceptUserListAdapter(Context context, List<ZalneRaUser> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    /**
     * Receives the id of the user whose accept button was tapped.
     */
    public interface OnAcceptClickListenter {
        void onClick(long userId);
    }

    private OnAcceptClickListenter acceptClickListener;

    public void setOnAcceptClickListener(OnAcceptClickListenter acceptClickListener) {
        this.acceptClickListener = acceptClickListener;
    }

    @Override
    public AcceptUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated against the parent for layout params but not attached (false), because
        // RecyclerView attaches them itself.
        return new AcceptUserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_accept_join_game_user_list, viewGroup, false));
    }

    /**
     * Receives the id of the user whose avatar was tapped.
     */
    public interface OnAvaterClickListenter {
        void onClick(long userId);
    }

    private OnAvaterClickListenter acceptAvaterListener;

    public void setOnAvatarClickListener(OnAvaterClickListenter acceptAvaterListener) {
        this.acceptAvaterListener = acceptAvaterListener;
    }

    @Override
    public void onBindViewHolder(AcceptUserViewHolder acceptUserViewHolder, int i) {
        ZalneRaUser user = users.get(i);
        ImageLoaderHelper.newBuilder().load(user.portrait).into(acceptUserViewHolder.avatar);
        acceptUserViewHolder.nameText.setText(user.name == null ? "" : user.name);
        // Gender picks both the icon-font glyph and the age badge background. Any user for whom
        // isMan() is false gets the female glyph and background.
        acceptUserViewHolder.genderIcon.setText(context.getResources().getString(user.isMan() ? R.string.ic_male : R.string.ic_female));
        acceptUserViewHolder.ageLayout.setBackground(ContextCompat.getDrawable(context, user.isMan() ? R.drawable.bg_user_game_man : R.drawable.bg_user_game_woman));
        // The age is formatted with %s, so a value of 23 shows as "23".
        acceptUserViewHolder.ageText.setText(String.format("%s", user.age));
        List<BadgeImage> icons = user.icons;
        // With null icons, showBadges clears and hides the badge view.
        acceptUserViewHolder.levelLayout.showBadges(icons);

        // A new listener is set on every bind and replaces the one from the row's previous user,
        // so a recycled row reports the user it now shows. The listener field is read at click
        // time, so a listener set after binding still gets taps.
        acceptUserViewHolder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (acceptClickListener != null) {
                    acceptClickListener.onClick(user.id);
                }
            }
        });
        acceptUserViewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (acceptAvaterListener != null) {
                    acceptAvaterListener.onClick(user.id);
                }
            }
        });
    }

    /**
     * Looks up each child view once, when the row is created, so binds don't repeat findViewById.
     */
    class AcceptUserViewHolder extends RecyclerView.ViewHolder {
        public AcceptUserViewHolder(View itemView) {
            super(itemView);
            avatar=(CircleImageView)itemView.findViewById(R.id.cv_accept_user_avatar);
            nameText=(TextView)itemView.findViewById(R.id.tv_accept_user_name);
            genderIcon=(IconFontTextView) itemView.findViewById(R.id.icon_gender_icon_view);
            ageText=itemView.findViewById(R.id.tv_user_age);
            ageLayout=itemView.findViewById(R.id.ll_user_age_layout);
            levelLayout=itemView.findViewById(R.id.level_accept_user);
            acceptButton=itemView.findViewById(R.id.tv_accept);
        }
        public CircleImageView avatar;
        public TextView nameText;
        public IconFontTextView genderIcon;
        public TextView ageText;
        public LinearLayout ageLayout;
        public LiveUserLevelLayout levelLayout;
        public TextView acceptButton;
    }

}
