/*
 * Shows the alternative sign-in icons, sends the tapped one to a single listener, and marks which
 * method was used last time. setSupport is the entry point. It makes the listed icons visible,
 * wires their clicks and toggles the tip and separator views. It then calls
 * updateRecordTipPosition, which reads the stored last sign-in type and anchors loginRecordTip
 * next to the matching icon. Whether the record tip can appear therefore depends on which icons
 * setSupport has made visible.
 */
package com.zalnera.login.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.login.R;

import app.prefs.AppSettings;

/**
 * ClassName:OthersLoginGridView
 * Description: 其他登录方式
 */
public class OthersLoginGridView extends RelativeLayout {

    public TextView loginRecordTip;//其他登录方式上次登录方式提示
    public ImageView wechatLoginIcon,qqLoginIcon;
    public View othersTmpView;
    public TextView  othersLoginTip;
    public OthersLoginGridView(Context context) {
        super(context);
        initView();
    }

    public OthersLoginGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OthersLoginGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * All three constructors call this. The layout must be inflated into this view before the
     * lookups; otherwise every field stays null and later methods throw.
     */
    public final void initView(){
        MethodTracer.i(25446);
        inflate(getContext(), R.layout.login_view_others_layout, this);
        //加载UI控件
        othersLoginTip = this.findViewById(R.id.tv_others_login_tip);
        wechatLoginIcon = this.findViewById(R.id.iv_wechat_login);
        qqLoginIcon = this.findViewById(R.id.iv_qq_login);
        loginRecordTip = this.findViewById(R.id.tv_befor_login_record);
        othersTmpView = this.findViewById(R.id.v_login_others_tmp);
        MethodTracer.o(25446);
    }

    /**
     * Listener codes differ from the stored record codes: a click here sends 0, while
     * updateRecordTipPosition matches the last sign-in to this same icon with 3.
     */
    public final void onQqLoginClick(View view){
        MethodTracer.i(25450);
        CobraClickReport.startTrace(view);
        if(null != onLoginClickListener){
            // 0: QQ
            onLoginClickListener.onLoginClck(0);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25450);
    }

    public final void onWechatLoginClick(View view){
        MethodTracer.i(25449);
        CobraClickReport.startTrace(view);
        if(null != onLoginClickListener){
            // 1: Wechat
            onLoginClickListener.onLoginClck(1);
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25449);
    }



    /**
     * update the position of the "login record tip"
     * (latest login type 3: QQ, 2: Wechat)
     */
    public final void updateRecordTipPosition(){
        MethodTracer.i(25448);
        int loginType = AppSettings.getLoginBeforeType();
        // Any other stored type, for example 1, leaves loginRecordTip untouched, so it keeps the
        // visibility it already had.
        if(loginType != 3 && loginType != 2){
            //if the latest login type isn't QQ or Wechat ,return
            MethodTracer.o(25448);
            return;
        }

        // The tip is only pointed at an icon that is not GONE. setSupport makes icons visible
        // before calling this, so call setSupport first or the tip may never show.
        if(loginType == 3
                && qqLoginIcon.getVisibility() == View.GONE){
            //if the latest login is QQ while current qq login is not available ,return
            MethodTracer.o(25448);
            return;
        }
        if(loginType == 2
                && wechatLoginIcon.getVisibility() == View.GONE){
            //if the latest login is Wechat while current wechat login is not available ,return
            MethodTracer.o(25448);
            return;
        }

        loginRecordTip.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) loginRecordTip.getLayoutParams() ;
        if(null != layoutParams){
            // Old rules are removed first because an earlier call may have anchored the tip to the
            // other icon. For example, type 2 anchors it right of and above wechatLoginIcon.
            layoutParams.removeRule(RelativeLayout.RIGHT_OF);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.RIGHT_OF,(loginType== 3 ? qqLoginIcon:wechatLoginIcon).getId());
            layoutParams.addRule(RelativeLayout.ABOVE,(loginType== 3 ? qqLoginIcon:wechatLoginIcon).getId());
            loginRecordTip.setLayoutParams(layoutParams);
        }
        MethodTracer.o(25448);
    }

    public void setOnLoginClickListener(OnLoginClickListener onLoginClickListener) {
        this.onLoginClickListener = onLoginClickListener;
    }

    public OnLoginClickListener onLoginClickListener;

    /**
     * Index 0 enables qqLoginIcon and 1 enables wechatLoginIcon; other values are ignored. With
     * {0, 1}, count is 2 and othersTmpView shows. With {1}, count is 1 and it is hidden. With only
     * unknown values such as {5}, count is 0 and the tip and both icons are hidden. Calling it
     * with no arguments changes nothing.
     */
    public void setSupport(int ... indexs){
        MethodTracer.i(25447);
        if(null != indexs && indexs.length > 0){
            int count = 0;
            for(int s : indexs){
                if(s == 0){
                    //show qq
                    qqLoginIcon.setVisibility(View.VISIBLE);
                    // Setting a click listener replaces any earlier one, so repeated setSupport
                    // calls do not stack handlers.
                    qqLoginIcon.setOnClickListener(view -> onQqLoginClick(view));
                    count++;
                }

                if(1 == s){
                    //show wechat
                    wechatLoginIcon.setVisibility(View.VISIBLE);
                    wechatLoginIcon.setOnClickListener(view -> onWechatLoginClick(view));
                    count++;
                }

            }
            if(count > 0){
                othersLoginTip.setVisibility(View.VISIBLE);
                othersTmpView.setVisibility(count <= 1? View.GONE:View.VISIBLE);
                updateRecordTipPosition();
            }else{
                othersLoginTip.setVisibility(View.GONE);
                qqLoginIcon.setVisibility(View.GONE);
                wechatLoginIcon.setVisibility(View.GONE);
                othersTmpView.setVisibility(count <= 1? View.GONE:View.VISIBLE);
            }

        }
        MethodTracer.o(25447);
    }

    /**
     * Implemented by the host; type is 0 or 1, as sent by the two click handlers.
     */
    public interface OnLoginClickListener{
        void onLoginClck(int type);
    }
}
