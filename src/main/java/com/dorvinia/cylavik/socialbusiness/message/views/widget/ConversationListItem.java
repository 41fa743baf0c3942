/*
 * Row view for the private-message conversation list. It inflates a layout with portrait, title,
 * time, content, unread, relationship and mark views and keeps references to them. Clicking a view
 * that uses clickListener tries to open the live room of the user whose id is in that view's tag,
 * using the cached online status. The two private helpers fill the relationship badge and the mark
 * icon from a UserStatusBean, loading their images asynchronously.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.common.user.bean.UserStatusBean;
import com.zentezo.hy.common.common.user.manager.PPUserOnlineStatusManager;
import com.zentezo.hy.common.mvvm.viewmodel.CommonBizViewModel;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.socialbusiness.R;

import app.common.AppContextHolder;

import app.effect3.ImageLoaderHelper;

import app.manager.ActivityStack;

import od.DensityUtils2;

/**
 * 私信列表item
 *
 */
public class ConversationListItem extends FrameLayout {
    public IconFontTextView portraitIconView;
    public RoundedImageView portraitImageView;
    public ImageView markIconView;
    public TextView levelView;
    public TextView relationView;
    public LinearLayout relationLayout;
    public TextView timeView;
    public TextView titleView;
    public IconFontTextView stateIconView;
    public TextView contentView;
    public TextView unreadCountView;
    public TextView fromSourceView;
    public TextView officeView;
    public LinearLayout playingLabelLayout;

    public HYEffectView livingWaveView;

    public ConversationListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConversationListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ConversationListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ConversationListItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared listener for views whose tag holds a user id as a Long; it wraps jumpToLive between
     * the click-report start and report calls.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodTracer.i(24197);
            CobraClickReport.startTrace(v);
            jumpToLive(v);
            CobraClickReport.reportSafely(0);
            MethodTracer.o(24197);
        }
    };

    public final void init(Context context) {
        MethodTracer.i(24202);
        inflate(context, R.layout.social_view_conversation_list_item, this);
        findViews();
        // The row never gets shorter than 72dp, converted to pixels for the current display
        // density.
        setMinimumHeight(DensityUtils2.dpToPx(context, 72.0F));
        MethodTracer.o(24202);
    }

    public final void findViews() {
        MethodTracer.i(24203);
        // Each lookup depends on the layout inflated in init; an id that the layout lacks leaves
        // its field null.
        portraitImageView = (RoundedImageView) findViewById(R.id.portrait_image_view);
        portraitIconView = (IconFontTextView) findViewById(R.id.portrait_icon_view);
        titleView = (TextView) findViewById(R.id.title_view);
        timeView = (TextView) findViewById(R.id.time_view);
        stateIconView = (IconFontTextView) findViewById(R.id.state_icon_view);
        contentView = (TextView) findViewById(R.id.content_view);
        unreadCountView = (TextView) findViewById(R.id.unread_count_view);
        fromSourceView = (TextView) findViewById(R.id.portrait_fromsource_view);
        officeView = (TextView) findViewById(R.id.office_view);
        playingLabelLayout = (LinearLayout) findViewById(R.id.llyt_playing_label);
        livingWaveView = (HYEffectView) findViewById(R.id.effectViewLivingWave);
        relationLayout = (LinearLayout) findViewById(R.id.llRelationship);
        levelView = (TextView) findViewById(R.id.tvLevel);
        relationView = (TextView) findViewById(R.id.tvRelation);
        markIconView = (ImageView) findViewById(R.id.ivMarkIcon);
        MethodTracer.o(24203);
    }

    public final void jumpToLive(View view) {
        MethodTracer.i(24210);
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        // Does nothing unless the top activity is a FragmentActivity, because the view model is
        // scoped to it, and the tag is a boxed Long; a tag of any other type is ignored.
        if (activity instanceof FragmentActivity && view.getTag() != null && view.getTag() instanceof Long) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            long targetId = (long) view.getTag();
            // Uses only the cached status. With no cached entry for the id the click does nothing,
            // and no status request is made here.
            UserStatusBean targetUser = PPUserOnlineStatusManager.INSTANCE.getCachedStatus(targetId);
            if (targetUser != null) {
                // Passes the fixed first argument 3, the cached live id and the target user id to
                // the activity-scoped view model, which handles the jump.
                ViewModelProviders.of(fragmentActivity).get(CommonBizViewModel.class).requestPPJumpLive(
                        3,
                        targetUser.getLiveId(),
                        targetId
                );
            }
        }
        MethodTracer.o(24210);
    }

    /**
     * 设置用户的等级和关系
     */
    private void setUserRelationLabel(UserStatusBean userStatusBean) {
        MethodTracer.i(24205);
        // Shows the relationship badge only when the bean has a relation; otherwise its visibility
        // is left unchanged. If any of the three views is missing, the method returns before
        // touching any of them.
        if (null != userStatusBean && null != userStatusBean.getSimpleUserRelation()) {
            if (null == levelView || null == relationView) {
                MethodTracer.o(24205);
                return;
            } else if (null == relationLayout) {
                MethodTracer.o(24205);
                return;
            }
            relationLayout.setVisibility(View.VISIBLE);
            levelView.setText(String.valueOf(userStatusBean.getSimpleUserRelation().getLevel()));
            // The level font is created from the asset file again on every call.
            Typeface appFont = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/pbTypefaceFont.ttf");
            levelView.setTypeface(appFont);
            relationView.setText(userStatusBean.getSimpleUserRelation().getRelationName());

            // The background loads asynchronously. A failure falls back to the default
            // relationship drawable, and a loaded bitmap becomes the layout background.
            LZImageLoader.getInstance().loadImage(userStatusBean.getSimpleUserRelation().getBackground(),
                    new ImageLoadingListener() {
                        @Override
                        public void onException(String url, View view, Exception e) {
                            MethodTracer.i(24198);
                            if (getResources() == null) {
                                MethodTracer.o(24198);
                                return;
                            }
                            relationLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.social_bg_follow_relationship_default));
                            MethodTracer.o(24198);
                        }

                        @Override
                        public void onResourceReady(String url, View view, Bitmap bitmap) {
                            MethodTracer.i(24199);
                            relationLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
                            MethodTracer.o(24199);
                        }
                    });
        }
        MethodTracer.o(24205);
    }

    /**
     * 设置用户的认证信息
     */
    private void setUserMarkInfoLabel(UserStatusBean userStatusBean) {
        MethodTracer.i(24206);
        // An empty or null mark URL hides the icon with GONE, so it takes no space; otherwise the
        // image loader fills it using its default options.
        if (!TextUtils.isEmpty(userStatusBean.getMarkIconUrl())) {
            markIconView.setVisibility(View.VISIBLE);
            ImageLoaderHelper.newBuilder().load(userStatusBean.getMarkIconUrl()).useDefaultOptions().into(markIconView);
        } else {
            markIconView.setVisibility(View.GONE);
        }
        MethodTracer.o(24206);
    }
}
