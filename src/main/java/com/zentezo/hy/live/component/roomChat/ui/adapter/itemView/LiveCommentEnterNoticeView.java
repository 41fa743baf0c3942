/*
 * Renders one chat-list row announcing that a user entered the live room, built from an
 * EnterLiveRoomNotice. The constructor inflates the layout, and initViews binds the child views
 * and click handlers. setData then fills in the badges, the text, an optional VIP background, an
 * optional shining name prefix and the welcome button. The VIP background arrives asynchronously:
 * its URL is stored as the container's tag, the loaded bitmap goes through NineDrawableTool, and
 * applyBackground uses the result only while the tag still matches, so a row rebound to another
 * message falls back to the default background. Taps on the text pass the user id kept in the
 * text's tag to the registered listener, and taps on the shining name are forwarded to the text.
 */
package com.zentezo.hy.live.component.roomChat.ui.adapter.itemView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.effect3.ImageLoaderHelper;
import app.live.comment.SendLiveCommentRequest;
import app.session2.SessionHolder;
import app.user.LoginGuard;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveEnterRoomNoticeImageLayout;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomChat.event.LiveCommentUpdateContentEvent;
import com.zentezo.spider.ui.textview.SpiderShiningTextView;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.greenrobot.eventbus.EventBus;

import ui.util.ScreenUtils;

public class LiveCommentEnterNoticeView extends LinearLayout {

    /**
     * Receives the id of the user whose notice text was tapped, taken from the content text's tag.
     */
    public interface OnEnterNoticeViewClickedListener {
        void onUserClicked(long clickedUserId);
    }

    public LiveEnterRoomNoticeImageLayout levelImageLayout;
    public EmojiTextView contentText;
    public LinearLayout container;
    public ConstraintLayout welcomeLayout;//欢迎语按钮
    public ImageView welcomeStar;//欢迎语按钮 星星
    public IconFontTextView welcomeIcon;//欢迎语按钮 图标
    public TextView welcomeText;//欢迎语按钮 文案
    //支持闪亮和非闪亮的文本
    public SpiderShiningTextView shiningText;

    public LiveCommentEnterNoticeView(Context context) {
        this(context, null);
    }

    public LiveCommentEnterNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCommentEnterNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.live_layout_comment_msg_enterview, this);
        initViews();
    }

    public void initViews() {
        MethodTracer.i(13549);
        levelImageLayout = findViewById(R.id.ly_user_level);
        contentText = findViewById(R.id.etv_notic);
        container = findViewById(R.id.ll_contain);
        welcomeLayout = findViewById(R.id.clWelcome);
        welcomeIcon = findViewById(R.id.iconTvWelcome);
        welcomeStar = findViewById(R.id.ivWelcomeStar);
        welcomeText = findViewById(R.id.tvWelcome);
        shiningText = findViewById(R.id.tvShiningName);
        // Both handlers are method references; onShiningClick forwards to contentText, so both
        // paths end in onContentClick.
        contentText.setOnClickListener(this::onContentClick);
        shiningText.setOnClickListener(this::onShiningClick);
        //文本滚动控制类
        contentText.setSelected(true);
        MethodTracer.o(13549);
    }

    public void setData(EnterLiveRoomNotice message) {
        MethodTracer.i(13550);
        // A null message changes nothing, so the row keeps whatever it showed before.
        if (message != null) {
            levelImageLayout.updateBadges(message.userIcons, message.userNoble, 14, 4);
            // The user id is stored boxed as a Long, and onContentClick casts the tag back to
            // long.
            contentText.setTag(message.userId);
            // The width cap is cleared on each bind so that a cap from an earlier VIP message does
            // not carry over.
            contentText.setMaxWidth(Integer.MAX_VALUE);
            boolean hasVipNotice = message.hasVipNotice();
            if (hasVipNotice) {
                Logz.d("hasVipNotice");
                if (null != message.userIcons && !message.userIcons.isEmpty()) {
                    contentText.setMaxWidth(ScreenUtils.dpToPx(180.0F));
                }
                // The default background shows until the nine-patch arrives, and it stays if
                // loading fails.
                resetBackground();
                // The URL tag lets applyBackground tell whether this row still shows the message
                // the image was loaded for.
                container.setTag(message.getVipNotice());
                ImageLoaderHelper.newBuilder()
                        .setUrl(message.getVipNotice()).loadImage(new ImageLoadingListener() {

                    @Override
                    public void onResourceReady(String s, View view, Bitmap bitmap) {
                        MethodTracer.i(13548);
                        loadNineBackground(s, bitmap);
                        MethodTracer.o(13548);
                    }

                    @Override
                    public void onException(String s, View view, Exception e) {
                        MethodTracer.i(13547);
                        Logz.e(e);
                        MethodTracer.o(13547);
                    }
                });
            } else {
                // Clearing the tag makes any late VIP image for an earlier message fail the check
                // in applyBackground.
                container.setTag(null);
                resetBackground();
            }

            //处理通知文案是否有闪亮效果
            if (null != message.textEffectConfig && message.content.startsWith(message.richString)) {
                shiningText.setVisibility(VISIBLE);
                //增加闪亮的配置
                shiningText.withOption(
                        shiningText
                                .getConfigBuilder()
                                .setTexts(message.textEffectConfig.getFontColors())
                                .setLabels(message.textEffectConfig.getShiningColors())
                                .setShining(true)
                                .setShiningWidth(SpiderUiUtil.INSTANCE.dpToPxInt(60))
                                .build()
                );
                shiningText.setText(message.richString);
                contentText.setEllipsize(TextUtils.TruncateAt.END);
                //显示剩余部分文本字符串
                String contact = message.content.substring(message.richString.length());
                contentText.setText(contact);
            } else {
                // The width is reset only when the params are LinearLayout params; params of any
                // other kind are left as they are.
                if (contentText.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) contentText.getLayoutParams();
                    //恢复文本动滚动前的宽度显示
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    contentText.setLayoutParams(layoutParams);
                }
                contentText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                shiningText.setVisibility(GONE);
                //文本没有闪亮效果的话，将文本显示到contentText上面
                if (message.count > 0) {
                    if (message.count == 1) {
                        contentText.setText(message.content);
                    } else {
                        String count = getResources().getString(R.string.live_enter_room_notice, message.count);
                        contentText.setText(count + message.content);
                    }
                } else {
                    contentText.setText("" + message.content);
                }
            }
            // The handler is set on each bind and captures this message, so a reused row acts on
            // the message it shows now.
            welcomeLayout.setOnClickListener(v -> {
                //欢迎语监听
                CobraClickReport.startTrace(v);
                LiveLanvoTixServiceManager.get().getRoomChatService().welcomeAppClick(
                        LivePlayerHelper.getInstance().getLiveId(),
                        message.userId
                );
                // The button is hidden on the bean, an update event carrying the message's task id
                // is posted, and a send-comment request for the live id and user is pushed to the
                // session manager.
                message.welcomeButtonBean.setVisible(false);
                EventBus.getDefault().post(new LiveCommentUpdateContentEvent(message.getTaskId()));
                SendLiveCommentRequest request = SendLiveCommentRequest.create(LivePlayerHelper.getInstance().getLiveId(), message.userId);
                SessionHolder.getSessionManager().pushScene(request);
                CobraClickReport.reportSafely(0);
            });
            /**
             * 显示欢迎语按钮
             */
            welcomeLayout.setVisibility(GONE);
            if (message.welcomeButtonBean != null) {
                welcomeLayout.setVisibility(message.welcomeButtonBean.getVisible() ? VISIBLE : GONE);
                if (message.welcomeButtonBean.getVisible()) {
                    welcomeText.setTextColor(getResources().getColor(R.color.white));
                    welcomeIcon.setTextColor(getResources().getColor(R.color.white));
                    welcomeStar.setImageResource(R.drawable.live_comment_welcome_star_white);
                    // The white colors set above are the default, and a positive value replaces
                    // them. The value is written as hex after "#", zero-padded to 6 digits, or 8
                    // when an alpha byte is present; for example, 0xFF0000 gives "#ff0000" and 0xFF
                    // gives "#0000ff". If parseColor throws, the exception is caught and whatever
                    // was already applied remains.
                    if (message.welcomeButtonBean.getTextColor() > 0) {
                        try {
                            String colorStr = String.format(message.welcomeButtonBean.getTextColor() > 0xFFFFFFL ? "#%08x" : "#%06x", message.welcomeButtonBean.getTextColor());
                            welcomeIcon.setTextColor(Color.parseColor(colorStr));
                            welcomeStar.setImageResource(R.drawable.live_comment_welcome_star_red);
                            welcomeText.setTextColor(Color.parseColor(colorStr));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        MethodTracer.o(13550);
    }

    /**
     * Holding the method reference in a final field passes the same listener object to every load.
     */
    public final NineDrawableTool.SafeLoadNineImagetListener loadListener = this::applyBackground;


    public final void loadNineBackground(String url, Bitmap content) {
        MethodTracer.i(13551);
        // NineDrawableTool receives the URL together with the bitmap, and its callback
        // applyBackground gets that URL back along with the drawable or null.
        NineDrawableTool.loadNineImage(getContext(),
                url,
                content,
                loadListener);
        MethodTracer.o(13551);
    }

    public final void applyBackground(String url, @Nullable NinePatchDrawable drawable) {
        MethodTracer.i(13552);
        if (container != null) {
            //只在 tag 仍为当前 url 时才应用加载到的背景
            if (drawable != null && container.getTag() == url) {
                // Margin and text color match resetBackground; only the background drawable
                // differs.
                setEmojiTextViewMargin(ScreenUtils.dpToPx(8.0F));
                contentText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_90));
                container.setBackground(drawable);
            } else {
                resetBackground();
            }
        }
        MethodTracer.o(13552);
    }

    public final void resetBackground() {
        MethodTracer.i(13553);
        setEmojiTextViewMargin(ScreenUtils.dpToPx(8.0F));
        contentText.setTextColor(ContextCompat.getColor(getContext(), R.color.white_90));
        // Used for non-VIP notices, before a VIP image loads, and when a loaded image is null or
        // outdated.
        container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_bg_enter_liveroom_notice_commit));
        MethodTracer.o(13553);
    }

    private void setEmojiTextViewMargin(int newMargin) {
        MethodTracer.i(13554);
        try {
            // LayoutParams here is LinearLayout.LayoutParams; if the text's params are of another
            // type or absent, the exception is logged and the margin stays as it was.
            LayoutParams params = (LayoutParams) contentText.getLayoutParams();
            params.rightMargin = newMargin;
            contentText.setLayoutParams(params);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(13554);
    }

    public OnEnterNoticeViewClickedListener listener;

    public void setOnEnterNoticeViewClickedListener(OnEnterNoticeViewClickedListener l) {
        listener = l;
    }

    public final void onContentClick(View v) {
        MethodTracer.i(13557);
        CobraClickReport.startTrace(v);
        // Nothing is passed on when no listener is set or the tag is empty.
        if (null != listener && v.getTag() != null) {
            // When checkLoginContext returns true, the tap is reported and handling ends without
            // notifying the listener.
            if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
                CobraClickReport.reportSafely(0);
                MethodTracer.o(13557);
                return;
            }
            // Unboxing requires the tag to be a Long, as setData stores it.
            long userId = (long) v.getTag();
            Logz.i("onEnterNoticeViewClickedListner onClick=%s", userId);
            listener.onUserClicked(userId);
        }
        // startTrace and reportSafely are paired on every exit path, including the early return
        // above.
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13557);
    }


    public final void onShiningClick(View v) {
        MethodTracer.i(13556);
        CobraClickReport.startTrace(v);
        //主要用于点击透传
        contentText.performClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(13556);
    }
}
