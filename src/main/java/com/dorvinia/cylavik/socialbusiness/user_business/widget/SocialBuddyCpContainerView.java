/*
 * Hosts two lazily inflated cards for a buddy relation and shows one at a time. setData stores the
 * SocialBuddyInfo and picks a card from its relation id: the empty card when the id is null or 0,
 * the regular card otherwise. It inflates that card's ViewStub on first use, swaps the visibility
 * of the two cards and forwards the info to the chosen one. isEditState and recoverRelation read
 * the stored info and ask the regular card only when its relation id is non-zero, so both return
 * false until setData has received such an id. exitEditState forwards to the regular card whenever
 * that card has been inflated.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.SocialBuddyInfo;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SocialBuddyCpContainerView extends FrameLayout {
    /**
     * Null until setData receives a relation id other than 0; once inflated it stays cached, even
     * while the empty card is shown.
     */
    @Nullable
    public SocialBuddyCpItemView cpItemView;
    /**
     * Null until setData first receives a null or 0 relation id.
     */
    @Nullable
    public SocialBuddyCpEmptyItemView cpEmptyItemView;
    /**
     * Last info passed to setData; its relation id decides whether isEditState and recoverRelation
     * ask the regular card.
     */
    @Nullable
    public SocialBuddyInfo buddyInfo;

    // Default-argument bridge: bit 2 of the mask means the attribute set was omitted
    public SocialBuddyCpContainerView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, the one-argument constructor passes mask 2, so 2 & 2 is non-zero and null
        // replaces the attribute set.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Unlike the two queries below, this does not check the relation id; if the regular card was
     * never inflated it does nothing.
     */
    public final void exitEditState() {
        MethodTracer.enter(108747);
        SocialBuddyCpItemView socialBuddyCpItemView = this.cpItemView;
        if (socialBuddyCpItemView == null) {
            MethodTracer.exit(108747);
            return;
        }
        socialBuddyCpItemView.exitEditState();
        MethodTracer.exit(108747);
    }

    public final boolean recoverRelation(long closeFriendRelationId) {
        MethodTracer.enter(108749);
        SocialBuddyInfo socialBuddyInfo = this.buddyInfo;
        Long boxedRelationId;
        // A missing info and a null relation id both become 0, the same value setData treats as no
        // relation.
        long relationId = (socialBuddyInfo == null || (boxedRelationId = socialBuddyInfo.getRelationId()) == null) ? 0L : boxedRelationId.longValue();
        // With id 0 the empty card is the one on screen, so the regular card is not asked even if
        // an earlier setData inflated it; after ids 7 and then 0, this returns false.
        if (relationId != 0) {
            SocialBuddyCpItemView socialBuddyCpItemView = this.cpItemView;
            boolean result = socialBuddyCpItemView == null ? false : socialBuddyCpItemView.recoverRelation(closeFriendRelationId);
            MethodTracer.exit(108749);
            return result;
        }
        MethodTracer.exit(108749);
        return false;
    }

    public final boolean isEditState() {
        MethodTracer.enter(108748);
        SocialBuddyInfo socialBuddyInfo = this.buddyInfo;
        Long boxedRelationId;
        long relationId = (socialBuddyInfo == null || (boxedRelationId = socialBuddyInfo.getRelationId()) == null) ? 0L : boxedRelationId.longValue();
        if (relationId != 0) {
            SocialBuddyCpItemView socialBuddyCpItemView = this.cpItemView;
            boolean result = socialBuddyCpItemView == null ? false : socialBuddyCpItemView.isEditState();
            MethodTracer.exit(108748);
            return result;
        }
        MethodTracer.exit(108748);
        return false;
    }

    public final void setData(@NotNull SocialBuddyInfo buddyInfo) {
        MethodTracer.enter(108746);
        this.buddyInfo = buddyInfo;
        Long relationId = buddyInfo.getRelationId();
        long longValue = relationId == null ? 0 : relationId.longValue();
        // Null and 0 both choose the empty card; any other id, such as 42, takes the else branch.
        if (longValue == 0) {
            // A ViewStub can be inflated only once and is then removed from the hierarchy, so the
            // cached field prevents a second lookup and inflate of the stub.
            if (this.cpEmptyItemView == null) {
                View inflate = ((ViewStub) findViewById(R.id.vsCpEmptyCard)).inflate();
                // The cast is checked: if the inflated root has another type, the field stays null
                // and the null checks below skip it.
                this.cpEmptyItemView = inflate instanceof SocialBuddyCpEmptyItemView ? (SocialBuddyCpEmptyItemView) inflate : null;
            }
            SocialBuddyCpEmptyItemView socialBuddyCpEmptyItemView2 = this.cpEmptyItemView;
            if (socialBuddyCpEmptyItemView2 != null) {
                ViewExtKt.visible(socialBuddyCpEmptyItemView2);
            }
            SocialBuddyCpItemView socialBuddyCpItemView2 = this.cpItemView;
            if (socialBuddyCpItemView2 != null) {
                // Hiding the other card matters when the id changes between calls, because by then
                // both cards can be inflated.
                ViewExtKt.gone(socialBuddyCpItemView2);
            }
            SocialBuddyCpEmptyItemView socialBuddyCpEmptyItemView3 = this.cpEmptyItemView;
            if (socialBuddyCpEmptyItemView3 != null) {
                socialBuddyCpEmptyItemView3.setData(buddyInfo);
            }
        } else {
            if (this.cpItemView == null) {
                View inflate2 = ((ViewStub) findViewById(R.id.vsCpCard)).inflate();
                this.cpItemView = inflate2 instanceof SocialBuddyCpItemView ? (SocialBuddyCpItemView) inflate2 : null;
            }
            SocialBuddyCpItemView socialBuddyCpItemView3 = this.cpItemView;
            if (socialBuddyCpItemView3 != null) {
                ViewExtKt.visible(socialBuddyCpItemView3);
            }
            SocialBuddyCpEmptyItemView socialBuddyCpEmptyItemView4 = this.cpEmptyItemView;
            if (socialBuddyCpEmptyItemView4 != null) {
                ViewExtKt.gone(socialBuddyCpEmptyItemView4);
            }
            SocialBuddyCpItemView socialBuddyCpItemView4 = this.cpItemView;
            if (socialBuddyCpItemView4 != null) {
                socialBuddyCpItemView4.setData(buddyInfo);
            }
        }
        MethodTracer.exit(108746);
    }

    @JvmOverloads
    public SocialBuddyCpContainerView(@NotNull Context context) {
        // Passes mask 2 to the bridge constructor, so the attribute set becomes null.
        this(context, null, 2, null);
    }

    @JvmOverloads
    public SocialBuddyCpContainerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates the container layout directly into this view; setData later looks up the card
        // ViewStubs among the views inflated here.
        LayoutInflater.from(context).inflate(R.layout.social_view_buddy_cp_container, this);
    }
}
