/*
 * Gives typed access to the views of the activity_public_trend layout so callers need no repeated
 * lookups. A binding comes from inflate, which builds the layout, optionally adds it to a parent
 * and hands the root to bind, or from bind called on a root inflated elsewhere. bind finds
 * thirteen required views by id in a fixed order and stops at the first one that is missing. If it
 * finds them all it calls the constructor, otherwise it throws naming the missing view. getRoot,
 * both inflate overloads and bind each open a MethodTracer block with one number and close it
 * before every return or throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.PublicTrendBar;
import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Instances do not change: every field is final and is assigned once in the constructor, and
 * nothing here replaces it later.
 */
public final class ActivityPublicTrendBinding implements ViewBinding {
    /**
     * Set to the view given to bind, cast to RelativeLayout, so a root of any other type never
     * reaches this field.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final IconFontTextView tvBack;
    @NonNull
    public final FixBytesEditText pubTrendContent;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final PublicTrendBar pubTrendBar;
    @NonNull
    public final TextView tvClickSwtich;
    @NonNull
    public final LinearLayout llPicTrendLayout;
    @NonNull
    public final LinearLayout llPicTrendLayoutSwitch;
    @NonNull
    public final ViewStub viewstubTrendPic;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewStub viewstubTrendPicVoice;
    @NonNull
    public final ViewStub viewstubTrendPicVedio;
    @NonNull
    public final ViewStub viewstubTrendPicPicVoice;

    /**
     * Parameters follow the order in which bind looks up views, not the order of the fields.
     * Several share a type (two LinearLayouts, three TextViews, four ViewStubs), so swapping two
     * of them still compiles but binds the wrong view to a field.
     */
    public ActivityPublicTrendBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPicTrendLayout, @NonNull LinearLayout llPicTrendLayoutSwitch, @NonNull PublicTrendBar pubTrendBar, @NonNull FixBytesEditText pubTrendContent, @NonNull RelativeLayout rlTitle, @NonNull IconFontTextView tvBack, @NonNull TextView tvClickSwtich, @NonNull TextView tvDone, @NonNull TextView tvTitle, @NonNull ViewStub viewstubTrendPic, @NonNull ViewStub viewstubTrendPicPicVoice, @NonNull ViewStub viewstubTrendPicVedio, @NonNull ViewStub viewstubTrendPicVoice) {
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.pubTrendContent = pubTrendContent;
        this.rlTitle = rlTitle;
        this.tvDone = tvDone;
        this.pubTrendBar = pubTrendBar;
        this.tvClickSwtich = tvClickSwtich;
        this.llPicTrendLayout = llPicTrendLayout;
        this.llPicTrendLayoutSwitch = llPicTrendLayoutSwitch;
        this.viewstubTrendPic = viewstubTrendPic;
        this.tvTitle = tvTitle;
        this.viewstubTrendPicVoice = viewstubTrendPicVoice;
        this.viewstubTrendPicVedio = viewstubTrendPicVedio;
        this.viewstubTrendPicPicVoice = viewstubTrendPicPicVoice;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootView, typed as View to meet the ViewBinding contract.
        MethodTracer.begin(61542);
        RelativeLayout root = getRootView();
        MethodTracer.end(61542);
        return root;
    }

    /**
     * Typed accessor for callers that need RelativeLayout members without a cast; unlike getRoot
     * it has no tracer calls.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityPublicTrendBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(61539);
        // A null parent with attachToParent false leaves the returned root detached, and the
        // caller must place it, for example through setContentView.
        ActivityPublicTrendBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(61539);
        return inflate;
    }

    @NonNull
    public static ActivityPublicTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(61540);
        // The inflater always gets false for attach, so parent only supplies layout params. With
        // true, inflate would return the parent instead of the layout's root, and bind would
        // search from the wrong view.
        View root = inflater.inflate(R.layout.activity_public_trend, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to parent.
        ActivityPublicTrendBinding bind = bind(root);
        MethodTracer.end(61540);
        return bind;
    }

    @NonNull
    public static ActivityPublicTrendBinding bind(@NonNull View rootView) {
        // Holds the name reported on failure; each failing branch sets it once before control
        // falls through to the throw.
        String missingId;
        MethodTracer.begin(61541);
        // Lookups run in this order and stop at the first null, and later ids are not searched.
        // Example: if llPicTrendLayout, llPicTrendLayoutSwitch, pub_trend_bar and
        // pub_trend_content are found but rl_title is not, missingId becomes rlTitle and tv_back
        // onward are never looked up.
        LinearLayout llPicTrendLayout = rootView.findViewById(R.id.llPicTrendLayout);
        if (llPicTrendLayout != null) {
            LinearLayout llPicTrendLayoutSwitch = rootView.findViewById(R.id.llPicTrendLayoutSwitch);
            if (llPicTrendLayoutSwitch != null) {
                PublicTrendBar pubTrendBar = rootView.findViewById(R.id.pub_trend_bar);
                if (pubTrendBar != null) {
                    FixBytesEditText pubTrendContent = rootView.findViewById(R.id.pub_trend_content);
                    if (pubTrendContent != null) {
                        RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
                        if (rlTitle != null) {
                            IconFontTextView tvBack = rootView.findViewById(R.id.tv_back);
                            if (tvBack != null) {
                                TextView tvClickSwtich = rootView.findViewById(R.id.tvClickSwtich);
                                if (tvClickSwtich != null) {
                                    TextView tvDone = rootView.findViewById(R.id.tv_done);
                                    if (tvDone != null) {
                                        TextView tvTitle = rootView.findViewById(R.id.tv_title);
                                        if (tvTitle != null) {
                                            // The four stubs are stored as ViewStub objects, so
                                            // these fields still point at the stubs after one is
                                            // inflated and replaced in its parent, not at the
                                            // views it creates.
                                            ViewStub viewstubTrendPic = rootView.findViewById(R.id.viewstub_trend_pic);
                                            if (viewstubTrendPic != null) {
                                                ViewStub viewstubTrendPicPicVoice = rootView.findViewById(R.id.viewstub_trend_pic_pic_voice);
                                                if (viewstubTrendPicPicVoice != null) {
                                                    ViewStub viewstubTrendPicVedio = rootView.findViewById(R.id.viewstub_trend_pic_vedio);
                                                    if (viewstubTrendPicVedio != null) {
                                                        ViewStub viewstubTrendPicVoice = rootView.findViewById(R.id.viewstub_trend_pic_voice);
                                                        if (viewstubTrendPicVoice != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the cast still throws ClassCastException if the
                                                            // root is not a RelativeLayout.
                                                            ActivityPublicTrendBinding activityPublicTrendBinding = new ActivityPublicTrendBinding((RelativeLayout) rootView, llPicTrendLayout, llPicTrendLayoutSwitch, pubTrendBar, pubTrendContent, rlTitle, tvBack, tvClickSwtich, tvDone, tvTitle, viewstubTrendPic, viewstubTrendPicPicVoice, viewstubTrendPicVedio, viewstubTrendPicVoice);
                                                            MethodTracer.end(61541);
                                                            return activityPublicTrendBinding;
                                                        }
                                                        missingId = "viewstubTrendPicVoice";
                                                    } else {
                                                        missingId = "viewstubTrendPicVedio";
                                                    }
                                                } else {
                                                    missingId = "viewstubTrendPicPicVoice";
                                                }
                                            } else {
                                                missingId = "viewstubTrendPic";
                                            }
                                        } else {
                                            missingId = "tvTitle";
                                        }
                                    } else {
                                        missingId = "tvDone";
                                    }
                                } else {
                                    missingId = "tvClickSwtich";
                                }
                            } else {
                                missingId = "tvBack";
                            }
                        } else {
                            missingId = "rlTitle";
                        }
                    } else {
                        missingId = "pubTrendContent";
                    }
                } else {
                    missingId = "pubTrendBar";
                }
            } else {
                missingId = "llPicTrendLayoutSwitch";
            }
        } else {
            missingId = "llPicTrendLayout";
        }
        // The message ends with the missing name, for example Missing required view with ID:
        // tvDone. The tracer block is closed before the throw so it is also ended on this path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(61541);
        throw nullPointerException;
    }
}
