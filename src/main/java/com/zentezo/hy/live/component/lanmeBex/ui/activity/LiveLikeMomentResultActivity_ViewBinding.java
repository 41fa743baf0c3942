package com.zentezo.hy.live.component.lanmeBex.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Binds sixteen views of the like moment result activity. No click listeners are set, so unbind
 * only clears fields.
 */
public class LiveLikeMomentResultActivity_ViewBinding implements Unbinder {
    public LiveLikeMomentResultActivity activity;

    @UiThread
    public LiveLikeMomentResultActivity_ViewBinding(final LiveLikeMomentResultActivity activity, View source) {
        this.activity = activity;
        activity.mLikeMomentResultRv = Utils.findRequiredViewAsType(source, R.id.rv_likeMomentResult, "field 'mLikeMomentResultRv'", RecyclerView.class);
        activity.mMainRootRl = Utils.findRequiredViewAsType(source, R.id.ll_main_root, "field 'mMainRootRl'", RelativeLayout.class);
        activity.mMacthTipsLl = Utils.findRequiredViewAsType(source, R.id.ll_match_tips, "field 'mMacthTipsLl'", LinearLayout.class);
        activity.mDrawView = Utils.findRequiredViewAsType(source, R.id.rl_likemoment_draw, "field 'mDrawView'", ScrollView.class);
        activity.mShareTv = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShareTv'", TextView.class);
        activity.mLikeCountTv = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'mLikeCountTv'", TextView.class);
        // No type is checked here, so any view with this id is accepted.
        activity.mSafeNightTv = Utils.findRequiredView(source, R.id.tv_safenight, "field 'mSafeNightTv'");
        activity.mPopularLl = Utils.findRequiredViewAsType(source, R.id.ll_popular, "field 'mPopularLl'", LinearLayout.class);
        activity.mResultMatchLl = Utils.findRequiredViewAsType(source, R.id.ll_resultmatch, "field 'mResultMatchLl'", LinearLayout.class);
        activity.mUserLeft = Utils.findRequiredViewAsType(source, R.id.ll_leftUser, "field 'mUserLeft'", LinearLayout.class);
        activity.mUserRight = Utils.findRequiredViewAsType(source, R.id.ll_rightUser, "field 'mUserRight'", LinearLayout.class);
        activity.mUserleftHeader = Utils.findRequiredViewAsType(source, R.id.riv_userleft_header, "field 'mUserleftHeader'", RoundImageView.class);
        activity.mUserleftUsername = Utils.findRequiredViewAsType(source, R.id.etv_userleft_username, "field 'mUserleftUsername'", EmojiTextView.class);
        activity.mUserrightHeader = Utils.findRequiredViewAsType(source, R.id.riv_userright_header, "field 'mUserrightHeader'", RoundImageView.class);
        activity.mUserRightUsername = Utils.findRequiredViewAsType(source, R.id.etv_userright_username, "field 'mUserRightUsername'", EmojiTextView.class);
        activity.mBeMarketTv = Utils.findRequiredViewAsType(source, R.id.tv_beMarket, "field 'mBeMarketTv'", TextView.class);
    }

    @Override
	@CallSuper
    public void unbind() {
        MethodTracer.enter(113938);
        LiveLikeMomentResultActivity target = activity;
        // The binding reference is the only guard against a double unbind. It is cleared first so
        // a second call throws.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // Keeps the tracer's enter and exit paired on the throwing path.
            MethodTracer.exit(113938);
            throw exception;
        }
        // After this, the activity no longer holds its views, and any later use of these fields
        // reads null.
        activity = null;
        target.mLikeMomentResultRv = null;
        target.mMainRootRl = null;
        target.mMacthTipsLl = null;
        target.mDrawView = null;
        target.mShareTv = null;
        target.mLikeCountTv = null;
        target.mSafeNightTv = null;
        target.mPopularLl = null;
        target.mResultMatchLl = null;
        target.mUserLeft = null;
        target.mUserRight = null;
        target.mUserleftHeader = null;
        target.mUserleftUsername = null;
        target.mUserrightHeader = null;
        target.mUserRightUsername = null;
        target.mBeMarketTv = null;
        MethodTracer.exit(113938);
    }
}
