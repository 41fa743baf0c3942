/*
 * Binds the file_explorer_list layout, a LinearLayout root with ten required children, among them
 * the library widgets SwipeLoadListView and IconFontTextView. Both inflate overloads finish in
 * bind, which walks the ten ids in constructor order under the root and throws at the first one
 * missing, naming it. When every lookup succeeds the holder keeps all ten references plus the root
 * in public final fields, so code working with this layout reads them directly instead of
 * searching again. Each public method brackets its work with MethodTracer.enter and exit using a
 * number unique to that method, and the exit also runs before the throw.
 */
package com.dorvinia.cylavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeLoadListView;
import com.dorvinia.cylavik.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class FileExplorerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout currentPathPane;

    @NonNull
    public final TextView currentPathView;

    @NonNull
    public final ScrollView dropdownNavigation;

    @NonNull
    public final LinearLayout dropdownNavigationList;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final SwipeLoadListView filePathList;

    @NonNull
    public final RelativeLayout navigationBar;

    @NonNull
    public final IconFontTextView pathPaneArrow;

    @NonNull
    public final ImageView pathPaneUpLevel;

    @NonNull
    public final LinearLayout sdNotAvailablePage;

    /**
     * Copies eleven references into final fields with no null or type checks; only bind guarantees
     * they are present.
     */
    public FileExplorerListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout currentPathPane, @NonNull TextView currentPathView,
            @NonNull ScrollView dropdownNavigation, @NonNull LinearLayout dropdownNavigationList,
            @NonNull LinearLayout emptyView, @NonNull SwipeLoadListView filePathList,
            @NonNull RelativeLayout navigationBar, @NonNull IconFontTextView pathPaneArrow,
            @NonNull ImageView pathPaneUpLevel, @NonNull LinearLayout sdNotAvailablePage) {
        this.rootView = rootView;
        this.currentPathPane = currentPathPane;
        this.currentPathView = currentPathView;
        this.dropdownNavigation = dropdownNavigation;
        this.dropdownNavigationList = dropdownNavigationList;
        this.emptyView = emptyView;
        this.filePathList = filePathList;
        this.navigationBar = navigationBar;
        this.pathPaneArrow = pathPaneArrow;
        this.pathPaneUpLevel = pathPaneUpLevel;
        this.sdNotAvailablePage = sdNotAvailablePage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root is read into a local so the tracer exit can run before the return.
        MethodTracer.enter(855);
        LinearLayout linearLayout = rootView;
        MethodTracer.exit(855);
        return linearLayout;
    }

    @NonNull
    public static FileExplorerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller receives a detached root and must add it to
        // a container itself.
        MethodTracer.enter(852);
        FileExplorerListBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(852);
        return inflate;
    }

    @NonNull
    public static FileExplorerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(853);
        // Inflation never attaches, letting the parent only supply layout params; the manual add
        // next needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.file_explorer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FileExplorerListBinding bind = bind(root);
        MethodTracer.exit(853);
        return bind;
    }

    @NonNull
    public static FileExplorerListBinding bind(@NonNull View rootView) {
        MethodTracer.enter(854);
        // Each step records the view it looks for, so a break reports the missing one.
        int id;
        String missingId;
        missingId: {
            // Lookups run in the same order as the constructor parameters; a gap at
            // current_path_pane ends the search at once and leaves the other nine unchecked.
            id = R.id.current_path_pane;
            missingId = "currentPathPane";
            LinearLayout currentPathPane = rootView.findViewById(id);
            if (currentPathPane == null) {
                break missingId;
            }

            id = R.id.current_path_view;
            missingId = "currentPathView";
            TextView currentPathView = rootView.findViewById(id);
            if (currentPathView == null) {
                break missingId;
            }

            id = R.id.dropdown_navigation;
            missingId = "dropdownNavigation";
            // The assignment casts the generic result, so a view of another class under
            // dropdown_navigation throws ClassCastException rather than the missing-view error.
            ScrollView dropdownNavigation = rootView.findViewById(id);
            if (dropdownNavigation == null) {
                break missingId;
            }

            id = R.id.dropdown_navigation_list;
            missingId = "dropdownNavigationList";
            LinearLayout dropdownNavigationList = rootView.findViewById(id);
            if (dropdownNavigationList == null) {
                break missingId;
            }

            id = R.id.empty_view;
            missingId = "emptyView";
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.file_path_list;
            missingId = "filePathList";
            // The list is typed as the library SwipeLoadListView; a plain ListView under
            // file_path_list would fail the cast on this assignment.
            SwipeLoadListView filePathList = rootView.findViewById(id);
            if (filePathList == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            missingId = "navigationBar";
            RelativeLayout navigationBar = rootView.findViewById(id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.path_pane_arrow;
            missingId = "pathPaneArrow";
            // IconFontTextView is required under path_pane_arrow; the same cast rule applies as
            // for the list above.
            IconFontTextView pathPaneArrow = rootView.findViewById(id);
            if (pathPaneArrow == null) {
                break missingId;
            }

            id = R.id.path_pane_up_level;
            missingId = "pathPaneUpLevel";
            ImageView pathPaneUpLevel = rootView.findViewById(id);
            if (pathPaneUpLevel == null) {
                break missingId;
            }

            id = R.id.sd_not_available_page;
            missingId = "sdNotAvailablePage";
            // This is the last lookup, so missingId ends as "sdNotAvailablePage" only when the
            // first nine children were found and this one was not.
            LinearLayout sdNotAvailablePage = rootView.findViewById(id);
            if (sdNotAvailablePage == null) {
                break missingId;
            }

            // The root is cast to LinearLayout after all ten children are found, so a differently
            // typed root fails here with ClassCastException.
            FileExplorerListBinding bind = new FileExplorerListBinding((LinearLayout) rootView, currentPathPane, currentPathView,
                    dropdownNavigation, dropdownNavigationList, emptyView, filePathList, navigationBar, pathPaneArrow,
                    pathPaneUpLevel, sdNotAvailablePage);
            MethodTracer.exit(854);
            return bind;
        }
        // Only the break leads here; for a layout lacking empty_view the message is "Missing
        // required view with ID: emptyView", after four earlier lookups succeeded.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(854);
        throw exception;
    }
}
