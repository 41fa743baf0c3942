/*
 * Binding class that ButterKnife uses for GamePlaySeatItemView. The constructor finds each bound
 * id in the source view, casts it, stores it in the target's field, and routes join button taps to
 * onJoinClick. unbind undoes this exactly once by nulling the fields and removing the click
 * listener; a second call throws.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.funpanel.seat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.funmode.view.FunModeReceiveGiftLayout;
import com.dorvinia.cylavik.livebusiness.funmode.view.FunSeatItemEmotionView;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.views.widgets.AvatarWidgetView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GamePlaySeatItemView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private GamePlaySeatItemView target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View joinView;

    @UiThread
    public GamePlaySeatItemView_ViewBinding(GamePlaySeatItemView target) {
        // The view itself serves as the lookup root, as for a custom view that binds its own
        // inflated children.
        this(target, target);
    }

    @UiThread
    public GamePlaySeatItemView_ViewBinding(final GamePlaySeatItemView target, View source) {
        this.target = target;

        // Each lookup throws with the field name when the id is missing or the view has another
        // type, so the layout and these fields must stay in step.
        target.ivWaveBack = Utils.findRequiredViewAsType(source, R.id.iv_seat_wave_back, "field 'ivWaveBack'", ImageView.class);
        target.ivWaveFront = Utils.findRequiredViewAsType(source, R.id.iv_seat_wave_front, "field 'ivWaveFront'", ImageView.class);
        target.iconSeatStatus = Utils.findRequiredViewAsType(source, R.id.cv_seat_user_status, "field 'iconSeatStatus'", IconFontTextView.class);
        target.awvUserWidget = Utils.findRequiredViewAsType(source, R.id.iv_seat_avatar_widgetview, "field 'awvUserWidget'", AvatarWidgetView.class);
        target.cvUserAvatar = Utils.findRequiredViewAsType(source, R.id.cv_seat_user_avatar, "field 'cvUserAvatar'", CircleImageView.class);
        target.stvUserGender = Utils.findRequiredViewAsType(source, R.id.stv_seat_user_gender, "field 'stvUserGender'", ShapeTextView.class);
        target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_seat_user_nickname, "field 'tvUserNickName'", EmojiTextView.class);
        target.stvHostRole = Utils.findRequiredViewAsType(source, R.id.tv_seat_host_role, "field 'stvHostRole'", ShapeTvTextView.class);
        target.tvSeatVaildTime = Utils.findRequiredViewAsType(source, R.id.cv_seat_user_valid_time, "field 'tvSeatVaildTime'", ShapeTvTextView.class);
        target.iconMicView = Utils.findRequiredViewAsType(source, R.id.if_seat_user_mic, "field 'iconMicView'", IconFontTextView.class);
        target.tvGameInfo = Utils.findRequiredViewAsType(source, R.id.tv_seat_game_info, "field 'tvGameInfo'", TextView.class);
        // The join view is first found untyped because it both fills the field and gets the click
        // listener; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_seat_game_jon, "field 'tvGameJoin' and method 'onJoinClick'");
        target.tvGameJoin = Utils.castView(view, R.id.tv_seat_game_jon, "field 'tvGameJoin'", ShapeTvTextView.class);
        joinView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs
        // onJoinClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJoinClick();
            }
        });
        target.mGiftReceiveLayout = Utils.findRequiredViewAsType(source, R.id.gift_seat_receive_layout, "field 'mGiftReceiveLayout'", FunModeReceiveGiftLayout.class);
        target.mEmotionView = Utils.findRequiredViewAsType(source, R.id.emotion_seat_receive_layout, "field 'mEmotionView'", FunSeatItemEmotionView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GamePlaySeatItemView target = this.target;
        // A second unbind throws; target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references to its child views.
        target.ivWaveBack = null;
        target.ivWaveFront = null;
        target.iconSeatStatus = null;
        target.awvUserWidget = null;
        target.cvUserAvatar = null;
        target.stvUserGender = null;
        target.tvUserNickName = null;
        target.stvHostRole = null;
        target.tvSeatVaildTime = null;
        target.iconMicView = null;
        target.tvGameInfo = null;
        target.tvGameJoin = null;
        target.mGiftReceiveLayout = null;
        target.mEmotionView = null;

        // Removing the listener drops the join view's reference back to the target.
        joinView.setOnClickListener(null);
        joinView = null;
    }
}
