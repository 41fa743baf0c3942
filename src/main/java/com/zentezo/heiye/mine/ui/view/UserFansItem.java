/*
 * Builds one row of a fans or follow list from a UserFansFollowBean. The caller hands the bean
 * over through setData, which stores it and redraws the name, waveband, mutual-follow label and
 * portrait. A tap on the row passes the same stored bean to the registered
 * OnUserFansItemClickListener.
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
import com.zentezo.hy.basic.temp.user.bean.UsersRelation;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;

import common.StringUtils;

public class UserFansItem extends RelativeLayout implements NotificationObserver, View.OnClickListener {
    public UserFansFollowBean              followBean;
    public EmojiTextView                   userNameView;
    public TextView                        relationStatusView;
    public TextView                        fmView;
    public RoundImageView                  headView;
    public OnUserFansItemClickListener     clickListener;

    public UserFansItem(Context context) {
        this(context, null);
    }

    /**
     * The row registers itself as its own click listener, so a tap anywhere on it goes to onClick.
     */
    public UserFansItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setOnClickListener(this);
    }

    private void init() {
        MethodTracer.i(30061);
        initView();
        MethodTracer.o(30061);
    }

    public void initView() {
        MethodTracer.i(30060);
        View view = View.inflate(getContext(), R.layout.user_view_fans_item, this);
        userNameView = (EmojiTextView) view.findViewById(R.id.user_fans_user_name);
        relationStatusView = view.findViewById(R.id.user_fans_ralation_status);
        fmView = view.findViewById(R.id.user_fans_user_fm);
        headView = view.findViewById(R.id.user_fans_user_head);
        MethodTracer.o(30060);
    }

    /**
     * Redraws every child view from followBean. isMyself decides only whether the relation label
     * is shown. With no bean, nothing is changed and the views keep what they last showed.
     */
    public void refreshView(boolean isMyself) {
        MethodTracer.i(30062);
        if (followBean == null) {
            MethodTracer.o(30062);
            return;
        }
        // The name and waveband change only when the user data is present. Otherwise they keep the
        // text of the last bean shown in this row.
        if (followBean.getUserPlus() != null && followBean.getUserPlus().user != null) {
            userNameView.setText(followBean.getUserPlus().user.name);
            String waveBandName = followBean.getUserPlus().waveband;
            // fmView shows the waveband when one is present. Otherwise it is cleared.
            if (!StringUtils.isEmpty(waveBandName)) {
                fmView.setText(getContext().getString(R.string.waveband, waveBandName));
            } else {
                fmView.setText("");
            }
        }

        // Example: a flag of 3 gives 3 & 1 = 1 and the mutual-follow text, and a flag of 2 gives 0
        // and an empty label.
        UsersRelation usersRelation = followBean.getUsersRelation();
        // 互相关注中 第一位 是否 有关注
        if (usersRelation != null && ((followBean.getUsersRelation().getFlag() & 1l) == 1l)) {
            relationStatusView.setText(R.string.my_fanse_follow_each_other);
        } else {
            relationStatusView.setText("");
        }
        // The label is filled in above even when it is hidden, so its text is correct if the same
        // row is later shown with isMyself true.
        relationStatusView.setVisibility(isMyself ? View.VISIBLE: View.GONE);
        // Each null in the chain from user to portrait to thumb leaves the URL empty, and the
        // loader then uses the fallback drawable below.
        String portraitUrl = "";
        if (followBean.getUserPlus() != null && followBean.getUserPlus().user != null &&
                followBean.getUserPlus().user.portrait != null &&
                followBean.getUserPlus().user.portrait.thumb != null) {
            portraitUrl = followBean.getUserPlus().user.portrait.thumb.file;
        }

        // The fallback is the default user cover, used when the URL is empty or the image cannot
        // be loaded.
        ImageLoaderOptions options = new ImageLoaderOptions.Builder().
                setFallbackResId(R.drawable.base_default_user_cover)
                .enableFitCenter()
                .enableCrossFade()
                .build();

        LZImageLoader.getInstance().displayImage(portraitUrl, headView, options);
        MethodTracer.o(30062);
    }

    /**
     * Replaces the stored bean before redrawing, and a later click reports this new bean.
     */
    public void setData(UserFansFollowBean object, boolean isMySelf) {
        MethodTracer.i(30063);
        followBean = object;
        refreshView(isMySelf);
        MethodTracer.o(30063);
    }

    @Override
    public void onNotify(String key, Object value) {

    }

    @Override
    public Context getObserverContext() {
        MethodTracer.i(30059);
        Context context = getContext();
        MethodTracer.o(30059);
        return context;
    }

    @Override
    public void onClick(View v) {
        MethodTracer.i(30058);
        CobraClickReport.startTrace(v);

        // A tap is dropped when no listener is set or when setData has not yet supplied a bean.
        if (clickListener != null && followBean != null) {
            clickListener.onUserFansItemClick(followBean);
        }
        CobraClickReport.reportSafely(0);

        MethodTracer.o(30058);
    }

    public void setOnUserFansItemClickListener(OnUserFansItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(30064);
        super.onDetachedFromWindow();
        MethodTracer.o(30064);
    }

    public interface OnUserFansItemClickListener {
        void onUserFansItemClick(UserFansFollowBean followBean);
    }
}
