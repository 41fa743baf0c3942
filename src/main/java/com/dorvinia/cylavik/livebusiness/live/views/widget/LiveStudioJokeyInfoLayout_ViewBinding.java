/*
 * Binds the views of LiveStudioJokeyInfoLayout: the constructor finds each child by id inside the
 * given root, casts it and assigns it to the layout's package-visible fields. The avatar and
 * guest-name views also get click listeners that call onHeadClick and onHostNickNameClick. unbind
 * reverses this by nulling every field and removing both listeners, so it may run only once per
 * binding.
 */
package com.dorvinia.cylavik.livebusiness.live.views.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.basic.ui.widget.imageView.UserIconHollowImageView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.funmode.view.FunHostSeatView;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets.AvatarWidgetView;

public class LiveStudioJokeyInfoLayout_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the binding as cleared.
     */
    private LiveStudioJokeyInfoLayout target;
    /**
     * The two click views are kept so unbind can remove their listeners.
     */
    private View jockeyCoverClickView;
    private View hostNameClickView;

    @UiThread
    public LiveStudioJokeyInfoLayout_ViewBinding(LiveStudioJokeyInfoLayout layout) {
        // The layout serves as its own root, matching how the header inflates view_live_jokey_info
        // into itself.
        this(layout, layout);
    }

    @UiThread
    public LiveStudioJokeyInfoLayout_ViewBinding(final LiveStudioJokeyInfoLayout layout, View view) {
        this.target = layout;
        // A single lookup supplies both the field and the click target; the description string
        // names both uses in the error for a missing view.
        View jockeyCoverView = Utils.findRequiredView(view, R.id.live_jockey_img, "field 'mJockeyCover' and method 'onHeadClick'");
        layout.mJockeyCover = Utils.castView(jockeyCoverView, R.id.live_jockey_img, "field 'mJockeyCover'", UserIconHollowImageView.class);
        jockeyCoverClickView = jockeyCoverView;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before calling the
        // layout's handler.
        jockeyCoverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                layout.onHeadClick();
            }
        });
        layout.mNameTextView = Utils.findRequiredViewAsType(view, R.id.live_head_name, "field 'mNameTextView'", MarqueeControlTextView.class);
        layout.mFmAndPeopleNumberTextView = Utils.findRequiredViewAsType(view, R.id.live_fm_number_and_people_number, "field 'mFmAndPeopleNumberTextView'", TextView.class);
        layout.mLiveStatusIconView = Utils.findRequiredViewAsType(view, R.id.live_status_icon, "field 'mLiveStatusIconView'", IconFontTextView.class);
        layout.mAvatarWidgetView = Utils.findRequiredViewAsType(view, R.id.live_jockey_avatar_widgetview, "field 'mAvatarWidgetView'", AvatarWidgetView.class);
        layout.mJockeyImgFrme = Utils.findRequiredViewAsType(view, R.id.live_jockey_img_frme, "field 'mJockeyImgFrme'", FrameLayout.class);
        // mInfoLayout is declared as a plain View, so no cast is needed.
        layout.mInfoLayout = Utils.findRequiredView(view, R.id.live_simple_info_layout, "field 'mInfoLayout'");
        layout.tvPPNum = Utils.findRequiredViewAsType(view, R.id.live_pp__num, "field 'tvPPNum'", TextView.class);
        layout.mFunHostSeatLayout = Utils.findRequiredViewAsType(view, R.id.live_host_seat_view_layout, "field 'mFunHostSeatLayout'", FrameLayout.class);
        layout.mFunHostSeatView = Utils.findRequiredViewAsType(view, R.id.live_host_seat_view, "field 'mFunHostSeatView'", FunHostSeatView.class);
        layout.mHostSeatTab = Utils.findRequiredViewAsType(view, R.id.live_host_seat_tab, "field 'mHostSeatTab'", ShapeTvTextView.class);
        layout.mHostSeatLayout = Utils.findRequiredViewAsType(view, R.id.live_host_seat_layout, "field 'mHostSeatLayout'", LinearLayout.class);
        View hostNameView = Utils.findRequiredView(view, R.id.live_host_seat_name, "field 'mHostNameTv' and method 'onHostNickNameClick'");
        layout.mHostNameTv = Utils.castView(hostNameView, R.id.live_host_seat_name, "field 'mHostNameTv'", MarqueeControlTextView.class);
        hostNameClickView = hostNameView;
        hostNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                layout.onHostNickNameClick();
            }
        });
        layout.mHeaderInfoLayout = Utils.findRequiredViewAsType(view, R.id.rl_bg_live_header_personal_info_layout, "field 'mHeaderInfoLayout'", ViewGroup.class);
        layout.mJockeyTag = Utils.findRequiredViewAsType(view, R.id.live_jockey_tag, "field 'mJockeyTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveStudioJokeyInfoLayout layout = this.target;
        // A second unbind on the same binding throws instead of running twice.
        if (layout == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        layout.mJockeyCover = null;
        layout.mNameTextView = null;
        layout.mFmAndPeopleNumberTextView = null;
        layout.mLiveStatusIconView = null;
        layout.mAvatarWidgetView = null;
        layout.mJockeyImgFrme = null;
        layout.mInfoLayout = null;
        layout.tvPPNum = null;
        layout.mFunHostSeatLayout = null;
        layout.mFunHostSeatView = null;
        layout.mHostSeatTab = null;
        layout.mHostSeatLayout = null;
        layout.mHostNameTv = null;
        layout.mHeaderInfoLayout = null;
        layout.mJockeyTag = null;
        // The anonymous listeners capture the layout, so removing them releases that reference
        // from the two views.
        this.jockeyCoverClickView.setOnClickListener(null);
        this.jockeyCoverClickView = null;
        this.hostNameClickView.setOnClickListener(null);
        this.hostNameClickView = null;
    }
}
