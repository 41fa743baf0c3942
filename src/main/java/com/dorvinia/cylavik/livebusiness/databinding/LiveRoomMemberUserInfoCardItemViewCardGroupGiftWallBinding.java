/*
 * Binds the gift wall section layout, whose constraint-layout root holds a lock icon, an arrow
 * icon, a noble image, two linear layouts, a label, a name and a light text. inflate creates the
 * view detached, optionally adds it to a parent and passes it to bind. bind casts the root, then
 * looks up the eight children in order and throws a NullPointerException naming the first one it
 * cannot find. As in the buddy binding, the root fills both rootView and containerLayout. Every
 * MethodTracer.i call meets a matching o call before the method returns or throws on its own.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills both fields from the one root view.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final IconFontTextView giftWallLock;

    @NonNull
    public final IconFontTextView arrow;

    @NonNull
    public final AppCompatImageView userNoble;

    /**
     * Typed as the platform LinearLayout, while giftStatus uses the appcompat LinearLayoutCompat.
     * Each cast in bind must match the actual class of the view found for that id, or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout giftIconList;

    @NonNull
    public final LinearLayoutCompat giftStatus;

    @NonNull
    public final FontTextView giftWallLabel;

    @NonNull
    public final GradientTextView giftWallName;

    @NonNull
    public final AppCompatTextView lightText;

    public LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding(@NonNull ConstraintLayout rootView,
                                                                      @NonNull ConstraintLayout containerLayout,
                                                                      @NonNull IconFontTextView giftWallLock,
                                                                      @NonNull IconFontTextView arrow,
                                                                      @NonNull AppCompatImageView userNoble,
                                                                      @NonNull LinearLayout giftIconList,
                                                                      @NonNull LinearLayoutCompat giftStatus,
                                                                      @NonNull FontTextView giftWallLabel,
                                                                      @NonNull GradientTextView giftWallName,
                                                                      @NonNull AppCompatTextView lightText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.giftWallLock = giftWallLock;
        this.arrow = arrow;
        this.userNoble = userNoble;
        this.giftIconList = giftIconList;
        this.giftStatus = giftStatus;
        this.giftWallLabel = giftWallLabel;
        this.giftWallName = giftWallName;
        this.lightText = lightText;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18349);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18349);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflation never attaches, so parent only supplies layout parameters. When attachToParent is
     * true the view is added with addView, which requires a non-null parent.
     */
    @NonNull
    public static LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18347);
        View view = inflater.inflate(R.layout.live_room_member_user_info_card_item_view_card_group_gift_wall, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding bind = bind(view);
        MethodTracer.o(18347);
        return bind;
    }

    @NonNull
    public static LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding bind(@NonNull View rootView) {
        MethodTracer.i(18348);
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at
        // once. Its result is reused as containerLayout.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        int id = R.id.iconGiftWallLock;
        // Leaves the block with the id of the first missing view
        missingId: {
            IconFontTextView giftWallLock = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftWallLock == null) {
                break missingId;
            }

            // The buddy binding also looks up R.id.iftvArrow. Each lookup searches only beneath
            // its own root, so the shared id does not mix up the two layouts.
            id = R.id.iftvArrow;
            IconFontTextView arrow = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.ivUserNoble;
            AppCompatImageView userNoble = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (userNoble == null) {
                break missingId;
            }

            // Trace for a layout missing llGiftIconList: the first three lookups succeed, id
            // becomes R.id.llGiftIconList, and the lookup returns null. The break then skips the
            // remaining four lookups, so the message names llGiftIconList.
            id = R.id.llGiftIconList;
            LinearLayout giftIconList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (giftIconList == null) {
                break missingId;
            }

            id = R.id.llGiftStatus;
            LinearLayoutCompat giftStatus = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (giftStatus == null) {
                break missingId;
            }

            id = R.id.tvGiftWallLabel;
            FontTextView giftWallLabel = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftWallLabel == null) {
                break missingId;
            }

            id = R.id.tvGiftWallName;
            GradientTextView giftWallName = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftWallName == null) {
                break missingId;
            }

            // Last of the eight checks; reaching the constructor means every child exists.
            id = R.id.tvLightText;
            AppCompatTextView lightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lightText == null) {
                break missingId;
            }

            LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding liveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding = new LiveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding((ConstraintLayout) rootView, rootView2, giftWallLock, arrow, userNoble, giftIconList, giftStatus, giftWallLabel, giftWallName, lightText);
            MethodTracer.o(18348);
            return liveRoomMemberUserInfoCardItemViewCardGroupGiftWallBinding;
        }
        // Resolves the id of the first missing view to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18348);
        throw nullPointerException;
    }
}
