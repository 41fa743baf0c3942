/*
 * Binds a campaign row layout that is inflated straight into a caller-supplied parent. inflate
 * adds the layout's children to that parent and passes the parent to bind. bind looks up the icon
 * image and the title text beneath it. The lookups run in a fixed order, and the first ID that
 * cannot be found ends the call with a NullPointerException naming that resource. On success the
 * binding simply holds the root and the two child views for callers.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

public final class HomeRoomRankViewRoomCampaignBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;

    public HomeRoomRankViewRoomCampaignBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
                                               @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRoomRankViewRoomCampaignBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup parent) {
        MethodTracer.i(33177);
        // A parent is required because the layout's views are added into it rather than returned
        // on their own. A null parent is rejected before any inflation, and the tracer exit is
        // recorded before the throw.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            // Every exit path, normal or thrown, calls MethodTracer.o with the same number passed
            // to MethodTracer.i, so entry and exit always pair up.
            MethodTracer.o(33177);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the inflated content to parent, which makes parent
        // itself the root that bind searches and that getRoot returns.
        inflater.inflate(R.layout.home_room_rank_view_room_campaign, parent);
        HomeRoomRankViewRoomCampaignBinding bind = bind(parent);
        MethodTracer.o(33177);
        return bind;
    }

    @NonNull
    public static HomeRoomRankViewRoomCampaignBinding bind(@NonNull View rootView) {
        MethodTracer.i(33178);
        int id;
        // The labelled block lets any failed lookup jump to the error path while id still holds
        // the failing ID. For example, if ivIcon is found but tvTitle is not, the message names
        // the tvTitle resource.
        missingId:
        {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            HomeRoomRankViewRoomCampaignBinding bind = new HomeRoomRankViewRoomCampaignBinding(rootView, ivIcon, tvTitle);
            MethodTracer.o(33178);
            return bind;
        }
        // getResourceName turns the numeric ID into its package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33178);
        throw nullPointerException;
    }
}
