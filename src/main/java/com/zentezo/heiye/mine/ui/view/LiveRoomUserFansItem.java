/*
 * Renders one fans row for a live room: avatar, name, gender and age, waveband signature, a
 * mutual-follow label and a chat button. setData stores the UserFansFollowBean, and bindUserInfo
 * fills every view from it. The whole row and the chat button then hand that stored bean to an
 * OnUserFansItemClickListener. The chat button's listener is installed only during a bind whose
 * bean has a user.
 */
package com.zentezo.heiye.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;

import common.StringUtils;

public class LiveRoomUserFansItem extends RelativeLayout implements NotificationObserver, View.OnClickListener {


    public RoundImageView avatarView;
    public EmojiTextView nameView;
    public GenderAndAgeLayout genderAgeLayout;
    /**
     * Receives row and chat clicks; null drops them.
     */
    public OnUserFansItemClickListener itemClickListener;
    public TextView signatureView;
    public TextView chatButton;
    public TextView relationStatusView;

    /**
     * Bean of the current bind. Both click paths read this field when tapped, and the row click
     * does nothing while it is null.
     */
    public UserFansFollowBean fansFollowBean;

    private void init() {
        MethodTracer.i(30046);
        inflateViews();
        MethodTracer.o(30046);
    }

    public LiveRoomUserFansItem(Context context) {
        this(context, null);
    }

    public LiveRoomUserFansItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setOnClickListener(this);
    }

    /**
     * Finds the children once after inflating the layout into this view. The constructor runs it,
     * so the fields are set before any bind.
     */
    public void inflateViews() {
        MethodTracer.i(30045);
        View.inflate(getContext(), R.layout.user_view_live_room_user_fans_item, this);
        nameView = (EmojiTextView) this.findViewById(R.id.user_fans_user_name);
        relationStatusView = (TextView) this.findViewById(R.id.user_fans_ralation_status);
        signatureView = (TextView) this.findViewById(R.id.user_fans_user_fm);
        chatButton = (TextView) this.findViewById(R.id.tv_chat);
        avatarView = (RoundImageView) this.findViewById(R.id.user_fans_user_head);
        genderAgeLayout = this.findViewById(R.id.agelayout);
        MethodTracer.o(30045);
    }

    @Override
    public Context getObserverContext() {
        MethodTracer.i(30044);
        Context context = getContext();
        MethodTracer.o(30044);
        return context;
    }

    public void bindUserInfo(boolean isEachFollow) {
        MethodTracer.i(30047);
        if (fansFollowBean == null) {
            MethodTracer.o(30047);
            return;
        }
        // Name, signature, gender and age are set only when the user has a non-null name.
        // Otherwise name and signature are cleared and the gender and age layout is hidden.
        if (null != fansFollowBean.getUserPlus() && fansFollowBean.getUserPlus().user != null && null != fansFollowBean.getUserPlus().user.name) {
            nameView.setText(fansFollowBean.getUserPlus().user.name);
            String waveband = fansFollowBean.getUserPlus().waveband;
            // A blank waveband clears the signature text.
            if (!StringUtils.isBlank(waveband)) {
                // The waveband is inserted as the format argument of the waveband string resource.
                signatureView.setText(getContext().getString(R.string.waveband, waveband));
            } else {
                signatureView.setText("");
            }
            genderAgeLayout.setVisibility(VISIBLE);
            genderAgeLayout.setGenderIcon(fansFollowBean.getUserPlus().user.gender);
            if (fansFollowBean.getUserPlus().userPlusExProperty != null) {
                // Age is updated only when extra properties exist; otherwise the age from an
                // earlier bind stays in the layout.
                genderAgeLayout.setAge(fansFollowBean.getUserPlus().userPlusExProperty.age);
            }
        } else {
            nameView.setText("");
            signatureView.setText("");
            genderAgeLayout.setVisibility(GONE);
        }

        // Bit 1 of the relation flag selects the mutual-follow text. Flag 3 gives 3 & 1 = 1 and
        // sets the text; flag 2 gives 0 and clears it. A null relation also clears it.
        if (fansFollowBean.getUsersRelation() != null && (fansFollowBean.getUsersRelation().getFlag() & 1) == 1) {
            relationStatusView.setText(R.string.my_fanse_follow_each_other);
        } else {
            relationStatusView.setText("");
        }
        // Visibility comes only from isEachFollow, not from the flag, so true with the bit clear
        // shows an empty label.
        relationStatusView.setVisibility(isEachFollow ? VISIBLE : GONE);

        // Stays empty unless every link down to the thumbnail is non-null.
        String userPortraitUrl = "";
        if (fansFollowBean.getUserPlus() != null
                && fansFollowBean.getUserPlus().user != null
                && fansFollowBean.getUserPlus().user.portrait != null
                && fansFollowBean.getUserPlus().user.portrait.thumb != null) {
            userPortraitUrl = fansFollowBean.getUserPlus().user.portrait.thumb.file;
        }
        // Fallback drawable, fit-centre scaling and cross-fade apply to every avatar load of this
        // row.
        ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                .setFallbackResId(R.drawable.base_default_user_cover)
                .enableFitCenter()
                .enableCrossFade()
                .build();
        LZImageLoader.getInstance().displayImage(userPortraitUrl, avatarView, options);

        // Skipped when the bean has no user, in which case any listener from an earlier bind stays
        // on the button.
        if (fansFollowBean.getUserPlus() != null && fansFollowBean.getUserPlus().user != null) {
            // A new listener is made on each bind. It reads the fansFollowBean field when tapped,
            // so it reports the latest bound bean.
            chatButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.i(30042);
                    CobraClickReport.startTrace(view);
                    if (null != itemClickListener) {
                        itemClickListener.onUserFansChatBtnClick(fansFollowBean);
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(30042);
                }
            });
        }
        MethodTracer.o(30047);
    }

    public void setData(UserFansFollowBean sysMessageBean, boolean isEachFollow) {
        MethodTracer.i(30048);
        // Stored first because bindUserInfo and both click handlers read this field.
        fansFollowBean = sysMessageBean;
        bindUserInfo(isEachFollow);
        MethodTracer.o(30048);
    }

    @Override
    public void onClick(View view) {
        MethodTracer.i(30043);
        CobraClickReport.startTrace(view);
        if (null != itemClickListener && null != fansFollowBean) {
            itemClickListener.onUserFansItemClick(fansFollowBean);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(30043);
    }

    @Override
    public void onNotify(String action, Object obj) {

    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(30049);
        super.onDetachedFromWindow();
        MethodTracer.o(30049);
    }

    /**
     * Replaces any earlier listener; passing null disables both callbacks.
     */
    public void setOnUserFansItemClickListener(OnUserFansItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * One callback per tap target, each given the bean bound at the time of the tap.
     */
    public interface OnUserFansItemClickListener {

        void onUserFansItemClick(UserFansFollowBean fansFollowBean);

        void onUserFansChatBtnClick(UserFansFollowBean fansFollowBean);
    }
}
