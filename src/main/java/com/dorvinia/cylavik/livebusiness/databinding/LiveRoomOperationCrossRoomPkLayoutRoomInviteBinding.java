/*
 * Finds the search bar, room list and empty-state views that one layout inflates, and keeps them
 * as fields so callers need no repeated lookups. inflate adds the layout's views straight into a
 * caller's parent and then runs bind on that same parent, so the parent becomes the root. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent.
 * MethodTracer.o is called before each return and each throw, so every MethodTracer.i call has a
 * matching exit.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout clLiveRoomSearch;

    @NonNull
    public final EditText editSearchRoom;

    @NonNull
    public final IconFontTextView iconSearch;

    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final RecyclerView ryInviteRoom;

    /**
     * Holds the view given to bind. When reached through inflate, this is the caller's parent, not
     * a view created from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvLiveRoom;

    /**
     * Only stores the references and checks nothing; bind is the path that first verifies each
     * view exists.
     */
    public LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding(@NonNull View view, @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull IconFontTextView iconFontTextView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.clLiveRoomSearch = constraintLayout;
        this.editSearchRoom = editText;
        this.iconSearch = iconFontTextView;
        this.imgEmpty = imageView;
        this.llDelete = linearLayout;
        this.ryInviteRoom = recyclerView;
        this.tvEmpty = textView;
        this.tvLiveRoom = textView2;
    }

    /**
     * Each lookup runs only if the one before it found a view, so one missing id ends the search
     * and skips every later id.
     */
    @NonNull
    public static LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding bind(@NonNull View view) {
        MethodTracer.i(18424);
        // i is reassigned just before every lookup, so when a lookup fails it still holds the id
        // that was not found.
        int i = R.id.clLiveRoomSearch;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
        if (constraintLayout != null) {
            i = R.id.editSearchRoom;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.iconSearch;
                IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, i);
                if (iconFontTextView != null) {
                    i = R.id.imgEmpty;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.llDelete;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.ryInviteRoom;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.tvEmpty;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tvLiveRoom;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding liveRoomOperationCrossRoomPkLayoutRoomInviteBinding = new LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding(view, constraintLayout, editText, iconFontTextView, imageView, linearLayout, recyclerView, textView, textView2);
                                        MethodTracer.o(18424);
                                        return liveRoomOperationCrossRoomPkLayoutRoomInviteBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the search field is absent, the chain stops after its lookup with i
        // equal to R.id.editSearchRoom. The message then carries that id's resource name, read
        // from the view's Resources.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(18424);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.i(18423);
        // Although the parameter is annotated non-null, a null viewGroup is caught here and raises
        // a NullPointerException with the message parent before the inflater runs.
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup as its children, and
            // the return value is not kept.
            layoutInflater.inflate(R.layout.live_room_operation_cross_room_pk_layout_room_invite, viewGroup);
            // Binding the parent rather than an inflated view is why getRoot later returns
            // viewGroup.
            LiveRoomOperationCrossRoomPkLayoutRoomInviteBinding bind = bind(viewGroup);
            MethodTracer.o(18423);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18423);
        throw nullPointerException;
    }

    /**
     * Returns the view passed to bind, which after inflate is the parent viewGroup.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
