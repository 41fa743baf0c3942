/*
 * Shows the card for a buddy with no relation. setData stores the SocialBuddyInfo, fills the left
 * portrait and nickname from its user, and puts a fixed string on the right nickname. The
 * constructor inflates the layout and then attaches click listeners, so the right portrait and the
 * right nickname both reach handlePortraitRightClick. That method reports an ActionTracker event
 * carrying the stored relation id, which is 0 for clicks that come before setData.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.SocialBuddyInfo;
import com.dorvinia.cylavik.socialbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import common.platform.module.social.action.tracker.ActionTracker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import resource.ResourceHelper;
import common.core.util.image.loader.ImageLoadHelper;
import common.core.social.model.user.buddy.bean.BuddyUserInfo;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SocialBuddyCpEmptyItemView extends ConstraintLayout {
    /**
     * Read at click time, so the tracked relation id follows the most recent setData.
     */
    @Nullable
    public SocialBuddyInfo buddyInfo;

    // Default-argument bridge: bit 2 of the mask means the attribute set was omitted
    public SocialBuddyCpEmptyItemView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @JvmOverloads
    public SocialBuddyCpEmptyItemView(@NotNull Context context) {
        // Passes mask 2, so the two-argument constructor receives null as the attribute set.
        this(context, null, 2, null);
    }

    /**
     * Only the right-hand portrait and nickname get listeners; the left pair has none.
     */
    private final void initEvent() {
        MethodTracer.enter(108598);
        ((CircleImageView) findViewById(R.id.ivPortraitRight)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Both listeners route through static helpers into the same handler, so the two
                // views behave as one click target.
                SocialBuddyCpEmptyItemView.onPortraitClick(SocialBuddyCpEmptyItemView.this, view);
            }
        });
        ((TextView) findViewById(R.id.tvNicknameRight)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SocialBuddyCpEmptyItemView.onNicknameClick(SocialBuddyCpEmptyItemView.this, view);
            }
        });
        MethodTracer.exit(108598);
    }

    @JvmOverloads
    public SocialBuddyCpEmptyItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.social_view_buddy_cp_empty_item, this);
        // Must come after the inflate call, because the views it looks up belong to that layout.
        initEvent();
    }

    private final void handlePortraitRightClick() {
        MethodTracer.enter(108599);
        SocialBuddyInfo socialBuddyInfo = this.buddyInfo;
        Long relationId;
        // The first argument is always 0; the second falls back to 0 when no info was set or its
        // relation id is null, so info with id 9 sends (0, 9).
        ActionTracker.track(0, (socialBuddyInfo == null || (relationId = socialBuddyInfo.getRelationId()) == null) ? 0L : relationId.longValue());
        MethodTracer.exit(108599);
    }

    public static final void onNicknameClick(SocialBuddyCpEmptyItemView socialBuddyCpEmptyItemView, View view) {
        MethodTracer.enter(108602);
        socialBuddyCpEmptyItemView.handlePortraitRightClick();
        MethodTracer.exit(108602);
    }

    public static final void onPortraitClick(SocialBuddyCpEmptyItemView socialBuddyCpEmptyItemView, View view) {
        MethodTracer.enter(108601);
        socialBuddyCpEmptyItemView.handlePortraitRightClick();
        MethodTracer.exit(108601);
    }

    public final void setData(@NotNull SocialBuddyInfo socialBuddyInfo) {
        MethodTracer.enter(108600);
        this.buddyInfo = socialBuddyInfo;
        BuddyUserInfo user = socialBuddyInfo.getUser();
        // With no user, buddyInfo is still replaced, but the views keep whatever an earlier call
        // showed.
        if (user != null) {
            ImageLoadHelper imageLoadHelper = ImageLoadHelper.INSTANCE;
            Context context = getContext();
            String portrait = String.valueOf(user.getPortrait());
            CircleImageView circleImageView = (CircleImageView) findViewById(R.id.ivPortraitLeft);
            imageLoadHelper.loadImage(context, portrait, circleImageView, R.drawable.base_default_user_cover);
            ((TextView) findViewById(R.id.tvNicknameLeft)).setText(user.getNickname());
            ((TextView) findViewById(R.id.tvNicknameRight)).setText(ResourceHelper.getString(R.string.social_relation_cp_compos));
        }
        MethodTracer.exit(108600);
    }
}
