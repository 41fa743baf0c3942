// Stand-in for the face verification SDK's IPresenter: the lifecycle the scan page hands its presenter.
package com.dtf.face.ui.toyger;

import android.app.Activity;
import android.content.Intent;

import com.dtf.face.api.IDTFragment;

public interface IPresenter {
    void onCreate(IDTFragment fragment, Activity activity);

    void onViewAttach(IDTFragment fragment, Activity activity);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean onBackPressed();

    boolean isViewActive();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
