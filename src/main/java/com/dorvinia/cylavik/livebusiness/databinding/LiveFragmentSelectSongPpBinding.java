/*
 * Binds the live_fragment_select_song_pp layout around a RelativeLayout root. inflate delegates to
 * inflateWithParent with no parent. inflateWithParent inflates the layout and passes the root to
 * bind. bind looks up eleven child views by id in a fixed order and builds the binding, or throws
 * a NullPointerException naming the first missing resource. getRoot returns the same
 * RelativeLayout as getRootLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveFragmentSelectSongPpBinding implements ViewBinding {

    public final TextView emptyMusicTip;

    public final EditText editSearchInput;

    public final LinearLayout editSearchInputLayout;

    public final FrameLayout flLiveMusicBottom;

    /**
     * Declared among the child fields, but it is the constructor's first argument and is the view
     * bind was given.
     */
    public final RelativeLayout rootView;

    public final MarqueeControlTextView header_title;

    public final IconFontTextView hearLeftButton;

    public final LinearLayout liveMusicEmptyView;

    public final RecyclerView liveSongListView;

    public final TextView liveSongScan;

    public final TextView tvFinishScan;

    /**
     * tvLiveMusicTitle is typed as a FrameLayout, and bind casts it as one.
     */
    public final FrameLayout tvLiveMusicTitle;

    /**
     * Arguments map to fields by position, not by field declaration order. editText, linearLayout
     * and textView fill editSearchInput, editSearchInputLayout and emptyMusicTip. frameLayout goes
     * to flLiveMusicBottom and frameLayout2 to tvLiveMusicTitle. The two LinearLayouts, or the two
     * FrameLayouts, can be swapped without a compile error.
     */
    public LiveFragmentSelectSongPpBinding(RelativeLayout relativeLayout, EditText editText, LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, MarqueeControlTextView marqueeControlTextView, IconFontTextView iconFontTextView, LinearLayout linearLayout2, RecyclerView recyclerView, TextView textView2, TextView textView3, FrameLayout frameLayout2) {
        this.rootView = relativeLayout;
        this.editSearchInput = editText;
        this.editSearchInputLayout = linearLayout;
        this.emptyMusicTip = textView;
        this.flLiveMusicBottom = frameLayout;
        this.header_title = marqueeControlTextView;
        this.hearLeftButton = iconFontTextView;
        this.liveMusicEmptyView = linearLayout2;
        this.liveSongListView = recyclerView;
        this.liveSongScan = textView2;
        this.tvFinishScan = textView3;
        this.tvLiveMusicTitle = frameLayout2;
    }

    /**
     * Each lookup runs only if the one before it found a view, so the first missing id of the
     * eleven is the one reported. The given view must be a RelativeLayout for the final cast to
     * succeed.
     */
    public static LiveFragmentSelectSongPpBinding bind(View view) {
        MethodTracer.i(17881);
        // id keeps the last looked-up view id so a missing view can be reported by name
        int id = R.id.editSearchInput;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.editSearchInputLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.emptyMusicTip;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.flLiveMusicBottom;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.header_title;
                        MarqueeControlTextView marqueeControlTextView = (MarqueeControlTextView) ViewBindings.findChildViewById(view, id);
                        if (marqueeControlTextView != null) {
                            id = R.id.hearLeftButton;
                            IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                            if (iconFontTextView != null) {
                                id = R.id.liveMusicEmptyView;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    id = R.id.liveSongListView;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = R.id.liveSongScan;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.tvFinishScan;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = R.id.tvLiveMusicTitle;
                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (frameLayout2 != null) {
                                                    LiveFragmentSelectSongPpBinding liveFragmentSelectSongPpBinding = new LiveFragmentSelectSongPpBinding((RelativeLayout) view, editText, linearLayout, textView, frameLayout, marqueeControlTextView, iconFontTextView, linearLayout2, recyclerView, textView2, textView3, frameLayout2);
                                                    MethodTracer.o(17881);
                                                    return liveFragmentSelectSongPpBinding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if header_title is absent, the four lookups before it succeed, id holds
        // R.id.header_title, and no later view is looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(17881);
        throw nullPointerException;
    }

    public static LiveFragmentSelectSongPpBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(17879);
        // This call uses one number and inflateWithParent uses another, so a single inflate makes
        // two nested MethodTracer.i and MethodTracer.o pairs.
        LiveFragmentSelectSongPpBinding inflateWithParent = inflateWithParent(layoutInflater, null, false);
        MethodTracer.o(17879);
        return inflateWithParent;
    }

    /**
     * viewGroup may be null only when attachToParent is false. When it is true, the inflated root
     * is added with addView before bind runs.
     */
    public static LiveFragmentSelectSongPpBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(17880);
        View inflate = layoutInflater.inflate(R.layout.live_fragment_select_song_pp, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LiveFragmentSelectSongPpBinding bind = bind(inflate);
        MethodTracer.o(17880);
        return bind;
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(17882);
        RelativeLayout layout = getRootLayout();
        MethodTracer.o(17882);
        return layout;
    }
}
