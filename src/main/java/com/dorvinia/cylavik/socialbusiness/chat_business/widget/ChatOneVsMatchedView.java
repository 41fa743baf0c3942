/*
 * A RelativeLayout that shows a matched-pair chat message: two round avatars, a text line, a scene
 * tip and a delete icon. initView inflates a fixed layout once and binds these views. bindData
 * parses the message content as JSON and fills the two text views from the text and sceneName
 * fields. For the first two entries of the users array, it loads each icon and makes the avatar
 * start the user-plus activity for that entry's id. Taps on the delete icon are forwarded to an
 * optional OnDeleteClickListener.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;

public class ChatOneVsMatchedView extends RelativeLayout {

    public CircleImageView otherAvatar;
    public CircleImageView myAvatar;
    public TextView contentText;
    public TextView sceneTipText;
    public OnDeleteClickListener deleteClickListener;
    public IconFontTextView deleteView;

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    public ChatOneVsMatchedView(Context context) {
        super(context);
        initView(context);
    }

    public ChatOneVsMatchedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatOneVsMatchedView(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor. It sets the rounded background and a 10 dp bottom padding, and
     * binds the child views that bindData writes into.
     */
    public final void initView(Context context) {
        MethodTracer.i(23180);
        inflate(context, R.layout.social_view_one_vs_matched_chat, this);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.social_bg_rect_radius8_3dbeff));
        setPadding(0, 0, 0, DensityUtils.dp2px(context, 10.0F));
        otherAvatar = findViewById(R.id.iv_other_avatar);
        myAvatar = findViewById(R.id.iv_my_avatar);
        contentText = findViewById(R.id.tv_text);
        sceneTipText = findViewById(R.id.tv_scene_tip);
        deleteView = findViewById(R.id.tv_delete);

        deleteView.setOnClickListener(this::onDeleteViewClick);
        MethodTracer.o(23180);
    }

    /**
     * The listener is optional; the click is traced whether or not a listener is set.
     */
    public final void onDeleteViewClick(View view) {
        MethodTracer.i(23184);
        CobraClickReport.startTrace(view);
        if (deleteClickListener != null) {
            deleteClickListener.onDeleteClick();
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23184);
    }

    /**
     * An empty content string returns without touching the views, so whatever an earlier bindData
     * call showed stays in place.
     */
    public void bindData(OneVsMatchedMessage message) {
        MethodTracer.i(23181);
        String content = message.getContent();
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                contentText.setText(jsonObject.optString("text", ""));
                sceneTipText.setText(jsonObject.optString("sceneName", ""));
                // getJSONArray throws when "users" is missing or is not an array. The catch below
                // then logs the error, while the two texts already set remain.
                JSONArray users = jsonObject.getJSONArray("users");
                if (users != null && users.length() > 0) {
                    // The first user is the other side, the second one is the current user
                    for (int i = 0; i < users.length(); i++) {
                        // getJSONObject throws if an element is not an object, which ends the loop
                        // for all entries after it.
                        final JSONObject user = users.getJSONObject(i);
                        if (user != null && user.has("icon")) {
                            CircleImageView avatar = null;
                            if (i == 0) {
                                avatar = otherAvatar;
                                avatar.setOnClickListener(view -> {
                                    openOtherUserPlus(user, view);
                                });
                            } else if (i == 1) {
                                avatar = myAvatar;
                                avatar.setOnClickListener(view -> {
                                    openMyUserPlus(user, view);
                                });
                            }
                            if (avatar != null) {
                                String iconUrl = user.optString("icon", "");
                                LZImageLoader.getInstance().displayImage(
                                        iconUrl, avatar, ImageOptionsModel.SUserConverOptions
                                );
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                Logger2.logException(e);
            }
        }
        MethodTracer.o(23181);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        deleteClickListener = listener;
    }

    /**
     * Reads "id" as a long with a default of 0. A missing or non-positive id starts no activity,
     * but the click is still traced and reported.
     */
    public static void openMyUserPlus(JSONObject user, View view) {
        MethodTracer.i(23182);
        CobraClickReport.startTrace(view);
        long myUserId = user.optLong("id", 0);
        if (myUserId > 0) {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(myUserId, "");
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23182);
    }

    /**
     * Matches openMyUserPlus except for its tracer id: no activity starts unless the "id" field is
     * positive.
     */
    public static void openOtherUserPlus(JSONObject user, View view) {
        MethodTracer.i(23183);
        CobraClickReport.startTrace(view);
        long otherUserId = user.optLong("id", 0);
        if (otherUserId > 0) {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(otherUserId, "");
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(23183);
    }
}
