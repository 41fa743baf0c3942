/*
 * Holds typed references to the views of the live_activity_chosegame layout. inflate builds the
 * layout and hands it to bind, which looks up six child views by ID and throws a
 * NullPointerException naming the first one missing. When all are found, the binding keeps them
 * together with the FrameLayout root, which getRoot and getRootView both return.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityChosegameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final FrameLayout flGameRoot;
    @NonNull
    public final RecyclerView gameRoomlist;
    @NonNull
    public final TextView gameTitle;
    /**
     * The view passed to bind, cast to FrameLayout; a root of another type makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvSure;

    /**
     * Stores the references as given; bind is the path that checks each one for null first.
     */
    public LiveActivityChosegameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContainer, @NonNull FrameLayout flGameRoot, @NonNull RecyclerView gameRoomlist, @NonNull TextView gameTitle, @NonNull TextView title, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.flGameRoot = flGameRoot;
        this.gameRoomlist = gameRoomlist;
        this.gameTitle = gameTitle;
        this.title = title;
        this.tvSure = tvSure;
    }

    @NonNull
    public static LiveActivityChosegameBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(96371);
        LinearLayout contentContainer = (LinearLayout) view.findViewById(R.id.content_container);
        if (contentContainer != null) {
            FrameLayout flGameRoot = (FrameLayout) view.findViewById(R.id.fl_game_root);
            if (flGameRoot != null) {
                RecyclerView gameRoomlist = (RecyclerView) view.findViewById(R.id.gameRoomlist);
                if (gameRoomlist != null) {
                    TextView gameTitle = (TextView) view.findViewById(R.id.game_title);
                    if (gameTitle != null) {
                        TextView title = (TextView) view.findViewById(R.id.title);
                        if (title != null) {
                            TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                            if (tvSure != null) {
                                LiveActivityChosegameBinding liveActivityChosegameBinding = new LiveActivityChosegameBinding((FrameLayout) view, contentContainer, flGameRoot, gameRoomlist, gameTitle, title, tvSure);
                                MethodTracer.exit(96371);
                                return liveActivityChosegameBinding;
                            }
                            str = "tvSure";
                        } else {
                            str = "title";
                        }
                    } else {
                        str = "gameTitle";
                    }
                } else {
                    str = "gameRoomlist";
                }
            } else {
                str = "flGameRoot";
            }
        } else {
            str = "contentContainer";
        }
        // MethodTracer.exit is called before the throw so the trace opened on entry is closed on
        // the failure path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(96371);
        throw nullPointerException;
    }

    @NonNull
    public static LiveActivityChosegameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(96369);
        LiveActivityChosegameBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(96369);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(96372);
        // getRootView gives the typed FrameLayout; getRoot widens it to View for the ViewBinding
        // interface.
        FrameLayout rootView = getRootView();
        MethodTracer.exit(96372);
        return rootView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LiveActivityChosegameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(96370);
        View inflate = layoutInflater.inflate(R.layout.live_activity_chosegame, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveActivityChosegameBinding bind = bind(inflate);
        MethodTracer.exit(96370);
        return bind;
    }
}
