/*
 * Shows broadcast comments for one live room as a banner that either scrolls from right to left
 * across the screen (plain text, or a row of text and image items) or plays a full-width SVGA
 * animation. A presenter created in init polls and queues messages, and it pushes each comment in
 * through startAnim. Every display path ends by hiding the view, clearing animating and posting
 * presenter.onStepNext after stepDelay, which keeps the step loop going. EventBus events for the
 * matching liveId feed messages to the presenter and update enterRoomStatus. Lifecycle callbacks
 * pause, resume or stop the presenter, and taps on any content view run the current comment's
 * action.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.zentezo.hy.basic.utils.nineParsers.NinePathSupport;
import com.zentezo.hy.common.bean.BroadcastComment;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LuckBagMsgNoticeContract;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter.LuckBagMsgNoticePresenter;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import core.framework.navigation.bridge.action.dispatch.ActionRouter;
import ui.util.ScreenUtils;
import core.framework.ui.common.utils.svga.SvgaPlayerUtils;
import core.framework.ui.extension.image.ImageLoader;
import core.framework.ui.extension.report.click.TrackingReporter;
import common.StringUtils;
import core.live.base.room.common.events.notice.EnterRoomMsgNoticeEvent;
import core.live.base.room.common.events.notice.LuckBagMsgNoticeEvent;
import com.zentezo.hy.common.utils.LiveEventReporter;
import core.live.base.room.data.session.LiveRoomSession;
import core.live.base.svga.text.SvgaDecorationParser;
import core.live.base.svga.text.SvgaTextStyle;
import core.stats.event.EventStats;

import h.d.a.o.f.e_2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Content wider than the screen can be laid out and measured at full width here; the movement
 * comes from translating bagGiftContentLayout, not from scrolling this view.
 */
public class LuckBagMsgNoticeView extends HorizontalScrollView implements  LuckBagMsgNoticeContract.IView{

    public static final String TAG = "LuckBagMsgNoticeView";
    /**
     * Length of one right-to-left pass in ms (10 s) whatever the content width, so wider content
     * moves faster.
     */
    public static final int DEFAULT_DURATION = 10 * 1000;
    /**
     * Screen width in px, read once in init; the scroll starts at this translationX, just off the
     * right edge, and the SVGA view is sized to it.
     */
    public int screenWidth;


    /**
     * Room this view serves; 0 means not yet set, and while it is 0 every bus event is dropped.
     */
    public long liveId;
    @BindView(R2.id.bag_gift_msg_content)
    public TextView bagGiftMsgContent;
    @BindView(R2.id.bag_gift_svga)
    public SVGAImageView bagGiftSvgaView;
    @BindView(R2.id.bag_gift_content_layout)
    public RelativeLayout bagGiftContentLayout;
    @BindView(R2.id.multi_content_layout)
    public LinearLayoutCompat mMultiContentLayout;

    public LuckBagMsgNoticePresenter presenter;

    public ObjectAnimator animator;

    /**
     * Comment currently shown; set by startAnim and read by the display paths and the click
     * listener, so a tap always acts on the latest comment.
     */
    public BroadcastComment comment;

    public int stepDelay = 300;//每步跳动的间隔时间

    /**
     * True while a banner or SVGA is on screen; the presenter reads it through isAnimating.
     */
    public boolean animating = false; // default false

    public LuckBagMsgNoticeView(Context context) {
        this(context, null);
    }

    public LuckBagMsgNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckBagMsgNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void init() {
        MethodTracer.enter(102617);
        // The layout is inflated into this view itself, which is why ButterKnife can bind the
        // fields with this as the root.
        inflate(getContext(), R.layout.live_layout_lucky_bag_message, this);
        ButterKnife.bind(this);
        presenter = new LuckBagMsgNoticePresenter(this);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Polling starts here, before setLiveId has given the presenter a room id.
        presenter.startLiveBroadcastPolling();
        bagGiftMsgContent.setOnClickListener(clickListener);
        bagGiftSvgaView.setOnClickListener(clickListener);
        mMultiContentLayout.setOnClickListener(clickListener);
        // Stays invisible until the first comment is shown.
        setVisibility(View.INVISIBLE);
        MethodTracer.exit(102617);
    }

    public void setLiveId(long liveId) {
        MethodTracer.enter(102618);
        this.liveId = liveId;
        // Forwarded so the presenter and the bus event filters compare against the same id.
        presenter.setLiveId(liveId);
        MethodTracer.exit(102618);
    }

    @Override
    public void startAnim(BroadcastComment comment) {
        MethodTracer.enter(102619);
        if (comment == null) {
            MethodTracer.exit(102619);
            return;
        }
        this.comment = comment;
        // type 1 plays an SVGA, type 2 builds a row of items, and any other value shows plain
        // text. For SVGA, animating is set at once so the view counts as busy while the file
        // loads; on the scrolling paths the animator's start callback sets it.
        if (comment.type == 1) {
            animating = true;
            startSvgaAnimation();// show svga animation
        } else if (comment.type == 2) {
            startMultiContentAnim(comment);
        } else {
            animating = false;
            startTextAnimation();// show text content
        }
        MethodTracer.exit(102619);
    }

    private void startMultiContentAnim(BroadcastComment comment) {
        MethodTracer.enter(102620);
        Logz.tag(TAG).i("startMultiContentAnim : " + comment.toString());

        // Old items are removed first so items from the previous comment never mix with the new
        // ones.
        mMultiContentLayout.removeAllViews();
        for (BroadcastComment.MultiContentItem item : comment.contentList) {
            // contentType 1 adds a bold 12sp text, 2 adds a 20dp image, and any other value is
            // only logged and skipped; each added item gets a 4dp end margin.
            if (item.contentType == 1) {

                AppCompatTextView textView = new AppCompatTextView(getContext());

                LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginEnd(ScreenUtils.dpToPx(4.0F));
                textView.setLayoutParams(layoutParams);
                textView.setTextSize(12);
                textView.setText(item.text);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                // An empty textColor falls back to white; otherwise Color.parseColor is used, and
                // it throws IllegalArgumentException for a value it cannot parse.
                if (StringUtils.isEmpty(item.textColor)) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    textView.setTextColor(Color.parseColor(item.textColor));
                }
                mMultiContentLayout.addView(textView);

            } else if (item.contentType == 2) {
                ImageView imageView = new AppCompatImageView(getContext());

                // The fixed 20dp size keeps the measured row width correct even though the image
                // arrives asynchronously after startRight2LeftAnim has measured.
                ViewGroup.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F));
                ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(ScreenUtils.dpToPx(4.0F));
                imageView.setLayoutParams(layoutParams);
                ImageLoader.instance.loadImage(getContext(), item.img, imageView, ImageLoader.instance.buildBorderedOptions(getContext(), 0.5f, ContextCompat.getColor(getContext(), R.color.white_70), R.drawable.base_default_user_cover));
                mMultiContentLayout.addView(imageView);
            } else {
                Logz.d("float anim contentType unknown, contentType = " + item.contentType);
            }
        }

        // The background is set on the item row, not on the whole banner.
        loadBackground(comment.backgroundUrl, mMultiContentLayout);
        setVisibility(View.VISIBLE);
        mMultiContentLayout.setVisibility(View.VISIBLE);
        // Exactly one of the three content views is visible; each start path hides the other two.
        bagGiftMsgContent.setVisibility(View.GONE);
        bagGiftSvgaView.setVisibility(View.GONE);
        startRight2LeftAnim();
        MethodTracer.exit(102620);
    }

    private void startTextAnimation() {
        MethodTracer.enter(102623);
        Logz.tag(TAG).i("startTextAnimation");

        setVisibility(View.VISIBLE);
        bagGiftMsgContent.setVisibility(View.VISIBLE);
        bagGiftSvgaView.setVisibility(View.GONE);
        mMultiContentLayout.setVisibility(View.GONE);

        //设置布置
        showTextContent(comment);
        //开启动画
        startRight2LeftAnim();
        MethodTracer.exit(102623);
    }

    private void startSvgaAnimation() {
        MethodTracer.enter(102622);
        Logz.tag(TAG).i("startSvgaAnimation");
        setVisibility(View.VISIBLE);
        bagGiftMsgContent.setVisibility(View.GONE);
        mMultiContentLayout.setVisibility(View.GONE);
        bagGiftSvgaView.setVisibility(View.VISIBLE);

        // An SVGA does not scroll, so fill-viewport is turned back on and this view's offsets are
        // reset to 0 before sizing.
        setFillViewport(true);
        setTranslationX(0.0F);
        setLeft(0);
        setX(0);
        // The SVGA view becomes screen-wide and 112dp high with no top margin, and this view is
        // pinned to the parent's top.
        layoutSvgaView(0, 112);

        LiveEventReporter.reportEvent(getContext(), "EVENT_GIFT_BANNER_LINK_REPORT", LiveRoomSession.getInstance().getReportData());
        // With a blank svgaUrl nothing plays, and the next step is posted after stepDelay.
        if (!StringUtils.isBlank(comment.svgaUrl)) {
            // buildTextStyle turns svgaDecoration into the text drawn inside the animation.
            SvgaPlayerUtils.playSvgaAnimation(bagGiftSvgaView, comment.svgaUrl, buildTextStyle(comment.svgaDecoration), new OnSvgaPerformListener() {
                @Override
                public void onEntityConfig(double durationMS, double fps) {
                }

                @Override
                public void onStart() {
                    MethodTracer.enter(85913);
                    Logz.tag(TAG).d("startSvgaAnimation playSvgaAnimation onStart");
                    animating = true;
                    MethodTracer.exit(85913);
                }

                @Override
                public void onFinish() {
                    MethodTracer.enter(85914);
                    Logz.tag(TAG).d("startSvgaAnimation playSvgaAnimation onFinish");
                    // Same ending as the scroll path's onAnimationEnd: hide, clear animating, then
                    // ask the presenter for the next step after stepDelay ms (300 by default).
                    setVisibility(View.INVISIBLE);
                    animating = false;
                    postDelayed(() -> {
                        MethodTracer.enter(85915);
                        presenter.onStepNext();
                        MethodTracer.exit(85915);
                    }, stepDelay);
                    MethodTracer.exit(85914);
                }

                @Override
                public void onError(int errorCode, @Nullable String error) {
                    Logz.tag(TAG).d("startSvgaAnimation playSvgaAnimation onError errorCode = " + errorCode);
                    // A failed load ends like a finished one, so the queue keeps moving instead of
                    // stalling.
                    onFinish();
                }
            });
        } else {
            setVisibility(View.INVISIBLE);
            animating = false;
            postDelayed(() -> presenter.onStepNext(), stepDelay);
        }
        MethodTracer.exit(102622);
    }

    /**
     * With an empty decoration the style is returned with nothing set; otherwise text size and
     * text come from the parsed decoration.
     */
    private SvgaTextStyle buildTextStyle(String decoration) {
        MethodTracer.enter(102628);
        SvgaTextStyle style = new SvgaTextStyle();
        if (!StringUtils.isEmpty(decoration)) {
            SvgaDecorationParser result = new SvgaDecorationParser(decoration);
            style.setTextSize(22);
            style.setTextSize(result.textSize);
            style.setText(result.text);
        }
        MethodTracer.exit(102628);
        return style;
    }

    private void showTextContent(BroadcastComment comment) {
        MethodTracer.enter(102624);
        // A null comment leaves the previous text and background in place.
        if (comment != null) {
            bagGiftMsgContent.setText(comment.content);
            loadBackground(comment.backgroundUrl, bagGiftMsgContent);
        }
        MethodTracer.exit(102624);
    }

    /**
     * A non-blank url is fetched by Glide as a bitmap and set as a LIVE_BARRAGE nine-patch when it
     * arrives, possibly after the scroll has started; a blank url sets the local live_bg_luck_msg
     * drawable at once.
     */
    private void loadBackground(String url, final View view) {
        MethodTracer.enter(102625);
        if (!StringUtils.isBlank(url)) {

            Glide.with(getContext()).asBitmap().load(url).into(new e_2() {
                public void onBitmapReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    MethodTracer.enter(79717);
                    NinePatchDrawable ninePatchDrawable = NinePathSupport.getNinePatchDrawable(NinePathSupport.TYPE.LIVE_BARRAGE, LuckBagMsgNoticeView.this.getContext(), resource);
                    view.setBackground(ninePatchDrawable);
                    MethodTracer.exit(79717);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    MethodTracer.enter(79719);
                    onBitmapReady((Bitmap) resource, (Transition<? super Bitmap>) transition);
                    MethodTracer.exit(79719);
                }
            });
        } else {
            view.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.live_bg_luck_msg));
        }

        MethodTracer.exit(102625);
    }

    private void startRight2LeftAnim() {
        MethodTracer.enter(102621);
        // Aligns this view's top with the top of live_top_panel_container, whereas the SVGA path
        // aligns it with the parent's top.
        layoutTopPanel();
        // Fill-viewport is off so the content keeps its own width instead of being stretched to
        // the screen.
        setFillViewport(false);
        setTranslationX(0.0F);
        setLeft(0);
        setX(0);

        // (1 << 30) - 1 is the largest size a MeasureSpec can hold, so AT_MOST with it measures
        // the content at its natural width even when that is wider than the screen.
        this.measure(MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST));
        int width = this.getMeasuredWidth();
        Logz.tag(TAG).d("startRight2LeftAnim width = %d", width);
        // Moves the content from screenWidth (just off the right edge) to -width (just off the
        // left edge). With screenWidth 1080 and width 1500 it travels 2580 px in 10 s, about 258
        // px per second, at a constant speed because of the LinearInterpolator.
        animator = ObjectAnimator.ofFloat(bagGiftContentLayout, "translationX", screenWidth, -width);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.enter(37278);
                super.onAnimationEnd(animation);
                // This also runs when the animator is cancelled with the listener still attached,
                // which is why resetState removes listeners before cancelling.
                setVisibility(View.INVISIBLE);
                Logz.tag(TAG).d("startRight2LeftAnim onAnimationEnd");
                animating = false;
                postDelayed(() -> {
                    MethodTracer.enter(37281);
                    presenter.onStepNext();
                    MethodTracer.exit(37281);
                }, stepDelay);
                MethodTracer.exit(37278);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                MethodTracer.enter(37279);
                super.onAnimationStart(animation);
                Logz.tag(TAG).d("startRight2LeftAnim onAnimationStart");
                animating = true;
                MethodTracer.exit(37279);
            }
        });
        animator.setDuration(DEFAULT_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        MethodTracer.exit(102621);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch that reaches this view without calling super, so
        // HorizontalScrollView's drag scrolling never runs and touches do not pass to views behind
        // it.
        return true;
    }

    /**
     * 点击跳转事件
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodTracer.enter(90998);
            long start = SystemClock.elapsedRealtime();

            Logz.tag(TAG).d("mOnClickListener-onClick");
            if (comment != null) {
                if (!StringUtils.isEmpty(comment.action)) {
                    Logz.tag(TAG).d("mOnClickListener-onClick action = %s", comment.action);
                    TrackingReporter.reportContentClick("飘屏", "房间", "room", "", liveId + "", "", "", "", comment.tag != null ? comment.tag : "", "", "", "", "", "", "", 1);
                    if (ActionRouter.instance.handleAction(getContext(), comment.action, comment.returnBtnDuration)) {
                        if (comment.type == 1) {
                            EventStats.onEvent(getContext(), "EVENT_GIFT_BANNER_LINK_CLICK");
                        }
                    }

                }
            }
            CobraClickReport.reportSafely(view, SystemClock.elapsedRealtime() - start, 0);

            MethodTracer.exit(90998);
        }
    };

    /**
     * Set from EnterRoomMsgNoticeEvent for this room and to 2 by resetState; the presenter reads
     * it through getEnterRoomStatus.
     */
    public int enterRoomStatus = 0;

    @Override
    public int getEnterRoomStatus() {
        return enterRoomStatus;
    }

    @Override
    public boolean isAnimating() {
        return animating;
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.enter(102631);
        super.onAttachedToWindow();
        // Bus events are received only while the view is attached to a window.
        registerBus();
        MethodTracer.exit(102631);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(102632);
        super.onDetachedFromWindow();
        unregisterBus();
        MethodTracer.exit(102632);
    }

    // 停止动画
    @Override
    public void onStop() {
        MethodTracer.enter(102629);
        if (presenter != null) {
            // The null checks here and in onResume guard calls that come before init has created
            // the presenter.
            presenter.stopAnim();
        }
        MethodTracer.exit(102629);
    }

    @Override
    public void onResume() {
        MethodTracer.enter(102630);
        if (presenter != null) {
            presenter.onResumAnim();
            // Polling is restarted here as well as in init, so a resume after onDestory polls
            // again.
            presenter.startLiveBroadcastPolling();
        }
        MethodTracer.exit(102630);
    }

    @Override
    public void onDestory() {
        MethodTracer.enter(102635);
        presenter.stopLiveBroadcastPolling();
        MethodTracer.exit(102635);
    }

    public void registerBus() {
        MethodTracer.enter(102637);
        // EventBus throws when the same subscriber registers twice, so the check makes repeated
        // attaches harmless.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        MethodTracer.exit(102637);
    }

    public void unregisterBus() {
        MethodTracer.enter(102636);
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.exit(102636);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMsgNoticeEvent(EnterRoomMsgNoticeEvent event) {
        MethodTracer.enter(102634);
        Logz.tag(TAG).d("onEnterRoomMsgNoticeEvent 直播进房公告状态 = " + liveId + "event.mLiveId==" + event.liveId);
        // Both ids must be non-zero and equal: with liveId still 0 before setLiveId, or with an
        // event for another room, the event is dropped.
        if (liveId == 0 || event.liveId == 0 || liveId != event.liveId) {
            MethodTracer.exit(102634);
            return;
        }
        //更新进房公告状态
        enterRoomStatus = event.status.intValue();
        MethodTracer.exit(102634);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckBagMsgNoticeEvent(LuckBagMsgNoticeEvent event) {
        MethodTracer.enter(102633);
        Logz.tag(TAG).d("onLuckBagMsgNoticeEvent 房间福袋通知 = " + liveId + "event.mLiveId==" + event.liveId);
        if (liveId == 0 || event.liveId == 0 || liveId != event.liveId) {
            MethodTracer.exit(102633);
            return;
        }
        // A null data list is ignored; otherwise the raw list is handed to the presenter.
        if (presenter != null && event.data != null) {
            presenter.receiveBagMsg((List) event.data);
        }
        MethodTracer.exit(102633);
    }

    /**
     * Returns the view to idle: it clears the presenter, stops any scroll and any SVGA playback,
     * sets enterRoomStatus to 2, clears animating and hides the view.
     */
    public void resetState() {
        MethodTracer.enter(102638);
        if (presenter != null) {
            presenter.clear();
        }
        if (animator != null) {
            // Listeners are removed before cancel because cancel calls onAnimationEnd, which would
            // otherwise hide the view and post another onStepNext.
            animator.removeAllListeners();
            animator.cancel();
        }
        if (bagGiftSvgaView.e()) {
            bagGiftSvgaView.i();
        }
        enterRoomStatus = 2;
        animating = false;
        setVisibility(View.INVISIBLE);
        MethodTracer.exit(102638);
    }

    /**
     * Both arguments are dp values, converted with dpToPx.
     */
    private void layoutSvgaView(int topMargin, int heightPx) {
        MethodTracer.enter(102626);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        setLayoutParams(layoutParams);

        // The SVGA view's params are cast to RelativeLayout.LayoutParams, so its parent must be a
        // RelativeLayout; if it has no params yet, nothing is resized.
        RelativeLayout.LayoutParams bodyLp = (RelativeLayout.LayoutParams) bagGiftSvgaView.getLayoutParams();
        if (bodyLp != null) {
            bodyLp.width = screenWidth;
            bodyLp.height = ScreenUtils.dpToPx(heightPx);
            bodyLp.topMargin = ScreenUtils.dpToPx(topMargin);// svga动画上边距
            bagGiftSvgaView.setLayoutParams(bodyLp);
        }
        MethodTracer.exit(102626);
    }

    public void layoutTopPanel() {
        MethodTracer.enter(102627);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = R.id.live_top_panel_container;
        setLayoutParams(layoutParams);
        MethodTracer.exit(102627);
    }
}
