/*
 * Shows a user's avatar and opens that user's profile when tapped. Each setter loads a portrait
 * URL through the shared image loader and stores it as a tag keyed by the view id, so a repeat
 * call with the same URL skips the reload while still updating userId. onClick reads userId to
 * decide whether to navigate. onTouchEvent sits in front of the normal click: a main-thread
 * handler times long presses and holds back a first tap so a second tap can turn it into a double
 * click.
 */
package com.zentezo.hy.basic.ui.widget.imageView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.listener.ICustomDoubleClickLayout;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.ui.activity.IUserId;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;

import analytics.CobubTracker;

import app.common.Logger2;
import common.StringUtils;

/**
 * 用于展示用户头像，点击头像后跳转到用户资料页
 */

public class UserIconHollowImageView extends AppCompatImageView implements View.OnClickListener, ICustomDoubleClickLayout {
    /**
     * Set by both setUser overloads and by setLiveUserIcon; onClick opens a profile only when it
     * is above zero.
     */
    public long userId;
    /**
     * When true, onClick returns before the callback, the analytics event and navigation.
     */
    public boolean disableEnterUserPlusActivity = false;
    public OnClickOtherEvent clickOtherEvent;

    public interface OnClickOtherEvent {
        void onClickEvent();
    }

    public interface LongClickListener {
        void onLongClick(View v);
    }

    public LongClickListener longClickListener;
    public OnDoubleClickListener doubleClickListener;
    public Handler handler;
    public Runnable longPressRunnable;
    public boolean longPressed = false;
    public long longPressTimeout = 500; // 长按阈值，默认 500ms


    /**
     * 双击相关变量
     */
    public long tapCount = 0;
    /**
     * Time of the first ACTION_DOWN; the second ACTION_UP is measured against it, not against the
     * first release.
     */
    public long lastTapTime = 0;
    /**
     * Upper bound in milliseconds from first press to second release for a double click; half of
     * it, 150 ms by default, is how long a single tap is held back.
     */
    public long doubleClickInterval = 300;

    public UserIconHollowImageView(Context context) {
        this(context, null);
    }

    public UserIconHollowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIconHollowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Shared by the long-press runnable and the delayed single-tap replay, so both run on the
        // UI thread and both are cleared on detach.
        handler = new Handler(Looper.getMainLooper());
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                // The flag makes the following ACTION_UP be swallowed instead of becoming a click.
                longPressed = true;
                if (longClickListener != null) {
                    longClickListener.onLongClick(UserIconHollowImageView.this);
                }
            }
        };

        // A click the superclass recognises, including a replayed single tap, therefore ends up in
        // onClick.
        setOnClickListener(this);
        setScaleType(ScaleType.CENTER_CROP);
    }
    /**
     * Passing false later only clears the flag and does not register this view as the listener
     * again.
     */
    public void setDisableEnterUserPlusActivity(boolean disableEnterUserPlusActivity) {
        this.disableEnterUserPlusActivity = disableEnterUserPlusActivity;
        if (disableEnterUserPlusActivity) {
            setOnClickListener(null);
        }
    }

    /**
     * 设置用户默认icon. The loaded URL is forgotten, so the next URL set loads again.
     */
    public void setDefaultIcon() {
        setImageDrawable(getContext().getResources().getDrawable(R.drawable.base_default_user_cover));
        setTag(getId(), null);
    }

    public void setOnClickOtherEvent(OnClickOtherEvent clickOtherEvent) {
        this.clickOtherEvent = clickOtherEvent;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Example: tag a.jpg and thumb file a.jpg means no reload and the error log line; with b.jpg
     * the image loads and the tag becomes b.jpg. A missing portrait, thumb or file shows the
     * default icon and clears the tag.
     */
    public void setUser(SimpleUser simpleUser) {
        if (simpleUser != null) {
            userId = simpleUser.userId;
            // Every setter here stores a String or null under this key, which the cast relies on.
            Object tag = getTag(getId());
            String oldUrl = null;
            if (tag != null) {
                oldUrl = (String) tag;
            }

            Photo portrait = simpleUser.portrait;
            if (portrait != null && portrait.thumb != null && portrait.thumb.file != null) {
                String iconUrl = portrait.thumb.file;
                if (StringUtils.isEmpty(oldUrl) || !oldUrl.equals(iconUrl)) {
                    LZImageLoader.getInstance().displayImage(iconUrl, this, ImageOptionsModel.SUserConverOptions);
                    setTag(getId(), iconUrl);
                    Logz.d("setUser file = %s ，tag=%s", iconUrl, oldUrl);
                } else {
                    Logz.d("setUser file error");
                }
            } else {
                setDefaultIcon();
                Logz.d("setUser default usericon");
            }
        } else {
            setDefaultIcon();
            Logz.d("setUser default usericon");
        }
    }

    /**
     * A non-blank userIconUrl wins over user.portrait; portrait p.jpg with a userIconUrl of one
     * space keeps p.jpg. With no URL at all, or a null user, an empty URL goes to the loader and
     * the tag is cleared, so the loader options decide what shows.
     */
    public void setLiveUserIcon(LiveUser user, String userIconUrl){
        if(user != null) {
            userId = user.id;
            Object tag = getTag(getId());
            String oldUrl = null;
            if (tag != null) {
                oldUrl = (String) tag;
            }

            String iconUrl = user.portrait;
            if (iconUrl != null || userIconUrl != null) {
                if(!StringUtils.isBlank(userIconUrl)){
                    iconUrl = userIconUrl;
                }
                // Loads when the cache is empty or differs from the new URL.
                if (StringUtils.isEmpty(oldUrl) || !oldUrl.equals(iconUrl)) {
                    LZImageLoader.getInstance().displayImage(iconUrl, this, ImageOptionsModel.SUserConverOptions);
                    setTag(getId(), iconUrl);
                }
            }else {
                LZImageLoader.getInstance().displayImage("", this, ImageOptionsModel.SUserConverOptions);
                setTag(getId(), null);
            }
        }else{
            LZImageLoader.getInstance().displayImage("", this, ImageOptionsModel.SUserConverOptions);
            setTag(getId(), null);
        }
    }

    public void setUserOrDefaultUserIcon(SimpleUser simpleUser) {
        if (simpleUser != null) {
            setUser(simpleUser);
        } else {
            setDefaultIcon();
        }
    }

    /**
     * userId is left as it was, so a click still targets whichever user an earlier setter stored.
     */
    public void setUserUrl(String iconUrl) {
        if (StringUtils.isEmpty(iconUrl)) {
            setDefaultIcon();
        } else {
            Object tag = getTag(getId());
            String oldUrl = null;
            if (tag != null) {
                oldUrl = (String) tag;
            }

            if (StringUtils.isEmpty(oldUrl) || !oldUrl.equals(iconUrl)) {
                LZImageLoader.getInstance().displayImage(iconUrl, this, ImageOptionsModel.SUserConverOptions);
                setTag(getId(), iconUrl);
                Logger2.log("setUserUrl file = %s ", iconUrl);
            }
        }
    }

    /**
     * Unlike the SimpleUser overload, a missing portrait, thumb or file keeps the current image
     * and tag; only a null user resets to the default icon.
     */
    public void setUser(User user) {
        if (user != null) {
            userId = user.id;
            Object tag = getTag(getId());
            String oldUrl = null;
            if (tag != null) {
                oldUrl = (String) tag;
            }

            Photo portrait = user.portrait;
            if (portrait != null && portrait.thumb != null) {
                Photo.Image thumb = portrait.thumb;
                if (thumb.file != null) {
                    String iconUrl = portrait.thumb.file;
                    if (StringUtils.isEmpty(oldUrl) || !oldUrl.equals(iconUrl)) {
                        LZImageLoader.getInstance().displayImage(iconUrl, this, ImageOptionsModel.SUserConverOptions);
                        setTag(getId(), iconUrl);
                        Logger2.log("setUser file = %s ", iconUrl);
                    }
                }
            }
        } else {
            setDefaultIcon();
        }
    }

    /**
     * The callback and the analytics event run before the userId check, so they fire even when no
     * profile opens. Navigation is skipped when the hosting context reports the same user id or is
     * the live talk screen.
     */
    @Override
    public void onClick(View v) {
        Logger2.log("UserIconHollowImageView OnClickListener");
        if (disableEnterUserPlusActivity) {
            return;
        }

        if (null != clickOtherEvent) {
            clickOtherEvent.onClickEvent();
        }

        CobubTracker.trackEvent(getContext(), "EVENT_PROFILE");
        if (userId > 0) {
            if (getContext() instanceof IUserId) {
                if (((IUserId) getContext()).getUserId() == userId) {
                    return;
                }
            }

            // Matched by simple class name, so renaming that activity re-enables navigation from
            // it.
            String className = getContext().getClass().getSimpleName();
            if (className.equals("LiveTalkActivity")) {
                return;
            }

            ModuleServiceUtil.HostService.instance.startProfileUserPage(userId);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending long press and any held-back single tap so neither fires on a detached
        // view.
        handler.removeCallbacksAndMessages(null); // 清除所有消息
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录首次按下的时间
                if (tapCount == 0) {
                    lastTapTime = System.currentTimeMillis();
                } else if (tapCount == 1) {
                    handler.removeCallbacksAndMessages(null); // 如果已经是双击了，就移除单击事件
                }
                longPressed = false;
                handler.removeCallbacks(longPressRunnable); // 清除可能存在的长按runnable
                handler.postDelayed(longPressRunnable, longPressTimeout); // 添加新的长按runnable
                // After this break the down also reaches super.onTouchEvent, so the superclass
                // sees the whole gesture it later turns into a click.
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelLongPressCheck();
                clearTapState();
                break;
            case MotionEvent.ACTION_UP:
                // Returning without super keeps the superclass from seeing this release, so a long
                // press never also clicks.
                if (longPressed) {
                    clearTapState();
                    return true; // 如果是长按，不进行双击检测
                }

                if (tapCount == 0) {
                    // This is the first tap
                    tapCount++;
                    // 取消长按事件
                    cancelLongPressCheck();

                    // 在单击间隔一半时间后，触发单击事件，若没有第二次点击
                    // 延迟发送单击事件，以便检查是否有第二次点击
                    final MotionEvent upCopy = MotionEvent.obtain(event);
                    // Trace with defaults: press at 0 ms, release at 80 ms, replay at 230 ms
                    // unless a second press clears the handler first. A later press finds tapCount
                    // back at 0 and starts over. The event is copied because the system reuses the
                    // original once dispatch returns.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 如果在双击时间内没有第二次点击，就触发单击事件
                            clearTapState();

                            // 在Runnable内调用父类的onTouchEvent()方法
                            superOnTouchEvent(upCopy);
                            upCopy.recycle();
                        }
                    }, doubleClickInterval / 2);
                    // 返回true，阻止后续事件的处理
                    return true;
                } else if (tapCount == 1) {
                    long currentTime = System.currentTimeMillis();
                    // Example: press at 0, release at 100, second press at 200, second release at
                    // 250 gives 250 ≤ 300, a double click; a second release at 350 instead falls
                    // through to the superclass as an ordinary release.
                    if (currentTime - lastTapTime <= doubleClickInterval) {
                        // This is a double tap
                        if (doubleClickListener != null) {
                            doubleClickListener.onDoubleClick(this);
                        }
                        // 延迟恢复被按下状态，这里使用系统默认的按下状态持续时间
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setPressed(false);
                            }
                        }, ViewConfiguration.getPressedStateDuration());
                        clearTapState();
                        // 取消长按事件
                        cancelLongPressCheck();
                        return true; // 如果是双击，不进行长按检测
                    } else {
                        // Timeout, not a double tap
                        clearTapState();
                        // 取消长按事件
                        cancelLongPressCheck();
                        return super.onTouchEvent(event);
                    }
                }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Called after a replayed single tap, a double click, a timeout, a long press or a cancel, so
     * the next press counts as a first tap.
     */
    public final void clearTapState() {
        tapCount = 0;
        lastTapTime = 0;
    }

    // 取消长按
    private void cancelLongPressCheck() {
        longPressed = false;
        handler.removeCallbacks(longPressRunnable);
    }

    /**
     * Hands the copied release straight to the superclass; calling onTouchEvent would pass through
     * this override and count it as a new tap.
     */
    private boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    /**
     * Overloads View's method with this class's own listener type; the handler's runnable calls it
     * after longPressTimeout.
     */
    public void setOnLongClickListener(LongClickListener listener) {
        this.longClickListener = listener;
    }
}
