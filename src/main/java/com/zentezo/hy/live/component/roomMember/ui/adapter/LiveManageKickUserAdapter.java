/*
 * Adapter for the kicked-user list. It reads the name and avatar from the nested user of each
 * LiveKickedUser. Like the ban adapter, it casts Object items in its hooks and forwards them to
 * typed overloads, and it leaves the tip text unset.
 */
package com.zentezo.hy.live.component.roomMember.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomMember.bean.LiveKickedUser;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.effect3.ImageLoaderHelper;

public class LiveManageKickUserAdapter extends LiveAbsManageUserAdapter<LiveKickedUser> {

    public LiveManageKickUserAdapter(List<LiveKickedUser> datas) {
        super(datas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        MethodTracer.i(15763);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_view_manager_user_list_new_item, parent, false);
        MethodTracer.o(15763);
        return itemView;
    }

    @Override
    public void bindTipText(Object item, TextView textView) {
        MethodTracer.i(15766);
        // The cast selects the typed overload; without it, this override would call itself.
        bindTipText((LiveKickedUser) item, textView);
        MethodTracer.o(15766);
    }

    @Override
    public void bindName(Object item, TextView textView) {
        MethodTracer.i(15767);
        bindName((LiveKickedUser) item, textView);
        MethodTracer.o(15767);
    }

    @Override
    public void bindAvatar(Object item, CircleImageView imageView) {
        MethodTracer.i(15768);
        loadAvatar((LiveKickedUser) item, imageView);
        MethodTracer.o(15768);
    }


    /**
     * Nothing loads unless the view, item, user and portrait are all non-null. In that case a
     * recycled row keeps its earlier image.
     */
    public void loadAvatar(LiveKickedUser kikied, CircleImageView ivLiveManagerAvatar) {
        MethodTracer.i(15764);
        if (ivLiveManagerAvatar != null && kikied != null && kikied.user != null && kikied.user.portrait != null) {
            // Loads thumb.file only when both url and thumb are non-null. For example, a url with
            // a null thumb gives "".
            ImageLoaderHelper.newBuilder().setUrl(kikied.user.portrait.url == null || kikied.user.portrait.thumb == null ? "" : kikied.user.portrait.thumb.file)
                    .display(ivLiveManagerAvatar);
        }
        MethodTracer.o(15764);
    }


    public void bindName(LiveKickedUser item, TextView tvLiveManagerName) {
        MethodTracer.i(15765);
        // The name is set only when a nested user exists. A null name becomes empty text.
        if (tvLiveManagerName != null && item != null && item.user != null) {
            tvLiveManagerName.setText(item.user.name == null ? "" : item.user.name);
        }
        MethodTracer.o(15765);
    }

    /**
     * Leaves the tip view as the layout defines it; kicked rows show no tip.
     */
    public void bindTipText(LiveKickedUser item, TextView tvLiveManagerBanTip) {
    }
}
