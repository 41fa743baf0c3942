/*
 * Holds typed references to the 29 child views of the accompany_buddy_main_view_buddy_cp_item
 * layout, so callers can reach them without doing their own lookups. inflate inflates that layout
 * into the caller's parent and then passes the parent itself to bind. bind resolves every child by
 * resource id in a fixed order and passes them all to the constructor. bind stops at the first id
 * it cannot find and throws a NullPointerException naming that id. inflate and bind each pair a
 * MethodTracer entry call with an exit call made just before each return or explicit throw.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and is set once by the constructor. The binding never queries the hierarchy
 * again, so views that are removed or replaced in the tree later are not reflected here.
 */
public final class AccompanyBuddyMainViewBuddyCpItemBinding implements ViewBinding {
    /**
     * When the binding comes from inflate, this is the caller's parent ViewGroup, because inflate
     * binds the parent itself. When it comes from bind, it is whatever view the caller passed.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final IconFontTextView durationLockIcon;
    /**
     * Looked up under R.id.ftvRelationLevel. Several field names here differ from their layout
     * ids, so when renaming a view, check the id used in bind rather than assuming the names
     * match.
     */
    @NonNull
    public final FontTextView relationLevelText;
    @NonNull
    public final HYEffectView effectView;
    @NonNull
    public final IconFontTextView moreIcon;
    /**
     * Looked up under R.id.iconMore and typed as FrameLayout. The separate moreIcon field comes
     * from R.id.iconFontMore.
     */
    @NonNull
    public final FrameLayout moreContainer;
    @NonNull
    public final ImageView avatarLeftWidget;
    @NonNull
    public final ImageView avatarRightWidget;
    @NonNull
    public final ImageView leftLabel;
    @NonNull
    public final CircleImageView portraitLeft;
    @NonNull
    public final CircleImageView portraitRight;
    @NonNull
    public final ImageView relationBg;
    @NonNull
    public final ImageView relationLevelBg;
    @NonNull
    public final ImageView relationMascot;
    @NonNull
    public final ImageView rightLabel;
    @NonNull
    public final LinearLayoutCompat operationLayout;
    @NonNull
    public final LinearLayoutCompat relationDurationLayout;
    @NonNull
    public final LinearLayoutCompat relationTipsLayout;
    @NonNull
    public final RelativeLayout relationStatusLayout;
    @NonNull
    public final IconFontTextView statusLockIcon;
    @NonNull
    public final TextView editLabel;
    @NonNull
    public final TextView hideLabel;
    @NonNull
    public final TextView nicknameLeft;
    @NonNull
    public final TextView nicknameRight;
    @NonNull
    public final TextView relationDate;
    @NonNull
    public final TextView relationStatus1;
    @NonNull
    public final TextView relationStatus2;
    @NonNull
    public final TextView relationTips;
    /**
     * Looked up under R.id.tvRelationTipsToU and typed as FontTextView, unlike relationTips, which
     * is a plain TextView.
     */
    @NonNull
    public final FontTextView relationTipsToU;
    /**
     * Looked up under R.id.tvReverso. It is the last id bind checks, so it is only reached once
     * all 28 earlier lookups have succeeded.
     */
    @NonNull
    public final TextView reversoLabel;

    public AccompanyBuddyMainViewBuddyCpItemBinding(@NonNull View rootView, @NonNull IconFontTextView durationLockIcon,
                                                    @NonNull FontTextView relationLevelText,
                                                    @NonNull HYEffectView effectView,
                                                    @NonNull IconFontTextView moreIcon,
                                                    @NonNull FrameLayout moreContainer,
                                                    @NonNull ImageView avatarLeftWidget,
                                                    @NonNull ImageView avatarRightWidget,
                                                    @NonNull ImageView leftLabel,
                                                    @NonNull CircleImageView portraitLeft,
                                                    @NonNull CircleImageView portraitRight,
                                                    @NonNull ImageView relationBg,
                                                    @NonNull ImageView relationLevelBg,
                                                    @NonNull ImageView relationMascot,
                                                    @NonNull ImageView rightLabel,
                                                    @NonNull LinearLayoutCompat operationLayout,
                                                    @NonNull LinearLayoutCompat relationDurationLayout,
                                                    @NonNull LinearLayoutCompat relationTipsLayout,
                                                    @NonNull RelativeLayout relationStatusLayout,
                                                    @NonNull IconFontTextView statusLockIcon,
                                                    @NonNull TextView editLabel, @NonNull TextView hideLabel,
                                                    @NonNull TextView nicknameLeft,
                                                    @NonNull TextView nicknameRight,
                                                    @NonNull TextView relationDate,
                                                    @NonNull TextView relationStatus1,
                                                    @NonNull TextView relationStatus2,
                                                    @NonNull TextView relationTips,
                                                    @NonNull FontTextView relationTipsToU,
                                                    @NonNull TextView reversoLabel) {
        this.rootView = rootView;
        this.durationLockIcon = durationLockIcon;
        this.relationLevelText = relationLevelText;
        this.effectView = effectView;
        this.moreIcon = moreIcon;
        this.moreContainer = moreContainer;
        this.avatarLeftWidget = avatarLeftWidget;
        this.avatarRightWidget = avatarRightWidget;
        this.leftLabel = leftLabel;
        this.portraitLeft = portraitLeft;
        this.portraitRight = portraitRight;
        this.relationBg = relationBg;
        this.relationLevelBg = relationLevelBg;
        this.relationMascot = relationMascot;
        this.rightLabel = rightLabel;
        this.operationLayout = operationLayout;
        this.relationDurationLayout = relationDurationLayout;
        this.relationTipsLayout = relationTipsLayout;
        this.relationStatusLayout = relationStatusLayout;
        this.statusLockIcon = statusLockIcon;
        this.editLabel = editLabel;
        this.hideLabel = hideLabel;
        this.nicknameLeft = nicknameLeft;
        this.nicknameRight = nicknameRight;
        this.relationDate = relationDate;
        this.relationStatus1 = relationStatus1;
        this.relationStatus2 = relationStatus2;
        this.relationTips = relationTips;
        this.relationTipsToU = relationTipsToU;
        this.reversoLabel = reversoLabel;
    }

    /**
     * Returns the stored root unchanged. After inflate, this is the caller's parent container
     * rather than a view created for this layout alone.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no variant without a parent and no attach flag. The parent is required because it
     * becomes the binding's root, and the inflated children end up inside it.
     */
    @NonNull
    public static AccompanyBuddyMainViewBuddyCpItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @NonNull ViewGroup parent) {
        MethodTracer.i(35622);
        // Java callers can still pass null despite the @NonNull annotation, so the null is
        // rejected explicitly. The exception carries the message "parent", and the tracer exit is
        // recorded before throwing so entry and exit stay paired.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(35622);
            throw nullPointerException;
        } else {
            // The layout is inflated straight into the parent, which then serves as the root
            inflater.inflate(R.layout.accompany_buddy_main_view_buddy_cp_item, parent);
            // The lookups run against the parent rather than a single inflated child. They
            // therefore cover everything the parent holds, including any views it contained before
            // this inflation.
            AccompanyBuddyMainViewBuddyCpItemBinding binding = bind(parent);
            MethodTracer.o(35622);
            return binding;
        }
    }

    @NonNull
    public static AccompanyBuddyMainViewBuddyCpItemBinding bind(@NonNull View rootView) {
        // Declared outside the nested checks so that the error path after them can read the last
        // id tried.
        int id;
        MethodTracer.i(35623);
        id = R.id.durationLockIcon;
        IconFontTextView durationLockIcon = ViewBindings.findChildViewById(rootView, id);
        // Each successful check nests the next lookup, so the constructor is only reached when all
        // 29 lookups succeed. Any null skips the rest of the chain, drops through the closing
        // braces and lands on the throw at the end of the method.
        if (durationLockIcon != null) {
            id = R.id.ftvRelationLevel;
            FontTextView relationLevelText = ViewBindings.findChildViewById(rootView, id);
            if (relationLevelText != null) {
                id = R.id.hyEffectView;
                // findChildViewById is generic and its result is cast at this assignment. A view
                // with this id but a different type therefore fails with ClassCastException here,
                // not through the null check.
                HYEffectView effectView = ViewBindings.findChildViewById(rootView, id);
                if (effectView != null) {
                    id = R.id.iconFontMore;
                    IconFontTextView moreIcon = ViewBindings.findChildViewById(rootView, id);
                    if (moreIcon != null) {
                        id = R.id.iconMore;
                        FrameLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
                        if (moreContainer != null) {
                            id = R.id.ivAvatarWidgetLeft;
                            ImageView avatarLeftWidget = ViewBindings.findChildViewById(rootView, id);
                            if (avatarLeftWidget != null) {
                                id = R.id.ivAvatarWidgetRight;
                                ImageView avatarRightWidget = ViewBindings.findChildViewById(rootView, id);
                                if (avatarRightWidget != null) {
                                    id = R.id.ivLeftLabel;
                                    ImageView leftLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (leftLabel != null) {
                                        id = R.id.ivPortraitLeft;
                                        // Example: if every view up to R.id.ivLeftLabel is found
                                        // but R.id.ivPortraitLeft is absent, the chain stops here.
                                        // id keeps R.id.ivPortraitLeft, and the ten remaining ids
                                        // are never looked up.
                                        CircleImageView portraitLeft = ViewBindings.findChildViewById(rootView, id);
                                        if (portraitLeft != null) {
                                            id = R.id.ivPortraitRight;
                                            CircleImageView portraitRight = ViewBindings.findChildViewById(rootView, id);
                                            if (portraitRight != null) {
                                                id = R.id.ivRelationBg;
                                                ImageView relationBg = ViewBindings.findChildViewById(rootView, id);
                                                if (relationBg != null) {
                                                    id = R.id.ivRelationLevelBg;
                                                    ImageView relationLevelBg = ViewBindings.findChildViewById(rootView, id);
                                                    if (relationLevelBg != null) {
                                                        id = R.id.ivRelationMascot;
                                                        ImageView relationMascot = ViewBindings.findChildViewById(rootView, id);
                                                        if (relationMascot != null) {
                                                            id = R.id.ivRightLabel;
                                                            ImageView rightLabel = ViewBindings.findChildViewById(rootView, id);
                                                            if (rightLabel != null) {
                                                                id = R.id.llOperation;
                                                                // The three LinearLayoutCompat fields come from
                                                                // R.id.llOperation, R.id.llRelationDuration and
                                                                // R.id.llRelationTips. The RelativeLayout comes from
                                                                // R.id.rlRelationStatus. Their position in this
                                                                // chain decides which missing id gets reported when
                                                                // several are absent.
                                                                LinearLayoutCompat operationLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (operationLayout != null) {
                                                                    id = R.id.llRelationDuration;
                                                                    LinearLayoutCompat relationDurationLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (relationDurationLayout != null) {
                                                                        id = R.id.llRelationTips;
                                                                        LinearLayoutCompat relationTipsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (relationTipsLayout != null) {
                                                                            id = R.id.rlRelationStatus;
                                                                            RelativeLayout relationStatusLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (relationStatusLayout != null) {
                                                                                id = R.id.statusLockIcon;
                                                                                // R.id.statusLockIcon and R.id.durationLockIcon both
                                                                                // resolve to IconFontTextView fields. A layout
                                                                                // change that swaps their types still compiles, and
                                                                                // only fails here at run time.
                                                                                IconFontTextView statusLockIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                if (statusLockIcon != null) {
                                                                                    id = R.id.tvEdit;
                                                                                    TextView editLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (editLabel != null) {
                                                                                        id = R.id.tvHide;
                                                                                        TextView hideLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (hideLabel != null) {
                                                                                            id = R.id.tvNicknameLeft;
                                                                                            TextView nicknameLeft = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (nicknameLeft != null) {
                                                                                                id = R.id.tvNicknameRight;
                                                                                                TextView nicknameRight = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nicknameRight != null) {
                                                                                                    id = R.id.tvRelationDate;
                                                                                                    TextView relationDate = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (relationDate != null) {
                                                                                                        id = R.id.tvRelationStatus1;
                                                                                                        TextView relationStatus1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (relationStatus1 != null) {
                                                                                                            id = R.id.tvRelationStatus2;
                                                                                                            TextView relationStatus2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (relationStatus2 != null) {
                                                                                                                id = R.id.tvRelationTips;
                                                                                                                TextView relationTips = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (relationTips != null) {
                                                                                                                    id = R.id.tvRelationTipsToU;
                                                                                                                    FontTextView relationTipsToU = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (relationTipsToU != null) {
                                                                                                                        id = R.id.tvReverso;
                                                                                                                        TextView reversoLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (reversoLabel != null) {
                                                                                                                            // Reached only with all 29 references non-null. The
                                                                                                                            // arguments must stay in the constructor's parameter
                                                                                                                            // order: many share the type TextView or ImageView,
                                                                                                                            // so a swapped pair would still compile but bind the
                                                                                                                            // wrong views.
                                                                                                                            AccompanyBuddyMainViewBuddyCpItemBinding binding = new AccompanyBuddyMainViewBuddyCpItemBinding(rootView, durationLockIcon, relationLevelText, effectView, moreIcon, moreContainer, avatarLeftWidget, avatarRightWidget, leftLabel, portraitLeft, portraitRight, relationBg, relationLevelBg, relationMascot, rightLabel, operationLayout, relationDurationLayout, relationTipsLayout, relationStatusLayout, statusLockIcon, editLabel, hideLabel, nicknameLeft, nicknameRight, relationDate, relationStatus1, relationStatus2, relationTips, relationTipsToU, reversoLabel);
                                                                                                                            // The tracer exit is recorded before returning,
                                                                                                                            // matching the entry at the top of bind.
                                                                                                                            MethodTracer.o(35623);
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
                    }
                }
            }
        }
        // Only reached after some lookup returned null, so id holds that lookup's resource id. In
        // the ivPortraitLeft example, the message becomes "Missing required view with ID: "
        // followed by the full resource name that getResourceName returns for that id.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The exit is recorded before the throw, so the failure path also keeps the tracer's entry
        // and exit paired.
        MethodTracer.o(35623);
        throw exception;
    }
}
