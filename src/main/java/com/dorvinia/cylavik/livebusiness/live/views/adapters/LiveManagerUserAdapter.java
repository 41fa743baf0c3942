/*
 * Implements the jockey manager row hooks for ZalneRaUser. The avatar comes from portrait and the
 * nickname from name, gender and age go into a compact layout, and a row tap opens the user's page
 * through the host service. The ban-tip hook is empty, so that view keeps whatever state the
 * layout gives it.
 */
package com.dorvinia.cylavik.livebusiness.live.views.adapters;

import android.view.View;
import android.widget.TextView;

import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import app.effect3.ImageLoaderHelper;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LiveManagerUserAdapter extends LiveJockeyMangerUserAdapter<ZalneRaUser> {

    public LiveManagerUserAdapter(List<ZalneRaUser> mDataList) {
        super(mDataList);
    }

    @Override
    void bindBanTip(ZalneRaUser data, TextView tipView) {
    }

    @Override
    void bindAvatar(ZalneRaUser data, CircleImageView avatarView) {
        if (avatarView != null && data != null && data.portrait != null){
            ImageLoaderHelper.newBuilder().load(data.portrait == null ? "" : data.portrait).into(avatarView);
        }
    }

    @Override
    void bindNickname(ZalneRaUser data, TextView nickNameView) {
        if (nickNameView != null && data != null){
            nickNameView.setText(data.name == null ? "" : data.name);
        }

    }

    /**
     * Age and gender both use size 10, with a content margin of 2. Neither data nor the layout is
     * checked for null, so both must be present.
     */
    @Override
    void bindGenderAge(ZalneRaUser data, GenderAndAgeLayout genderAndAgeLayout) {
        genderAndAgeLayout.setAge(data.age);
        genderAndAgeLayout.setAgeSize(10);
        genderAndAgeLayout.setGenderIcon(data.gender);
        genderAndAgeLayout.setGenderIconSize(10);
        genderAndAgeLayout.setContentMargin(2);
    }

    /**
     * Starts the user's page through the host module service, using the tapped view's context and
     * the user's id.
     */
    @Override
    void openUserProfile(View v, ZalneRaUser zalneRaUser) {
        ModuleServiceUtil.HostService.service.startUserPlusActivity(v.getContext(), zalneRaUser.id);
    }
}
