/*
 * Shows one result row of a pairing: the left avatar comes from the result's live user, the right
 * from its selected user, and the text joins the two seat numbers. The constructor inflates the
 * row layout into this view and looks up the three child views, so bindResult can be called any
 * time after construction, once per bind.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentResult;
import com.dorvinia.cylavik.livebusiness.R;

import app.effect3.ImageLoaderHelper;

/**
 * 心动瞬间结果recylerview子view
 */
public class LikeMomentResultItemView extends RelativeLayout implements ICustomLayout {

    public ImageView userLeftAvatar;
    public ImageView userRightAvatar;
    public TextView matchResultText;

    public LikeMomentResultItemView(Context context) {
        this(context, null);
    }

    public LikeMomentResultItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so the layout is inflated and the child views are found once
     * per instance.
     */
    public LikeMomentResultItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void initViews(View root) {
        MethodTracer.i(16360);
        this.userLeftAvatar = root.findViewById(R.id.riv_userleft);
        this.userRightAvatar = root.findViewById(R.id.riv_userright);
        this.matchResultText = root.findViewById(R.id.tv_resultmatch);
        MethodTracer.o(16360);
    }

    public void bindResult(int position, LiveHeartbeatMomentResult result) {
        MethodTracer.i(16361);
        // When this user is null no load is made, so the image view keeps whatever it showed
        // before, such as an avatar from an earlier bind.
        if (result.getLiveUser() != null) {
            ImageLoaderHelper.newBuilder()
                    .load(result.getLiveUser().portrait)
                    .circle()
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.drawable.base_default_user_cover)
                    .into(userLeftAvatar);
        }
        if (result.getSelectedLiveUser() != null) {
            ImageLoaderHelper.newBuilder()
                    .load(result.getSelectedLiveUser().portrait)
                    .circle()
                    .centerCrop()
                    .crossFade()
                    .placeholder(R.drawable.base_default_user_cover)
                    .into(userRightAvatar);
        }
        // Seats are shown one-based: seat 0 and selected seat 2 give "1", the joining string, "3",
        // then the trailing string.
        matchResultText.setText((result.getSeat() + 1) + getResources().getString(R.string.live_fun_num_mic_and) + (result.getSelectedSeat() + 1) + getResources().getString(R.string.live_fun_num_mic));
        MethodTracer.o(16361);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_item_likemoment_result;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        MethodTracer.i(16359);
        // Inflating with this view as parent attaches the layout, so root is this view and
        // initViews searches its children.
        View root = inflate(context, getLayoutId(), this);
        initViews(root);
        this.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        MethodTracer.o(16359);
    }
}
