/*
 * Shows one "user entered the live room" notice in the comment list: the three constructors
 * inflate the layout and initViews binds its child views, then setData fills them from an
 * EnterLiveRoomNotice. A VIP notice URL is loaded as a bitmap, turned into a nine-patch background
 * and applied only if the container's tag still holds that URL. A notice with a text effect splits
 * its content into a shining name and the rest, sized after layout. A welcome button, shown when
 * the notice's bean says so, reports the click, posts a task event and sends a request.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.common.bean.CommonWelcomeButtonBean;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.base.module.common.image.loader.impl.ImageLoader;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.base.module.live.network.request.welcome.scene.WelcomeButtonRequest;
import app.base.module.user.login.check.helper.LoginChecker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.shared.common.live.event.welcome.task.WelcomeTaskEvent;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.shared.common.network.NetSceneCenter;
import com.dorvinia.cylavik.common.base.utils.DimenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理评论区Notice的展示控件
 */
public class CommentEnterNoticeView extends LinearLayout {

    /**
     * Child views bound once in initViews; setData and the style helpers assume they are non-null.
     */
    public ImageView welcomeStarImage;
    public EmojiTextView noticeTextView;
    public LinearLayout containLayout;
    public SpiderShiningTextView shiningNameTextView;
    public ConstraintLayout welcomeLayout;
    public TextView welcomeTextView;
    public IconFontTextView welcomeIconTextView;
    public EnterRoomNoticeImageLayout userLevelLayout;

    /**
     * Receives the user id when the notice text or shining name is tapped; while null, taps do
     * nothing.
     */
    public OnEnterNoticeViewClickedListener listener;

    public CommentEnterNoticeView(Context context) {
        this(context, null);
    }

    public interface OnEnterNoticeViewClickedListener {
        void onUserClicked(long userId);
    }

    public void setOnEnterNoticeViewClickedListener(OnEnterNoticeViewClickedListener listener) {
        this.listener = listener;
    }

    public CommentEnterNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every instance inflates the layout into itself
     * before initViews looks up the children.
     */
    public CommentEnterNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.inflate(context, R.layout.live_layout_comment_msg_enterview, this);
        initViews();
    }

    /**
     * 初始化界面
     */
    public void initViews() {
        MethodTracer.enter(84845);
        userLevelLayout = (EnterRoomNoticeImageLayout) findViewById(R.id.ly_user_level);
        noticeTextView = (EmojiTextView) findViewById(R.id.etv_notic);
        containLayout = (LinearLayout) findViewById(R.id.ll_contain);
        welcomeLayout = findViewById(R.id.clWelcome);
        welcomeIconTextView = findViewById(R.id.iconTvWelcome);
        welcomeStarImage = findViewById(R.id.ivWelcomeStar);
        welcomeTextView = findViewById(R.id.tvWelcome);

        shiningNameTextView = (SpiderShiningTextView) findViewById(R.id.tvShiningName);
        noticeTextView.setOnClickListener(v -> {
            MethodTracer.enter(84854);
            // The tag is the user id written by setData, so taps before any setData are ignored; a
            // logged-out user goes through the login check and the listener is not called.
            if (listener != null && v.getTag() != null) {
                if (LoginChecker.INSTANCE.needLogin(getContext())) {
                    MethodTracer.exit(84854);
                    return;
                }
                long uid = (long) v.getTag();
                Logz.d("onEnterNoticeViewClickedListner onClick=%s", uid);
                listener.onUserClicked(uid);
            }
            MethodTracer.exit(84854);
        });
        shiningNameTextView.setOnClickListener((v) -> {
            MethodTracer.enter(84853);
            // Routes name taps through the notice view's handler so both share the login check and
            // the listener call.
            noticeTextView.performClick();
            MethodTracer.exit(84853);
        });
        //跑马灯效果需要控件获取焦点
        noticeTextView.setSelected(true);
        MethodTracer.exit(84845);
    }


    /**
     * Rebinds a possibly reused view; a null notice returns early and leaves the previous content
     * on screen.
     */
    public void setData(EnterLiveRoomNotice notice) {
        MethodTracer.enter(84846);
        if (notice == null) {
            MethodTracer.exit(84846);
            return;
        }
        userLevelLayout.setUserIcons(notice.userIcons, notice.userNoble,14 , 4);
        noticeTextView.setTag(notice.userId);
        // Clears any 180dp cap left by an earlier VIP notice before deciding whether this one
        // needs it.
        noticeTextView.setMaxWidth(Integer.MAX_VALUE);
        if (notice.hasVipNotice()) {
            Logz.d("hasVipNotice");
            if (notice.userIcons != null && !notice.userIcons.isEmpty()) {
                // The cap applies only to VIP notices that also show user icons.
                noticeTextView.setMaxWidth(DensityUtils.dpToPx(180.0f));
            }
            // The default look is set first, so the view looks normal while the image loads or if
            // it fails.
            applyDefaultStyle();
            // The URL in the tag lets applyNineBackground drop a late image whose notice has been
            // replaced; the non-VIP branch clears the tag for the same reason.
            containLayout.setTag(notice.getVipNotice());
            ImageLoader.getInstance().load(notice.getVipNotice()).fetch(new ImageLoadingListener() {
                @Override
                public void onException(String url, View view, Exception e) {
                    MethodTracer.enter(105209);
                    Logz.e(e);
                    MethodTracer.exit(105209);
                }

                @Override
                public void onResourceReady(String url, View view, Bitmap bitmap) {
                    MethodTracer.enter(105210);
                    loadBackgroundImage(url, bitmap);
                    MethodTracer.exit(105210);
                }
            });
        } else {
            containLayout.setTag(null);
            applyDefaultStyle();
        }

        BaseTextEffectConfig textEffectConfig = notice.textEffectConfig;
        // Effect styling needs the content to begin with the rich name. For example, richString
        // "Star" and content "Star joined" show "Star" shining and " joined" as the notice text.
        if (textEffectConfig != null && notice.content.startsWith(notice.richString)) {
            noticeTextView.setEllipsize(TextUtils.TruncateAt.END);
            shiningNameTextView.setConfig(shiningNameTextView.getConfigBuilder()
                    .setFontColors(textEffectConfig.getFontColors())
                    .setShiningColors(textEffectConfig.getShiningColors())
                    .setEnableShining(true)
                    .build());
            // Posted so the container and icon widths are read after layout; before that getWidth
            // returns 0.
            containLayout.post(() -> {
                MethodTracer.enter(84852);
                int contentWidth = containLayout.getWidth();
                int shiningWidth = (int) shiningNameTextView.getTextPaint().measureText(notice.richString);
                // The shining name is at most 80dp wide however long the name measures.
                if (shiningWidth > DimenUtils.dpToPx(80.0f)) {
                    shiningWidth = DimenUtils.dpToPx(80.0f);
                }
                if (shiningNameTextView.getLayoutParams() instanceof LayoutParams) {
                    LayoutParams shiningParams = (LayoutParams) shiningNameTextView.getLayoutParams();
                    shiningParams.width = shiningWidth;
                    shiningNameTextView.setLayoutParams(shiningParams);
                }
                // The notice gets what remains after icons, name and a 12dp gap. For a 300px
                // container, 60px of icons, an 80px name and 24px for 12dp at density 2, it gets
                // 136px.
                int noticeWidth = contentWidth - userLevelLayout.getWidth() - shiningWidth - ViewExtKt.dpToPx(getContext(), 12);
                if (noticeTextView.getLayoutParams() instanceof LayoutParams) {
                    LayoutParams noticeParams = (LayoutParams) noticeTextView.getLayoutParams();
                    noticeParams.width = noticeWidth;
                    noticeTextView.setLayoutParams(noticeParams);
                }
                // Drops the name prefix, which the shining view shows instead.
                String contentText = notice.content.substring(notice.richString.length());
                noticeTextView.setText(contentText);
                shiningNameTextView.setVisibility(VISIBLE);
                shiningNameTextView.setText(notice.richString);
                MethodTracer.exit(84852);
            });
        } else {
            // Without an effect the name view is hidden and the whole text scrolls as a marquee.
            noticeTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.shiningNameTextView.setVisibility(GONE);
            // A count above 1 prefixes the formatted count string; a count of 0 or less shows the
            // content alone, just as a count of 1 does.
            if (notice.count > 0) {
                if (notice.count == 1) {
                    noticeTextView.setText(notice.content);
                } else {
                    String tempNotice = getResources().getString(R.string.live_enter_room_notice, notice.count);
                    noticeTextView.setText(tempNotice + notice.content);
                }
            } else {
                noticeTextView.setText("" + notice.content);
            }
        }

        // Re-set on every setData so the click acts on the current notice's user and task. It only
        // flags the bean invisible; the button itself stays visible until the next setData reads
        // that flag.
        welcomeLayout.setOnClickListener((v) -> {
            MethodTracer.enter(84851);
            LiveLanvoTixServiceManager.getInstance().getLanvoTixService().welcomeAppClick(SessionManager.getInstance().getUserId(), notice.userId);
            notice.welcomeButtonBean.setVisible(false);
            EventBus.getDefault().post(new WelcomeTaskEvent(notice.getTaskId()));
            WelcomeButtonRequest req = WelcomeButtonRequest.create(SessionManager.getInstance().getUserId(), notice.userId);
            NetSceneCenter.getInstance().send(req);
            MethodTracer.exit(84851);
        });

        // Hidden by default; only a non-null bean flagged visible shows it, with white text and a
        // white star unless a valid colour replaces them.
        welcomeLayout.setVisibility(GONE);
        CommonWelcomeButtonBean mWelcomeButtonBean = notice.welcomeButtonBean;
        if (mWelcomeButtonBean != null) {
            welcomeLayout.setVisibility(mWelcomeButtonBean.getVisible() ? VISIBLE : GONE);
            if (mWelcomeButtonBean.getVisible()) {
                welcomeTextView.setTextColor(getResources().getColor(R.color.white));
                welcomeIconTextView.setTextColor(getResources().getColor(R.color.white));
                welcomeStarImage.setImageResource(R.drawable.live_comment_welcome_star_white);
                // Only positive colours are applied. The hex is zero-padded to 6 digits, or 8 when
                // an alpha byte is present, so 0xFFFF0000 gives "#ffff0000" and 0xFF00 gives
                // "#00ff00". If parseColor still throws, the catch keeps the white colours set above.
                if (mWelcomeButtonBean.getTextColor() > 0) {
                    try {
                        String color = String.format(mWelcomeButtonBean.getTextColor() > 0xFFFFFFL ? "#%08x" : "#%06x", mWelcomeButtonBean.getTextColor());
                        welcomeIconTextView.setTextColor(Color.parseColor(color));
                        welcomeStarImage.setImageResource(R.drawable.live_comment_welcome_star_red);
                        welcomeTextView.setTextColor(Color.parseColor(color));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        MethodTracer.exit(84846);
    }

    /**
     * Image-loader success callback; the nine-patch result arrives later through
     * nineImageListener.
     */
    private void loadBackgroundImage(String url, Bitmap bitmap) {
        MethodTracer.enter(84847);
        NineDrawableTool.loadNinePatch(getContext(), url, bitmap, nineImageListener);
        MethodTracer.exit(84847);
    }

    /**
     * A single listener field handed to NineDrawableTool, forwarding each result to
     * applyNineBackground.
     */
    public final NineDrawableTool.SafeLoadNineImagetListener nineImageListener
            = (url, ninePatchDrawable) -> applyNineBackground(url, ninePatchDrawable);

    private void applyNineBackground(String url, NinePatchDrawable ninePatchDrawable) {
        MethodTracer.enter(84848);
        // Apart from the background, both branches set the same 8dp margin and white_50 colour. A
        // null drawable or a tag that no longer matches the URL restores the default background.
        if(containLayout != null){
            if (ninePatchDrawable != null && containLayout.getTag() == url){
                setEmojiTextViewMargin(DensityUtils.dpToPx(8));
                noticeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_50));
                containLayout.setBackground(ninePatchDrawable);
            } else {
                applyDefaultStyle();
            }
        }
        MethodTracer.exit(84848);
    }

    /**
     * Shared baseline for every notice: 8dp right margin, half-white text and the stock notice
     * background.
     */
    private void applyDefaultStyle() {
        MethodTracer.enter(84849);
        setEmojiTextViewMargin(DensityUtils.dpToPx(8));
        noticeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_50));
        containLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_bg_enter_liveroom_notice_commit));
        MethodTracer.exit(84849);
    }

    /**
     * If the layout params are not this layout's type, or are null, the exception is logged and
     * the margin stays unchanged.
     */
    private void setEmojiTextViewMargin(int marginRight) {
        MethodTracer.enter(84850);
        try {
            LayoutParams params = (LayoutParams) noticeTextView.getLayoutParams();
            params.rightMargin = marginRight;
            noticeTextView.setLayoutParams(params);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.exit(84850);
    }
}
