/*
 * Holds typed references to the views of one noble-seat row in the online-user list, rooted at a
 * ConstraintLayout. inflate creates the row detached from its parent, optionally adds it, and then
 * calls bind; bind can also take a root inflated elsewhere. bind checks six children in a fixed
 * order and throws on the first one absent, so a returned binding has every field set. The public
 * field names differ from the layout ids they come from, e.g. avatar is read from R.id.ivAvatar
 * and titleBlock from R.id.viewTitleBlock.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.widget.LiveRoomInfoOnlineUserStatusView;
import com.zentezo.hy.view.multiIcon.ui.widget.HYViewDeprecatedMultiIconFlowLayout;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveRoomInfoOnlineUserItemViewNobleSeatBinding implements ViewBinding {
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView nobleIcon;

    @NonNull
    public final HYViewDeprecatedMultiIconFlowLayout medal;

    @NonNull
    public final SpiderShiningTextView userName;

    @NonNull
    public final LiveRoomInfoOnlineUserStatusView userStatusView;

    @NonNull
    public final LinearLayout titleBlock;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes the views already found by bind; nothing here checks them for null, so callers
     * building a binding themselves must pass real views.
     */
    public LiveRoomInfoOnlineUserItemViewNobleSeatBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatar,
            @NonNull AppCompatImageView nobleIcon,
            @NonNull HYViewDeprecatedMultiIconFlowLayout medal,
            @NonNull SpiderShiningTextView userName,
            @NonNull LiveRoomInfoOnlineUserStatusView userStatusView,
            @NonNull LinearLayout titleBlock) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nobleIcon = nobleIcon;
        this.medal = medal;
        this.userName = userName;
        this.userStatusView = userStatusView;
        this.titleBlock = titleBlock;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserItemViewNobleSeatBinding bind(@NonNull View rootView) {
        // MethodTracer.o is called with this same number on both the success return and the throw
        // path.
        MethodTracer.i(18296);
        // Lookup order is ivAvatar, ivNobleIcon, milMedal, tvUserName, userStatusView,
        // viewTitleBlock; id is updated before each step so that it names whichever lookup failed.
        int id = R.id.ivAvatar;
        // Each result is typed by assignment, so a view found under a matching id but of another
        // class fails with ClassCastException rather than reaching the null check.
        CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.ivNobleIcon;
            AppCompatImageView nobleIcon = ViewBindings.findChildViewById(rootView, id);
            if (nobleIcon != null) {
                id = R.id.milMedal;
                HYViewDeprecatedMultiIconFlowLayout medal = ViewBindings.findChildViewById(rootView, id);
                if (medal != null) {
                    id = R.id.tvUserName;
                    SpiderShiningTextView userName = ViewBindings.findChildViewById(rootView, id);
                    if (userName != null) {
                        id = R.id.userStatusView;
                        LiveRoomInfoOnlineUserStatusView userStatusView = ViewBindings.findChildViewById(rootView, id);
                        if (userStatusView != null) {
                            id = R.id.viewTitleBlock;
                            LinearLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
                            if (titleBlock != null) {
                                // The root cast requires the view given to bind to be a
                                // ConstraintLayout; rootView in the binding is that same object.
                                LiveRoomInfoOnlineUserItemViewNobleSeatBinding result = new LiveRoomInfoOnlineUserItemViewNobleSeatBinding(
                                        (ConstraintLayout) rootView,
                                        avatar,
                                        nobleIcon,
                                        medal,
                                        userName,
                                        userStatusView,
                                        titleBlock);
                                MethodTracer.o(18296);
                                return result;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; e.g. a row without milMedal gives the
        // prefix followed by the resource name of R.id.milMedal.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18296);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomInfoOnlineUserItemViewNobleSeatBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18295);
        // Inflated with attachToRoot false so the returned view is the row root itself; parent
        // then serves only to build LayoutParams for it.
        View root = inflater.inflate(R.layout.live_room_info_online_user_item_view_noble_seat, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        LiveRoomInfoOnlineUserItemViewNobleSeatBinding result = bind(root);
        MethodTracer.o(18295);
        return result;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18297);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18297);
        return rootLayout;
    }
}
