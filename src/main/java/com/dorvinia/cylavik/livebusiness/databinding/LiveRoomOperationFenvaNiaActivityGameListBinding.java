/*
 * Gives typed access to the views of the game list layout. inflate inflates
 * R.layout.live_room_operation_small_game_activity_game_list and passes its root to bind. bind
 * resolves each required child by id and throws rather than return a binding with a view missing.
 * getRoot, bind and both inflate overloads call MethodTracer.i on entry and MethodTracer.o with
 * the same number before every return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaBottomFadingRecyclerView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationFenvaNiaActivityGameListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clContainer;
    /**
     * bind fills this with the root view itself, so baseLayout and rootView are the same object.
     */
    @NonNull
    public final ConstraintLayout baseLayout;
    @NonNull
    public final LiveRoomOperationFenvaNiaBottomFadingRecyclerView recyclerViewGameList;
    @NonNull
    public final AppCompatTextView tvTitle;

    public LiveRoomOperationFenvaNiaActivityGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout baseLayout, @NonNull LiveRoomOperationFenvaNiaBottomFadingRecyclerView recyclerViewGameList, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.baseLayout = baseLayout;
        this.recyclerViewGameList = recyclerViewGameList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18595);
        // Returns the same object as getRootView, typed as the View that ViewBinding requires.
        ConstraintLayout root = getRootView();
        MethodTracer.o(18595);
        return root;
    }

    @NonNull
    public static LiveRoomOperationFenvaNiaActivityGameListBinding bind(@NonNull View rootView) {
        MethodTracer.i(18594);
        // id is overwritten before each lookup, so after a failed lookup it still holds the
        // missing id and the exception below names that view. For example, if clContainer is found
        // but recyclerViewGameList is not, the message carries recyclerViewGameList's resource
        // name and tvTitle is never looked up.
        int id = R.id.clContainer;
        // findChildViewById returns null when no view with this id is found under rootView.
        ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
        if (clContainer != null) {
            // Throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout baseLayout = (ConstraintLayout) rootView;
            id = R.id.recyclerViewGameList;
            LiveRoomOperationFenvaNiaBottomFadingRecyclerView recyclerViewGameList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGameList != null) {
                id = R.id.tvTitle;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    LiveRoomOperationFenvaNiaActivityGameListBinding liveRoomOperationFenvaNiaActivityGameListBinding = new LiveRoomOperationFenvaNiaActivityGameListBinding((ConstraintLayout) rootView, clContainer, baseLayout, recyclerViewGameList, tvTitle);
                    MethodTracer.o(18594);
                    return liveRoomOperationFenvaNiaActivityGameListBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(18594);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationFenvaNiaActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18592);
        // With no parent, the root is neither attached nor given layout params from one.
        LiveRoomOperationFenvaNiaActivityGameListBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(18592);
        return inflate;
    }

    @NonNull
    public static LiveRoomOperationFenvaNiaActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18593);
        // attachToRoot is false even when a parent is given, so the parent only supplies layout
        // params and the returned view is the inflated root that bind needs, not the parent.
        View root = inflater.inflate(R.layout.live_room_operation_small_game_activity_game_list, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationFenvaNiaActivityGameListBinding bind = bind(root);
        MethodTracer.o(18593);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
