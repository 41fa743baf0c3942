/*
 * Shows one follower row from a UserFansFollowBean: name, waveband text, mutual-follow label,
 * round avatar, gender badge and an optional noble icon. The constructor inflates the layout and
 * registers the view as its own click listener, then setData stores the bean and bindData copies
 * it into the views, calling setUserNobleInfo last. The bean and the listener are read when a
 * click happens, not when it is bound, so either can be replaced later and the next click uses the
 * new one. A row click and a chat click each run a ButtonPermissionChecker gate, may call the
 * listener, and report the time spent to CobraClickReport.
 */
package com.zentezo.heiye.user.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentezo.heiye.user.R;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.ui.widget.imageView.RoundImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.bean.BaseUserNobleIcon;
import com.zentezo.hy.basic.common.bean.BaseUserNoblePrivilege;
import common.StringUtils;
import com.zentezo.hy.basic.utils.ButtonPermissionChecker;

public class HomeFansItem extends RelativeLayout implements NotificationObserver, View.OnClickListener {
    public static final String TAG = "UserFansItem";
    public EmojiTextView userName;
    public TextView relationStatus;
    public TextView userFm;
    public TextView chatText;
    public RoundImageView userHead;
    public GenderAndAgeLayout ageLayout;
    public LinearLayout chatLayout;
    public LinearLayout ageContainer;
    public FontTextView genderIcon;
    public ImageView nobleIcon;
    /**
     * Current row data, written only by setData; bindData, the row click and the chat click all
     * read this field rather than a captured copy.
     */
    public UserFansFollowBean fansBean;
    /**
     * May be null; both click paths check it before calling, so clicks before a listener is set do
     * nothing but report.
     */
    public OnUserFansItemClickListener listener;

    public interface OnUserFansItemClickListener {
        void onUserFansChatBtnClick(UserFansFollowBean userFansFollowBean);

        void onUserFansItemClick(UserFansFollowBean userFansFollowBean);
    }

    /**
     * Delegates to the two-argument constructor, which does the inflating and the click
     * registration.
     */
    public HomeFansItem(Context context) {
        this(context, null);
    }

    /**
     * initView must run first so the child fields exist before ButterKnife.bind is applied to this
     * view.
     */
    private void init() {
        MethodTracer.enter(49751);
        initView();
        ButterKnife.bind(this);
        MethodTracer.exit(49751);
    }

    /**
     * Inflating with this as root attaches the layout to this view, so the returned view is this
     * one; each call attaches another copy. Each cast must match the view type declared in the
     * layout.
     */
    public void initView() {
        MethodTracer.enter(49747);
        View inflate = RelativeLayout.inflate(getContext(), R.layout.user_view_home_fans_item, this);
        this.userName = (EmojiTextView) inflate.findViewById(R.id.user_fans_user_name);
        this.relationStatus = (TextView) inflate.findViewById(R.id.user_fans_ralation_status);
        this.userFm = (TextView) inflate.findViewById(R.id.user_fans_user_fm);
        this.chatText = (TextView) inflate.findViewById(R.id.tv_chat);
        this.userHead = (RoundImageView) inflate.findViewById(R.id.user_fans_user_head);
        this.ageLayout = (GenderAndAgeLayout) inflate.findViewById(R.id.agelayout);
        this.chatLayout = (LinearLayout) inflate.findViewById(R.id.ll_chat);
        this.ageContainer = (LinearLayout) inflate.findViewById(R.id.llAge);
        this.genderIcon = (FontTextView) inflate.findViewById(R.id.iconGender);
        this.nobleIcon = (ImageView) inflate.findViewById(R.id.ivNobleIcon);
        MethodTracer.exit(49747);
    }

    /**
     * Precondition: getUserPlus() is non-null, which bindData checks before calling this. A
     * missing user or privilege hides the icon and resets the name colour; otherwise highlight and
     * icon are decided separately.
     */
    private void setUserNobleInfo(UserFansFollowBean userFansFollowBean) {
        MethodTracer.enter(49765);
        SimpleUser user = userFansFollowBean.getUserPlus().user;
        BaseUserNoblePrivilege noblePrivilege = user != null ? user.noblePrivilege : null;
        if (noblePrivilege == null) {
            this.nobleIcon.setVisibility(View.GONE);
            this.userName.setTextColor(getResources().getColor(R.color.color_1a1a1a));
            MethodTracer.exit(49765);
            return;
        }
        // Only a highlight status of exactly 1 switches the name colour; any other value keeps the
        // default colour.
        if (noblePrivilege == null || noblePrivilege.getHighlightStatus() != 1) {
            this.userName.setTextColor(getResources().getColor(R.color.color_1a1a1a));
        } else {
            this.userName.setTextColor(getResources().getColor(R.color.user_color_fe2c55));
        }
        int nobleType = userFansFollowBean.getUserPlus().user.noblePrivilege.getNoble().getNobleStatus();
        BaseUserNobleIcon icon = userFansFollowBean.getUserPlus().user.noblePrivilege.getNoble().getNobleIcon();
        // The icon needs both an allowed noble status and an icon object: status 2 or 4 with a
        // non-empty URL shows it, while status 3, or an empty URL, hides it.
        if (icon == null || !(2 == nobleType || 4 == nobleType)) {
            this.nobleIcon.setVisibility(View.GONE);
            MethodTracer.exit(49765);
        } else {
            if (TextUtils.isEmpty(icon.getUrl())) {
                this.nobleIcon.setVisibility(View.GONE);
                MethodTracer.exit(49765);
                return;
            }
            this.nobleIcon.setVisibility(View.VISIBLE);
            LZImageLoader.getInstance().displayImage(icon.getUrl(), this.nobleIcon, new ImageLoaderOptions.Builder().fitCenter().build());
            // Keep the icon's aspect ratio at the layout's fixed height
            ViewGroup.LayoutParams layoutParams = this.nobleIcon.getLayoutParams();
            // With a fixed height of 48 px and an aspect of 2.5 the width becomes 120; an aspect
            // of 1.33 gives 63.84, truncated to 63 by the int cast.
            layoutParams.width = (int) (layoutParams.height * icon.getAspect());
            this.nobleIcon.setLayoutParams(layoutParams);
            MethodTracer.exit(49765);
        }
    }

    /**
     * A null bean returns at once and leaves the views showing whatever the last bind set.
     */
    public void bindData(boolean showRelation) {
        MethodTracer.enter(49753);
        UserFansFollowBean userFansFollowBean = this.fansBean;
        if (userFansFollowBean == null) {
            MethodTracer.exit(49753);
            return;
        }
        // Name and waveband are filled only when the whole userPlus, user and name chain is
        // present; the waveband is passed as the format argument of R.string.user_waveband.
        if (userFansFollowBean.getUserPlus() != null && this.fansBean.getUserPlus().user != null && this.fansBean.getUserPlus().user.name != null) {
            this.userName.setText(this.fansBean.getUserPlus().user.name);
            String waveband = this.fansBean.getUserPlus().waveband;
            if (!StringUtils.isEmpty(waveband)) {
                this.userFm.setText(getContext().getString(R.string.user_waveband, waveband));
            } else {
                // Cleared explicitly so a reused row does not keep the previous bean's waveband.
                this.userFm.setText("");
            }
        } else {
            this.userName.setText("");
            this.userFm.setText("");
        }
        // Only bit 0 of the flag counts: flag 3 gives 3 & 1 = 1 and sets the label, while flag 2
        // gives 0 and blanks it.
        if (this.fansBean.getUsersRelation() != null && (this.fansBean.getUsersRelation().getFlag() & 1) == 1) {
            this.relationStatus.setText(R.string.my_fanse_follow_each_other);
        } else {
            this.relationStatus.setText("");
        }
        // Visibility depends only on showRelation, so a visible label can still be empty when bit
        // 0 is clear.
        this.relationStatus.setVisibility(showRelation ? View.VISIBLE : View.GONE);
        // portraitUrl stays empty when any step of the userPlus, user, portrait or thumb chain is null.
        String portraitUrl = "";
        if (this.fansBean.getUserPlus() != null && this.fansBean.getUserPlus().user != null && this.fansBean.getUserPlus().user.portrait != null && this.fansBean.getUserPlus().user.portrait.thumb != null) {
            portraitUrl = this.fansBean.getUserPlus().user.portrait.thumb.file;
        }
        // An empty portraitUrl still goes to the loader, and the placeholder drawable stands in
        // for it.
        ImageLoaderOptions options = new ImageLoaderOptions.Builder().placeHolder(R.drawable.base_default_user_cover).centerCrop().circleCrop().build();
        LZImageLoader.getInstance().displayImage(portraitUrl, this.userHead, options);
        // The chat listener is set only when a user exists; there is no else branch, so a listener
        // set by an earlier bind stays in place.
        if (this.fansBean.getUserPlus() != null && this.fansBean.getUserPlus().user != null) {
            this.chatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodTracer.enter(26339);
                    // Start time for the duration passed to CobraClickReport, which covers the
                    // gate and any callback.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // A click rejected by ClickChecker skips the callback but is still reported to
                    // CobraClickReport. The chat button and the row pass different keys.
                    if (!ButtonPermissionChecker.check("btn_key_1")) {
                        CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTracer.exit(26339);
                    } else {
                        if (HomeFansItem.this.listener != null) {
                            HomeFansItem.this.listener.onUserFansChatBtnClick(HomeFansItem.this.fansBean);
                        }
                        CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTracer.exit(26339);
                    }
                }
            });
        }
        // Without a user the badge and noble icon are hidden and setUserNobleInfo is skipped,
        // since it dereferences getUserPlus().
        if (this.fansBean.getUserPlus() == null || this.fansBean.getUserPlus().user == null) {
            this.ageContainer.setVisibility(View.GONE);
            this.nobleIcon.setVisibility(View.GONE);
            this.userName.setTextColor(getResources().getColor(R.color.color_1a1a1a));
            MethodTracer.exit(49753);
            return;
        }
        int gender = this.fansBean.getUserPlus().user.gender;
        // Gender 0 gets the male badge and any other value gets the female badge. Visibility
        // allows only 0 and 1, so gender 2 is styled female but hidden.
        if (gender == 0) {
            this.ageContainer.setBackgroundResource(R.drawable.base_bg_userhome_gender_and_age);
            this.genderIcon.setText(getContext().getString(R.string.ic_male));
        } else {
            this.ageContainer.setBackgroundResource(R.drawable.base_bg_user_gender_and_age_girl);
            this.genderIcon.setText(getContext().getString(R.string.ic_female));
        }
        this.ageContainer.setVisibility((gender == 0 || 1 == gender) ? View.VISIBLE : View.GONE);
        // Runs last, after the userPlus and user null checks above.
        setUserNobleInfo(this.fansBean);
        MethodTracer.exit(49753);
    }

    /**
     * The observer's context is simply the view's own context.
     */
    @Override
    public Context getObserverContext() {
        MethodTracer.enter(49744);
        Context context = getContext();
        MethodTracer.exit(49744);
        return context;
    }

    /**
     * Notifications are received but ignored.
     */
    @Override
    public void onNotify(String notificationKey, Object object) {
    }

    /**
     * Handles clicks on the whole row, registered in the constructor. The callback runs only when
     * the gate passes and both the listener and the bean are set.
     */
    @Override
    public void onClick(View view) {
        MethodTracer.enter(49739);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!ButtonPermissionChecker.check("btn_key_2")) {
            CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
            MethodTracer.exit(49739);
        } else {
            if (this.listener != null && this.fansBean != null) {
                this.listener.onUserFansItemClick(this.fansBean);
            }
            CobraClickReport.reportSafely((Object) view, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
            MethodTracer.exit(49739);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(49774);
        super.onDetachedFromWindow();
        MethodTracer.exit(49774);
    }

    /**
     * The bean must be stored before bindData runs, because bindData reads the field and not a
     * parameter.
     */
    public void setData(UserFansFollowBean userFansFollowBean, boolean showRelation) {
        MethodTracer.enter(49770);
        this.fansBean = userFansFollowBean;
        bindData(showRelation);
        MethodTracer.exit(49770);
    }

    /**
     * Can be called before or after setData, since clicks read the field at click time.
     */
    public void setOnUserFansItemClickListener(OnUserFansItemClickListener onUserFansItemClickListener) {
        this.listener = onUserFansItemClickListener;
    }

    /**
     * init builds the views before this view becomes its own row click listener.
     */
    public HomeFansItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
        setOnClickListener(this);
    }
}
