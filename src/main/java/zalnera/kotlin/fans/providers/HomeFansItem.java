/*
 * Renders one fan/follow entry as a list row: the view inflates its own layout, binds its child
 * views through ButterKnife, and fills them from a stored bean. Callers pass data through setData,
 * which stores the bean and calls updateViews to write the name, waveband, mutual-follow label,
 * avatar, gender and age. A tap on the whole row and a tap on the chat area each pass a
 * feature-switch check first, then go to an optional listener with whatever bean is stored at that
 * moment. The notification observer methods do nothing except report the view's context.
 */
package zalnera.kotlin.fans.providers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.heiye.R;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.dorvinia.cylavik.common.base.utils.FeatureSwitchUtils;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import common.StringUtils;

public class HomeFansItem extends RelativeLayout implements NotificationObserver, View.OnClickListener {
    public static final String TAG = "UserFansItem";
    @BindView(R.id.user_fans_user_name)
    public EmojiTextView mETVmName;
    @BindView(R.id.user_fans_ralation_status)
    public TextView mTVralation;
    @BindView(R.id.user_fans_user_fm)
    public TextView mTVfm;
    @BindView(R.id.tv_chat)
    public TextView mTvChat;
    @BindView(R.id.user_fans_user_head)
    public RoundImageView mUIHuserImage;
    @BindView(R.id.agelayout)
    public GenderAndAgeLayout mGenderAndAgeLayout;
    @BindView(R.id.ll_chat)
    public LinearLayout mLlChat;
    private UserFansFollowBean fansFollowBean;
    private OnUserFansItemClickListener clickListener;

    /**
     * Delegates to the two-argument constructor, so views created in code are also inflated, bound
     * and given the row click listener.
     */
    public HomeFansItem(Context context) {
        this(context, null);
    }

    @Override
    public void onNotify(String key, Object obj) {
    }

    @Override
    public Context getObserverContext() {
        return getContext();
    }

    @Override
    public void onClick(View v) {
        // Row taps are dropped unless this switch is on. Both a listener and a bean are needed, so
        // taps before the first setData do nothing.
        if (!FeatureSwitchUtils.isEnabled("btn_key_2")) {
            return;
        }
        if (clickListener != null && fansFollowBean != null) {
            clickListener.onUserFansItemClick(fansFollowBean);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnUserFansItemClickListener(OnUserFansItemClickListener mClickListener) {
        this.clickListener = mClickListener;
    }

    public static interface OnUserFansItemClickListener {
        void onUserFansItemClick(UserFansFollowBean fansFollowBean);

        void onUserFansChatBtnClick(UserFansFollowBean fansFollowBean);
    }

    /**
     * Every instance registers itself as its own click handler, and that handler forwards to
     * clickListener.
     */
    public HomeFansItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setOnClickListener(this);
    }

    private void init() {
        // Inflation must come before binding, because the binding looks up each required child id
        // inside this view and fails if a child is absent.
        inflateLayout();
        ButterKnife.bind(this);
    }


    /**
     * Subclasses may override this, but the layout they inflate must still contain every id that
     * is bound.
     */
    protected void inflateLayout() {
        inflate(getContext(), R.layout.view_home_fans_item, this);
    }


    /**
     * Does nothing while no bean is set. Name and waveband are cleared when missing; the other
     * views are written only when their data is present and otherwise keep their content.
     */
    public void updateViews(boolean isFollow) {
        if (fansFollowBean == null) {
            return;
        }
        // The waveband is formatted through R.string.waveband with the raw value as its argument.
        // It is shown only when a user name exists.
        if (fansFollowBean.getUserPlus() != null && fansFollowBean.getUserPlus().user != null && fansFollowBean.getUserPlus().user.name != null) {
            mETVmName.setText(fansFollowBean.getUserPlus().user.name);
            String waveband = fansFollowBean.getUserPlus().waveband;
            if (!StringUtils.isEmpty(waveband)) {
                mTVfm.setText(getContext().getString(R.string.waveband, waveband));
            } else {
                mTVfm.setText("");
            }
        } else {
            mETVmName.setText("");
            mTVfm.setText("");
        }
        // Only bit 0 of the flag is tested. For example, flag 3 (binary 11) gives 3 & 1 = 1, so
        // the label is set, while flag 2 gives 0 and the label is cleared.
        UsersRelation userRelation = fansFollowBean.getUsersRelation();
        // 互相关注
        if (userRelation != null
                && ((fansFollowBean.getUsersRelation().getFlag() & 1L) == 1L)) {
            mTVralation.setText(R.string.my_fanse_follow_each_other);
        } else {
            mTVralation.setText("");
        }

        // When isFollow is false the label is hidden even if the mutual-follow text was just set.
        mTVralation.setVisibility(isFollow ? VISIBLE : GONE);

        String imageUrl = "";
        // Gender and age are written only inside this portrait branch, so a user with no thumbnail
        // leaves the previous gender and age on screen. Age also needs userPlusExProperty.
        if (fansFollowBean.getUserPlus() != null
                && fansFollowBean.getUserPlus().user != null
                && fansFollowBean.getUserPlus().user.portrait != null
                && fansFollowBean.getUserPlus().user.portrait.thumb != null
        ) {
            imageUrl = fansFollowBean.getUserPlus().user.portrait.thumb.file;
            mGenderAndAgeLayout.setGenderIcon(fansFollowBean.getUserPlus().user.gender);
            if (fansFollowBean.getUserPlus().userPlusExProperty != null) {
                mGenderAndAgeLayout.setAge(fansFollowBean.getUserPlus().userPlusExProperty.age);
            }
        }

        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .placeholder(R.drawable.default_user_cover)
                .centerCrop()
                .circleCrop()
                .build();
        // Runs on every update, even when no thumbnail was found, with a placeholder and centre
        // and circle cropping.
        LZImageLoader.getInstance().displayImage(imageUrl, mUIHuserImage, options);

        if (fansFollowBean.getUserPlus() != null && fansFollowBean.getUserPlus().user != null) {
            // A new listener is attached on each update, but it reads the fansFollowBean field
            // when tapped, so it reports the bean current at that time.
            mLlChat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FeatureSwitchUtils.isEnabled("btn_key_1")) {
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onUserFansChatBtnClick(fansFollowBean);
                    }
                }
            });
        }

    }


    /**
     * With a null item, updateViews returns early, so the old content stays visible while row taps
     * are ignored.
     */
    public void setData(UserFansFollowBean itemData, boolean isFollow) {
        fansFollowBean = itemData;
        updateViews(isFollow);
    }

}
