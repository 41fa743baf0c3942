/*
 * Binds the fifteen child views laid out by R.layout.live_room_seating_team_war_info_view: left
 * and right camp images, progress bars and texts, plus a countdown text. inflate attaches the
 * layout straight into a required parent and then binds that parent, so the binding's root is the
 * caller's ViewGroup rather than a view created here. bind looks the children up by id in a fixed
 * order and throws a NullPointerException naming the first one missing. getRoot simply returns the
 * stored root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexTeamWarInfoViewBinding implements ViewBinding {

    /**
     * Typed as plain View because inflate hands bind the caller's parent, which can be any
     * ViewGroup; bind stores it without any cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivLeftCampBackground;

    @NonNull
    public final AppCompatImageView ivLeftCampCharmIcon;

    @NonNull
    public final AppCompatImageView ivRightCampBackground;

    @NonNull
    public final AppCompatImageView ivRightCampCharmIcon;

    @NonNull
    public final ProgressBar progressBarLeftCamp;

    @NonNull
    public final ProgressBar progressBarRightCamp;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final AppCompatTextView tvLeftCampBottomName;

    @NonNull
    public final AppCompatTextView tvLeftCampCharm;

    @NonNull
    public final AppCompatTextView tvLeftCampGrade;

    @NonNull
    public final AppCompatTextView tvLeftCampTopName;

    @NonNull
    public final AppCompatTextView tvRightCampBottomName;

    @NonNull
    public final AppCompatTextView tvRightCampCharm;

    @NonNull
    public final AppCompatTextView tvRightCampGrade;

    @NonNull
    public final AppCompatTextView tvRightCampTopName;

    /**
     * Only assigns fields. Thirteen of the fifteen children are AppCompatTextView or
     * AppCompatImageView and the other two are both ProgressBar, so swapping a left argument with
     * its right counterpart compiles and runs, binding each view to the other's field without any
     * error.
     */
    public LiveLanmeBexTeamWarInfoViewBinding(@NonNull View rootView, @NonNull AppCompatImageView ivLeftCampBackground, @NonNull AppCompatImageView ivLeftCampCharmIcon, @NonNull AppCompatImageView ivRightCampBackground, @NonNull AppCompatImageView ivRightCampCharmIcon, @NonNull ProgressBar progressBarLeftCamp, @NonNull ProgressBar progressBarRightCamp, @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvLeftCampBottomName, @NonNull AppCompatTextView tvLeftCampCharm, @NonNull AppCompatTextView tvLeftCampGrade, @NonNull AppCompatTextView tvLeftCampTopName, @NonNull AppCompatTextView tvRightCampBottomName, @NonNull AppCompatTextView tvRightCampCharm, @NonNull AppCompatTextView tvRightCampGrade, @NonNull AppCompatTextView tvRightCampTopName) {
        this.rootView = rootView;
        this.ivLeftCampBackground = ivLeftCampBackground;
        this.ivLeftCampCharmIcon = ivLeftCampCharmIcon;
        this.ivRightCampBackground = ivRightCampBackground;
        this.ivRightCampCharmIcon = ivRightCampCharmIcon;
        this.progressBarLeftCamp = progressBarLeftCamp;
        this.progressBarRightCamp = progressBarRightCamp;
        this.tvCountDown = tvCountDown;
        this.tvLeftCampBottomName = tvLeftCampBottomName;
        this.tvLeftCampCharm = tvLeftCampCharm;
        this.tvLeftCampGrade = tvLeftCampGrade;
        this.tvLeftCampTopName = tvLeftCampTopName;
        this.tvRightCampBottomName = tvRightCampBottomName;
        this.tvRightCampCharm = tvRightCampCharm;
        this.tvRightCampGrade = tvRightCampGrade;
        this.tvRightCampTopName = tvRightCampTopName;
    }

    /**
     * view may be any view that contains views under all fifteen ids, and it is stored as rootView
     * unchanged. Lookups run in field order, each only after the previous one returned non-null,
     * and the first null ends the chain at the throw below. Example: with only R.id.tvCountDown
     * missing, six lookups succeed, the seventh returns null, and the message names tvCountDown.
     */
    @NonNull
    public static LiveLanmeBexTeamWarInfoViewBinding bind(@NonNull View view) {
        // Entry trace; the matching MethodTracer.o with the same number runs before the return and
        // before the throw.
        MethodTracer.i(18937);
        // id always holds the id of the lookup in progress, so after a null result it identifies
        // the missing view for the exception message.
        int id = R.id.ivLeftCampBackground;
        AppCompatImageView ivLeftCampBackground = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        // A view found under an id but of a different class throws ClassCastException at its cast
        // and never reaches this check.
        if (ivLeftCampBackground != null) {
            id = R.id.ivLeftCampCharmIcon;
            AppCompatImageView ivLeftCampCharmIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivLeftCampCharmIcon != null) {
                id = R.id.ivRightCampBackground;
                AppCompatImageView ivRightCampBackground = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (ivRightCampBackground != null) {
                    id = R.id.ivRightCampCharmIcon;
                    AppCompatImageView ivRightCampCharmIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivRightCampCharmIcon != null) {
                        id = R.id.progressBarLeftCamp;
                        ProgressBar progressBarLeftCamp = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBarLeftCamp != null) {
                            id = R.id.progressBarRightCamp;
                            ProgressBar progressBarRightCamp = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBarRightCamp != null) {
                                id = R.id.tvCountDown;
                                AppCompatTextView tvCountDown = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (tvCountDown != null) {
                                    id = R.id.tvLeftCampBottomName;
                                    AppCompatTextView tvLeftCampBottomName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvLeftCampBottomName != null) {
                                        id = R.id.tvLeftCampCharm;
                                        AppCompatTextView tvLeftCampCharm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvLeftCampCharm != null) {
                                            id = R.id.tvLeftCampGrade;
                                            AppCompatTextView tvLeftCampGrade = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvLeftCampGrade != null) {
                                                id = R.id.tvLeftCampTopName;
                                                AppCompatTextView tvLeftCampTopName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvLeftCampTopName != null) {
                                                    id = R.id.tvRightCampBottomName;
                                                    AppCompatTextView tvRightCampBottomName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvRightCampBottomName != null) {
                                                        id = R.id.tvRightCampCharm;
                                                        AppCompatTextView tvRightCampCharm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvRightCampCharm != null) {
                                                            id = R.id.tvRightCampGrade;
                                                            AppCompatTextView tvRightCampGrade = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvRightCampGrade != null) {
                                                                id = R.id.tvRightCampTopName;
                                                                AppCompatTextView tvRightCampTopName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvRightCampTopName != null) {
                                                                    // view is passed through as rootView without a cast,
                                                                    // so for bindings made by inflate the root is the
                                                                    // parent ViewGroup.
                                                                    LiveLanmeBexTeamWarInfoViewBinding liveLanmeBexTeamWarInfoViewBinding = new LiveLanmeBexTeamWarInfoViewBinding(view, ivLeftCampBackground, ivLeftCampCharmIcon, ivRightCampBackground, ivRightCampCharmIcon, progressBarLeftCamp, progressBarRightCamp, tvCountDown, tvLeftCampBottomName, tvLeftCampCharm, tvLeftCampGrade, tvLeftCampTopName, tvRightCampBottomName, tvRightCampCharm, tvRightCampGrade, tvRightCampTopName);
                                                                    MethodTracer.o(18937);
                                                                    return liveLanmeBexTeamWarInfoViewBinding;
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
        // The id becomes its package:type/entry resource name for the message; an id unknown to
        // view's resources makes getResourceName throw Resources.NotFoundException instead.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(18937);
        throw nullPointerException;
    }

    /**
     * There is no attach flag: the layout is always added to viewGroup, and each call adds one
     * more copy of it to the same parent.
     */
    @NonNull
    public static LiveLanmeBexTeamWarInfoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.i(18936);
        // viewGroup is annotated @NonNull but is still checked at run time; a null parent skips
        // inflation entirely and throws NullPointerException with the message parent.
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated content to viewGroup and returns
            // viewGroup, so no separate addView is needed and the return value is not kept.
            layoutInflater.inflate(R.layout.live_room_seating_team_war_info_view, viewGroup);
            // Binding the parent rather than the inflated view means the lookups search all of
            // viewGroup's children, including any it held before this call.
            LiveLanmeBexTeamWarInfoViewBinding binding = bind(viewGroup);
            MethodTracer.o(18936);
            return binding;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(18936);
        throw nullPointerException;
    }

    /**
     * Returns the stored root directly, without the tracer calls that bind and inflate make; after
     * inflate this is the parent that was passed in.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
