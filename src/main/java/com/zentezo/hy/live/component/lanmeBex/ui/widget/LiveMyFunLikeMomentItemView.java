/*
 * Shows one row of a like-moment result: a left user with avatar, name and seat label, and either
 * a selected right user joined by a relation icon or a status text. Construction inflates the row
 * layout at full width and 64dp height and caches its child views. setData then fills the left
 * side, has setRightUserInfo fill the right side, and chooses what is visible from
 * userLikeMomentState. Each setData call that passes its null check resets the status colour and
 * relation alpha before branching, so a reused row carries no styling from an earlier state.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

import app.effect3.ImageLoaderHelper;

public class LiveMyFunLikeMomentItemView extends ConstraintLayout implements ICustomLayout {

    /**
     * Every view field is assigned once in initViews from the inflated layout and stays null until
     * then.
     */
    public ImageView leftAvatar;
    public EmojiTextView leftName;
    public ShapeTvTextView leftRank;
    public ImageView rightAvatar;
    public EmojiTextView rightName;
    public ShapeTvTextView rightRank;
    public IconFontTextView relation;
    public TextView status;

    public LiveMyFunLikeMomentItemView(Context context) {
        this(context, null);
    }

    public LiveMyFunLikeMomentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors funnel here with null attrs and defStyle 0, so
     * inflation and view lookup run once per instance.
     */
    public LiveMyFunLikeMomentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_item_fun_like_moment_item;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.i(16584);
        View.inflate(context, getLayoutId(), this);
        // Fixes the row at the parent's full width and 64dp tall, converted to pixels by
        // ScreenUtils.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(64f)));
        initViews();
        MethodTracer.o(16584);
    }

    private void initViews() {
        MethodTracer.i(16585);
        leftAvatar = findViewById(R.id.fun_like_moment_item_left_avatar);
        leftName = findViewById(R.id.fun_like_moment_item_left_name);
        leftRank = findViewById(R.id.fun_like_moment_item_left_rank);
        rightAvatar = findViewById(R.id.fun_like_moment_item_right_avatar);
        rightName = findViewById(R.id.fun_like_moment_item_right_name);
        rightRank = findViewById(R.id.fun_like_moment_item_right_rank);
        relation = findViewById(R.id.fun_like_moment_item_relation);
        status = findViewById(R.id.fun_like_moment_item_status);
        MethodTracer.o(16585);
    }

    public void setData(@NonNull LiveFunLikeMomentItem data) {
        MethodTracer.i(16586);
        // A missing user or result leaves the row showing whatever it showed before; the tracer
        // exit runs before the return so the entry/exit pair stays balanced.
        if (data == null || data.user == null || data.likeMomentResult == null){
            MethodTracer.o(16586);
            return;
        }

        ImageLoaderHelper.newBuilder()
                .setUrl(data.user != null ? data.user.portrait : "")
                .setResId(R.drawable.base_default_user_cover)
                .asBlur().asRound()
                .display(leftAvatar);

        leftName.setText(data.user.name);
        // seat + 1 is added as ints before the string join, so the zero-based seat is shown
        // one-based: seat 2 becomes "3" followed by the live_fun_mic_num text.
        leftRank.setText(data.likeMomentResult.seat + 1 + getContext().getString(R.string.live_fun_mic_num));

        // The right side is filled before the switch, which then hides it in every state except 2.
        setRightUserInfo(data);

        // State 3 changes the status colour and the relation alpha, so both are reset here;
        // without this a reused row would keep the greyed look.
        status.setTextColor(ContextCompat.getColor(getContext(), R.color.color_8858ff));
        relation.setAlpha(1);
        // States 0 and 1 both show the selecting text. State 2 shows the right user and the
        // relation icon. State 3 shows the give-up text with a dimmed one-way icon. Any other
        // value hides the status, the relation and the right user.
        switch (data.likeMomentResult.userLikeMomentState){
            case 0:
                status.setVisibility(VISIBLE);
                status.setText(R.string.live_likemoment_selecting);
                relation.setVisibility(GONE);
                setRightUserVisible(GONE);
                break;
            case 1:
                status.setVisibility(VISIBLE);
                status.setText(R.string.live_likemoment_selecting);
                relation.setVisibility(GONE);
                setRightUserVisible(GONE);
                break;
            case 2:
                status.setVisibility(GONE);
                relation.setVisibility(VISIBLE);
                setRightUserVisible(VISIBLE);
                // selectResult 0 picks the a_choose_b icon text; any other value picks a_and_b.
                if (data.likeMomentResult.selectResult == 0) {
                    relation.setText(R.string.ic_entmode_a_choose_b);
                }else {
                    relation.setText(R.string.ic_entmode_a_and_b);
                }
                break;
            case 3:
                status.setVisibility(VISIBLE);
                status.setTextColor(ContextCompat.getColor(getContext(), R.color.white_30));
                status.setText(R.string.live_likemoment_give_up);
                relation.setVisibility(VISIBLE);
                relation.setText(R.string.ic_entmode_a_choose_b);
                relation.setAlpha(0.29803923f);
                setRightUserVisible(GONE);
                break;
            default:
                status.setVisibility(GONE);
                relation.setVisibility(GONE);
                setRightUserVisible(GONE);
                break;
        }
        MethodTracer.o(16586);
    }

    /**
     * Keeps the right avatar, name and rank in step, so the right user is always shown or hidden
     * as one unit.
     */
    private void setRightUserVisible(int visibility) {
        MethodTracer.i(16587);
        rightAvatar.setVisibility(visibility);
        rightName.setVisibility(visibility);
        rightRank.setVisibility(visibility);
        MethodTracer.o(16587);
    }

    private void setRightUserInfo(@NonNull LiveFunLikeMomentItem data) {
        MethodTracer.i(16588);
        // Without a selected user the right-hand views are not touched and keep what an earlier
        // bind wrote into them.
        if(data == null || data.selectedUser == null){
            MethodTracer.o(16588);
            return;
        }

        ImageLoaderHelper.newBuilder()
                .setUrl(data.selectedUser != null ? data.selectedUser.portrait : "")
                .setResId(R.drawable.base_default_user_cover)
                .asBlur().asRound()
                .display(rightAvatar);

        rightName.setText(data.selectedUser.name);
        // data.likeMomentResult is known to be non-null here only because setData checked it
        // before calling; selectedSeat is shifted to one-based the same way as the left seat.
        rightRank.setText(data.likeMomentResult.selectedSeat + 1 + getContext().getString(R.string.live_fun_mic_num));

        MethodTracer.o(16588);
    }
}
