/*
 * Declares the contracts for fetching a device gender for a string id: the view model pushes an
 * Integer to an Observer bound to a LifecycleOwner, and the repository answers through a network
 * result callback.
 */
package com.zalnera.login.fragments.models;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.zentezo.zalnera.ZalneRaBusiness;

import com.zalnera.common.mvvm.life.NetResultCallback;

import org.jetbrains.annotations.NotNull;

public interface DeviceGenderComponent {
    interface IViewModel {
        void requestGender(@NotNull String giUid, @NotNull LifecycleOwner owner, @NotNull Observer<Integer> observer);
    }

    interface IRepository {
        void requestDeviceGender(@NotNull String giUid, @NotNull NetResultCallback<ZalneRaBusiness.ResponsePPDeviceGender> callback);
    }
}
