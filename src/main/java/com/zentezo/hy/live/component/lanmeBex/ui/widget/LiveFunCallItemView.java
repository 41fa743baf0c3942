/*
 * One row of a call list: bindCall stores the position and call record, then fills the seat
 * number, avatar, gender and age badge, an optional connect button and the name. Taps on the
 * connect button and the avatar are forwarded to the two listener interfaces with the stored
 * position and call, so listeners see whatever bindCall last stored. setData is the generic entry
 * that casts its Object to the call record and binds it. The constructor inflates the layout and
 * wires the click handlers, and listeners can be set at any time afterwards.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ui.FontManager;

import app.session.SessionUserChecker;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.service.lanmeBex.bean.EntModeCall;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

import app.common.ResourceStrings;

import app.effect3.ImageLoaderHelper;

public class LiveFunCallItemView extends ConstraintLayout implements ICustomLayout, LiveIItemView {

    public RoundedImageView avatarView;
    public TextView nameView;
    public TextView micIndexView;
    public TextView upMicView;


    public LinearLayout ageContainer;
    public TextView ageView;
    public FontTextView genderIcon;

    /**
     * Set by bindCall and read by the notify methods; they stay null and 0 until the first bind.
     */
    public EntModeCall call;
    public int position;

    public OnConnectChangedClickListener connectChangedListener;
    public OnLiveFunCallItemListener itemListener;

    private void initViews(View root) {
        MethodTracer.i(16363);
        this.avatarView = findViewById(R.id.call_item_avatar);
        this.micIndexView = findViewById(R.id.tvMicIndex);
        this.nameView = findViewById(R.id.call_item_name);
        this.upMicView = findViewById(R.id.tvUpMic);
        this.ageContainer = findViewById(R.id.llUserAge);
        this.ageView = findViewById(R.id.tvAge);
        this.genderIcon = findViewById(R.id.iconGender);

        // Clicks go through method references, so each tap is traced and reported around the
        // listener call.
        this.upMicView.setOnClickListener(this::onUpMicClick);
        this.avatarView.setOnClickListener(this::onAvatarClick);
        MethodTracer.o(16363);
    }

    void onUpMicClick(View view) {
        MethodTracer.i(16369);
        CobraClickReport.startTrace(view);
        notifyConnectChanged(upMicView);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16369);
    }

    public final void onAvatarClick(View v) {
        MethodTracer.i(16368);
        CobraClickReport.startTrace(v);
        notifyItemAvatarClick(avatarView);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16368);
    }

    /**
     * Without a listener the tap is dropped; with one, it receives the position and call stored by
     * the last bindCall.
     */
    public void notifyConnectChanged(TextView view) {
        MethodTracer.i(16365);
        if (connectChangedListener != null) {
            connectChangedListener.onConnectChangedClick(position, call, view);
        }
        MethodTracer.o(16365);
    }

    public void notifyItemAvatarClick(View view) {
        MethodTracer.i(16366);
        if (itemListener != null) {
            itemListener.onItemAvatarClick(position, call, view);
        }
        MethodTracer.o(16366);
    }

    public LiveFunCallItemView(Context context) {
        this(context, null);
    }

    public LiveFunCallItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFunCallItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_item_call_list_item;
    }

    public void bindCall(int position, EntModeCall call) {
        MethodTracer.i(16364);
        this.position = position;
        this.call = call;

        FontManager.applyProductSansBoldTypeface(micIndexView);
        // The rank is zero-based, so rank 0 shows as 1.
        micIndexView.setText(String.valueOf(call.rank + 1));

        // Anonymous calls use the anonymous avatar; otherwise the user's portrait, or an empty
        // string when there is no user.
        ImageLoaderHelper.newBuilder()
                .load(call.isAnonymous ? call.anonymousAvatar : (call.user != null ? call.user.portrait : ""))
                .placeholder(R.drawable.base_default_user_cover)
                .circle()
                .crossFade()
                .centerCrop()
                .into(avatarView);

        // Made visible first because the anonymous branch below may have hidden it on an earlier
        // bind of this view.
        ViewExtKt.quickVisible(ageContainer, true);
        // Gender 0 takes the 8858ff border and badge with the male icon; gender 1, any other value
        // and a missing user all fall to the ff51c7 styling with the female icon.
        if (call.user != null && call.user.gender == 0) {
            avatarView.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_8858ff));
            ageContainer.setBackgroundResource(R.drawable.live_bg_rect_radius100__8858ff);
            genderIcon.setText(R.string.live_icon_font_male);
        } else {
            avatarView.setBorderColor(ContextCompat.getColor(getContext(), R.color.color_ff51c7));
            ageContainer.setBackgroundResource(R.drawable.live_bg_rect_radius20_ff51c7);
            genderIcon.setText(R.string.live_icon_font_female);
        }
        // The icon shows only for a known user whose gender is 0 or 1, so other values keep the
        // ff51c7 badge but show no icon.
        int visibility = (call.user != null && (call.user.gender == 0 || 1 == call.user.gender)) ? View.VISIBLE : View.GONE;

        genderIcon.setVisibility(visibility);
        // With no user the age text is not cleared and keeps what an earlier bind set.
        if (call.user != null) {
            ageView.setText(call.user.age + "");
        }

        if (call.isShowConnect) {
            upMicView.setVisibility(View.VISIBLE);
            upMicView.setText(R.string.live_dec_live_upmic);
        } else {
            upMicView.setVisibility(View.GONE);
        }
        // The name follows the same anonymous rule as the avatar and falls back to an empty string
        // without a user.
        String name = call.isAnonymous ? call.anonymousName : (call.user != null ? call.user.name : "");
        // Anonymous rows hide the age badge and icon, overriding the visibility set above, and use
        // a white-30 border.
        if (call.isAnonymous) {
            ViewExtKt.quickVisible(ageContainer, false);
            ViewExtKt.quickVisible(genderIcon, false);
            avatarView.setBorderColor(ContextCompat.getColor(getContext(), R.color.standard_white_30));
            // Only the current user sees their own anonymous row in the bea6ff color, with the
            // anonymous-nickname suffix added after a space.
            if (SessionUserChecker.INSTANCE.isCurrentUser(call.userId)) {
                nameView.setTextColor(ResourceStrings.getColor(R.color.common_color_bea6ff));
                name = name + " " + ResourceStrings.getString(R.string.live_room_seating_anonymous_nickname);
            } else {
                nameView.setTextColor(ResourceStrings.getColor(R.color.standard_white));
            }
        } else {
            nameView.setTextColor(ResourceStrings.getColor(R.color.standard_white));
        }

        nameView.setText(name);
        MethodTracer.o(16364);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.i(16362);
        View root = inflate(context, getLayoutId(), this);
        initViews(root);
        // Rows are full width with a fixed height of 64dp converted to pixels.
        this.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(64.0F)));
        MethodTracer.o(16362);
    }

    @Override
    public void setData(int position, Object data) {
        MethodTracer.i(16367);
        // The cast throws ClassCastException if the caller passes anything but an EntModeCall.
        bindCall(position, (EntModeCall) data);
        MethodTracer.o(16367);
    }

    public void setItemListener(OnLiveFunCallItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setOnConnectChangedClickListener(OnConnectChangedClickListener connectChangedClickListener) {
        this.connectChangedListener = connectChangedClickListener;
    }

    public interface OnLiveFunCallItemListener {
        void onItemAvatarClick(int position, EntModeCall call, View view);
    }

    public interface OnConnectChangedClickListener {
        void onConnectChangedClick(int position, EntModeCall call, TextView view);
    }
}
