/*
 * Binds the live_view_make_game_main_item layout to typed fields. The layout holds a title row, an
 * options row, a RecyclerView list, a ViewStub, and an empty-state layout with text. inflate
 * places the layout's views straight into the caller's parent, and bind then treats that parent as
 * the root, looking up nine views by resource ID in a fixed order. The first lookup that returns
 * null ends the search with a NullPointerException naming that ID; otherwise the holder is built
 * with all nine. Each MethodTracer.enter is paired with an exit of the same number before the
 * method returns or throws.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Every field is final and set only through the constructor, and bind supplies the values only
 * after all lookups succeed.
 */
public final class LiveViewMakeGameMainItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout itemOptionsLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Since the field is final, it keeps referring to the stub object found at bind time, whatever
     * later happens to that stub in the layout.
     */
    @NonNull
    public final ViewStub gameListRefreshViewStub;

    @NonNull
    public final RecyclerView gameListView;

    @NonNull
    public final RelativeLayout itemTitleLayout;

    @NonNull
    public final TextView itemTabName;

    @NonNull
    public final TextView itemTabTag;

    public LiveViewMakeGameMainItemBinding(@NonNull View rootView, @NonNull ImageView itemIcon,
            @NonNull LinearLayout emptyLayout, @NonNull LinearLayout itemOptionsLayout,
            @NonNull TextView emptyText, @NonNull ViewStub gameListRefreshViewStub,
            @NonNull RecyclerView gameListView, @NonNull RelativeLayout itemTitleLayout,
            @NonNull TextView itemTabName, @NonNull TextView itemTabTag) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.emptyLayout = emptyLayout;
        this.itemOptionsLayout = itemOptionsLayout;
        this.emptyText = emptyText;
        this.gameListRefreshViewStub = gameListRefreshViewStub;
        this.gameListView = gameListView;
        this.itemTitleLayout = itemTitleLayout;
        this.itemTabName = itemTabName;
        this.itemTabTag = itemTabTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required, not optional: the two-argument inflate attaches the inflated views to
     * it, and bind(parent) then uses parent as the root, so getRoot returns the caller's own
     * container.
     */
    @NonNull
    public static LiveViewMakeGameMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.enter(100587);
        // Checked explicitly because @NonNull is only an annotation; a null parent throws with the
        // message "parent" before anything is inflated.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.exit(100587);
            throw e;
        }
        inflater.inflate(R.layout.live_view_make_game_main_item, parent);
        LiveViewMakeGameMainItemBinding bind = bind(parent);
        MethodTracer.exit(100587);
        return bind;
    }

    @NonNull
    public static LiveViewMakeGameMainItemBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(100588);
        // Breaks out with the ID of the first view that is not found.
        missingId:
        {
            ImageView itemIcon = rootView.findViewById(R.id.ivItemIcon);
            if (itemIcon == null) {
                missingId = "ivItemIcon";
                break missingId;
            }

            LinearLayout emptyLayout = rootView.findViewById(R.id.llEmptyLayout);
            if (emptyLayout == null) {
                missingId = "llEmptyLayout";
                break missingId;
            }

            LinearLayout itemOptionsLayout = rootView.findViewById(R.id.llItemOptionsLayout);
            if (itemOptionsLayout == null) {
                missingId = "llItemOptionsLayout";
                break missingId;
            }

            TextView emptyText = rootView.findViewById(R.id.mEmptyText);
            if (emptyText == null) {
                missingId = "mEmptyText";
                break missingId;
            }

            // The result is cast to ViewStub on assignment, so a view of a different type under
            // this ID throws ClassCastException instead of being reported as missing.
            ViewStub gameListRefreshViewStub = rootView.findViewById(R.id.rlGameListRefreshViewStub);
            if (gameListRefreshViewStub == null) {
                missingId = "rlGameListRefreshViewStub";
                break missingId;
            }

            RecyclerView gameListView = rootView.findViewById(R.id.rlGameListView);
            if (gameListView == null) {
                missingId = "rlGameListView";
                break missingId;
            }

            RelativeLayout itemTitleLayout = rootView.findViewById(R.id.rlItemTitleLayout);
            if (itemTitleLayout == null) {
                missingId = "rlItemTitleLayout";
                break missingId;
            }

            TextView itemTabName = rootView.findViewById(R.id.tvItemTabName);
            if (itemTabName == null) {
                missingId = "tvItemTabName";
                break missingId;
            }

            TextView itemTabTag = rootView.findViewById(R.id.tvItemTabTag);
            if (itemTabTag == null) {
                missingId = "tvItemTabTag";
                break missingId;
            }

            // Reached only after all nine lookups returned non-null, so every @NonNull field of
            // the holder is satisfied.
            LiveViewMakeGameMainItemBinding liveViewMakeGameMainItemBinding = new LiveViewMakeGameMainItemBinding(rootView, itemIcon,
                    emptyLayout, itemOptionsLayout, emptyText,
                    gameListRefreshViewStub, gameListView,
                    itemTitleLayout, itemTabName, itemTabTag);
            MethodTracer.exit(100588);
            return liveViewMakeGameMainItemBinding;
        }
        // missingId is set on every break path, so concat never receives an unassigned value; the
        // exit call precedes the throw to keep the tracer paired.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(100588);
        throw e;
    }
}
