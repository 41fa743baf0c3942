/*
 * Shows one user's avatar widget animation in an embedded HyEffectView. loadWidget reads the
 * entity from AvatarWidgetCacheManager and hands it to updateWidget, which plays a preview
 * animation when previewUrl is set, and otherwise plays, keeps or hides the widget animation. When
 * a preview ends, animListener clears previewUrl, writes the entity back to the cache and starts
 * the widget animation, so later loads of that cached entity skip the preview. The current entity
 * and cacheType live in fields that loadWidget sets before the preview listener relies on them.
 */
package com.dorvinia.cylavik.livebusiness.live_base.liveavatarwidget.views.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.hy.basic.common.manager.BasicShortTimeMultiRequestOpManager;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.temp.social.bean.GameEmotion;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.base.core.live.widget.bean.AvatarWidgetEntity;
import app.base.core.live.widget.model.cache.AvatarWidgetCacheManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.basic.effect.walrus.bean.SvgaConfig;
import app.common.basic.effect.walrus.bean.WalrusEffectAnimation;
import app.common.basic.effect.walrus.utils.EffectUrlUtils;

import o.t1;

/**
 * 头像挂件动画 View
 * <p>
 * 有预览动画时先播放预览动画, 播放结束后再播放挂件动画
 */
public class AvatarWidgetView extends LinearLayout {

    /**
     * Filled by AvatarWidgetView_ViewBinding when ButterKnife.bind runs in initView; every method
     * here uses it.
     */
    @BindView(R2.id.effectView)
    HyEffectView hyEffectView;

    /**
     * The entity currently shown; updateWidget compares it with the next one, and animListener
     * mutates it.
     */
    private AvatarWidgetEntity widget;
    /**
     * Set by loadWidget and used by animListener to write the entity back to the same cache.
     */
    private int cacheType;
    private SvgaConfig svgaConfig;
    /**
     * When true, URLs that EffectUrlUtils marks for delayed loading are played 50 ms later through
     * the shared load operation instead of at once.
     */
    private boolean loadDelay = false;

    public AvatarWidgetView(Context context) {
        this(context, null);
    }

    public AvatarWidgetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns the effect view's hashCode, not this layout's.
     */
    public int getEffectViewHashCode() {
        MethodTracer.enter(69001);
        int code = hyEffectView.hashCode();
        MethodTracer.exit(69001);
        return code;
    }

    public void setLoadDelay(boolean loadDelay) {
        this.loadDelay = loadDelay;
    }

    public void setSvgaEffectParams(SvgaConfig svgaParams) {
        svgaConfig = svgaParams;
    }

    /**
     * Every constructor ends here, inflating live_view_avatar_widget into this layout and binding
     * hyEffectView.
     */
    public AvatarWidgetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        MethodTracer.enter(69000);
        LinearLayout.inflate(context, R.layout.live_view_avatar_widget, this);
        ButterKnife.bind(this);
        MethodTracer.exit(69000);
    }


    public void stopEffect() {
        MethodTracer.enter(69002);
        hyEffectView.stop();
        MethodTracer.exit(69002);
    }


    /**
     * 更新头像挂件
     * <p>
     * 1. 无数据时清空动画
     * 2. 有预览动画地址则先播放预览动画
     * 3. 否则在动画未播放时播放挂件动画, 或隐藏动画 View
     */
    private void updateWidget(final AvatarWidgetEntity newWidget) {
        MethodTracer.enter(69003);
        // 0. 如果现在还没数据, 先进行空处理
        if (newWidget == null) {                                                                    //之前的缓存信息也不一定存在
            clearEffect();                                                                          //清除动画
            MethodTracer.exit(69003);
            return;
        }
        // A true result means only the widget animation URL changed under the same preview; the
        // update is then ignored, keeping the old entity and whatever is playing.
        if (isEffectChanged(newWidget)) {                                                         //判断是否更换
            MethodTracer.exit(69003);
            return;
        }
        // The old entity is kept to detect a widgetId change below.
        AvatarWidgetEntity oldWidget = widget;
        widget = newWidget;

        // A preview takes priority; the widget animation starts only after it ends, from
        // animListener.
        if(!TextUtils.isEmpty(newWidget.previewUrl)) {                 //预览动画资源
            showEffect(newWidget.previewUrl);
        } else if (newWidget.widgetId == 0L) {
            clearEffect();
            if(!hyEffectView.isRunning()) {
                ViewExtKt.gone(hyEffectView);
            }
        } else if (newWidget.emotion != null) {                        //无预览动画且有挂件动画
            // A different widget clears the old animation first so the new one can start below;
            // the same widget keeps playing without a restart.
            if (oldWidget != null && oldWidget.widgetId != newWidget.widgetId) {
                clearEffect();
            }
            if(!hyEffectView.isRunning()) {
                playWidgetAnimation();                          //播放动画
            }
        } else if(!hyEffectView.isRunning()) { //若都不满足，隐藏动画
            ViewExtKt.gone(hyEffectView);
        }

        MethodTracer.exit(69003);
    }


    /**
     * 从缓存中加载用户的头像挂件并更新显示
     *
     * @param cacheType 缓存类型
     * @param userId    用户id
     */
    public void loadWidget(final int cacheType, long userId) {
        MethodTracer.enter(69004);
        AvatarWidgetEntity widgetEntity = AvatarWidgetCacheManager.getInstance().getWidget(cacheType, userId);
        this.cacheType = cacheType;
        updateWidget(widgetEntity);
        MethodTracer.exit(69004);
    }


    /**
     * 开始播放挂件动画
     */
    private void playWidgetAnimation() {
        MethodTracer.enter(69008);
        Logz.d("[lihb userWidget] playWidgetAnimation");
        if (widget != null) {
            GameEmotion emotion = widget.emotion;
            String animUrl = null;
            if (emotion != null) {
                if (!TextUtils.isEmpty(emotion.effectUrl)) {
                    animUrl = widget.emotion.effectUrl;
                }

                if (animUrl != null) {
                    // Removing the listener keeps the end of the widget animation from being
                    // handled as the end of a preview.
                    hyEffectView.setAnimListener(null);
                    if(EffectUrlUtils.needDelayLoad(animUrl) && loadDelay) {
                        final String url = animUrl;
                        // The 50 ms post and the load operation defer playback; the captured url
                        // is what plays, even if the entity changes meanwhile.
                        SpiderCoreComponent.Companion.getInstance().getMainHandler().postDelayed(() -> {
                            MethodTracer.enter(69010);
                            BasicShortTimeMultiRequestOpManager.getInstance().getLoadOp().execute(url, () -> {
                                MethodTracer.enter(69011);
                                playEffect(url);
                                MethodTracer.exit(69011);
                                return t1.a;
                            });
                            MethodTracer.exit(69010);
                        }, 50);
                    } else {
                        playEffect(animUrl);
                    }
                }
            }
        }
        MethodTracer.exit(69008);
    }

    private void playEffect(final String url) {
        MethodTracer.enter(69009);
        WalrusEffectAnimation walrusEffectAnimation = new WalrusEffectAnimation(url);
        walrusEffectAnimation.setLoop(0);
        walrusEffectAnimation.setSmallPagAnim(true);
        if (svgaConfig != null) {
            // An empty cache key is filled in on the shared SvgaConfig object itself, so the
            // caller's config keeps this key afterwards.
            if (TextUtils.isEmpty(svgaConfig.getCacheKey())) {
                svgaConfig.setCacheKey("cacheRoomAvatarWidget");
            }
            walrusEffectAnimation.setSvgaConfig(svgaConfig);
        }
        hyEffectView.play(walrusEffectAnimation);
        MethodTracer.exit(69009);
    }

    /**
     * 播放预览动画
     */
    private void showEffect(String url) {
        MethodTracer.enter(69007);
        clearEffect();
        // The listener is attached only for previews, so animListener runs only when a preview
        // ends.
        hyEffectView.setAnimListener(animListener);
        WalrusEffectAnimation walrusEffectAnimation = new WalrusEffectAnimation(url);
        hyEffectView.play(walrusEffectAnimation);
        MethodTracer.exit(69007);
    }

    /**
     * 清空动画
     */
    public void clearEffect() {
        MethodTracer.enter(69006);
        hyEffectView.clear();
        MethodTracer.exit(69006);
    }

    /**
     * 判断当前挂件是否只有动画地址改变
     *
     * @param newWidget    新的挂件
     * @return true为预览动画和用户相同但挂件动画地址不同
     */
    private boolean isEffectChanged(AvatarWidgetEntity newWidget) {
        // Example: old and new both have widgetId 7, previewUrl p, userId 9 and effectUrl a vs b,
        // giving true; if either previewUrl is null, the result is false and updateWidget
        // proceeds.
        MethodTracer.enter(69005);
        if (widget == null) {
            MethodTracer.exit(69005);
            return false;
        }

        if(widget.widgetId != newWidget.widgetId) {
            MethodTracer.exit(69005);
            return false;
        }

        if (widget.previewUrl != null && newWidget.previewUrl != null) {             //预览动画
            if (!widget.previewUrl.equals(newWidget.previewUrl))
            {
                MethodTracer.exit(69005);
                return false;
            }
            if (widget.userId != newWidget.userId) {
                MethodTracer.exit(69005);
                return false;
            }
            if (widget.emotion != null && newWidget.emotion != null
                    && !TextUtils.equals(widget.emotion.effectUrl, newWidget.emotion.effectUrl)) {
                MethodTracer.exit(69005);
                return true;
            }
        }

        MethodTracer.exit(69005);
        return false;
    }

    private final WalrusAnimListener animListener = new WalrusAnimListener() {
        @Override
        public void onAnimationStart() {
        }

        @Override
        public void onAnimationCancel() {
        }

        @Override
        public void onAnimationEnd() {
            MethodTracer.enter(36620);
            Logz.d("[lihb userWidget] onFinish play preAnimation");
            // Clearing previewUrl and updating the cache makes later loadWidget calls for this
            // user skip the preview; widget is non-null here because updateWidget stores it before
            // showEffect attaches this listener.
            widget.previewUrl = null;
            AvatarWidgetCacheManager.getInstance().updateWidget(cacheType, widget);
            clearEffect();
            playWidgetAnimation();
            MethodTracer.exit(36620);
        }

        @Override
        public void onError(@Nullable String msg) {
        }
    };
}
