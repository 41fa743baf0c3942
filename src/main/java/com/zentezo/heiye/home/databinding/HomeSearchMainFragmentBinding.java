/*
 * Binds the main search screen, whose root is a RelativeLayout. It holds ten required children:
 * the search container, the edit row, the delete and search icons, the edit text, a history
 * RecyclerView, a cancel button, a divider view, and two ViewStubs for layouts that can be
 * inflated later. Both inflate overloads create a detached root, optionally add it to a parent,
 * and then call bind. bind searches for each ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Every static method and getRoot brackets its work with
 * MethodTracer entry and exit calls paired by a shared number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;

public final class HomeSearchMainFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout layoutSearch;
    /**
     * This field keeps the ViewStub object itself. Once the stub is inflated it replaces itself in
     * the hierarchy, but this reference still points to the stub, not to the layout it produced.
     */
    @NonNull
    public final ViewStub listResultSearchEmpty;
    @NonNull
    public final RelativeLayout llLiveHomeSearchEditLayout;
    @NonNull
    public final IconFontTextView searchHistoryDelete;
    @NonNull
    public final EditText searchHistoryEdittext;
    @NonNull
    public final ShapeTextView searchHistoryIcon;
    @NonNull
    public final RecyclerView searchHistoryRv;
    @NonNull
    public final TextView tvLiveSearchCancelButton;
    @NonNull
    public final View viewLine;
    /**
     * This ViewStub likewise stays a reference to the stub after inflation, so any content it
     * later inflates must be reached some other way than through this field.
     */
    @NonNull
    public final ViewStub viewstubSearchLayout;

    public HomeSearchMainFragmentBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RelativeLayout layoutSearch,
                                         @NonNull ViewStub listResultSearchEmpty,
                                         @NonNull RelativeLayout llLiveHomeSearchEditLayout,
                                         @NonNull IconFontTextView searchHistoryDelete,
                                         @NonNull EditText searchHistoryEdittext,
                                         @NonNull ShapeTextView searchHistoryIcon,
                                         @NonNull RecyclerView searchHistoryRv,
                                         @NonNull TextView tvLiveSearchCancelButton,
                                         @NonNull View viewLine,
                                         @NonNull ViewStub viewstubSearchLayout) {
        this.rootView = rootView;
        this.layoutSearch = layoutSearch;
        this.listResultSearchEmpty = listResultSearchEmpty;
        this.llLiveHomeSearchEditLayout = llLiveHomeSearchEditLayout;
        this.searchHistoryDelete = searchHistoryDelete;
        this.searchHistoryEdittext = searchHistoryEdittext;
        this.searchHistoryIcon = searchHistoryIcon;
        this.searchHistoryRv = searchHistoryRv;
        this.tvLiveSearchCancelButton = tvLiveSearchCancelButton;
        this.viewLine = viewLine;
        this.viewstubSearchLayout = viewstubSearchLayout;
    }

    /**
     * Gives callers the root with its concrete RelativeLayout type, the same object getRoot
     * returns as a View.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Fulfils ViewBinding by delegating to getRootView within a traced entry and exit.
        MethodTracer.i(33228);
        RelativeLayout root = getRootView();
        MethodTracer.o(33228);
        return root;
    }

    @NonNull
    public static HomeSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(33225);
        // Delegates with no parent and no attachment, yielding a detached tree that the caller is
        // responsible for placing.
        HomeSearchMainFragmentBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(33225);
        return inflate;
    }

    @NonNull
    public static HomeSearchMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        MethodTracer.i(33226);
        // attachToRoot is fixed at false, so a parent only provides layout parameters here. The
        // returned root is always the inflated RelativeLayout, never the parent.
        View root = inflater.inflate(R.layout.home_search_main_fragment, parent, false);
        if (attachToParent) {
            // Adding the root is a separate step after inflation, so passing true requires a
            // parent to add it to.
            parent.addView(root);
        }
        HomeSearchMainFragmentBinding bind = bind(root);
        MethodTracer.o(33226);
        return bind;
    }

    @NonNull
    public static HomeSearchMainFragmentBinding bind(@NonNull View rootView) {
        MethodTracer.i(33227);
        int id;
        // id is updated before every search so that a break leaves it on the failing ID. For
        // example, if the first six views are found but search_history_rv is missing, the message
        // names search_history_rv and the last three IDs are never looked up.
        missingId:
        {
            id = R.id.layout_search;
            RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.list_result_search_empty;
            // A ViewStub is matched only while it is still in the hierarchy. Once inflated it is
            // no longer found under this ID, so bind succeeds only on a tree whose stubs have not
            // yet been inflated.
            ViewStub listResultSearchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (listResultSearchEmpty == null) {
                break missingId;
            }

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

            id = R.id.search_history_rv;
            RecyclerView searchHistoryRv = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryRv == null) {
                break missingId;
            }

            id = R.id.tv_live_search_cancel_button;
            TextView tvLiveSearchCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveSearchCancelButton == null) {
                break missingId;
            }

            id = R.id.view_line;
            // The divider is fetched as a plain View, so any view type with this ID satisfies the
            // lookup.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewstub_search_layout;
            ViewStub viewstubSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewstubSearchLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind requires that type for the supplied view
            // in addition to all ten children being present.
            HomeSearchMainFragmentBinding bind = new HomeSearchMainFragmentBinding((RelativeLayout) rootView, layoutSearch, listResultSearchEmpty,
                    llLiveHomeSearchEditLayout, searchHistoryDelete, searchHistoryEdittext,
                    searchHistoryIcon, searchHistoryRv, tvLiveSearchCancelButton,
                    viewLine, viewstubSearchLayout);
            MethodTracer.o(33227);
            return bind;
        }
        // The failing ID's resource name forms the exception message, and MethodTracer.o is still
        // called before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33227);
        throw nullPointerException;
    }
}
