/*
 * Screen with three Switch widgets whose on/off states are loaded from and saved through
 * UserVipPrivilegeSwitchPresenter. On pre-create it binds the switches and their click listeners,
 * builds the presenter and asks it to fetch the current states, which come back through
 * showPrivacy. Each click sends an update bean that carries the switch type and the switch's new
 * checked state. showUpdateError flips that switch back. onCobubEvent reports the checked state
 * together with the user's VIP flag. All these paths share one mapping: switch type 1, 2 and 3
 * mean stateSwitch, homeSwitch and contributionSwitch.
 */
package com.zentezo.heiye.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.bean.StructLZPPVipPrivilegeSwitch;
import com.zentezo.heiye.mine.mvvm.component.PrivacyPrivilegeComponent;
import com.zentezo.heiye.mine.ui.provider.UserVipPrivilegeSwitchPresenter;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.common.user.manager.UserVipManager;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.List;

public class UserVipPrivilegeSwitchActivity extends AbstractZalneRaActivity implements PrivacyPrivilegeComponent.IView {
    /**
     * Each switch is matched to its type number (1, 2 or 3) in onCobubEvent, showUpdateError,
     * applySwitchState and the three click methods, so a change to the numbering must be made in
     * all of them.
     */
    public Switch stateSwitch;  //是否显示状态
    public Switch homeSwitch;  //是否显示进场
    public Switch contributionSwitch;   //是否显示贡献值
    /**
     * Stays null until onPreCreate assigns it, and the click methods call it without a null check.
     */
    public UserVipPrivilegeSwitchPresenter presenter2;

    /**
     * Returns whatever presenter2 holds at call time, which is null if this runs before
     * onPreCreate.
     */
    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return presenter2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every method brackets its body with MethodTracer.i and MethodTracer.o using the same id;
        // if the body throws, the o call is skipped.
        MethodTracer.i(29944);
        super.onCreate(savedInstanceState);
        MethodTracer.o(29944);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_user_vip_privilege_switch;
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        MethodTracer.i(29946);
        super.onPreCreate(savedInstanceState);
        // A missing id gives null here, and the setOnClickListener call that follows would then
        // throw.
        stateSwitch = findViewById(R.id.switch_state_switch_btn);
        homeSwitch = findViewById(R.id.switch_entering_house_btn);
        contributionSwitch = findViewById(R.id.switch_contribution_btn);
        // Click listeners fire only on user taps, not on setChecked, so the states applied by
        // applySwitchState and showUpdateError never send an update request back.
        stateSwitch.setOnClickListener(this::onStateSwitchClicked);
        homeSwitch.setOnClickListener(this::onHomeSwitchClicked);
        contributionSwitch.setOnClickListener(v ->
                onContributionSwitchClicked(v)
        );

        // The fetch result arrives later through showPrivacy, which sets the switches to the
        // stored states.
        presenter2 = new UserVipPrivilegeSwitchPresenter(this);
        presenter2.getUserVipPrivilegeSwitch();
        MethodTracer.o(29946);
    }

    private void onStateSwitchClicked(View view) {
        MethodTracer.i(29957);
        // The click trace is started before the update request is sent and reported after it, so
        // the request falls inside the traced span.
        CobraClickReport.startTrace(view);
        stateSwitchClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29957);
    }

    private void onHomeSwitchClicked(View view) {
        MethodTracer.i(29956);
        CobraClickReport.startTrace(view);
        enteringHouseClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29956);
    }

    private void onContributionSwitchClicked(View view) {
        MethodTracer.i(29955);
        CobraClickReport.startTrace(view);
        contributionClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(29955);
    }

    @Override
    public TitleBarConfig createTitleBarConfig(TitleBarConfig.TitleBarBuilder builder) {
        MethodTracer.i(29945);
        TitleBarConfig build = builder.setText(getResources().getString(R.string.user_vip_privilege_switch_entry))
                .build(this);
        MethodTracer.o(29945);
        return build;
    }

    @Override
    public void onCobubEvent(int switchType) {
        MethodTracer.i(29949);
        switch (switchType) {
            case 1:
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubClickHidenStatus(stateSwitch.isChecked(), UserVipManager.getInstance().isVip() ? 1 : 0);
                break;
            case 2:
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubClickHidenEntercance(homeSwitch.isChecked(), UserVipManager.getInstance().isVip() ? 1 : 0);
                break;
            case 3:
                CommonLanvoTixServiceManager.Companion.get().getCommonLanvoTixService().cobubClickHidenDevote(contributionSwitch.isChecked(), UserVipManager.getInstance().isVip() ? 1 : 0);
                break;
            default:
                break;
        }
        MethodTracer.o(29949);
    }

    @Override
    public void showPrivacy(List<StructLZPPVipPrivilegeSwitch> bean) {
        MethodTracer.i(29947);
        for (StructLZPPVipPrivilegeSwitch item : bean) {
            Logz.d("StructLZPPVipPrivilegeSwitch switchType:%s, switchOpen:%s", item.switchType, item.switchOpen);
            applySwitchState(item);
        }
        MethodTracer.o(29947);
    }

    @Override
    public void showUpdateError(int lastUpdateParamType) {
        MethodTracer.i(29948);
        //更新错误恢复状态
        switch (lastUpdateParamType) {
            case 1:
                stateSwitch.setChecked(!stateSwitch.isChecked());
                break;
            case 2:
                homeSwitch.setChecked(!homeSwitch.isChecked());
                break;
            case 3:
                contributionSwitch.setChecked(!contributionSwitch.isChecked());
                break;
            default:
                break;
        }
        MethodTracer.o(29948);
    }

    /**
     * An item with a type other than 1, 2 or 3 leaves every switch unchanged.
     */
    public final void applySwitchState(StructLZPPVipPrivilegeSwitch item) {
        MethodTracer.i(29950);
        switch (item.switchType) {
            case 1:
                stateSwitch.setChecked(item.switchOpen);
                break;
            case 2:
                homeSwitch.setChecked(item.switchOpen);
                break;
            case 3:
                contributionSwitch.setChecked(item.switchOpen);
                break;
            default:
                break;
        }
        MethodTracer.o(29950);
    }

    /**
     * A Switch toggles before its click listener runs, so isChecked here already holds the new
     * state the user picked.
     */
    public void stateSwitchClick() {
        MethodTracer.i(29951);
        //发出开关变化的请求
        presenter2.updateUserVipPrivilegeSwitch(
                createSwitchBean(1, stateSwitch.isChecked()));
        MethodTracer.o(29951);
    }

    public void enteringHouseClick() {
        MethodTracer.i(29952);
        presenter2.updateUserVipPrivilegeSwitch(
                createSwitchBean(2, homeSwitch.isChecked()));
        MethodTracer.o(29952);
    }

    public void contributionClick() {
        MethodTracer.i(29953);
        presenter2.updateUserVipPrivilegeSwitch(
                createSwitchBean(3, contributionSwitch.isChecked()));
        MethodTracer.o(29953);
    }

    /**
     * Builds a fresh bean for each request, so no request object is shared between clicks.
     */
    public final StructLZPPVipPrivilegeSwitch createSwitchBean(int switchType, boolean switchOpen) {
        MethodTracer.i(29954);
        StructLZPPVipPrivilegeSwitch bean = new StructLZPPVipPrivilegeSwitch();
        bean.switchOpen = switchOpen;
        bean.switchType = switchType;
        MethodTracer.o(29954);
        return bean;
    }
}
