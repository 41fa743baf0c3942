/*
 * Holds the cover image and the five text views of one list-item layout, with the item's root held
 * twice. inflate creates the layout without attaching it, optionally adds it to a parent, then
 * passes the new view to bind. bind casts that view to ConstraintLayout and looks up each child by
 * id, throwing at the first one missing. getRoot reaches the root through getItemLayout, and
 * MethodTracer.o runs before each return and throw so each MethodTracer.i has its exit.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding implements ViewBinding {

    /**
     * bind sets itemLayout and contentLayout to the same root view object.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ShapeableImageView imgCover;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvRoomNameSearch;

    @NonNull
    public final TextView tvStatus;

    public LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.itemLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.imgCover = shapeableImageView;
        this.tvFamilyName = textView;
        this.tvInvite = textView2;
        this.tvRoomName = textView3;
        this.tvRoomNameSearch = textView4;
        this.tvStatus = textView5;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding bind(@NonNull View view) {
        MethodTracer.i(18433);
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
        // ClassCastException rather than the missing-view error below.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i is reassigned before each lookup, so on failure it still names the id that was not
        // found. For example, a missing tvInvite leaves i equal to R.id.tvInvite.
        int i = R.id.imgCover;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = R.id.tvFamilyName;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tvInvite;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.tvRoomName;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.tvRoomNameSearch;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.tvStatus;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView5 != null) {
                                // The root is passed twice and fills both itemLayout and
                                // contentLayout.
                                LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding liveRoomOperationCrossRoomPkRoomInviteItemViewBinding = new LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding(constraintLayout, constraintLayout, shapeableImageView, textView, textView2, textView3, textView4, textView5);
                                MethodTracer.o(18433);
                                return liveRoomOperationCrossRoomPkRoomInviteItemViewBinding;
                            }
                        }
                    }
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(18433);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(18432);
        // Inflating with attachToRoot false lets the parent supply layout params for the root,
        // while the returned view stays the item itself rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.live_room_operation_cross_room_pk_room_invite_item_view, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated item, not the parent, so getRoot returns the item view.
        LiveRoomOperationCrossRoomPkRoomInviteItemViewBinding bind = bind(inflate);
        MethodTracer.o(18432);
        return bind;
    }

    @NonNull
    public ConstraintLayout getItemLayout() {
        return this.itemLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(18434);
        ConstraintLayout itemLayout = getItemLayout();
        MethodTracer.o(18434);
        return itemLayout;
    }
}
