/*
 * Shows a row of third-party login icons (QQ and WeChat) under a tip label and reports taps on
 * them through one listener. Each constructor inflates the layout and looks up the child views.
 * setSupport then shows the requested icons, wires their clicks and toggles the tip and tmpView.
 * When at least one icon is shown, alignRecordTip anchors the beforeLoginRecordTip label beside
 * the icon that matches the login type held by LoginStateManager.
 */
package com.zalnera.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnera.login.R;
import login.LoginStateManager;

public class OthersLoginGridView extends RelativeLayout {


    private TextView tipView;
    private ImageView wechatLoginView;
    private ImageView qqLoginView;


    private TextView beforeLoginRecordTip;
    private View tmpView;

    /**
     * Receives 24 for a QQ tap or 22 for a WeChat tap; while it is null, taps are ignored.
     */
    private OnLoginClickListenter loginClickListener;

    public interface OnLoginClickListenter {
        void onLoginClck(int type);
    }


    public void setOnLoginClickListenter(OnLoginClickListenter listener) {
        loginClickListener = listener;
    }


    public OthersLoginGridView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_login_others_layout, this);
        tipView = (TextView) findViewById(R.id.tv_others_login_tip);
        wechatLoginView = (ImageView) findViewById(R.id.iv_wechat_login);
        qqLoginView = (ImageView) findViewById(R.id.iv_qq_login);
        beforeLoginRecordTip = (TextView) findViewById(R.id.tv_befor_login_record);
        tmpView = findViewById(R.id.v_login_others_tmp);
    }

    /**
     * Only adds icons: a type that is not listed keeps its icon's visibility and click handler,
     * and unknown values are skipped. Null or empty input returns before anything changes.
     * Example: setSupport(22, 24) shows both icons, counts 2 and shows tmpView; setSupport(22)
     * counts 1 and hides tmpView.
     */
    public void setSupport(int... types) {
        if(types==null||types.length<=0){
            return;
        }
        int sHowCount=0;
        for (int type : types) {
            // 24: QQ login
            if (24 == type) {
                qqLoginView.setVisibility(VISIBLE);
                // The listener is read at tap time, so a listener set after this call still
                // receives taps.
                qqLoginView.setOnClickListener(v -> {
                    if (loginClickListener != null)
                        loginClickListener.onLoginClck(24);
                });
                sHowCount++;
            }
            // 22: WeChat login
            if (22 == type) {
                wechatLoginView.setVisibility(VISIBLE);
                wechatLoginView.setOnClickListener(v -> {
                    if (loginClickListener != null)
                        loginClickListener.onLoginClck(22);
                });
                sHowCount++;
            }
        }

        if(sHowCount>0) {
            tipView.setVisibility(VISIBLE);
            tmpView.setVisibility(sHowCount>1?VISIBLE:GONE);
            alignRecordTip();
        }else{
            // With no recognised type, the tip and both icons are hidden and alignRecordTip is not
            // called.
            tipView.setVisibility(GONE);
            qqLoginView.setVisibility(GONE);
            wechatLoginView.setVisibility(GONE);
            tmpView.setVisibility(sHowCount>1?VISIBLE:GONE);
        }
    }


    public OthersLoginGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * Login type 3 pairs with the QQ icon and type 2 with the WeChat icon. Any other type, or a
     * pairing whose icon is hidden, leaves the label untouched, so it keeps whatever visibility it
     * already had.
     */
    private void alignRecordTip() {
        int type = LoginStateManager.getInstance().getLoginType();
        if (type == 3 || type == 2) {
            if (type == 3 && qqLoginView.getVisibility() == View.GONE) {
                return;
            }

            if (type == 2 && wechatLoginView.getVisibility() == View.GONE) {
                return;
            }

            beforeLoginRecordTip.setVisibility(VISIBLE);
            // Both rules are cleared first so that an earlier anchor does not remain. The label is
            // then placed to the right of and above the chosen icon, and setLayoutParams applies
            // the change.
            LayoutParams layoutParams = (LayoutParams) beforeLoginRecordTip.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.removeRule(RelativeLayout.ABOVE);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, type == 3 ? qqLoginView.getId() : wechatLoginView.getId());
                layoutParams.addRule(RelativeLayout.ABOVE,  (type == 3 ? qqLoginView : wechatLoginView).getId());
                beforeLoginRecordTip.setLayoutParams(layoutParams);
            }

        }
    }


    public OthersLoginGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }
}
