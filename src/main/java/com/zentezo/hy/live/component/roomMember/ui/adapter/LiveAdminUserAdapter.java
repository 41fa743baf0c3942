/*
 * Binds ZalneRaUser rows for the room-manager list with the name, the portrait and a
 * recommend-card permission icon. A row tap starts the user activity through the user module
 * service with the user's id and an empty second argument. Each bind writes a value to its view
 * and falls back to empty text or no image, so a recycled row does not keep the previous user's
 * data.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.library.LZImageLoader;

import java.util.List;

public class LiveAdminUserAdapter extends LiveAbsAdminUserAdapter<ZalneRaUser> {


    public LiveAdminUserAdapter(List<ZalneRaUser> items) {
        super(items);
    }

    @Override
    public void onItemClick(View view, ZalneRaUser userInfo) {
        MethodTracer.start(94870);
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userInfo.id, "");
        MethodTracer.end(94870);
    }

    @Override
    public void bindPermissionIcon(ZalneRaUser userInfo, ImageView view) {
        MethodTracer.start(94869);
        if (view != null) {
            // Only 2 counts as granted; any other value shows the none icon.
            view.setImageResource(userInfo.recommendCardPermission == 2 ? R.drawable.live_icon_room_manager_recommend_permission_have : R.drawable.live_icon_room_manager_recommend_permission_none);
        }
        MethodTracer.end(94869);
    }

    @Override
    public void bindNickname(ZalneRaUser userInfo, TextView textView) {
        MethodTracer.start(94868);
        if (textView != null && userInfo != null) {
            // A null name becomes empty text, which clears any name left on a recycled row.
            String nickName = userInfo.name != null ? userInfo.name : "";
            textView.setText(nickName);
        }
        MethodTracer.end(94868);
    }

    @Override
    public void bindAvatar(ZalneRaUser userInfo, CircleImageView imageView) {
        MethodTracer.start(94867);
        if (imageView != null && userInfo != null && userInfo.portrait != null) {
            LZImageLoader.getInstance().displayImage(userInfo.portrait, imageView);
        } else if (imageView != null) {
            // Clearing the drawable keeps a recycled row from showing the previous user's portrait
            // when this user has none.
            imageView.setImageDrawable(null);
        }
        MethodTracer.end(94867);
    }

}
