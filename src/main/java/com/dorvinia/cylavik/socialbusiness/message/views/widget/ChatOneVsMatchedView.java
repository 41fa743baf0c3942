/*
 * Card shown in a chat for a one-versus-one match. initView inflates a fixed layout, applies a
 * rounded background and 10 dp bottom padding, caches its child views and forwards taps on the
 * delete icon to an optional listener. showMessage reads the message's JSON content to fill the
 * text and scene tip and to load up to two avatars. Each avatar opens a user page on tap when its
 * id is positive.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.bean.ImageOptionsModel;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.common.magicindicator.utils.IndicatorUtils;
import com.dorvinia.cylavik.library.LZImageLoader;
import app.common.Logger2;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.OneVsMatchedMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatOneVsMatchedView extends RelativeLayout {

    private CircleImageView otherAvatar;
    private CircleImageView myAvatar;
    private TextView contentText;
    private TextView sceneTipText;
    private IconFontTextView deleteView;

    public ChatOneVsMatchedView(Context context) {
        super(context);
        initView(context);
    }

    public ChatOneVsMatchedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatOneVsMatchedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_one_vs_matched_chat, this);
        this.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_radius_8_3dbeff));
        this.setPadding(0, 0, 0, IndicatorUtils.dipToPx(context, 10F));
        otherAvatar = findViewById(R.id.iv_other_avatar);
        myAvatar = findViewById(R.id.iv_my_avatar);
        contentText = findViewById(R.id.tv_text);
        sceneTipText = findViewById(R.id.tv_scene_tip);
        deleteView = findViewById(R.id.tv_delete);

        // The listener is null-checked at click time, so it can be set or replaced at any point
        // after construction.
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick();
                }
            }
        });
    }

    public void showMessage(OneVsMatchedMessage oneVsMatchedMessage) {

        String jsonContent = oneVsMatchedMessage.getContent();

        // Empty content leaves whatever the view showed before, including earlier avatars and
        // click handlers.
        if (!TextUtils.isEmpty(jsonContent)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonContent);
                contentText.setText(jsonObject.optString("text", ""));
                sceneTipText.setText(jsonObject.optString("sceneName", ""));

                // getJSONArray throws when "users" is missing or not an array. The catch then
                // skips the avatars, while the text and scene tip set just above stay.
                JSONArray users = jsonObject.getJSONArray("users");
                if (users != null && users.length() > 0) {
                    for (int i = 0; i < users.length(); i++) {
                        JSONObject userJson = users.getJSONObject(i);
                        // Entries without an "icon" key are skipped entirely, so that slot keeps
                        // its previous image and click handler.
                        if (userJson != null && userJson.has("icon")) {
                            CircleImageView avatarView = null;
                            // Index 0 fills the other user's avatar and index 1 the current
                            // user's; entries from index 2 on have no view and are ignored.
                            if (i == 0) {
                                avatarView = otherAvatar;
                                otherAvatar.setOnClickListener(view -> {
                                    // The id is read at tap time from the captured JSON entry; a
                                    // missing or non-positive id makes the tap do nothing.
                                    long id = userJson.optLong("id", 0) ;
                                    if (id > 0) {
                                        ModuleServiceUtil.HostService.hostModuleService.startUserPlusActivity(getContext(), id);
                                    }
                                });
                            } else if (i == 1) {
                                avatarView = myAvatar;
                                myAvatar.setOnClickListener(view -> {
                                    long id = userJson.optLong("id", 0) ;
                                    if (id > 0) {
                                        ModuleServiceUtil.HostService.hostModuleService.startUserPlusActivity(getContext(), id);
                                    }
                                });
                            }

                            if (avatarView != null) {
                                LZImageLoader.getInstance().displayImage(userJson.optString("icon", ""), avatarView, ImageOptionsModel.SUserConverOptions);

                            }
                        }
                    }
                }

            } catch (JSONException e) {
                Logger2.e(e);
            }
        }
    }

    private OnDeleteClickListenter deleteListener;


    public void setOnDeleteClickListenter(OnDeleteClickListenter listenter) {
        this.deleteListener = listenter;
    }

    public interface OnDeleteClickListenter {
        void onDeleteClick();
    }

}
