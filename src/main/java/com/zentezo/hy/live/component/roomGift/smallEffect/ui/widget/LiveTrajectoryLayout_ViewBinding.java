/*
 * Binds seventeen views of a trajectory item layout: the item root, the sender icon and level, the
 * name and content texts, the gift count and image texts, a right-side frame, an effect view, the
 * mini content rows and the sender and receiver names. The constructor looks up each id under the
 * given root in a fixed order and stores the result in a field of the layout. It also stores the
 * layout, and unbind relies on that reference: unbind nulls the stored layout first and then every
 * view field, and a second call throws because the reference is already null. Any lookup whose id
 * is missing or whose view has the wrong class aborts the constructor, leaving the earlier fields
 * assigned.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveTrajectoryLayout_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor; unbind uses a null value here to detect bindings that were
     * already cleared.
     */
    public LiveTrajectoryLayout liveTrajectoryLayout;

    @UiThread
    public LiveTrajectoryLayout_ViewBinding(LiveTrajectoryLayout liveTrajectoryLayout, View view) {
        this.liveTrajectoryLayout = liveTrajectoryLayout;
        // The item root is looked up under the passed view like every other field, so the passed
        // view must be the one the layout inflated.
        liveTrajectoryLayout.mItemView = Utils.findRequiredViewAsType(view, R.id.itemView, "field 'mItemView'", ConstraintLayout.class);
        liveTrajectoryLayout.mIcoImg = Utils.findRequiredViewAsType(view, R.id.live_danmu_ico_img, "field 'mIcoImg'", UserIconHollowImageView.class);
        liveTrajectoryLayout.mLiveUserLevelLayout = Utils.findRequiredViewAsType(view, R.id.live_danmu_level_layout, "field 'mLiveUserLevelLayout'", LiveUserLevelLayout.class);
        liveTrajectoryLayout.mNameTv = Utils.findRequiredViewAsType(view, R.id.live_danmu_name_tv, "field 'mNameTv'", TextView.class);
        liveTrajectoryLayout.mContentTv = Utils.findRequiredViewAsType(view, R.id.live_danmu_content_tv, "field 'mContentTv'", TextView.class);
        // Three fields, the count, the x mark and the relation name, require LiveLizhiText. A
        // plain TextView under any of these ids would make the lookup throw.
        liveTrajectoryLayout.mLizhiNumTv = Utils.findRequiredViewAsType(view, R.id.live_danmu_lizhi_num_tv, "field 'mLizhiNumTv'", LiveLizhiText.class);
        liveTrajectoryLayout.mLizhiImg = Utils.findRequiredViewAsType(view, R.id.live_lizhi_img, "field 'mLizhiImg'", ImageView.class);
        liveTrajectoryLayout.mLizhiXTv = Utils.findRequiredViewAsType(view, R.id.live_danmu_lizhi_x, "field 'mLizhiXTv'", LiveLizhiText.class);
        liveTrajectoryLayout.mTvGiftSendDesc = Utils.findRequiredViewAsType(view, R.id.tvGiftSendDesc, "field 'mTvGiftSendDesc'", TextView.class);
        liveTrajectoryLayout.mRightLayout = Utils.findRequiredViewAsType(view, R.id.live_danmu_right_layout, "field 'mRightLayout'", FrameLayout.class);
        liveTrajectoryLayout.mHyEffectView = Utils.findRequiredViewAsType(view, R.id.hyEffectView, "field 'mHyEffectView'", HyEffectView.class);
        // Both mini rows are LinearLayoutCompat views, separate from the item root bound above.
        liveTrajectoryLayout.mLlMiniDanMuContent = Utils.findRequiredViewAsType(view, R.id.llMiniDanmuContent, "field 'mLlMiniDanMuContent'", LinearLayoutCompat.class);
        liveTrajectoryLayout.mTvUserRelationName = Utils.findRequiredViewAsType(view, R.id.live_danmu_relation_name, "field 'mTvUserRelationName'", LiveLizhiText.class);
        liveTrajectoryLayout.mLlMiniTxtContent = Utils.findRequiredViewAsType(view, R.id.llMiniTxtContent, "field 'mLlMiniTxtContent'", LinearLayoutCompat.class);
        // The sender and receiver names require EmojiTextView, not the plain TextView class used
        // for the other name and content fields.
        liveTrajectoryLayout.mTvSenderName = Utils.findRequiredViewAsType(view, R.id.tvSenderName, "field 'mTvSenderName'", EmojiTextView.class);
        liveTrajectoryLayout.mTvReceiverName = Utils.findRequiredViewAsType(view, R.id.tvReceiverName, "field 'mTvReceiverName'", EmojiTextView.class);
        liveTrajectoryLayout.mTvGiftGive = Utils.findRequiredViewAsType(view, R.id.tvGiftGive, "field 'mTvGiftGive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The tracer exit is placed before the throw, so both the error path and the normal path
        // close the trace that was opened here.
        MethodTracer.enter(113353);
        LiveTrajectoryLayout liveTrajectoryLayout = this.liveTrajectoryLayout;
        if (liveTrajectoryLayout == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(113353);
            throw illegalStateException;
        } else {
            // Clearing the stored layout before the view fields means that if unbind is called
            // again it fails at the check above.
            this.liveTrajectoryLayout = null;
            liveTrajectoryLayout.mItemView = null;
            liveTrajectoryLayout.mIcoImg = null;
            liveTrajectoryLayout.mLiveUserLevelLayout = null;
            liveTrajectoryLayout.mNameTv = null;
            liveTrajectoryLayout.mContentTv = null;
            liveTrajectoryLayout.mLizhiNumTv = null;
            liveTrajectoryLayout.mLizhiImg = null;
            liveTrajectoryLayout.mLizhiXTv = null;
            liveTrajectoryLayout.mTvGiftSendDesc = null;
            liveTrajectoryLayout.mRightLayout = null;
            liveTrajectoryLayout.mHyEffectView = null;
            liveTrajectoryLayout.mLlMiniDanMuContent = null;
            liveTrajectoryLayout.mTvUserRelationName = null;
            liveTrajectoryLayout.mLlMiniTxtContent = null;
            liveTrajectoryLayout.mTvSenderName = null;
            liveTrajectoryLayout.mTvReceiverName = null;
            // This is the last of the seventeen fields. It matches the final lookup in the
            // constructor, so every field the constructor bound is released here.
            liveTrajectoryLayout.mTvGiftGive = null;
            MethodTracer.exit(113353);
        }
    }
}
