/*
 * Fills the rows of the manager user list from LiveBanUserInfo items by implementing the nickname,
 * avatar and ban-tip hooks of LiveMangerUserAdapter.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvinia.cylavik.common.base.models.bean.LiveBanUserInfo;
import app.effect3.ImageLoaderHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveManagerBanUserAdapter extends LiveMangerUserAdapter<LiveBanUserInfo> {

    public LiveManagerBanUserAdapter(List<LiveBanUserInfo> mDataList) {
        super(mDataList);
    }

    @Override
    void bindBanTip(LiveBanUserInfo data, TextView tipView) {
        // Shows the tip, or hides and clears it when the tip is empty. With null data, the view's
        // visibility and text are left as they are.
        if (tipView != null && data != null) {
            if (!TextUtils.isEmpty(data.banTips)) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(data.banTips);
            } else {
                tipView.setVisibility(View.GONE);
                tipView.setText("");
            }
        }
    }

    /**
     * A null item still starts a load, with an empty path, rather than leaving the avatar
     * untouched.
     */
    @Override
    void bindAvatar(LiveBanUserInfo data, CircleImageView avatarView) {
        if (avatarView != null) {
            ImageLoaderHelper.newBuilder().load(data==null?"":data.getPortrait()).into(avatarView);
        }
    }

    /**
     * A null name is shown as empty text. With null data the view is left alone, so a recycled row
     * keeps its old text.
     */
    @Override
    void bindNickname(LiveBanUserInfo data, TextView nickNameView) {
        if (nickNameView != null && data != null) {
            nickNameView.setText(data.name == null ? "" : data.name);
        }
    }
}
