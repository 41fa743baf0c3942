/*
 * ButterKnife binding for LiveDanmuLayout. The two-argument constructor finds seventeen child
 * views by id under source and stores them, cast to their declared types, in the target's fields;
 * unbind sets the same seventeen fields back to null. The one-argument form uses the layout itself
 * as the search root. unbind can run once: it drops the target reference first, and a later call
 * throws.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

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

import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.service.roomInfo.bean.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.LiveLizhiText;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveDanmuLayout_ViewBinding implements Unbinder {
  public LiveDanmuLayout target;

  @UiThread
  public LiveDanmuLayout_ViewBinding(LiveDanmuLayout target) {
    // Searching the layout itself requires its content to be inflated into it before this runs.
    this(target, target);
  }

  @UiThread
  public LiveDanmuLayout_ViewBinding(LiveDanmuLayout target, View source) {
    this.target = target;

    // Each call throws when the id is absent or the view is not of the class given, and the
    // message names the field, which makes a layout mismatch easy to locate.
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'mItemView'", ConstraintLayout.class);
    target.mIcoImg = Utils.findRequiredViewAsType(source, R.id.live_danmu_ico_img, "field 'mIcoImg'", UserIconHollowImageView.class);
    target.mLiveUserLevelLayout = Utils.findRequiredViewAsType(source, R.id.live_danmu_level_layout, "field 'mLiveUserLevelLayout'", LiveUserLevelLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.live_danmu_name_tv, "field 'mNameTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.live_danmu_content_tv, "field 'mContentTv'", TextView.class);
    // mLizhiNumTv, mLizhiXTv and mTvUserRelationName are all typed as LiveLizhiText, so their
    // views in the layout must be that class or a subclass.
    target.mLizhiNumTv = Utils.findRequiredViewAsType(source, R.id.live_danmu_lizhi_num_tv, "field 'mLizhiNumTv'", LiveLizhiText.class);
    target.mLizhiImg = Utils.findRequiredViewAsType(source, R.id.live_lizhi_img, "field 'mLizhiImg'", ImageView.class);
    target.mLizhiXTv = Utils.findRequiredViewAsType(source, R.id.live_danmu_lizhi_x, "field 'mLizhiXTv'", LiveLizhiText.class);
    target.mTvGiftSendDesc = Utils.findRequiredViewAsType(source, R.id.tvGiftSendDesc, "field 'mTvGiftSendDesc'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.live_danmu_right_layout, "field 'mRightLayout'", FrameLayout.class);
    target.mHyEffectView = Utils.findRequiredViewAsType(source, R.id.hyEffectView, "field 'mHyEffectView'", HyEffectView.class);
    // mLlMiniDanMuContent and mLlMiniTxtContent expect LinearLayoutCompat; a plain LinearLayout in
    // the XML would fail the type check, since it is not a subclass.
    target.mLlMiniDanMuContent = Utils.findRequiredViewAsType(source, R.id.llMiniDanmuContent, "field 'mLlMiniDanMuContent'", LinearLayoutCompat.class);
    target.mTvUserRelationName = Utils.findRequiredViewAsType(source, R.id.live_danmu_relation_name, "field 'mTvUserRelationName'", LiveLizhiText.class);
    target.mLlMiniTxtContent = Utils.findRequiredViewAsType(source, R.id.llMiniTxtContent, "field 'mLlMiniTxtContent'", LinearLayoutCompat.class);
    // Sender and receiver names both expect EmojiTextView.
    target.mTvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'mTvSenderName'", EmojiTextView.class);
    target.mTvReceiverName = Utils.findRequiredViewAsType(source, R.id.tvReceiverName, "field 'mTvReceiverName'", EmojiTextView.class);
    target.mTvGiftGive = Utils.findRequiredViewAsType(source, R.id.tvGiftGive, "field 'mTvGiftGive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(103611);
    LiveDanmuLayout target = this.target;
    // Guards against a second unbind, since the first one set the target to null.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(103611);
      throw illegalStateException;
    }
    this.target = null;

    // From here on, code in LiveDanmuLayout that reads these fields gets null, so none of them may
    // be used after unbind.
    target.mItemView = null;
    target.mIcoImg = null;
    target.mLiveUserLevelLayout = null;
    target.mNameTv = null;
    target.mContentTv = null;
    target.mLizhiNumTv = null;
    target.mLizhiImg = null;
    target.mLizhiXTv = null;
    target.mTvGiftSendDesc = null;
    target.mRightLayout = null;
    target.mHyEffectView = null;
    target.mLlMiniDanMuContent = null;
    target.mTvUserRelationName = null;
    target.mLlMiniTxtContent = null;
    target.mTvSenderName = null;
    target.mTvReceiverName = null;
    target.mTvGiftGive = null;
    MethodTracer.exit(103611);
  }
}
