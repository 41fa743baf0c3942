/*
 * Hosts a sound-effect picker made of a four-column grid of effect entries, a strength seek bar
 * and a headphone-monitor switch, all bound from the layout inflated in onCreateView. Every user
 * action goes to an optional RecordSoundConsoleListener, which also supplies the starting values:
 * a strength per effect type and the monitor state. With no listener, the fragment falls back to
 * DEFAULT_STRENGTH and a checked switch. The seek bar row is shown only when the adapter's
 * selected entry is adjustable. Strengths cross the listener boundary as fractions, which the
 * fragment scales by 100 for the bar.
 */
package com.dorvinia.cylavik.livebusiness.common.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.common.base.models.bean.SoundConsoleInfo;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.dorvinia.cylavik.common.base.views.widget.SwitchButton;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.stats.events.SoundConsoleStats;
import com.dorvinia.cylavik.livebusiness.common.utils.SoundConsoleUtils;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.LiveSoundConsoleAdapter;
import app.common.Logger2;
import com.dorvinia.cylavik.share.base.views.LZSeekBar;

import java.util.ArrayList;
import java.util.List;

public class LiveSoundConsoleFragment extends BaseFragment{


    /**
     * 默认滑动条强度值 50
     */
    private static final float DEFAULT_STRENGTH = 0.5f;

    @BindView(R2.id.record_sound_console_rv)
    RecyclerView soundConsoleRv;
    @BindView(R2.id.console_monitor_sb)
    SwitchButton monitorSwitch;
    @BindView(R2.id.record_console_strength_rl)
    RelativeLayout consoleStrengthRL;
    @BindView(R2.id.console_strength_seekBar)
    LZSeekBar consoleStrengthSeekBar;
    @BindView(R2.id.sound_console_switch_wrapper)
    FrameLayout switchLayout;
    /**
     * May be null at any time; every use below checks it first and falls back to a local default.
     */
    private RecordSoundConsoleListener listener;
    /**
     * 录音音效适配器 Adapter
     */
    private LiveSoundConsoleAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_sound_console, container, false);
        // Binding must come before setupViews, which dereferences the bound views; the effect
        // utilities are initialized before the list and switch are set up.
        ButterKnife.bind(this, rootView);
        initSoundEffectState();
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 构建调音台数据
     */
    private List<SoundConsoleInfo> buildSoundConsoleList() {
        // Six entries share one icon and the same first type key, and each passes false as its
        // last argument. They differ only in label and second key, and keep this order in the
        // adapter, so the four-column grid fills one full row and two cells of a second.
        List<SoundConsoleInfo> list = new ArrayList<>();
        list.add(new SoundConsoleInfo(R.drawable.default_image,
                getString(R.string.record_sound_console_default),
                "RECORD_SOUND_CONSOLE_DEFAULT",
                "RECORD_SOUND_CONSOLE_DEFAULT",
                false));
        list.add(new SoundConsoleInfo(R.drawable.default_image,
                getString(R.string.record_sound_console_ktv),
                "RECORD_SOUND_CONSOLE_DEFAULT",
                "RECORD_SOUND_CONSOLE_KTV",
                false));
        list.add(new SoundConsoleInfo(R.drawable.default_image,
                getString(R.string.record_sound_console_concert),
                "RECORD_SOUND_CONSOLE_DEFAULT",
                "RECORD_SOUND_CONSOLE_CONCERT",
                false));
        list.add(new SoundConsoleInfo(R.drawable.default_image,
                getString(R.string.record_sound_console_minion),
                "RECORD_SOUND_CONSOLE_DEFAULT",
                "RECORD_SOUND_CONSOLE_MINION",
                false));
        list.add(new SoundConsoleInfo(R.drawable.default_image,
                getString(R.string.record_sound_console_warm_female_voice),
                "RECORD_SOUND_CONSOLE_DEFAULT",
                "RECORD_SOUND_CONSOLE_WARM_FEMALE_VOICE",
                false));
        list.add(new SoundConsoleInfo(R.drawable.default_image,
                getString(R.string.record_sound_console_deep_male_voice),
                "RECORD_SOUND_CONSOLE_DEFAULT",
                "RECORD_SOUND_CONSOLE_DEEP_MALE_VOICE",
                false));

        /**
         * 固定默认选中 选择
         */
        selectSoundType("RECORD_SOUND_CONSOLE_DEFAULT");
        return list;
    }

    private void selectSoundType(String soundType) {

    }

    /**
     * 初始化音效状态
     *
     */
    private void initSoundEffectState() {
        SoundConsoleUtils.init(null);


    }

    /**
     * 初始化耳机监听开关
     *
     */
    private void initMonitorSwitch() {

        // The switch shows the negation of the listener's monitor state, so a listener reporting
        // true leaves the switch unchecked.
        if(null != listener){
            monitorSwitch.setChecked(!listener.getInitMonitorState());
        }else{
            monitorSwitch.setChecked(true);
        }


        // Clicks on the wrapper drive the switch by hand: the listener is told first, then the
        // switch is flipped.
        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: monitoring is on, so the switch is unchecked; a click passes false
                // to onSwitchChanged and then checks the switch, so the inverted display still
                // matches what the listener was told.
                boolean isChecked = monitorSwitch.isChecked();
                if(null != listener){
                    listener.onSwitchChanged(isChecked);
                }
                monitorSwitch.setChecked(!isChecked);

            }
        });

    }

    private void applyMonitorState(boolean isChecked) {

    }

    /**
     * 初始化音效列表
     */
    private void initConsoleList() {

            adapter = new LiveSoundConsoleAdapter(buildSoundConsoleList());




        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener hears the clicked type before selectItem runs; the strength lookup
                // below reads getSelectedItem only after selectItem has updated the selection.
                SoundConsoleInfo item = (SoundConsoleInfo) adapter.getItem(position);
                String soundType = item.soundType;
                //统计点击某个音效
                SoundConsoleStats.onSoundTypeSelected(getContext(), soundType);
                Logger2.log("bqta  调音台："+soundType);

                if (null != listener){
                    listener.onClickSoundTypeItem(soundType);
                }
                adapter.selectItem(position);

                consoleStrengthRL.setVisibility(item.isAdjustable ? View.VISIBLE : View.GONE);
                if (item.isAdjustable) {
                    SoundConsoleInfo selectedItem = adapter.getSelectedItem();

                    // Listener strengths are fractions, so 0.5 from the listener or from
                    // DEFAULT_STRENGTH becomes progress 50.
                    float strength = (null != listener) ? listener.getSoundEffectSeekXBySoundType(selectedItem.soundType) :  DEFAULT_STRENGTH;

                    consoleStrengthSeekBar.setProgress(strength * 100);
                }



            }
        });

        // Four columns in vertical orientation, so six entries take two rows.
        soundConsoleRv.setLayoutManager(new GridLayoutManager(getContext(),4, LinearLayoutManager.VERTICAL, false));
        soundConsoleRv.setAdapter(adapter);

        // 切换到 强度Adjustable 状态
        SoundConsoleInfo selectedItem = adapter.getSelectedItem();
        // The starting state uses the same visibility and strength rule as a click, applied to
        // whatever item the adapter reports as selected before any click.
        consoleStrengthRL.setVisibility(selectedItem.isAdjustable ? View.VISIBLE : View.GONE);

        if (selectedItem.isAdjustable) {

            float strength = (null != listener) ? listener.getSoundEffectSeekXBySoundType(selectedItem.soundType) :  DEFAULT_STRENGTH;

            consoleStrengthSeekBar.setProgress(strength * 100);
        }


        // 强度 调节 拖动
        consoleStrengthSeekBar.setOnSeekBarChangeListener(new LZSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(LZSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(LZSeekBar seekBar, float value, boolean byUser) {


                SoundConsoleInfo selectedItem = adapter.getSelectedItem();
                // Converts progress back to a fraction (73 becomes 0.73) and reports it on every
                // change the bar delivers, since byUser is not checked.
                float strength = value / 100f;

                if (null != listener){
                    listener.onSeekBarStrengthChanged(selectedItem.soundType, strength);
                }
            }

            @Override
            public void onStopTrackingTouch(LZSeekBar seekBar) {

                // On release the progress is logged, sent to stats truncated to an int (42.8
                // becomes 42), and reported to the listener once as a fraction for the selected
                // type.
                Logger2.log("bqta  结束拖动。强度变为："+seekBar.getProgress());
                //统计强度调节完成
                SoundConsoleStats.onStrengthChanged(getContext(), (int) seekBar.getProgress());

                SoundConsoleInfo selectedItemFinish = adapter.getSelectedItem();
                float strength = seekBar.getProgress() / 100f;
                if (null != listener){
                    listener.onSeekBarStrengthChangedFinish(selectedItemFinish.soundType, strength);
                }
            }
        });
    }

    /**
     * Takes the monitor state, not the switch state: passing true unchecks the switch, matching
     * the inversion used at setup.
     */
    public void setMonitorChecked(boolean isChecked){
        monitorSwitch.setChecked(!isChecked);
    }

    /**
     * Must be set before onCreateView for the starting monitor state and strengths to come from
     * the listener; a later call only affects events after it.
     */
    public void setListener(RecordSoundConsoleListener listener) {
        this.listener = listener;
    }

    private void setupViews() {
        // Both steps need the views bound in onCreateView.
        initConsoleList();
        initMonitorSwitch();
    }

    /**
     * 设置开关
     *
     */
    public void syncMonitorSwitch() {
        // Re-applies the setup rule so the switch follows a changed listener state; monitorSwitch
        // is bound only in onCreateView, so the view must already exist.
        if(null != listener){
            monitorSwitch.setChecked(!listener.getInitMonitorState());
        }else{
            monitorSwitch.setChecked(true);
        }
    }

    /**
     * The host implements this; strengths passed in either direction are fractions that the
     * fragment multiplies by 100 for the bar, and getInitMonitorState is shown inverted on the
     * switch.
     */
    public interface RecordSoundConsoleListener {
        void onClickSoundTypeItem(String soundType);

        void onSeekBarStrengthChanged(String soundType, float xStrength);
        void onSeekBarStrengthChangedFinish(String soundType, float xStrength);

        void onSwitchChanged(boolean monitor);

        float getSoundEffectSeekXBySoundType(String soundType);

        boolean getInitMonitorState();
    }
}
