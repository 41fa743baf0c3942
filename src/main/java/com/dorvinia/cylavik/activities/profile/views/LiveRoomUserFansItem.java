/*
 * A row view for a fans or following list. setData stores a UserFansFollowBean, and updateView
 * copies its name, waveband, gender, age, mutual-follow label and avatar into the bound child
 * views. Taps on the whole row and on the chat button are passed, with the current bean, to an
 * OnUserFansItemClickListener. When there is no listener, taps do nothing; a row tap also needs a
 * bean. The class implements NotificationObserver, but its onNotify is empty.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import common.StringUtils;

/**
 * 粉丝和关注列表Item项
 *
 */
public class LiveRoomUserFansItem extends RelativeLayout implements NotificationObserver, View.OnClickListener {
    /**
     * A tag string that this class's own code does not use.
     */
    public static final String TAG = "UserFansItem";

    /**
     * 用户名称
     */
    @BindView(R.id.user_fans_user_name)
    public EmojiTextView mETVmName;
    /**
     * 关系状态
     */
    @BindView(R.id.user_fans_ralation_status)
    public TextView mTVralation;
    /**
     * 电台波段信息
     */
    @BindView(R.id.user_fans_user_fm)
    public TextView mTVfm;
    /**
     * 头像
     */
    @BindView(R.id.user_fans_user_head)
    public RoundImageView mUIHuserImage;

    @BindView(R.id.tv_chat)
    public TextView mTvChat;

    /**
     * 性别和年龄
     */
    @BindView(R.id.agelayout)
    public GenderAndAgeLayout mGenderAndAgeLayout;

    /**
     * The data shown by the row; it is set only through setData and read again at click time.
     */
    private UserFansFollowBean fansFollowBean;

    private OnUserFansItemClickListener itemClickListener;

    public LiveRoomUserFansItem(Context context) {
        this(context, null);
    }

    public LiveRoomUserFansItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // The row is its own click listener; see onClick.
        setOnClickListener(this);
    }

    private void initViews() {
        inflateLayout();
        ButterKnife.bind(this);
    }

    /**
     * protected so a subclass can inflate another layout, which must contain the same IDs for the
     * binding. It runs from the constructor, before any subclass fields are initialised.
     */
    protected void inflateLayout() {
        inflate(getContext(), R.layout.view_live_room_user_fans_item, this);
    }

    @Override
    public Context getObserverContext() {
        return getContext();
    }


    /**
     * 绑定显示内容
     */

    public void updateView(boolean showFollowStatus) {
        // Nothing is updated until setData has supplied a bean.
        if (fansFollowBean == null) {
            return;
        }
        // When the name is missing, the name, waveband, gender and age are all left as they were,
        // which shows on a reused row.
        if (fansFollowBean.getUserPlus() != null && fansFollowBean.getUserPlus().user != null
                && fansFollowBean.getUserPlus().user.name != null) {
            //用户名称
            mETVmName.setText(fansFollowBean.getUserPlus().user.name);
            String wave = fansFollowBean.getUserPlus().waveband;
            //电台信息
            if (!StringUtils.isBlank(wave)) {
                // Formats the waveband into the R.string.waveband text; a blank waveband clears
                // the field instead.
                mTVfm.setText(getContext().getString(R.string.waveband, wave));
            } else {
                mTVfm.setText("");
            }
            mGenderAndAgeLayout.setGenderIcon(fansFollowBean.getUserPlus().user.gender);
            // The age is updated only when the extra properties exist; otherwise the previous age
            // stays.
            if (fansFollowBean.getUserPlus().userPlusExProperty != null) {
                mGenderAndAgeLayout.setAge(fansFollowBean.getUserPlus().userPlusExProperty.age);
            }
            //flag=1  互相关注
        }

        UsersRelation usersRelation = fansFollowBean.getUsersRelation();
        // Bit 0 of the flag marks mutual follow. For example, flag 3 (binary 11) shows the label,
        // while flag 2 (binary 10) clears it.
        if (usersRelation != null && (fansFollowBean.getUsersRelation().getFlag() & 1) == 1) {
            mTVralation.setText(R.string.my_fanse_follow_each_other);
        } else {
            mTVralation.setText("");
        }
        // The label's visibility follows showFollowStatus, whatever text was set above.
        mTVralation.setVisibility(showFollowStatus ? VISIBLE : GONE);

        // Stays empty when the user, portrait or thumb is missing. The loader is then given an
        // empty URL, with the default cover as placeholder.
        String userCover = "";
        if (fansFollowBean.getUserPlus() != null && fansFollowBean.getUserPlus().user != null) {
            if (fansFollowBean.getUserPlus().user.portrait != null && fansFollowBean.getUserPlus().user.portrait.thumb != null) {
                userCover = fansFollowBean.getUserPlus().user.portrait.thumb.file;
            }
        }

        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .placeholder(R.drawable.default_user_cover)
                .centerCrop().circle().build();
        LZImageLoader.getInstance().displayImage(
                userCover, mUIHuserImage, options);

        if (fansFollowBean.getUserPlus() != null && fansFollowBean.getUserPlus().user != null) {
            // The listener reads the fansFollowBean field when tapped, so it reports whichever
            // bean is set at that moment. When the user is null, no new listener is set and any
            // earlier one remains.
            mTvChat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserFansChatBtnClick(fansFollowBean);
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        // Both a listener and a bean are required; otherwise the tap is ignored.
        if (itemClickListener != null) {
            if (fansFollowBean != null) {
                itemClickListener.onUserFansItemClick(fansFollowBean);
            }
        }
    }

    @Override
    public void onNotify(String key, Object obj) {

    }

    public void setData(UserFansFollowBean userFansFollow, boolean showFollowStatus) {
        fansFollowBean = userFansFollow;
        // Stores the bean first, because updateView reads only the field.
        updateView(showFollowStatus);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setOnUserFansItemClickListener(OnUserFansItemClickListener itemClickListener) {
        // Used for both row taps and chat-button taps; may be null.
        this.itemClickListener = itemClickListener;
    }

    public interface OnUserFansItemClickListener {
        void onUserFansItemClick(UserFansFollowBean fansFollowBean);

        void onUserFansChatBtnClick(UserFansFollowBean fansFollowBean);
    }
}
