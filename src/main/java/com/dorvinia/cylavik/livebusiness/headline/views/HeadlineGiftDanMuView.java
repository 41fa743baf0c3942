/*
 * Shows a live-room headline gift banner that collapses from a wide layout with sender and
 * receiver names to a narrow layout with the sender's avatar, and that counts down a protection
 * period before switching to a loot marker. bindGiftInfo stores the gift and pushes it to both
 * display modes, which fill their own half of the layout and share the countdown views. A posted
 * CountdownTask calls updateCountdown again once a second. shrink animates the width change and
 * reports its start and end through OnStateChangeCallback. A click opens the gift detail screen
 * with the gift's current state.
 */
package com.dorvinia.cylavik.livebusiness.headline.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.livebusiness.kotlin.headline.views.HeadlineGiftDetailActivity;
import com.zalnera.common.manager.check.InterceptManager;
import app.ui.widget.DebouncedClickListener;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import com.dorvinia.cylavik.livebusiness.headline.HeadlineGiftCobubSource;
import com.dorvinia.cylavik.livebusiness.headline.utils.HeadlineGiftUtils;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import ui.util.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HeadlineGiftDanMuView extends FrameLayout implements ICustomLayout {

    private ViewGroup rootView;
    private View      contentView;
    private View      expandView;
    private View      shrinkView;

    private ViewGroup countdownContainer;
    private TextView  countdownText;
    private ImageView lootSymbol;

    /**
     * True while the names layout is shown. It comes from the hlg_is_expand attribute, which
     * defaults to true, and is cleared only once a collapse finishes.
     */
    private boolean isExpanded;
    /**
     * Set only through setEnter and read only by isEntered.
     */
    private boolean isEnter;

    /**
     * The current gift. bindGiftInfo replaces it, and every countdown tick rebuilds it, so clicks
     * and callbacks always see the current remaining time.
     */
    private ZalneRaBusiness.structPPHeadlineGiftInfo mGiftInfo;

    private OnStateChangeCallback mOnStateChangeCallback;

    /**
     * onShrinkStart and onShrinkEnd receive the same three sizes, which are measured once when the
     * shrink animation is built.
     */
    public interface OnStateChangeCallback {

        /**
         * 开始进场
         */
        void onEnter();

        /**
         * 开始收起
         *
         * @param height          弹幕布局高度
         * @param originalWidth   弹幕布局初始宽度
         * @param shrinkViewWidth 弹幕布局收起后的宽度
         */
        void onShrinkStart(ZalneRaBusiness.structPPHeadlineGiftInfo giftInfo, int height, int originalWidth, int shrinkViewWidth);

        /**
         * 结束收起
         *
         * @param height          弹幕布局高度
         * @param originalWidth   弹幕布局初始宽度
         * @param shrinkViewWidth 弹幕布局收起后的宽度
         */
        void onShrinkEnd(ZalneRaBusiness.structPPHeadlineGiftInfo giftInfo, int height, int originalWidth, int shrinkViewWidth);
    }

    /**
     * Kept as fields so onDetachedFromWindow can cancel them. Each play method replaces its field
     * with a new set.
     */
    private AnimatorSet shrinkAnimator;
    private AnimatorSet lootAnimator;

    /**
     * Holds the names mode, then the avatar mode. The list is filled in init before inflation, and
     * every lifecycle and data call goes to each entry in turn.
     */
    private List<DisplayMode> displayModes = new ArrayList<>();
    public HeadlineGiftDanMuView(@NonNull Context context) {
        this(context, null);
    }

    public HeadlineGiftDanMuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadlineGiftDanMuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_headline_gift_dan_mu;
    }

    @Override
    public void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadlineGiftDanMuView, defStyleAttr, 0);
            isExpanded = a.getBoolean(R.styleable.HeadlineGiftDanMuView_hlg_is_expand, true);
            a.recycle();
        } else {
            isExpanded = true;
        }

        addDisplayModes();

        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        rootView = (ViewGroup) findViewById(R.id.headline_gift_root);
        contentView = findViewById(R.id.headline_gift_content);
        expandView = findViewById(R.id.headline_gift_expand_view);
        shrinkView = findViewById(R.id.headline_gift_shrink_view);
        countdownContainer = (ViewGroup) findViewById(R.id.countdown_container);
        countdownText = (TextView) findViewById(R.id.countdown);
        lootSymbol = (ImageView) findViewById(R.id.loot_symbol);

        // The names mode binds to the expanded layout and the avatar mode to the shrunk layout. A
        // mode of any other type would get no view and would be skipped.
        for (DisplayMode mode : displayModes) {
            View v = null;
            if (mode instanceof UserNamesDisplayMode) {
                v = expandView;
            } else if (mode instanceof AvatarDisplayMode) {
                v = shrinkView;
            }
            if (v != null) {
                mode.onFindView(v);
                mode.onBindView(v);
            }
        }

        rootView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                // Clicks made before any gift is bound do nothing.
                if (mGiftInfo == null) {
                    return;
                }
                if (InterceptManager.Checker.shouldIntercept(context)) {
                    return;
                }
                // A positive remaining time counts as the protection phase; zero or less counts as
                // the loot phase.
                LikeMomentStatistics.onHeadlineGiftClick(LivePlayerHelper.getInstance().getLiveId(),
                        mGiftInfo.getRemainTime() > 0 ? HeadlineGiftCobubSource.PROTECT_TYPE : HeadlineGiftCobubSource.LOOT_TYPE);
                // Walks the context wrapper chain to reach the hosting Activity, since the view's
                // context may wrap it.
                Activity activity = findActivity(getContext());
                activity.startActivity(HeadlineGiftDetailActivity.intentFor(activity, LivePlayerHelper.getInstance().getLiveId(), mGiftInfo));
            }
        });

        // A banner declared as collapsed starts in the narrow layout, with no animation and no
        // callbacks.
        if (!isExpanded) {
            collapseImmediately();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (DisplayMode mode : displayModes) {
            mode.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending countdown tick so the ticking stops while the view is detached.
        removeCallbacks(countdownTask);
        for (DisplayMode mode : displayModes) {
            mode.onDetachedFromWindow();
        }

        // Cancelling a running set also fires its end listeners. A shrink cut short here therefore
        // still sets isExpanded to false and reports onShrinkEnd.
        if (shrinkAnimator != null) {
            shrinkAnimator.cancel();
            shrinkAnimator = null;
        }
        if (lootAnimator != null) {
            lootAnimator.cancel();
            lootAnimator = null;
        }
    }

    public boolean isEntered() {
        return isEnter;
    }

    /**
     * Calls onEnter on every call, whether enter is true or false.
     */
    public void setEnter(boolean enter) {
        isEnter = enter;
        if (mOnStateChangeCallback != null) {
            mOnStateChangeCallback.onEnter();
        }
    }

    public void setOnStateChangeCallback(OnStateChangeCallback onStateChangeCallback) {
        mOnStateChangeCallback = onStateChangeCallback;
    }

    /**
     * Cross-fades from the names layout to the avatar layout while narrowing contentView from the
     * expanded width to the avatar layout's natural width. All sizes are captured before anything
     * changes, so both callbacks get the layout as it was before the animation.
     */
    private void playShrinkAnimation() {

        shrinkAnimator = new AnimatorSet();

        final int height = rootView.getMeasuredHeight();
        final int countdownContainerWidth = countdownContainer.getWidth();
        final int expandViewWidth = expandView.getMeasuredWidth();
        final int originalWidth = expandViewWidth + countdownContainerWidth;
        // Measuring with a zero spec (UNSPECIFIED) gives the avatar layout's natural width even
        // while it is hidden. Example: expandView 300 px, countdown 60 px and avatar layout 80 px
        // give originalWidth 360 and shrinkViewWidth 140, and contentView animates from 300 to 80.
        shrinkView.measure(0, 0);
        final int shrinkViewMeasuredWidth = shrinkView.getMeasuredWidth();
        final int shrinkViewWidth = shrinkViewMeasuredWidth + countdownContainerWidth;

        ValueAnimator contentAnimator = ValueAnimator.ofFloat(expandViewWidth, shrinkViewMeasuredWidth);
        contentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                // The weight is cleared first because LinearLayout would share out a weighted
                // child's width and ignore the animated width.
                layoutParams.weight = 0;
                contentView.requestLayout();
            }
        });
        contentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                contentView.getLayoutParams().width = value.intValue();
                contentView.requestLayout();
            }
        });

        ValueAnimator leftAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        leftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                expandView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expandView.setVisibility(GONE);
            }
        });
        leftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();
                expandView.setAlpha(alpha);
            }
        });

        ValueAnimator rightAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The avatar fade-in waits 200 ms, so it begins after most of the names fade-out. The
        // set's 250 ms duration applies to each child, so this fade ends about 450 ms after the
        // start, which is also when onShrinkEnd fires.
        rightAnimator.setStartDelay(200);
        rightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                shrinkView.setVisibility(VISIBLE);
            }
        });
        rightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();
                shrinkView.setAlpha(alpha);
            }
        });

        shrinkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (mOnStateChangeCallback != null) {
                    mOnStateChangeCallback.onShrinkStart(mGiftInfo, height, originalWidth, shrinkViewWidth);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // isExpanded flips only when the whole set ends, so isExpanded() still returns
                // true during the animation.
                isExpanded = false;
                if (mOnStateChangeCallback != null) {
                    mOnStateChangeCallback.onShrinkEnd(mGiftInfo, height, originalWidth, shrinkViewWidth);
                }
            }
        });

        shrinkAnimator.playTogether(contentAnimator, leftAnimator, rightAnimator);
        shrinkAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        shrinkAnimator.setDuration(250);
        shrinkAnimator.start();
    }

    /**
     * Swaps the countdown text for the loot symbol over 300 ms. The text scales from 1 to 0 about
     * its top-left corner while the symbol scales from 0 to 1 about its bottom-right corner.
     */
    private void playLootAnimation() {
        lootAnimator = new AnimatorSet();
        ValueAnimator hideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                countdownText.setVisibility(VISIBLE);
                countdownText.setPivotX(0);
                countdownText.setPivotY(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE rather than GONE keeps the text's layout space.
                countdownText.setVisibility(INVISIBLE);
            }
        });
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                countdownText.setScaleX(value);
                countdownText.setScaleY(value);
            }
        });
        ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                lootSymbol.setScaleX(value);
                lootSymbol.setScaleY(value);
            }
        });
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                lootSymbol.setVisibility(VISIBLE);
                // The measured size is read at start so the pivot sits at the symbol's
                // bottom-right corner.
                int width = lootSymbol.getMeasuredWidth();
                int height = lootSymbol.getMeasuredHeight();
                lootSymbol.setPivotX(width);
                lootSymbol.setPivotY(height);
            }
        });
        lootAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        lootAnimator.playTogether(hideAnimator, showAnimator);
        lootAnimator.setDuration(300);
        lootAnimator.start();
    }

    private void addDisplayModes() {
        displayModes.add(new UserNamesDisplayMode());
        displayModes.add(new AvatarDisplayMode());
    }

    /**
     * Each mode fills one half of the layout: onFindView finds its child views, onBindData fills
     * them, and the window callbacks mirror the host's.
     */
    interface DisplayMode {
        void onFindView(View parent);

        void onBindView(View parent);

        void onBindData(ZalneRaBusiness.structPPHeadlineGiftInfo mGiftInfo);

        void onAttachedToWindow();

        void onDetachedFromWindow();
    }

    /**
     * The part shared by both modes: the gift icon and count, plus the countdown state. The
     * countdown state lives on the host, so each mode touches it in turn.
     */
    private abstract class GiftDisplayMode implements DisplayMode {
        ImageView giftIcon;
        TextView  giftCount;

        @SuppressLint("DefaultLocale")
        private void bindGiftBasics() {
            // Reads the host's mGiftInfo rather than the argument. bindGiftInfo sets the field
            // before calling the modes, so both modes show the same gift.
            LZImageLoader.getInstance().displayImage(mGiftInfo.getGiftUrl(), giftIcon);
            String countString = HeadlineGiftUtils.formatGiftCount(mGiftInfo.getGiftCount());
            giftCount.setText(getResources().getString(R.string.live_studio_headline_gift_gift_count, countString));
        }

        private void bindData(ZalneRaBusiness.structPPHeadlineGiftInfo data) {
            bindGiftBasics();
            bindExtra(data);
            // bindGiftInfo reaches this once per mode, so updateCountdown runs twice per bind. Its
            // removeCallbacks at the start leaves only one pending tick.
            if (mGiftInfo.getRemainTime() > 0) {
                updateCountdown(mGiftInfo.getRemainTime());
            } else {
                // The gift is already in the loot phase. Stop any tick and restore scales that an
                // earlier loot animation may have left at zero. Then show the symbol directly,
                // without animating.
                removeCallbacks(countdownTask);
                resetCountdownScale();
                countdownText.setVisibility(INVISIBLE);
                lootSymbol.setVisibility(View.VISIBLE);
            }
        }

        protected abstract void bindExtra(ZalneRaBusiness.structPPHeadlineGiftInfo data);

        @Override
        public void onBindData(ZalneRaBusiness.structPPHeadlineGiftInfo data) {
            bindData(data);
        }

        @Override
        public void onFindView(View parent) {
            giftIcon = parent.findViewById(R.id.gift_icon);
            giftCount = parent.findViewById(R.id.gift_count);
        }

        @Override
        public void onBindView(View parent) { }

        @Override
        public void onAttachedToWindow() { }

        @Override
        public void onDetachedFromWindow() { }
    }

    private class UserNamesDisplayMode extends GiftDisplayMode {
        /**
         * Names are capped at a fixed fraction of the screen width, truncated to whole pixels.
         */
        private final int  maxNameWidth = (int) (0.20833333f * ScreenUtils.getScreenWidth(getContext()));
        private TextView   sendUserName;
        private TextView   receiveUserName;
        private TextView   countPeople;

        @Override
        protected void bindExtra(ZalneRaBusiness.structPPHeadlineGiftInfo data) {
            sendUserName.setMaxWidth(maxNameWidth);
            receiveUserName.setMaxWidth(maxNameWidth);
            LZModelsPtlbuf.simpleUser sendUser = data.getSendUser();
            sendUserName.setText(sendUser.getName());
            LZModelsPtlbuf.simpleUser receiveUser = data.getReceiveUser();
            receiveUserName.setText(receiveUser.getName());
            int count = data.getReceiveUsersCount();
            // The people count appears only when more than one user received the gift.
            if (count > 1) {
                countPeople.setVisibility(VISIBLE);
                countPeople.setText(getResources().getString(R.string.live_studio_headline_gift_count_people, count));
            } else {
                countPeople.setVisibility(GONE);
            }
        }

        @Override
        public void onFindView(View parent) {
            super.onFindView(parent);
            sendUserName = parent.findViewById(R.id.send_username);
            receiveUserName = parent.findViewById(R.id.receive_username);
            countPeople = parent.findViewById(R.id.count_people);
        }
    }

    private class AvatarDisplayMode extends GiftDisplayMode {
        private CircleImageView avatarView;

        @Override
        protected void bindExtra(ZalneRaBusiness.structPPHeadlineGiftInfo data) {
            LZModelsPtlbuf.photo portrait = data.getSendUser().getPortrait();
            // The full portrait address is the base URL joined directly to the original file's
            // path. A default cover shows until the image loads.
            String fullUrl = portrait.getUrl() + portrait.getOriginal().getFile();
            LZImageLoader.getInstance().displayImage(fullUrl, avatarView, new ImageLoaderOptions.Builder().placeholder(R.drawable.default_user_cover).build());
        }

        @Override
        public void onFindView(View parent) {
            super.onFindView(parent);
            avatarView = parent.findViewById(R.id.send_user_avatar);
        }
    }

    private void resetCountdownScale() {
        countdownText.setScaleX(1.0f);
        countdownText.setScaleY(1.0f);
        lootSymbol.setScaleX(1.0f);
        lootSymbol.setScaleY(1.0f);
    }

    /**
     * A posted runnable that carries the next seconds value. One instance is reused, so
     * removeCallbacks on it cancels any pending tick.
     */
    private class CountdownTask implements Runnable {

        private int seconds;

        void setSeconds(int s) {
            seconds = s;
        }

        @Override
        public void run() {
            updateCountdown(seconds);
        }
    }

    private CountdownTask countdownTask = new CountdownTask();

    /**
     * Records seconds into a rebuilt gift. While seconds is positive, it shows the value and
     * schedules the next call with one second less. Example: 3 shows 3, then 2 and 1 follow a
     * second apart, and the call with 0 plays the loot animation and posts nothing further.
     */
    private void updateCountdown(int seconds) {
        removeCallbacks(countdownTask);
        mGiftInfo = ZalneRaBusiness.structPPHeadlineGiftInfo.newBuilder(mGiftInfo).setRemainTime(seconds).build();
        boolean protectionMode = seconds > 0;
        if (protectionMode) {
            // Restores the scales in case a loot animation shrank the text earlier.
            resetCountdownScale();
            countdownText.setVisibility(VISIBLE);
            lootSymbol.setVisibility(INVISIBLE);
            countdownText.setText(getContext().getResources().getString(R.string.live_studio_headline_gift_protected_countdown2, seconds));
            countdownTask.setSeconds(seconds - 1);
            postDelayed(countdownTask, 1000);
        } else {
            removeCallbacks(countdownTask);
            playLootAnimation();
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void bindGiftInfo(ZalneRaBusiness.structPPHeadlineGiftInfo giftInfo) {
        mGiftInfo = giftInfo;
        for (DisplayMode mode : displayModes) {
            mode.onBindData(mGiftInfo);
        }
    }

    public void shrink() {
        playShrinkAnimation();
    }

    /**
     * Jumps straight to the end state of playShrinkAnimation. It sets the same avatar-width
     * contentView and the same visibilities, but makes no alpha changes and sends no callbacks.
     * The cast requires contentView's layout params to be LinearLayout params.
     */
    public void collapseImmediately() {
        shrinkView.measure(0, 0);
        int width = shrinkView.getMeasuredWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.weight = 0;
        layoutParams.width = width;
        contentView.setLayoutParams(layoutParams);
        expandView.setVisibility(GONE);
        shrinkView.setVisibility(VISIBLE);
        isExpanded = false;
    }

    /**
     * Unwraps ContextWrapper layers until it finds an Activity, and returns null when the chain
     * ends without one.
     */
    public Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }
}
