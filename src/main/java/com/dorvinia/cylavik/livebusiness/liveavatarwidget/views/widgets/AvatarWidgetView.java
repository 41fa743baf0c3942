/*
 * Shows an animated SVGA decoration for one user in a live room, looked up through
 * UserWidgetManager by room type and user id. showWidget takes one of three paths: a one-shot
 * intro when preAnimation is set, hiding when expireDuration is zero, or a looping effect from
 * widget.effectUrl. When the intro finishes, the callback clears preAnimation, writes the widget
 * back to the manager and starts the loop, so later lookups skip the intro. userWidget and
 * roomType hold the last shown state that showWidget compares against.
 */
package com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveChatRoomUserWidget;
import com.zentezo.hy.basic.temp.social.bean.GameEmotion;
import com.dorvinia.cylavik.common.base.utils.SVGAUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import live.widget.UserWidgetManager;
import common.StringUtils;
import app.common.Logger2;

public class AvatarWidgetView extends LinearLayout {

    private Context context;
    @BindView(R2.id.svga_widget)
    SVGAImageView mSvgaWidget;
    /**
     * Last widget shown; isSameWidget reads it, and the intro callback changes it in place.
     */
    private LiveChatRoomUserWidget userWidget;
    private int roomType;
    private SVGACallback animationCallback = new SVGACallback() {
        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {
            Logger2.log("[jdoe userWidget] onFinish play preAnimation");
            // Writing the cleared widget back to the manager keeps the next showWidget lookup for
            // this user from replaying the intro.
            userWidget.preAnimation = null;
            UserWidgetManager.getInstance().updateUserWidget(roomType, userWidget);
            // hideWidget detaches this callback and clears the drawable before the loop loads.
            hideWidget();
            playWidgetAnimation();
        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    };

    public AvatarWidgetView(Context context) {
        this(context, null);
    }

    public AvatarWidgetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarWidgetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_avatar_widget, this);
        ButterKnife.bind(this);
    }

    public void showWidget(int roomType, long userId) {
        LiveChatRoomUserWidget widget = UserWidgetManager.getInstance().findUserWidget(roomType, userId);
        if (widget == null) {
            hideWidget();
            return;
        }
        if (isSameWidget(widget)){
            return;
        }
        // True when nothing was shown before or the id differs, which decides between a full hide
        // and a visibility change only.
        boolean userChanged = userWidget == null || userWidget.userId != widget.userId;
        userWidget = widget;
        this.roomType = roomType;
        if (!StringUtils.isNullOrEmpty(widget.preAnimation)) {
            playPreAnimation(widget.preAnimation);
        } else if (widget.expireDuration == 0) {

            // The view is only hidden when a() returns false, or when the user changed.
            if (userChanged) hideWidget();
            else if (!mSvgaWidget.a()) mSvgaWidget.setVisibility(INVISIBLE);
        } else {
            // Reached with preAnimation null or empty, so a non-null (empty) value or a missing
            // widget keeps the loop off.
            if (userWidget.preAnimation != null || widget.widget == null){
                if (userChanged) hideWidget();
                else if (!mSvgaWidget.a()) mSvgaWidget.setVisibility(INVISIBLE);
            }else{
                // A new user always restarts the loop; for the same user the view's own check
                // decides.
                if (userChanged || !mSvgaWidget.a()) playWidgetAnimation();
            }
        }
    }

    /**
     * Returns true only when both widgets carry equal non-null preAnimation strings, the same
     * expireDuration and userId, and equal effect URLs, where two nulls count as equal. Example:
     * old and new both {pre "a", duration 5, user 7, url null} give true and showWidget returns
     * early; a new pre of null gives false.
     */
    private boolean isSameWidget(LiveChatRoomUserWidget widget) {
        if (userWidget == null) {
            return false;
        }
        if (userWidget.expireDuration != widget.expireDuration){
            return false;
        }
        if (userWidget.preAnimation != null && widget.preAnimation != null) {
            if (!userWidget.preAnimation.equals(widget.preAnimation)) {
                return false;
            }else {
                if (userWidget.userId != widget.userId){
                    return false;
                }
                String oldUrl = userWidget.widget == null ? null : userWidget.widget.effectUrl;
                String newUrl = widget.widget == null ? null : widget.widget.effectUrl;
                if (!TextUtils.equals(oldUrl, newUrl)){
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Leaves the view invisible with no callback or drawable, so a pending intro callback is
     * detached.
     */
    public void hideWidget() {
        mSvgaWidget.a(true);
        mSvgaWidget.setCallback(null);
        mSvgaWidget.setImageDrawable(null);
        mSvgaWidget.setVisibility(INVISIBLE);
    }

    private void playWidgetAnimation() {
        Logger2.log("[jdoe userWidget] playWidgetAnimation");
        if (userWidget != null) {
            GameEmotion widget = userWidget.widget;
            if (widget == null || StringUtils.isNullOrEmpty(widget.effectUrl)) {
                return;
            }
            mSvgaWidget.setVisibility(VISIBLE);
            mSvgaWidget.setCallback(null);
            // A loop count of 0 repeats the effect continuously, unlike the single intro pass.
            mSvgaWidget.setLoops(0);
            SVGAUtil.loadAnimation(mSvgaWidget, userWidget.widget.effectUrl, true);
        }
    }

    private void playPreAnimation(String animationUrl) {
        hideWidget();
        mSvgaWidget.setVisibility(VISIBLE);
        // One pass, so onFinished fires once and hands over to the loop.
        mSvgaWidget.setLoops(1);
        mSvgaWidget.setCallback(animationCallback);
        SVGAUtil.loadAnimationClearing(mSvgaWidget, animationUrl, true, true);
    }


}
