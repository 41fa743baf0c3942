/*
 * Adapter for the banned-user list. It inflates a newer row layout. Each Object hook casts the
 * item to LiveBanUserInfo and forwards to a typed overload. The avatar URL comes from the
 * portrait, a null name shows as empty text, and the tip text is left unset.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomMember.bean.LiveBanUserInfo;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.effect3.ImageLoaderHelper;

public class LiveManageBanUserAdapter extends LiveAbsManageUserAdapter<LiveBanUserInfo> {

    public LiveManageBanUserAdapter(List<LiveBanUserInfo> datas) {
        super(datas);
    }

    /**
     * Overrides the base row layout with the newer one, which the kick adapter also uses.
     */
    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.i(15757);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_view_manager_user_list_new_item, parent, false);
        MethodTracer.o(15757);
        return itemView;
    }

    @Override
    public void bindTipText(Object item, TextView textView) {
        MethodTracer.i(15760);
        // The cast makes Java pick the typed overload, which is more specific. Without it, the
        // call would select this method again and recurse.
        bindTipText((LiveBanUserInfo) item, textView);
        MethodTracer.o(15760);
    }

    @Override
    public void bindName(Object item, TextView textView) {
        MethodTracer.i(15761);
        bindName((LiveBanUserInfo) item, textView);
        MethodTracer.o(15761);
    }

    @Override
    public void bindAvatar(Object item, CircleImageView imageView) {
        MethodTracer.i(15762);
        loadAvatar((LiveBanUserInfo) item, imageView);
        MethodTracer.o(15762);
    }


    public void loadAvatar(LiveBanUserInfo item, CircleImageView ivLiveManagerAvatar) {
        MethodTracer.i(15758);
        if (ivLiveManagerAvatar != null) {
            // A null item still sends an empty URL to the loader. Only a missing image view skips
            // loading entirely.
            ImageLoaderHelper.newBuilder().setUrl(item == null ? "" : item.getPortrait()).display(ivLiveManagerAvatar);
        }
        MethodTracer.o(15758);
    }


    public void bindName(LiveBanUserInfo item, TextView tvLiveManagerName) {
        MethodTracer.i(15759);
        if (tvLiveManagerName != null && item != null) {
            // A null name becomes empty text, so a recycled row does not keep the previous user's
            // name.
            tvLiveManagerName.setText(item.name == null ? "" : item.name);
        }
        MethodTracer.o(15759);
    }

    /**
     * Leaves the tip view as the layout defines it; banned rows show no tip.
     */
    public void bindTipText(LiveBanUserInfo item, TextView tvLiveManagerBanTip) {
    }


}
