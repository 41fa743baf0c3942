/*
 * Binds the user profile layout, whose root is a NestedScrollView, to typed references for its 25
 * required child views. Callers enter through either inflate overload, which inflates
 * R.layout.user_fragment_user_profile and passes the root to bind, or call bind directly on a view
 * that is already inflated. bind looks up each child id in a fixed order and builds the binding
 * only when every lookup succeeds. The first missing id stops the lookups and is named in a
 * NullPointerException. Each traced method pairs MethodTracer start and end with the same number
 * on every exit, the throwing one included.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.ui.view.UserBaseInfoView;
import com.zentezo.heiye.mine.ui.view.UserPlusCardTitleInfoView;
import com.zentezo.heiye.mine.ui.view.UserRelationPanelView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.common.svga.SVGAEnableImageView;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.zentezo.hy.common.ui.widget.LtMultiIconLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances cannot change once built: every view reference is final and set once by the
 * constructor, so rebinding means calling bind again on a root.
 */
public final class UserFragmentUserProfileBinding implements ViewBinding {
    /**
     * bind obtains this by casting the view it was given, so the top element of the layout must be
     * a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView rootView;
    /**
     * Each field's type must match the class of the view with the same id in the layout; a
     * mismatch makes bind throw a ClassCastException when it assigns the lookup result to its
     * typed local.
     */
    @NonNull
    public final ShapeTvTextView baseInfoBirthday;

    @NonNull
    public final ShapeTvTextView baseInfoCity;

    @NonNull
    public final ShapeTvTextView baseInfoId;

    @NonNull
    public final UserBaseInfoView baseInfoSignture;

    /**
     * flFragment and trendLayout are both FrameLayouts found by different ids, so swapping their
     * constructor arguments would still compile but bind the wrong views.
     */
    @NonNull
    public final FrameLayout flFragment;

    @NonNull
    public final SVGAEnableImageView fvIconfont;

    @NonNull
    public final IconFontTextView iconLock;

    @NonNull
    public final CircleImageView ivLiveAvatar;

    @NonNull
    public final LinearLayout layoutPrettyBand;

    @NonNull
    public final LtMultiIconLayout ltMultiIconLayout;

    @NonNull
    public final UserRelationPanelView relationPanel;

    @NonNull
    public final RelativeLayout rlLiveStateLayout;

    /**
     * Bound from R.id.trendlayout, whose case differs from this field's name, so a search for the
     * field name will not find the id in the layout.
     */
    @NonNull
    public final FrameLayout trendLayout;

    @NonNull
    public final TextView tvFindHimTag;

    @NonNull
    public final TextView tvLiveState;

    @NonNull
    public final TextView tvLiveStateText;

    @NonNull
    public final GradientTextView tvPrettyBand;

    @NonNull
    public final ShapeTvTextView uBivAge;

    @NonNull
    public final ShapeTvTextView uBivVoiceLine;

    @NonNull
    public final UserPlusCardTitleInfoView userCardGiftWall;

    @NonNull
    public final UserPlusCardTitleInfoView userCardGlory;

    /**
     * Bound from R.id.user_fans_title. This field and the three after it use snake_case ids,
     * unlike the camelCase ids of the other views.
     */
    @NonNull
    public final TextView userFansTitle;

    /**
     * Bound from R.id.user_fans_tv, an id that does not match the field name.
     */
    @NonNull
    public final TextView userFansText;

    @NonNull
    public final TextView userFollowTitle;

    /**
     * Bound from R.id.user_follow_tv, an id that does not match the field name.
     */
    @NonNull
    public final TextView userFollowText;

    /**
     * Stores the given views as they are, with no null or type checks, because bind passes only
     * views it has already found. Arguments are matched by position, and several share a type,
     * such as the five ShapeTvTextView parameters, so the order here and in bind must stay the
     * same.
     */
    public UserFragmentUserProfileBinding(@NonNull NestedScrollView rootView,
            @NonNull ShapeTvTextView baseInfoBirthday, @NonNull ShapeTvTextView baseInfoCity,
            @NonNull ShapeTvTextView baseInfoId, @NonNull UserBaseInfoView baseInfoSignture,
            @NonNull FrameLayout flFragment, @NonNull SVGAEnableImageView fvIconfont,
            @NonNull IconFontTextView iconLock, @NonNull CircleImageView ivLiveAvatar,
            @NonNull LinearLayout layoutPrettyBand, @NonNull LtMultiIconLayout ltMultiIconLayout,
            @NonNull UserRelationPanelView relationPanel,
            @NonNull RelativeLayout rlLiveStateLayout, @NonNull FrameLayout trendLayout,
            @NonNull TextView tvFindHimTag, @NonNull TextView tvLiveState,
            @NonNull TextView tvLiveStateText, @NonNull GradientTextView tvPrettyBand,
            @NonNull ShapeTvTextView uBivAge, @NonNull ShapeTvTextView uBivVoiceLine,
            @NonNull UserPlusCardTitleInfoView userCardGiftWall,
            @NonNull UserPlusCardTitleInfoView userCardGlory, @NonNull TextView userFansTitle,
            @NonNull TextView userFansText, @NonNull TextView userFollowTitle,
            @NonNull TextView userFollowText) {
        this.rootView = rootView;
        this.baseInfoBirthday = baseInfoBirthday;
        this.baseInfoCity = baseInfoCity;
        this.baseInfoId = baseInfoId;
        this.baseInfoSignture = baseInfoSignture;
        this.flFragment = flFragment;
        this.fvIconfont = fvIconfont;
        this.iconLock = iconLock;
        this.ivLiveAvatar = ivLiveAvatar;
        this.layoutPrettyBand = layoutPrettyBand;
        this.ltMultiIconLayout = ltMultiIconLayout;
        this.relationPanel = relationPanel;
        this.rlLiveStateLayout = rlLiveStateLayout;
        this.trendLayout = trendLayout;
        this.tvFindHimTag = tvFindHimTag;
        this.tvLiveState = tvLiveState;
        this.tvLiveStateText = tvLiveStateText;
        this.tvPrettyBand = tvPrettyBand;
        this.uBivAge = uBivAge;
        this.uBivVoiceLine = uBivVoiceLine;
        this.userCardGiftWall = userCardGiftWall;
        this.userCardGlory = userCardGlory;
        this.userFansTitle = userFansTitle;
        this.userFansText = userFansText;
        this.userFollowTitle = userFollowTitle;
        this.userFollowText = userFollowText;
    }

    /**
     * Returns the root with its concrete NestedScrollView type, so callers that need that type do
     * not have to cast the result of getRoot.
     */
    @NonNull
    public NestedScrollView getRootScrollView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootScrollView, so both accessors return the same object; the tracer
        // brackets the call.
        MethodTracer.start(112281);
        NestedScrollView view = getRootScrollView();
        MethodTracer.end(112281);
        return view;
    }

    /**
     * Inflates with a null parent and no attaching, so the caller gets a detached root to add to a
     * container itself; with no parent, the inflater creates no LayoutParams for the root.
     */
    @NonNull
    public static UserFragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.start(112278);
        UserFragmentUserProfileBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(112278);
        return inflate;
    }

    /**
     * When attachToParent is true, parent must not be null because it is dereferenced to add the
     * root. When attachToParent is false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static UserFragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(112279);
        // The third argument is always false, so the inflater returns the layout root itself and
        // not the parent. That keeps root on the NestedScrollView that bind casts, and attaching
        // is done in the next step.
        View root = inflater.inflate(R.layout.user_fragment_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws from bind after the root has
        // already been added to parent.
        UserFragmentUserProfileBinding bind = bind(root);
        MethodTracer.end(112279);
        return bind;
    }

    /**
     * Resolves each required child by id in a fixed sequence, with each lookup nested inside the
     * success of the one before. The local id always holds the id of the lookup in progress, so
     * when a lookup returns null, control falls out of the nest to the error path with id naming
     * that first missing view. Example: if baseInfoBirthday and baseInfoCity are found but
     * baseInfoId is not, id equals R.id.baseInfoId, the exception names that id, and later ids are
     * never checked.
     */
    @NonNull
    public static UserFragmentUserProfileBinding bind(@NonNull View rootView) {
        MethodTracer.start(112280);
        int id = R.id.baseInfoBirthday;
        // findChildViewById searches below rootView and returns null when the id is absent, which
        // is the case each following null check handles.
        ShapeTvTextView baseInfoBirthday = ViewBindings.findChildViewById(rootView, id);
        if (baseInfoBirthday != null) {
            id = R.id.baseInfoCity;
            ShapeTvTextView baseInfoCity = ViewBindings.findChildViewById(rootView, id);
            if (baseInfoCity != null) {
                id = R.id.baseInfoId;
                ShapeTvTextView baseInfoId = ViewBindings.findChildViewById(rootView, id);
                if (baseInfoId != null) {
                    id = R.id.baseInfoSignture;
                    UserBaseInfoView baseInfoSignture = ViewBindings.findChildViewById(rootView, id);
                    if (baseInfoSignture != null) {
                        id = R.id.flFragment;
                        FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
                        if (flFragment != null) {
                            id = R.id.fvIconfont;
                            SVGAEnableImageView fvIconfont = ViewBindings.findChildViewById(rootView, id);
                            if (fvIconfont != null) {
                                id = R.id.iconLock;
                                IconFontTextView iconLock = ViewBindings.findChildViewById(rootView, id);
                                if (iconLock != null) {
                                    id = R.id.ivLiveAvatar;
                                    CircleImageView ivLiveAvatar = ViewBindings.findChildViewById(rootView, id);
                                    if (ivLiveAvatar != null) {
                                        id = R.id.layoutPrettyBand;
                                        LinearLayout layoutPrettyBand = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutPrettyBand != null) {
                                            id = R.id.ltMultiIconLayout;
                                            LtMultiIconLayout ltMultiIconLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (ltMultiIconLayout != null) {
                                                id = R.id.relationPanel;
                                                UserRelationPanelView relationPanel = ViewBindings.findChildViewById(rootView, id);
                                                if (relationPanel != null) {
                                                    id = R.id.rlLiveStateLayout;
                                                    RelativeLayout rlLiveStateLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (rlLiveStateLayout != null) {
                                                        // The id is R.id.trendlayout in lower case, and the
                                                        // result fills the trendLayout field.
                                                        id = R.id.trendlayout;
                                                        FrameLayout trendLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (trendLayout != null) {
                                                            id = R.id.tvFindHimTag;
                                                            TextView tvFindHimTag = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvFindHimTag != null) {
                                                                id = R.id.tvLiveState;
                                                                TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvLiveState != null) {
                                                                    id = R.id.tvLiveStateText;
                                                                    TextView tvLiveStateText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvLiveStateText != null) {
                                                                        id = R.id.tvPrettyBand;
                                                                        GradientTextView tvPrettyBand = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvPrettyBand != null) {
                                                                            id = R.id.uBivAge;
                                                                            ShapeTvTextView uBivAge = ViewBindings.findChildViewById(rootView, id);
                                                                            if (uBivAge != null) {
                                                                                id = R.id.uBivVoiceLine;
                                                                                ShapeTvTextView uBivVoiceLine = ViewBindings.findChildViewById(rootView, id);
                                                                                if (uBivVoiceLine != null) {
                                                                                    id = R.id.userCardGiftWall;
                                                                                    UserPlusCardTitleInfoView userCardGiftWall = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (userCardGiftWall != null) {
                                                                                        id = R.id.userCardGlory;
                                                                                        UserPlusCardTitleInfoView userCardGlory = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (userCardGlory != null) {
                                                                                            // From here the ids are snake_case and differ from
                                                                                            // the field names: user_fans_title, user_fans_tv,
                                                                                            // user_follow_title and user_follow_tv fill
                                                                                            // userFansTitle, userFansText, userFollowTitle and
                                                                                            // userFollowText.
                                                                                            id = R.id.user_fans_title;
                                                                                            TextView userFansTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (userFansTitle != null) {
                                                                                                id = R.id.user_fans_tv;
                                                                                                TextView userFansText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (userFansText != null) {
                                                                                                    id = R.id.user_follow_title;
                                                                                                    TextView userFollowTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (userFollowTitle != null) {
                                                                                                        id = R.id.user_follow_tv;
                                                                                                        TextView userFollowText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (userFollowText != null) {
                                                                                                            // Reached only when every lookup has succeeded. The
                                                                                                            // cast needs the given root to be a
                                                                                                            // NestedScrollView; any other view throws a
                                                                                                            // ClassCastException here even when every child was
                                                                                                            // found.
                                                                                                            UserFragmentUserProfileBinding binding = new UserFragmentUserProfileBinding((NestedScrollView) rootView, baseInfoBirthday, baseInfoCity, baseInfoId, baseInfoSignture, flFragment, fvIconfont, iconLock, ivLiveAvatar, layoutPrettyBand, ltMultiIconLayout, relationPanel, rlLiveStateLayout, trendLayout, tvFindHimTag, tvLiveState, tvLiveStateText, tvPrettyBand, uBivAge, uBivVoiceLine, userCardGiftWall, userCardGlory, userFansTitle, userFansText, userFollowTitle, userFollowText);
                                                                                                            // Ended before returning so that this success exit
                                                                                                            // closes the tracing started at the top of bind.
                                                                                                            MethodTracer.end(112280);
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
        // Resources.getResourceName turns the numeric id into its package:type/entry name so the
        // message is readable. It throws Resources.NotFoundException if these resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Tracing is closed before the throw, so the start at the top of bind stays paired on the
        // failure exit too.
        MethodTracer.end(112280);
        throw nullPointerException;
    }
}
