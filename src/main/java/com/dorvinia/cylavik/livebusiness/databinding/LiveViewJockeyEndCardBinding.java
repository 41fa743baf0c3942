/*
 * Binds the live_view_jockey_end_card layout, whose root must be a ScrollView, to seventeen typed
 * child fields: a loading indicator, a close icon, a statistics ViewStub, income rows, a rank list
 * with header and empty text, and two text actions. Both inflate overloads end in bind. The
 * one-argument form delegates with no parent and no attach; the three-argument form inflates
 * detached and optionally adds the result to the parent. bind looks up each child in a fixed order
 * and either returns a binding wrapping the root or throws a NullPointerException naming the first
 * id it missed. Every method, getRoot included, brackets its work with MethodTracer.enter and exit
 * under one id, calling exit before any throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.common.views.widget.ListViewForScrollView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewJockeyEndCardBinding implements ViewBinding {
    /**
     * Typed as ScrollView because bind casts the root it receives; a root of any other type fails
     * with ClassCastException.
     */
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final AVLoadingIndicatorView loading;
    @NonNull
    public final IconFontTextView closeIcon;
    /**
     * Holds the stub itself, and bind finds it by id. bind therefore has to run while the stub is
     * still in the hierarchy: an inflated ViewStub replaces itself, and the lookup would then fail
     * with liveEndStatisticsNormalStub.
     */
    @NonNull
    public final ViewStub statisticsStub;
    @NonNull
    public final LinearLayout entmodeIncomeLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final RelativeLayout parentView;
    @NonNull
    public final LinearLayout rankInfoLayout;
    @NonNull
    public final ListViewForScrollView rankList;
    @NonNull
    public final TextView rankListEmptyText;
    @NonNull
    public final TextView rankListHeadText;
    @NonNull
    public final RelativeLayout rankListLayout;
    @NonNull
    public final RelativeLayout entmodeIncomeContainer;
    @NonNull
    public final RelativeLayout ticketsIncomeContainer;
    @NonNull
    public final FontTextView entmodeIncomeText;
    @NonNull
    public final TextView reloadFunmodeText;
    @NonNull
    public final TextView saveDraftsText;
    @NonNull
    public final FontTextView ticketsIncomeText;

    /**
     * Takes all eighteen views by position with no checks. The parameter order must match the
     * order in which bind passes its lookups, because several share a type: four RelativeLayouts,
     * three LinearLayouts, four TextViews and two FontTextViews. A swap among them compiles but
     * binds the wrong views.
     */
    public LiveViewJockeyEndCardBinding(@NonNull ScrollView rootView, @NonNull AVLoadingIndicatorView loading,
                                         @NonNull IconFontTextView closeIcon, @NonNull ViewStub statisticsStub,
                                         @NonNull LinearLayout entmodeIncomeLayout, @NonNull LinearLayout middleLayout,
                                         @NonNull RelativeLayout parentView, @NonNull LinearLayout rankInfoLayout,
                                         @NonNull ListViewForScrollView rankList, @NonNull TextView rankListEmptyText,
                                         @NonNull TextView rankListHeadText, @NonNull RelativeLayout rankListLayout,
                                         @NonNull RelativeLayout entmodeIncomeContainer, @NonNull RelativeLayout ticketsIncomeContainer,
                                         @NonNull FontTextView entmodeIncomeText, @NonNull TextView reloadFunmodeText,
                                         @NonNull TextView saveDraftsText, @NonNull FontTextView ticketsIncomeText) {
        this.rootView = rootView;
        this.loading = loading;
        this.closeIcon = closeIcon;
        this.statisticsStub = statisticsStub;
        this.entmodeIncomeLayout = entmodeIncomeLayout;
        this.middleLayout = middleLayout;
        this.parentView = parentView;
        this.rankInfoLayout = rankInfoLayout;
        this.rankList = rankList;
        this.rankListEmptyText = rankListEmptyText;
        this.rankListHeadText = rankListHeadText;
        this.rankListLayout = rankListLayout;
        this.entmodeIncomeContainer = entmodeIncomeContainer;
        this.ticketsIncomeContainer = ticketsIncomeContainer;
        this.entmodeIncomeText = entmodeIncomeText;
        this.reloadFunmodeText = reloadFunmodeText;
        this.saveDraftsText = saveDraftsText;
        this.ticketsIncomeText = ticketsIncomeText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        MethodTracer.enter(98992);
        ScrollView rootView_ = rootView;
        MethodTracer.exit(98992);
        return rootView_;
    }

    @NonNull
    public static LiveViewJockeyEndCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(98989);
        LiveViewJockeyEndCardBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(98989);
        return inflate;
    }


    @NonNull
    public static LiveViewJockeyEndCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        MethodTracer.enter(98990);
        // With attachToRoot false, a non-null parent only supplies layout parameters for the root
        // without adding it, and the layout's own root is returned, which is what bind later
        // casts.
        View inflate = inflater.inflate(R.layout.live_view_jockey_end_card, parent, false);
        // Adding the view by hand keeps the inflated root, not the parent, as the value passed to
        // bind, so the binding's root is the card's ScrollView whether or not it was attached.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LiveViewJockeyEndCardBinding bind = bind(inflate);
        MethodTracer.exit(98990);
        return bind;
    }


    @NonNull
    public static LiveViewJockeyEndCardBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(98991);
        AVLoadingIndicatorView aVLoadingIndicatorView = rootView.findViewById(R.id.fun_modelloading);
        if (aVLoadingIndicatorView != null) {
            IconFontTextView iconFontTextView = rootView.findViewById(R.id.live_end_info_close);
            if (iconFontTextView != null) {
                ViewStub viewStub = rootView.findViewById(R.id.live_end_statistics_normal_stub);
                if (viewStub != null) {
                    LinearLayout linearLayout = rootView.findViewById(R.id.ll_entmode_income);
                    if (linearLayout != null) {
                        LinearLayout linearLayout2 = rootView.findViewById(R.id.ll_middle_layout);
                        if (linearLayout2 != null) {
                            RelativeLayout relativeLayout = rootView.findViewById(R.id.parent_view);
                            if (relativeLayout != null) {
                                LinearLayout linearLayout3 = rootView.findViewById(R.id.rank_info_layout);
                                if (linearLayout3 != null) {
                                    ListViewForScrollView listViewForScrollView = rootView.findViewById(R.id.rank_list);
                                    if (listViewForScrollView != null) {
                                        TextView textView = rootView.findViewById(R.id.rank_list_empty_text);
                                        if (textView != null) {
                                            TextView textView2 = rootView.findViewById(R.id.rank_list_head_text);
                                            if (textView2 != null) {
                                                RelativeLayout relativeLayout2 = rootView.findViewById(R.id.rank_list_layout);
                                                if (relativeLayout2 != null) {
                                                    RelativeLayout relativeLayout3 = rootView.findViewById(R.id.rl_entmode_income);
                                                    if (relativeLayout3 != null) {
                                                        RelativeLayout relativeLayout4 = rootView.findViewById(R.id.rl_tickets_income);
                                                        if (relativeLayout4 != null) {
                                                            FontTextView fontTextView = rootView.findViewById(R.id.tv_entmode_income);
                                                            if (fontTextView != null) {
                                                                TextView textView3 = rootView.findViewById(R.id.tv_reload_funmode);
                                                                if (textView3 != null) {
                                                                    TextView textView4 = rootView.findViewById(R.id.tv_saveDrafts);
                                                                    if (textView4 != null) {
                                                                        FontTextView fontTextView2 = rootView.findViewById(R.id.tv_tickets_income);
                                                                        if (fontTextView2 != null) {
                                                                            // The ScrollView cast happens only here, after all
                                                                            // seventeen lookups have passed, so a wrong root
                                                                            // type surfaces as ClassCastException rather than as
                                                                            // a missing-id message.
                                                                            LiveViewJockeyEndCardBinding liveViewJockeyEndCardBinding = new LiveViewJockeyEndCardBinding((ScrollView) rootView, aVLoadingIndicatorView, iconFontTextView, viewStub, linearLayout, linearLayout2, relativeLayout, linearLayout3, listViewForScrollView, textView, textView2, relativeLayout2, relativeLayout3, relativeLayout4, fontTextView, textView3, textView4, fontTextView2);
                                                                            MethodTracer.exit(98991);
                                                                            return liveViewJockeyEndCardBinding;
                                                                        }
                                                                        missingId = "tvTicketsIncome";
                                                                    } else {
                                                                        missingId = "tvSaveDrafts";
                                                                    }
                                                                } else {
                                                                    missingId = "tvReloadFunmode";
                                                                }
                                                            } else {
                                                                missingId = "tvEntmodeIncome";
                                                            }
                                                        } else {
                                                            missingId = "rlTicketsIncome";
                                                        }
                                                    } else {
                                                        missingId = "rlEntmodeIncome";
                                                    }
                                                } else {
                                                    missingId = "rankListLayout";
                                                }
                                            } else {
                                                missingId = "rankListHeadText";
                                            }
                                        } else {
                                            missingId = "rankListEmptyText";
                                        }
                                    } else {
                                        missingId = "rankList";
                                    }
                                } else {
                                    missingId = "rankInfoLayout";
                                }
                            } else {
                                missingId = "parentView";
                            }
                        } else {
                            missingId = "llMiddleLayout";
                        }
                    } else {
                        missingId = "llEntmodeIncome";
                    }
                } else {
                    missingId = "liveEndStatisticsNormalStub";
                }
            } else {
                missingId = "liveEndInfoClose";
            }
        } else {
            missingId = "funModelloading";
        }
        // missingId is set in every else branch above, and the only path that leaves it unset
        // returns early, so the message always carries one of the seventeen camelCase names.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(98991);
        throw nullPointerException;
    }
}
