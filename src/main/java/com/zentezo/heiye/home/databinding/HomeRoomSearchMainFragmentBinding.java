/*
 * Binds the room search screen, whose root is a RelativeLayout holding an edit row, a delete icon,
 * a search box, a search icon, a history view and a ViewPager. Both inflate overloads produce a
 * detached root view, optionally add it to a parent, and then hand it to bind. bind finds the six
 * required children in a fixed order and builds the binding from them. If any child is absent,
 * bind throws a NullPointerException naming the first missing ID. MethodTracer entry and exit
 * calls, paired by a shared number, bracket each static method and getRoot on every return or
 * throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.HomeSearchHistoryView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;

public final class HomeRoomSearchMainFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout llLiveHomeSearchEditLayout;
    @NonNull
    public final IconFontTextView searchHistoryDelete;
    @NonNull
    public final EditText searchHistoryEdittext;
    @NonNull
    public final ShapeTextView searchHistoryIcon;
    @NonNull
    public final HomeSearchHistoryView searchHistoryView;
    @NonNull
    public final ViewPager searchViewpager;

    public HomeRoomSearchMainFragmentBinding(@NonNull RelativeLayout rootView,
                                             @NonNull RelativeLayout llLiveHomeSearchEditLayout,
                                             @NonNull IconFontTextView searchHistoryDelete,
                                             @NonNull EditText searchHistoryEdittext,
                                             @NonNull ShapeTextView searchHistoryIcon,
                                             @NonNull HomeSearchHistoryView searchHistoryView,
                                             @NonNull ViewPager searchViewpager) {
        this.rootView = rootView;
        this.llLiveHomeSearchEditLayout = llLiveHomeSearchEditLayout;
        this.searchHistoryDelete = searchHistoryDelete;
        this.searchHistoryEdittext = searchHistoryEdittext;
        this.searchHistoryIcon = searchHistoryIcon;
        this.searchHistoryView = searchHistoryView;
        this.searchViewpager = searchViewpager;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by returning the same RelativeLayout as getRootView, inside a
        // traced entry and exit.
        MethodTracer.i(33206);
        RelativeLayout root = getRootView();
        MethodTracer.o(33206);
        return root;
    }

    @NonNull
    public static HomeRoomSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(33203);
        // The single-argument form delegates with no parent and no attachment, so the result is a
        // free-standing view tree that the caller places itself.
        HomeRoomSearchMainFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(33203);
        return inflate;
    }

    @NonNull
    public static HomeRoomSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        MethodTracer.i(33204);
        // attachToRoot is always false here. A non-null parent only supplies layout parameters
        // during inflation, and attachment happens separately below, so the returned root is
        // always the layout's own top view rather than the parent.
        View root = inflater.inflate(R.layout.home_room_search_main_fragment, parent, false);
        if (attachToParent) {
            // Attachment is explicit and follows inflation, so a caller passing true must also
            // pass a parent to add the root to.
            parent.addView(root);
        }
        HomeRoomSearchMainFragmentBinding bind = bind(root);
        MethodTracer.o(33204);
        return bind;
    }

    @NonNull
    public static HomeRoomSearchMainFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(33205);
        int id;
        // Each lookup stores its ID in id before searching. A break then carries that ID to the
        // error path. For example, if the edit layout and delete icon exist but the edit text does
        // not, the loop stops there and the message names search_history_edittext.
        missingId:
        {
            id = R.id.ll_live_home_search_edit_layout;
            RelativeLayout llLiveHomeSearchEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLiveHomeSearchEditLayout == null) {
                break missingId;
            }

            id = R.id.search_history_delete;
            IconFontTextView searchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryDelete == null) {
                break missingId;
            }

            id = R.id.search_history_edittext;
            EditText searchHistoryEdittext = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryEdittext == null) {
                break missingId;
            }

            id = R.id.search_history_icon;
            ShapeTextView searchHistoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryIcon == null) {
                break missingId;
            }

            id = R.id.search_history_view;
            HomeSearchHistoryView searchHistoryView = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryView == null) {
                break missingId;
            }

            id = R.id.search_viewpager;
            ViewPager searchViewpager = ViewBindings.findChildViewById(rootView, id);
            if (searchViewpager == null) {
                break missingId;
            }

            // The cast requires the supplied root to be a RelativeLayout. Views found by ID only
            // need to match their declared types once they are assigned.
            HomeRoomSearchMainFragmentBinding bind = new HomeRoomSearchMainFragmentBinding((RelativeLayout) rootView, llLiveHomeSearchEditLayout,
                    searchHistoryDelete, searchHistoryEdittext, searchHistoryIcon,
                    searchHistoryView, searchViewpager);
            MethodTracer.o(33205);
            return bind;
        }
        // The resource name of the first missing ID becomes the exception message. MethodTracer.o
        // is still recorded before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33205);
        throw nullPointerException;
    }
}
