/*
 * Fills sixteen view fields of a LiveLikeMomentResultActivity from the source layout and clears
 * them again on unbind. Lookups run in statement order and each throws if its id is missing; the
 * typed ones also throw if the view's class does not match. A failure part way through therefore
 * leaves the earlier fields set on the activity. No click listeners are attached here, so unbind
 * only has to null the fields and its own activity reference.
 */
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

public class LiveLikeMomentResultActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value here means the bindings
     * were already released.
     */
    public LiveLikeMomentResultActivity activity;

    @UiThread
    public LiveLikeMomentResultActivity_ViewBinding(final LiveLikeMomentResultActivity activity, View source) {
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_likeMomentResult, "field 'recyclerView'", RecyclerView.class);
        // rootLayout is cast to RelativeLayout even though its id starts with ll_, so the layout
        // must declare that id on a RelativeLayout or this lookup throws.
        activity.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_root, "field 'rootLayout'", RelativeLayout.class);
        activity.matchTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_match_tips, "field 'matchTipsLayout'", LinearLayout.class);
        // The same holds for drawScrollView: the view with id rl_likemoment_draw must be a
        // ScrollView.
        activity.drawScrollView = Utils.findRequiredViewAsType(source, R.id.rl_likemoment_draw, "field 'drawScrollView'", ScrollView.class);
        activity.shareButton = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'shareButton'", TextView.class);
        activity.likeCountText = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'likeCountText'", TextView.class);
        // safeNightView is taken as a plain View, so any widget type under that id is accepted.
        activity.safeNightView = Utils.findRequiredView(source, R.id.tv_safenight, "field 'safeNightView'");
        activity.popularLayout = Utils.findRequiredViewAsType(source, R.id.ll_popular, "field 'popularLayout'", LinearLayout.class);
        activity.resultMatchLayout = Utils.findRequiredViewAsType(source, R.id.ll_resultmatch, "field 'resultMatchLayout'", LinearLayout.class);
        activity.leftUserLayout = Utils.findRequiredViewAsType(source, R.id.ll_leftUser, "field 'leftUserLayout'", LinearLayout.class);
        activity.rightUserLayout = Utils.findRequiredViewAsType(source, R.id.ll_rightUser, "field 'rightUserLayout'", LinearLayout.class);
        // The left and right user pairs use matching lookups; each header must be a RoundImageView
        // and each name an EmojiTextView.
        activity.leftUserHeader = Utils.findRequiredViewAsType(source, R.id.riv_userleft_header, "field 'leftUserHeader'", RoundImageView.class);
        activity.leftUserName = Utils.findRequiredViewAsType(source, R.id.etv_userleft_username, "field 'leftUserName'", EmojiTextView.class);
        activity.rightUserHeader = Utils.findRequiredViewAsType(source, R.id.riv_userright_header, "field 'rightUserHeader'", RoundImageView.class);
        activity.rightUserName = Utils.findRequiredViewAsType(source, R.id.etv_userright_username, "field 'rightUserName'", EmojiTextView.class);
        activity.beMarketText = Utils.findRequiredViewAsType(source, R.id.tv_beMarket, "field 'beMarketText'", TextView.class);
    }

    @Override
	@CallSuper
    public void unbind() {
        MethodTracer.enter(113938);
        LiveLikeMomentResultActivity target = activity;
        // The null check guards against a second unbind, and MethodTracer.exit runs before the
        // throw so each enter on this path is matched.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(113938);
            throw exception;
        }
        activity = null;
        target.recyclerView = null;
        target.rootLayout = null;
        target.matchTipsLayout = null;
        target.drawScrollView = null;
        target.shareButton = null;
        target.likeCountText = null;
        target.safeNightView = null;
        target.popularLayout = null;
        target.resultMatchLayout = null;
        target.leftUserLayout = null;
        target.rightUserLayout = null;
        target.leftUserHeader = null;
        target.leftUserName = null;
        target.rightUserHeader = null;
        target.rightUserName = null;
        target.beMarketText = null;
        MethodTracer.exit(113938);
    }
}
