/*
 * Binds the user_fragment_mine_page layout, whose ConstraintLayout root holds fifteen required
 * child views, to final fields. Both inflate overloads end in the three-argument one, which
 * inflates without attaching, optionally adds the root to the parent, and passes it to bind. bind
 * looks the children up one at a time in a fixed nested order and, once all are found, passes them
 * positionally to the constructor. The first missing view ends the chain with a
 * NullPointerException naming it. MethodTracer.i and o bracket each method under a shared number,
 * and o runs on every exit.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.common.ui.widget.DoingFloatView;

public final class UserFragmentMinePageBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot; every other field is found among its descendants.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Found by the clTitleBar id. It has the same ConstraintLayout type as the root, so the two
     * can be swapped without a compile error.
     */
    @NonNull
    public final ConstraintLayout titleBarLayout;
    @NonNull
    public final FontTextView editView;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final FontTextView moreView;
    @NonNull
    public final ImageView avatarBackground;
    @NonNull
    public final LinearLayoutCompat registerDaysLayout;
    @NonNull
    public final LinearLayout settingLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final DoingFloatView personalDoingsFloatView;
    @NonNull
    public final RecyclerView personalList;
    @NonNull
    public final ShapeTvTextView personalIdText;
    @NonNull
    public final AppCompatTextView registerDaysText;
    @NonNull
    public final TextView userNameText;
    /**
     * pointView and settingUpgradeRedDot are typed as plain View, so only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View pointView;
    @NonNull
    public final View settingUpgradeRedDot;

    /**
     * Parameters are stored in the order given, and bind passes them positionally. Several share a
     * type: the two FontTextViews, the two TextViews, the two Views and the two ConstraintLayouts.
     * A reordering here that is not mirrored in bind still compiles but binds the wrong views.
     */
    public UserFragmentMinePageBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull ConstraintLayout titleBarLayout,
                                       @NonNull FontTextView editView,
                                       @NonNull TextView moreText,
                                       @NonNull FontTextView moreView,
                                       @NonNull ImageView avatarBackground,
                                       @NonNull LinearLayoutCompat registerDaysLayout,
                                       @NonNull LinearLayout settingLayout,
                                       @NonNull NestedScrollView nestedScrollView,
                                       @NonNull DoingFloatView personalDoingsFloatView,
                                       @NonNull RecyclerView personalList,
                                       @NonNull ShapeTvTextView personalIdText,
                                       @NonNull AppCompatTextView registerDaysText,
                                       @NonNull TextView userNameText,
                                       @NonNull View pointView,
                                       @NonNull View settingUpgradeRedDot) {
        this.rootLayout = rootLayout;
        this.titleBarLayout = titleBarLayout;
        this.editView = editView;
        this.moreText = moreText;
        this.moreView = moreView;
        this.avatarBackground = avatarBackground;
        this.registerDaysLayout = registerDaysLayout;
        this.settingLayout = settingLayout;
        this.nestedScrollView = nestedScrollView;
        this.personalDoingsFloatView = personalDoingsFloatView;
        this.personalList = personalList;
        this.personalIdText = personalIdText;
        this.registerDaysText = registerDaysText;
        this.userNameText = userNameText;
        this.pointView = pointView;
        this.settingUpgradeRedDot = settingUpgradeRedDot;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(29421);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(29421);
        return constraintLayout;
    }

    @NonNull
    public static UserFragmentMinePageBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29418);
        // A null parent with false returns the root detached, so the caller decides where it goes.
        UserFragmentMinePageBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29418);
        return inflate;
    }

    @NonNull
    public static UserFragmentMinePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29419);
        // attachToRoot is false, so the call returns the layout root rather than the parent. The
        // parent, when given, still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.user_fragment_mine_page, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null.
            parent.addView(root);
        }
        UserFragmentMinePageBinding bind = bind(root);
        MethodTracer.o(29419);
        return bind;
    }

    @NonNull
    public static UserFragmentMinePageBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. When a lookup fails, the method falls through
        // with this id still set, and the message is built from it.
        int id;
        MethodTracer.i(29420);
        id = R.id.clTitleBar;
        // findChildViewById searches rootView's descendants and returns null rather than throwing
        // when the id is absent.
        ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleBarLayout != null) {
            // Each following lookup runs only when every earlier one succeeded. The order is
            // clTitleBar, ifEditView, ifMoreText, ifMoreView, ivAvatarBg, llRegisterDays,
            // llSettingView, nestedScrollViewMinePage, personalDoingsFloatView, rvMyPersonalList,
            // tvMyPersonalId, tvRegisterDays, tvUserName, viewPoint, viewSettingUpgradeRedDot.
            id = R.id.ifEditView;
            FontTextView editView = ViewBindings.findChildViewById(rootView, id);
            if (editView != null) {
                id = R.id.ifMoreText;
                TextView moreText = ViewBindings.findChildViewById(rootView, id);
                if (moreText != null) {
                    id = R.id.ifMoreView;
                    FontTextView moreView = ViewBindings.findChildViewById(rootView, id);
                    if (moreView != null) {
                        id = R.id.ivAvatarBg;
                        // Example: if ivAvatarBg is missing, the four lookups before it have
                        // succeeded, id is R.id.ivAvatarBg, and the ten lookups after it never
                        // run.
                        ImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
                        if (avatarBackground != null) {
                            id = R.id.llRegisterDays;
                            LinearLayoutCompat registerDaysLayout = ViewBindings.findChildViewById(rootView, id);
                            if (registerDaysLayout != null) {
                                id = R.id.llSettingView;
                                LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
                                if (settingLayout != null) {
                                    id = R.id.nestedScrollViewMinePage;
                                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                    if (nestedScrollView != null) {
                                        id = R.id.personalDoingsFloatView;
                                        DoingFloatView personalDoingsFloatView = ViewBindings.findChildViewById(rootView, id);
                                        if (personalDoingsFloatView != null) {
                                            id = R.id.rvMyPersonalList;
                                            RecyclerView personalList = ViewBindings.findChildViewById(rootView, id);
                                            if (personalList != null) {
                                                id = R.id.tvMyPersonalId;
                                                ShapeTvTextView personalIdText = ViewBindings.findChildViewById(rootView, id);
                                                if (personalIdText != null) {
                                                    id = R.id.tvRegisterDays;
                                                    AppCompatTextView registerDaysText = ViewBindings.findChildViewById(rootView, id);
                                                    if (registerDaysText != null) {
                                                        id = R.id.tvUserName;
                                                        TextView userNameText = ViewBindings.findChildViewById(rootView, id);
                                                        if (userNameText != null) {
                                                            id = R.id.viewPoint;
                                                            View pointView = ViewBindings.findChildViewById(rootView, id);
                                                            if (pointView != null) {
                                                                id = R.id.viewSettingUpgradeRedDot;
                                                                // The fifteenth and last lookup; a binding is built
                                                                // only when it succeeds.
                                                                View settingUpgradeRedDot = ViewBindings.findChildViewById(rootView, id);
                                                                if (settingUpgradeRedDot != null) {
                                                                    // rootView is cast to ConstraintLayout only here,
                                                                    // after all fifteen children are found. A root of
                                                                    // another type throws ClassCastException rather than
                                                                    // the missing-view exception.
                                                                    UserFragmentMinePageBinding binding = new UserFragmentMinePageBinding((ConstraintLayout) rootView, titleBarLayout, editView, moreText, moreView, avatarBackground, registerDaysLayout, settingLayout, nestedScrollView, personalDoingsFloatView, personalList, personalIdText, registerDaysText, userNameText, pointView, settingUpgradeRedDot);
                                                                    MethodTracer.o(29420);
                                                                    return binding;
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
        // getResourceName gives the id's full name in package:type/entry form, which is appended
        // to the message. o is called before the throw so the i and o calls stay paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29420);
        throw nullPointerException;
    }
}
