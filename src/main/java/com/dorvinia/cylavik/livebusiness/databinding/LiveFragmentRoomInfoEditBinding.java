/*
 * Binds the views of the live_fragment_room_info_edit layout to typed final fields. inflate builds
 * the view tree from that layout and passes its root to bind. bind looks up twenty-two child views
 * by id in a fixed order and hands them, with the root, to the constructor. A missing child stops
 * the lookups and becomes a NullPointerException naming that view's resource, so a binding
 * returned by bind never has a null child field. bind, inflate and getRoot each wrap their work in
 * MethodTracer.i and MethodTracer.o calls that share one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveFragmentRoomInfoEditBinding implements ViewBinding {
    /**
     * Root of the layout: bind takes it by casting the view it was given, so it is the same object
     * that was passed to bind.
     */
    public final ConstraintLayout rootView;
    public final EditText etInfoWelcomeText;
    public final EditText etNotifyInput;
    public final EditText etTitleInput;
    /**
     * The three FontTextView fields include ivFontRefresh, which is typed and cast as a
     * FontTextView even though its prefix reads like an image.
     */
    public final FontTextView fontTvCoverArrow;
    public final FontTextView ftvDelete;
    public final FontTextView ivFontRefresh;
    public final ImageView ivInfoCover;
    public final LinearLayout llRoomLabel;
    public final RecyclerView rcvInfoRoomLabel;
    public final ShapeTvTextView stvSave;
    public final TextView tvInfoCover;
    public final TextView tvInfoCoverAuditStatus;
    public final TextView tvInfoRoomLabel;
    public final TextView tvInfoWelcomeText;
    public final TextView tvInfoWelcomeTextCount;
    public final TextView tvNotifyContent;
    public final TextView tvNotifyCount;
    public final TextView tvRoomTitle;
    public final TextView tvTitleCount;
    public final TextView tvTitleReset;
    public final TextView tvTitleTips;
    public final TextView tvWelcomeTextRandom;

    /**
     * Each argument is stored by position. The three EditTexts fill etInfoWelcomeText,
     * etNotifyInput and etTitleInput in that order, and textView through textView12 fill
     * tvInfoCover through tvWelcomeTextRandom in declaration order. Many parameters share a type,
     * so swapping two same-typed arguments still compiles and binds the wrong view to a field.
     */
    public LiveFragmentRoomInfoEditBinding(ConstraintLayout constraintLayout, EditText editText, EditText editText2, EditText editText3, FontTextView fontTextView, FontTextView fontTextView2, FontTextView fontTextView3, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, ShapeTvTextView shapeTvTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.rootView = constraintLayout;
        this.etInfoWelcomeText = editText;
        this.etNotifyInput = editText2;
        this.etTitleInput = editText3;
        this.fontTvCoverArrow = fontTextView;
        this.ftvDelete = fontTextView2;
        this.ivFontRefresh = fontTextView3;
        this.ivInfoCover = imageView;
        this.llRoomLabel = linearLayout;
        this.rcvInfoRoomLabel = recyclerView;
        this.stvSave = shapeTvTextView;
        this.tvInfoCover = textView;
        this.tvInfoCoverAuditStatus = textView2;
        this.tvInfoRoomLabel = textView3;
        this.tvInfoWelcomeText = textView4;
        this.tvInfoWelcomeTextCount = textView5;
        this.tvNotifyContent = textView6;
        this.tvNotifyCount = textView7;
        this.tvRoomTitle = textView8;
        this.tvTitleCount = textView9;
        this.tvTitleReset = textView10;
        this.tvTitleTips = textView11;
        this.tvWelcomeTextRandom = textView12;
    }

    /**
     * Looks up each child under view with ViewBindings.findChildViewById, with one nested null
     * check per view, and builds the binding only when all twenty-two are found. Lookups stop at
     * the first null, so if etTitleInput and stvSave are both absent, only etTitleInput is
     * reported. The given view must be a ConstraintLayout, or the root cast at construction throws
     * ClassCastException.
     */
    public static LiveFragmentRoomInfoEditBinding bind(View view) {
        MethodTracer.i(17877);
        // id keeps the last looked-up view id so a missing view can be reported by name
        int id = R.id.etInfoWelcomeText;
        // A null result means no view with this id was found under view. If a view with the id
        // exists but has an incompatible type, the cast throws ClassCastException instead.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.etNotifyInput;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText2 != null) {
                id = R.id.etTitleInput;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText3 != null) {
                    id = R.id.fontTvCoverArrow;
                    FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, id);
                    if (fontTextView != null) {
                        id = R.id.ftvDelete;
                        FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, id);
                        if (fontTextView2 != null) {
                            id = R.id.ivFontRefresh;
                            FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, id);
                            if (fontTextView3 != null) {
                                id = R.id.ivInfoCover;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = R.id.llRoomLabel;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.rcvInfoRoomLabel;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            id = R.id.stvSave;
                                            ShapeTvTextView shapeTvTextView = (ShapeTvTextView) ViewBindings.findChildViewById(view, id);
                                            if (shapeTvTextView != null) {
                                                id = R.id.tvInfoCover;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    id = R.id.tvInfoCoverAuditStatus;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView2 != null) {
                                                        id = R.id.tvInfoRoomLabel;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView3 != null) {
                                                            id = R.id.tvInfoWelcomeText;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView4 != null) {
                                                                id = R.id.tvInfoWelcomeTextCount;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView5 != null) {
                                                                    id = R.id.tvNotifyContent;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView6 != null) {
                                                                        id = R.id.tvNotifyCount;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView7 != null) {
                                                                            id = R.id.tvRoomTitle;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView8 != null) {
                                                                                id = R.id.tvTitleCount;
                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView9 != null) {
                                                                                    id = R.id.tvTitleReset;
                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView10 != null) {
                                                                                        id = R.id.tvTitleTips;
                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView11 != null) {
                                                                                            id = R.id.tvWelcomeTextRandom;
                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView12 != null) {
                                                                                                // Reached only when every lookup returned non-null;
                                                                                                // the root cast assumes the layout's top element is
                                                                                                // a ConstraintLayout.
                                                                                                LiveFragmentRoomInfoEditBinding liveFragmentRoomInfoEditBinding = new LiveFragmentRoomInfoEditBinding((ConstraintLayout) view, editText, editText2, editText3, fontTextView, fontTextView2, fontTextView3, imageView, linearLayout, recyclerView, shapeTvTextView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
                                                                                                // Uses the same number as the MethodTracer.i call at
                                                                                                // the start of bind; the call is repeated before the
                                                                                                // throw below, so both exits make it.
                                                                                                MethodTracer.o(17877);
                                                                                                return liveFragmentRoomInfoEditBinding;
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
        // Any null lookup drops out of the nested blocks to here, with id still holding the id
        // that failed. For example, if tvNotifyCount is absent, the sixteen lookups before it
        // succeed, id equals R.id.tvNotifyCount, and the message ends with that id's full resource
        // name from getResourceName.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(17877);
        throw nullPointerException;
    }

    /**
     * Inflates the layout against viewGroup without letting the inflater attach it, adds it to
     * viewGroup only when attachToParent is true, then binds the result. viewGroup may be null
     * only when attachToParent is false, because addView is called on it otherwise.
     */
    public static LiveFragmentRoomInfoEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(17876);
        // Giving viewGroup as parent with attachToRoot false lets the inflater build the root's
        // layout parameters from viewGroup, and the call returns the inflated root rather than the
        // parent.
        View inflate = layoutInflater.inflate(R.layout.live_fragment_room_info_edit, viewGroup, false);
        if (attachToParent) {
            // addView uses the layout parameters the inflater generated from this same viewGroup.
            viewGroup.addView(inflate);
        }
        LiveFragmentRoomInfoEditBinding binding = bind(inflate);
        MethodTracer.o(17876);
        return binding;
    }

    /**
     * Returns the root typed as ConstraintLayout; getRoot returns the same object typed as View.
     */
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(17878);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(17878);
        return layout;
    }
}
