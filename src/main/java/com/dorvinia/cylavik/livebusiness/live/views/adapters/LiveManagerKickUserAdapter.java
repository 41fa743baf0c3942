/*
 * Fills the manager user rows from KickedUserItem items. The nickname and avatar come from the
 * kicked user, and the ban tip comes from the operator who removed them.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

import android.view.View;
import android.widget.TextView;

import com.dorvinia.cylavik.common.base.models.KickedUserItem;
import app.effect3.ImageLoaderHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveManagerKickUserAdapter extends LiveMangerUserAdapter<KickedUserItem> {

    public LiveManagerKickUserAdapter(List<KickedUserItem> mDataList) {
        super(mDataList);
    }

    /**
     * The tip reads 被 name 踢出, with an empty name when the operator's name is null. When there is
     * no operator the view is not touched, so a recycled row keeps its previous visibility and
     * text.
     */
    @Override
    void bindBanTip(KickedUserItem data, TextView tipView) {
        if (tipView != null && data != null && data.operator != null) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(String.format("被%s踢出", data.operator.name == null ? "" : data.operator.name));
        }
    }

    @Override
    void bindAvatar(KickedUserItem data, CircleImageView avatarView) {
        if (avatarView != null && data != null && data.user != null && data.user.portrait != null) {
            // The image loaded is the thumb file. An empty path is used when the portrait url or
            // thumb is null.
            ImageLoaderHelper.newBuilder().load(data.user.portrait.url == null || data.user.portrait.thumb == null ? "" : data.user.portrait.thumb.file).into(avatarView);
        }
    }

    /**
     * Only the kicked user's name is shown. An item with no user leaves the view as it was.
     */
    @Override
    void bindNickname(KickedUserItem data, TextView nickNameView) {
        if (nickNameView != null && data != null && data.user != null) {
            nickNameView.setText(data.user.name == null ? "" : data.user.name);
        }
    }
}
