/*
 * Turns system Bluetooth broadcasts into calls on the listener passed to the constructor: adapter
 * power changes go to onBluetoothChanged, and device ACL connects and disconnects go to
 * onBluetoothHeadsetOn. registerBluetoothReceiver checks the BLUETOOTH permission, registers the
 * single receiver with the application context and sets the receiver's registered flag.
 * unregisterBluetoothReceiver reads that flag, so it only unregisters after a registration that
 * went through.
 */
package com.dorvinia.cylavik.liveinteractive.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;

/**
 * 蓝牙监听管理类
 */
public class BluetoothStateManager {

    public static final String TAG = "BluetoothStateManager";

    /**
     * One receiver per manager, so every register and unregister call works on this same instance
     * and its flag.
     */
    public BluetoothStateReceiver receiver = new BluetoothStateReceiver();
    public final IBluetoothStateListen listener;

    public BluetoothStateManager(IBluetoothStateListen listener) {
        this.listener = listener;
    }

    public void registerBluetoothReceiver() {
        // Without the permission the method returns before registering and the flag stays false,
        // so a later unregister call only logs.
        if (AppContextHolder.getContext().checkCallingOrSelfPermission(
                android.Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            Logz.tag(TAG).i("error: no permission of bluetooth");
            return;
        }
        IntentFilter filter = new IntentFilter();
        // 监听蓝牙设备打开和关闭状态
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 监听与蓝牙设备的连接和断开状态
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // Broadcasts with this action reach onReceive but match none of its branches, so they
        // produce no callback.
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        AppContextHolder.getContext().registerReceiver(receiver, filter);
        // The flag is set only after registerReceiver returns, so it stays false if that call
        // throws.
        receiver.setRegistered(true);
        Logz.tag(TAG).i("registerBluetoothReceiver");
    }

    public void unregisterBluetoothReceiver() {
        Logz.tag(TAG).i("unregisterBluetoothReceiver");
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered; this check returns before that can happen.
        if (!receiver.isRegistered()) {
            Logz.tag(TAG).i("error: bluetoothBroadcastReceiver is not registered");
            return;
        }
        AppContextHolder.getContext().unregisterReceiver(receiver);
        // Clearing the flag makes a second unregister call a logged no-op.
        receiver.setRegistered(false);
    }

    /**
     * 蓝牙事件广播监听接收器
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {

        public boolean registered = false;

        public boolean isRegistered() {
            return registered;
        }

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            // A null action matches no branch, because each equals call is made on the constant.
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                // The listener field is final but the constructor accepts null, so each branch
                // checks it before calling.
                if (listener == null) {
                    return;
                }
                // Any ACL connection is reported, whatever kind of device it is.
                listener.onBluetoothHeadsetOn(true);
            } else if(BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                if (listener == null) {
                    return;
                }
                listener.onBluetoothHeadsetOn(false);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra yields ERROR, which falls to the default case and is ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF: // 蓝牙已关闭
                        Logz.tag(TAG).i("bluetooth state off");
                        if (listener == null) {
                            // Return here has the same effect as break, since nothing runs after
                            // the switch.
                            return;
                        }
                        listener.onBluetoothChanged(false);
                        break;
                    // Transitional states are only logged, so the listener sees just the final on
                    // and off states.
                    case BluetoothAdapter.STATE_TURNING_OFF: // 蓝牙正在关闭
                        Logz.tag(TAG).i("bluetooth state turning off");
                        break;
                    case BluetoothAdapter.STATE_ON: // 蓝牙已打开
                        Logz.tag(TAG).i("bluetooth state on");
                        if (listener == null) {
                            return;
                        }
                        listener.onBluetoothChanged(true);
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON: // 蓝牙正在打开
                        Logz.tag(TAG).i("bluetooth state turning on");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 蓝牙状态监听接口
     */
    public interface IBluetoothStateListen {

        /**
         * 蓝牙开关状态通知
         */
        void onBluetoothChanged(boolean isOn);

        /**
         * 蓝牙与设备的连接状态
         */
        void onBluetoothHeadsetOn(boolean isOn);
    }
}
