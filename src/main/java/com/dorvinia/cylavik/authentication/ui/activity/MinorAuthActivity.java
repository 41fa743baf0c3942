/*
 * Runs a nine-step photo capture flow that authenticates a minor, moving fragments among a camera
 * container, a photo preview container and a status container as each step is shot, accepted and
 * uploaded. The steps are fixed VerifyInfo entries with levels 0 to 8 in stepList, and currentStep
 * marks the step on screen. initSteps picks the first step, resuming after the level passed as
 * "last_step" through start when one is given. Each accepted photo is compressed off the main
 * thread and handed to the presenter, whose view callbacks replace the content of the status
 * container. Level 5 first goes through the guarder fragment before its photo is uploaded, and
 * most fragment changes are posted to the header's queue so they apply in call order after the
 * current handler returns.
 */
package com.dorvinia.cylavik.authentication.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import belredex.MinorAuthPresenter;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.mvp.contract.MinorAuthContract;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizedCommitFailedFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizedUploadingFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizingFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.MakeChoicePhotoFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.MinorGuarderTakeAgreedPhotoFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.TakeIdentityPhotoFragment;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.authentication.utils.AuthActivityHelper;
import com.dorvinia.cylavik.lzlogan.Logz;

import io.reactivex.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import schedulers.IoSchedulers;

import app.verify.data.VerifyImage;
import app.verify.data.VerifyInfo;

import scheduler.SchedulerProvider;

import auth.manager.AuthManager;

/** 未成年认证页。 */
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class MinorAuthActivity
        extends BaseAuthActivity
        implements MinorAuthContract.IView, TakeIdentityPhotoFragment.OnTakeIdentityFragment,
                MakeChoicePhotoFragment.OnMakeChoiceFragmentListener,
                MinorGuarderTakeAgreedPhotoFragment.OnMinorGuarderTakeAgreedClickListener {

    public static final String TAG = "MinorAuthActivity";

    // Value of the "last_step" extra that means there is no earlier progress; initSteps then
    // starts at level 0 and also asks the presenter to start its upload task.
    public static final int DEFAULT_LAST_STEP = -1;

    public FragmentManager fragmentManager;
    // Holds the camera fragment; the lifecycle callbacks recognise that fragment's view by this
    // container's id.
    public View takePhotoContainer;
    // Shared by the guarder fragment and the uploading, authorizing and commit-failed fragments,
    // so replacing a status fragment also removes whatever else sits in this container.
    public View makeChoiceStatusContainer;
    // Holds the preview fragment that shows a taken photo with use and retake choices; it is added
    // lazily by showMakeChoiceFragment.
    public View makeChoicePhotoContainer;
    public TakeIdentityPhotoFragment takeIdentityPhotoFragment;
    public MakeChoicePhotoFragment makeChoicePhotoFragment;
    public AuthorizedUploadingFragment authorizedUploadingFragment;
    public AuthorizingFragment authorizingFragment;
    public AuthorizedCommitFailedFragment authorizedCommitFailedFragment;
    public Header header;
    // Created in onCreate before initSteps runs, so the null checks in initSteps pass on a normal
    // start; onBackPressed and onDestroy use it without a check.
    public MinorAuthContract.IMinorAuthPresenter presenter;
    public MinorGuarderTakeAgreedPhotoFragment minorGuarderFragment;
    // Keeps showDemoDialog from opening a second copy while one is open; the dialog's button
    // resets it.
    public boolean demoDialogShown = false;

    // Only onNextClicked sets this, so that onUseClick at level 5 uploads instead of reopening the
    // guarder flow; onTakePhoto clears it.
    public boolean nextClicked = false;

    // Steps in upload order, where each entry's index equals its level; currentStep is only ever
    // assigned entries taken from this list, which the indexOf lookups in hasNextStep and
    // advanceToNextStep rely on.
    public final List stepList = new ArrayList();

    // Stays null until the first advance; hasNextStep and advanceToNextStep treat null as the
    // position before level 0.
    public VerifyInfo currentStep = null;

    // lastSuccessStep is the level that was finished last time, or DEFAULT_LAST_STEP for a fresh
    // start; initSteps reads it back from the intent.
    public static void start(Context context, int lastSuccessStep) {
        MethodTracer.i(62976);
        Intent intent = new Intent(context, MinorAuthActivity.class);
        intent.putExtra("last_step", lastSuccessStep);
        context.startActivity(intent);
        MethodTracer.o(62976);
    }

    // Fills stepList, then either resumes one step past the saved level or starts fresh at level
    // 0, telling the presenter how many uploads remain, and finally routes the chosen step to the
    // camera or to the guarder flow.
    private void initSteps() {
        MethodTracer.i(62980);
        // Entries are added in level order 0 to 8; the entries for levels 2 and 5 pass 0 for both
        // image resources.
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_a_identity_a,
                        R.string.authentication_upload_identity_minor_step_2_10,
                        R.drawable.authentication_ic_identity_correct_font,
                        R.drawable.authentication_ic_identity_error_font,
                        true,
                        0));
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_a_identity_b,
                        R.string.authentication_upload_identity_minor_step_3_10,
                        R.drawable.authentication_ic_identity_correct_back,
                        R.drawable.authentication_ic_identity_error_back,
                        true,
                        1));
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_a_hand_up_identity,
                        R.string.authentication_upload_identity_minor_step_4_10,
                        0,
                        0,
                        true,
                        2));
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_a_minor_identity_a,
                        R.string.authentication_upload_identity_minor_step_5_10,
                        R.drawable.authentication_ic_identity_correct_font,
                        R.drawable.authentication_ic_identity_error_font,
                        true,
                        true,
                        3));
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_a_minor_identity_b,
                        R.string.authentication_upload_identity_minor_step_6_10,
                        R.drawable.authentication_ic_identity_correct_back,
                        R.drawable.authentication_ic_identity_error_back,
                        true,
                        true,
                        4));
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_minor_a_hand_up_identity,
                        R.string.authentication_upload_identity_minor_step_7_10,
                        0,
                        0,
                        true,
                        false,
                        5));
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_a_householder_a,
                        R.string.authentication_upload_identity_minor_step_8_10,
                        R.drawable.authentication_ic_identity_householder_home_page_correct,
                        R.drawable.authentication_ic_identity_householder_home_page_error,
                        true,
                        true,
                        6));
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_a_householder_b,
                        R.string.authentication_upload_identity_minor_step_9_10,
                        R.drawable.authentication_ic_identity_householder_correct,
                        R.drawable.authentication_ic_identity_householder_error,
                        true,
                        true,
                        7));
        stepList.add(
                new VerifyInfo(
                        R.string.authentication_upload_identity_please_take_a_householder_c,
                        R.string.authentication_upload_identity_minor_step_10_10,
                        R.drawable.authentication_ic_identity_householder_correct,
                        R.drawable.authentication_ic_identity_householder_error,
                        true,
                        true,
                        8));
        int stepJson = getIntent().getIntExtra("last_step", DEFAULT_LAST_STEP);
        Logz.tag(TAG).i("getLastMinorAuthSuccessStep stepJson : %d", stepJson);
        if (stepJson != DEFAULT_LAST_STEP) {
            // 上次退出之前有步骤没有完成,那么记录并且只完成剩下的步骤
            for (Object info : stepList) {
                VerifyInfo verifyInfo = (VerifyInfo) info;
                if (verifyInfo.level == stepJson) {
                    currentStep = verifyInfo;
                    break;
                }
            }
            if (presenter != null) {
                // For example, last_step 3 finds index 3, so restTaskSize = 9 - (3 + 1) = 5, which
                // counts levels 4 to 8.
                int restTaskSize = stepList.size() - (stepList.indexOf(currentStep) + 1);
                presenter.initTaskSize(restTaskSize);
            }
            // Moves one step past the saved level; with last_step 4 this gives level 5, which
            // needs the guarder fragment and the demo dialog instead of the camera fragment.
            VerifyInfo verifyInfo = advanceToNextStep();
            if (verifyInfo.level == 5) { // level 5 走监护人拍照流程
                showGuarderFlow();
                showDemoDialog();
            } else {
                bindTakeIdentityCallbacks();
            }
        } else {
            if (presenter != null) {
                presenter.initTaskSize(stepList.size());
                presenter.startUploadTask();
            }
            // 这里需要手动advanceToNextStep,因为bindTakeIdentityCallbacks使用到currentStep
            advanceToNextStep();
            bindTakeIdentityCallbacks();
        }
        MethodTracer.o(62980);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(62979);
        // Until the presenter reports every step and task finished, leaving goes through the base
        // class confirmation dialog, which is given finish as its action; otherwise the activity
        // closes at once.
        if (!presenter.isAllStepAndTaskFinish()) {
            showPositiveNavigateDialog(
                    getResources()
                            .getString(R.string.authentication_account_identity_dialog_title_cancel_authorize),
                    getResources().getString(R.string.authentication_minor_authing_tips),
                    getResources().getString(R.string.authentication_account_identity_dialog_title_continue_authorize),
                    getResources()
                            .getString(R.string.authentication_account_identity_dialog_title_cancel_authorize_now),
                    this::finish);
        } else {
            finish();
        }
        MethodTracer.o(62979);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(62977);
        super.onCreate(savedInstanceState);
        // The presenter must exist before initSteps runs, and initFragments must run before it,
        // because initSteps reads presenter, fragmentManager, takeIdentityPhotoFragment and
        // header.
        presenter = new MinorAuthPresenter(this);
        presenter.onCreate();
        AuthActivityHelper.applyWindowStyle(this);
        AuthActivityHelper.applyStatusBarStyle(this);
        setContentView(R.layout.authentication_activity_minor_auth);
        takePhotoContainer = findViewById(R.id.take_photo_fragment);
        makeChoiceStatusContainer = findViewById(R.id.make_choice_and_status_fragment);
        makeChoicePhotoContainer = findViewById(R.id.make_choice_photo_fragment);

        header = (Header) findViewById(R.id.header);
        header.setTitle(R.string.authentication_account_minor_auth);
        header.setLeftButtonOnClickListener(view -> onHeaderBackClick(view));
        initFragments();
        initSteps();
        MethodTracer.o(62977);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(62978);
        super.onDestroy();
        // The flag passed is the negation of AuthManager.getVerified(), which onUseClick sets to
        // true once the final step's photo is accepted.
        AuthManager.notifyEndAuthProcess(!AuthManager.getVerified());
        presenter.onDestroy();
        MethodTracer.o(62978);
    }

    // Creates every fragment once per activity and wires its listener; none is added here, because
    // each one is added on first use by the show and bind methods.
    public final void initFragments() {
        MethodTracer.i(62981);
        fragmentManager = getSupportFragmentManager();
        minorGuarderFragment = new MinorGuarderTakeAgreedPhotoFragment();
        minorGuarderFragment.setClickListener(this);
        takeIdentityPhotoFragment = new TakeIdentityPhotoFragment();
        authorizingFragment = new AuthorizingFragment();
        makeChoicePhotoFragment = new MakeChoicePhotoFragment();
        authorizedUploadingFragment = new AuthorizedUploadingFragment();
        authorizedCommitFailedFragment = new AuthorizedCommitFailedFragment();
        // Only the recommit button has an effect; it hands off to finishWithRetry through
        // retryCommit.
        authorizedCommitFailedFragment.setClickListener(new AuthorizedCommitFailedFragment.OnAuthorizedFragmentClick() {
            @Override
            public void onManualClick() {}

            @Override
            public void onRecommitClick() {
                MethodTracer.i(62972);
                retryCommit(MinorAuthActivity.this);
                MethodTracer.o(62972);
            }
        });
        takeIdentityPhotoFragment.setTakeListener(this);
        takeIdentityPhotoFragment.setShowDemo(true);
        makeChoicePhotoFragment = new MakeChoicePhotoFragment();
        makeChoicePhotoFragment.setListener(this);
        MethodTracer.o(62981);
    }

    // Static entry used by the commit-failed listener; it forwards to finishWithRetry.
    public static void retryCommit(MinorAuthActivity activity) {
        MethodTracer.i(63027);
        activity.finishWithRetry();
        MethodTracer.o(63027);
    }

    // Asks the presenter to commit its pending tasks again and then closes the activity even when
    // no presenter exists.
    public final void finishWithRetry() {
        MethodTracer.i(62983);
        if (presenter != null) {
            presenter.reCommitTasks();
        }
        finish();
        MethodTracer.o(62983);
    }

    // Presenter callback: the status container switches to the authorizing fragment.
    @Override
    public void uploadSucceed() {
        MethodTracer.i(62987);
        replaceWithAuthorizing();
        MethodTracer.o(62987);
    }

    // Presenter callback: the status container switches to the commit-failed fragment, whose
    // recommit button leads to finishWithRetry.
    @Override
    public void upLoadFail() {
        MethodTracer.i(62988);
        replaceWithCommitFailed();
        MethodTracer.o(62988);
    }

    // Only stores the text on the commit-failed fragment; that fragment appears when upLoadFail
    // replaces the status container.
    @Override
    public void setPrompt(String msg) {
        MethodTracer.i(62990);
        if (authorizedCommitFailedFragment != null) {
            authorizedCommitFailedFragment.setFailReason(msg);
        }
        MethodTracer.o(62990);
    }

    // Also called by onUseClick after the last step, so the uploading fragment appears as soon as
    // the final photo is accepted.
    @Override
    public void showProgress() {
        MethodTracer.i(62989);
        replaceWithUploading();
        MethodTracer.o(62989);
    }

    // Nothing to undo, because the next status fragment replaces the uploading one.
    @Override
    public void dismissProgress() {}

    // The three replace methods all target the status container, so the latest call decides what
    // it shows.
    public final void replaceWithAuthorizing() {
        MethodTracer.i(62984);
        Fragment fragment = authorizingFragment;
        // commitAllowingStateLoss does not throw if it runs after the activity state is saved,
        // matching the other transactions in this class.
        fragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(makeChoiceStatusContainer.getId(), fragment)
                .commitAllowingStateLoss();
        MethodTracer.o(62984);
    }

    public final void replaceWithCommitFailed() {
        MethodTracer.i(62985);
        Fragment fragment = authorizedCommitFailedFragment;
        fragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(makeChoiceStatusContainer.getId(), fragment)
                .commitAllowingStateLoss();
        MethodTracer.o(62985);
    }

    public final void replaceWithUploading() {
        MethodTracer.i(62986);
        Fragment fragment = authorizedUploadingFragment;
        fragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(makeChoiceStatusContainer.getId(), fragment)
                .commitAllowingStateLoss();
        MethodTracer.o(62986);
    }

    // Receives each compressed image on the main thread from compressAndUpload and passes it to
    // the presenter; it locks the activity, as compressAndUpload does.
    public final synchronized void uploadTask(VerifyImage verifyImage) {
        MethodTracer.i(62982);
        if (presenter != null) {
            presenter.runUpLoadTasks(verifyImage);
        }
        MethodTracer.o(62982);
    }

    @Override
    public void onTakePhoto() {
        MethodTracer.i(63012);
        Logz.tag(TAG).i((Object) "onTakePhoto");
        // Clearing this flag means a level 5 photo taken now goes through the guarder flow again
        // in onUseClick.
        nextClicked = false;
        hideMakeChoiceAsync();
        hideGuarderAsync();
        // If the camera fragment is already added, it is shown again with the current step's guide
        // state, unchecked, and slides in from the right; if not, bindTakeIdentityCallbacks adds
        // it and applies the guide state with currentStep.checked.
        if (takeIdentityPhotoFragment.isAdded()) {
            showTakeIdentityAsync();
            takeIdentityPhotoFragment.setGuideState(
                    currentStep.sceneType, currentStep.sceneId, currentStep.count, currentStep.limit, false);
            takeIdentityPhotoFragment.switchCamera(currentStep.enabled);
            takePhotoContainer.startAnimation(createSlideAnimation(1, 0));
        } else {
            bindTakeIdentityCallbacks();
        }
        MethodTracer.o(63012);
    }

    // Adds the camera fragment once and applies the guide state only after the fragment's view
    // exists. The callback reads currentStep when it fires rather than when it is registered, and
    // it is not unregistered here, so each later view creation in takePhotoContainer applies the
    // step current at that time. Passing false registers it non-recursively, so only fragments of
    // the activity's own manager are seen.
    public final void bindTakeIdentityCallbacks() {
        MethodTracer.i(62991);
        if (!takeIdentityPhotoFragment.isAdded()) {
            FragmentManager.FragmentLifecycleCallbacks callback =
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentViewCreated(
                                FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                            MethodTracer.i(62973);
                            if (f.getId() == takePhotoContainer.getId()) {
                                takeIdentityPhotoFragment.setGuideState(
                                        currentStep.sceneType,
                                        currentStep.sceneId,
                                        currentStep.count,
                                        currentStep.limit,
                                        currentStep.checked);
                            }
                            MethodTracer.o(62973);
                        }
                    };
            fragmentManager.registerFragmentLifecycleCallbacks(callback, false);
            // The add is posted so it lands after any hide and show runnables already queued on
            // header.
            header.post(() -> showTakeIdentityFragment());
        }
        MethodTracer.o(62991);
    }

    // Each of these Async helpers posts its fragment work to header's queue; the runnables run on
    // the main thread in posting order after the caller returns, so a call sequence such as hide,
    // then show takes effect in that same order.
    public final void showTakeIdentityAsync() {
        MethodTracer.i(62992);
        header.post(() -> showTakeIdentityFragmentNow());
        MethodTracer.o(62992);
    }

    public final void hideMakeChoiceAsync() {
        MethodTracer.i(63004);
        header.post(() -> hideMakeChoiceFragment());
        MethodTracer.o(63004);
    }

    public final void showMakeChoiceAsync(Bitmap bitmap) {
        MethodTracer.i(63005);
        header.post(() -> showMakeChoiceFragment(bitmap));
        MethodTracer.o(63005);
    }

    public final void removeMakeChoiceAsync() {
        MethodTracer.i(63001);
        header.post(() -> removeMakeChoiceFragment());
        MethodTracer.o(63001);
    }

    public final void removeTakeIdentityAsync() {
        MethodTracer.i(63000);
        header.post(() -> removeTakeIdentityFragment());
        MethodTracer.o(63000);
    }

    public final void removeGuarderAsync() {
        MethodTracer.i(62995);
        header.post(() -> removeGuarderFragment());
        MethodTracer.o(62995);
    }

    public final void hideTakeIdentityAsync() {
        MethodTracer.i(62999);
        header.post(() -> hideTakeIdentityFragment());
        MethodTracer.o(62999);
    }

    public final void hideGuarderAsync() {
        MethodTracer.i(62997);
        header.post(() -> hideGuarderFragment());
        MethodTracer.o(62997);
    }

    // The X values are fractions of the view's own width: (1, 0) enters from the right, (0, -1)
    // leaves to the left, (-1, 0) enters from the left and (0, 1) leaves to the right. Y stays at
    // 0, the slide lasts 500 ms, and fill-after keeps the view at its end offset.
    public final Animation createSlideAnimation(float fromX, float toX) {
        MethodTracer.i(62998);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0, Animation
                        .RELATIVE_TO_SELF, 0);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(500);
        MethodTracer.o(62998);
        return translateAnimation;
    }

    @Override
    public void onPhotoTake(Bitmap bitmap) {
        MethodTracer.i(63002);
        // The preview gets the bitmap through the posted show, while the camera slides out left
        // and is hidden after it.
        showMakeChoiceAsync(bitmap);
        makeChoicePhotoContainer.startAnimation(createSlideAnimation(1, 0));
        takePhotoContainer.startAnimation(createSlideAnimation(0, -1));
        hideTakeIdentityAsync();
        MethodTracer.o(63002);
    }

    @Override
    public void onUseClick(Bitmap bitmap) {
        MethodTracer.i(63006);
        Logz.tag(TAG).i((Object) "onUseClick");
        // On the first pass at level 5 nothing is uploaded: the guarder fragment receives the
        // photo, and the upload waits for onNextClicked, which sets nextClicked.
        if (currentStep.level == 5 && !nextClicked) {
            showGuarderFlow();
            minorGuarderFragment.showPhoto(bitmap);
        } else {
            // A fresh VerifyInfo is built from the current step because the compression runs later
            // on another thread while currentStep advances just below; this keeps the uploaded
            // level matched to this photo.
            compressAndUpload(
                    bitmap,
                    new VerifyInfo(
                            currentStep.sceneType,
                            currentStep.sceneId,
                            currentStep.count,
                            currentStep.limit,
                            currentStep.enabled,
                            currentStep.level));
            // At index 8, the last step, the user is marked verified, both capture fragments are
            // removed and the uploading status is shown. The early return repeats MethodTracer.o
            // so every i call keeps its o pair.
            if (!hasNextStep()) {
                AuthManager.setVerified(true);
                removeTakeIdentityAsync();
                removeMakeChoiceAsync();
                showProgress();
                MethodTracer.o(63006);
                return;
            }
            // Otherwise moves to the next entry; after level 4, for example, this gives level 5,
            // which showStep routes to the guarder flow.
            VerifyInfo info = advanceToNextStep();
            showStep(info);
        }
        MethodTracer.o(63006);
    }

    // Posts a hide of the camera, a hide of the preview and then a show of the guarder fragment in
    // the status container, applied in that order.
    public final void showGuarderFlow() {
        MethodTracer.i(62996);
        hideTakeIdentityAsync();
        hideMakeChoiceAsync();
        header.post(() -> showGuarderFragment());
        MethodTracer.o(62996);
    }

    public final void showStep(VerifyInfo item) {
        MethodTracer.i(62993);
        hideMakeChoiceAsync();
        // At level 5 this posted show runs before the hide that showGuarderFlow queues later, so
        // the camera ends up hidden.
        showTakeIdentityAsync();
        boolean isDemoStep = item.level == 5;
        if (isDemoStep) {
            showDemoDialog();
            showGuarderFlow();
        } else {
            // Level 2 also opens the adult demo dialog. In this branch isDemoStep is false, so the
            // guide state is always set with checked true.
            if (item.level == 2) {
                showAdultDemoDialog();
            }
            takeIdentityPhotoFragment.setGuideState(item.sceneType, item.sceneId, item.count, item.limit, !isDemoStep);
            takeIdentityPhotoFragment.switchCamera(item.enabled);
            makeChoicePhotoContainer.startAnimation(createSlideAnimation(0, -1));
            takePhotoContainer.startAnimation(createSlideAnimation(1, 0));
        }
        MethodTracer.o(62993);
    }

    // Runs from a posted runnable. If the preview fragment is added, it is shown and gets the
    // photo at once; if not, a callback matched by the preview container's id sets the photo after
    // the fragment's view is created, and then the fragment is added. The last setPhoto argument
    // is true only at level 5.
    public final void showMakeChoiceFragment(Bitmap bitmap) {
        MethodTracer.i(63015);
        if (makeChoicePhotoFragment.isAdded()) {
            fragmentManager.beginTransaction().show(makeChoicePhotoFragment).commitAllowingStateLoss();
            makeChoicePhotoFragment.setPhoto(
                    bitmap, currentStep.enabled, currentStep.level == 5);
        } else {
            fragmentManager.registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentViewCreated(
                                FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                            MethodTracer.i(62974);
                            if (f.getId() == makeChoicePhotoContainer.getId()) {
                                header.post(() -> showPhotoWhenAttached(bitmap));
                            }
                            MethodTracer.o(62974);
                        }

                        public final void showPhotoWhenAttached(Bitmap bitmap) {
                            MethodTracer.i(62975);
                            makeChoicePhotoFragment.setPhoto(
                                    bitmap,
                                    currentStep.enabled,
                                    currentStep.level == 5);
                            MethodTracer.o(62975);
                        }
                    },
                    false);
            fragmentManager
                    .beginTransaction()
                    .add(makeChoicePhotoContainer.getId(), makeChoicePhotoFragment)
                    .commitAllowingStateLoss();
        }
        MethodTracer.o(63015);
    }

    // A null currentStep counts as having a next step. With nine entries, index 7 gives 7 < 8, so
    // true, while index 8 gives false, which marks the final step.
    public final boolean hasNextStep() {
        MethodTracer.i(63008);
        boolean result = false;
        if (currentStep == null) {
            result = true;
        } else {
            int currentIndex = stepList.indexOf(currentStep);
            if (currentIndex < stepList.size() - 1) {
                result = true;
            }
        }
        MethodTracer.o(63008);
        return result;
    }

    // Callers must see hasNextStep return true first; advancing from index 8 would make
    // ArrayList.get throw IndexOutOfBoundsException.
    public final VerifyInfo advanceToNextStep() {
        MethodTracer.i(63009);
        VerifyInfo info = null;
        if (currentStep == null) {
            info = (VerifyInfo) stepList.get(0);
        } else {
            int currentIndex = stepList.indexOf(currentStep);
            info = (VerifyInfo) stepList.get(currentIndex + 1);
        }
        currentStep = info;
        MethodTracer.o(63009);
        return info;
    }

    // Does nothing when the camera fragment is not added; adding it goes through
    // bindTakeIdentityCallbacks.
    public final void showTakeIdentityFragmentNow() {
        MethodTracer.i(63024);
        if (takeIdentityPhotoFragment.isAdded()) {
            fragmentManager.beginTransaction().show(takeIdentityPhotoFragment).commitAllowingStateLoss();
        }
        MethodTracer.o(63024);
    }

    public final void hideMakeChoiceFragment() {
        MethodTracer.i(63016);
        if (makeChoicePhotoFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(makeChoicePhotoFragment).commitAllowingStateLoss();
        }
        MethodTracer.o(63016);
    }

    // Uses commitNow so the guarder fragment is added or shown inside this runnable instead of on
    // a later pass of the queue.
    public final void showGuarderFragment() {
        MethodTracer.i(63021);
        if (!minorGuarderFragment.isAdded()) {
            fragmentManager
                    .beginTransaction()
                    .add(makeChoiceStatusContainer.getId(), minorGuarderFragment)
                    .commitNowAllowingStateLoss();
        } else {
            fragmentManager
                    .beginTransaction()
                    .show(minorGuarderFragment)
                    .commitNowAllowingStateLoss();
        }
        MethodTracer.o(63021);
    }

    public final void hideGuarderFragment() {
        MethodTracer.i(63020);
        if (minorGuarderFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(minorGuarderFragment).commitAllowingStateLoss();
        }
        MethodTracer.o(63020);
    }

    // Has no isAdded check of its own; bindTakeIdentityCallbacks checks that before posting it,
    // and the add and show share one transaction with the open transition.
    public final void showTakeIdentityFragment() {
        MethodTracer.i(63025);
        fragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(takePhotoContainer.getId(), takeIdentityPhotoFragment)
                .show(takeIdentityPhotoFragment)
                .commitAllowingStateLoss();
        MethodTracer.o(63025);
    }

    public final void hideTakeIdentityFragment() {
        MethodTracer.i(63019);
        if (takeIdentityPhotoFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(takeIdentityPhotoFragment).commitAllowingStateLoss();
        }
        MethodTracer.o(63019);
    }

    // The remove methods act only when their fragment is currently added; onUseClick calls the
    // camera and preview ones after the final step, and onNextClicked calls the guarder one.
    public final void removeMakeChoiceFragment() {
        MethodTracer.i(63017);
        if (makeChoicePhotoFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(makeChoicePhotoFragment).commitAllowingStateLoss();
        }
        MethodTracer.o(63017);
    }

    public final void removeGuarderFragment() {
        MethodTracer.i(63022);
        if (minorGuarderFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(minorGuarderFragment).commitAllowingStateLoss();
        }
        MethodTracer.o(63022);
    }

    public final void removeTakeIdentityFragment() {
        MethodTracer.i(63018);
        if (takeIdentityPhotoFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(takeIdentityPhotoFragment).commitAllowingStateLoss();
        }
        MethodTracer.o(63018);
    }

    /**
     * 压缩一波图片上传
     */
    public final synchronized void compressAndUpload(final Bitmap bitmap, final VerifyInfo info) {
        // Returns at once: the bitmap is compressed on the IO scheduler, and the resulting
        // VerifyImage reaches uploadTask on the main thread.
        MethodTracer.i(63010);
        Observable.<VerifyImage>create(emitter -> compressBitmapToEmitter(bitmap, info, emitter))
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(verifyImage -> uploadTask(verifyImage));
        MethodTracer.o(63010);
    }

    // Encodes the bitmap as WEBP at quality 100 into memory and emits one VerifyImage carrying
    // info's level and the bytes; the 4096-byte starting capacity grows as needed.
    public static void compressBitmapToEmitter(final Bitmap bitmap, final VerifyInfo info,
                                                ObservableEmitter<VerifyImage> e) throws IOException {
        MethodTracer.i(63013);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(baos, 512);
        if (bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bufferedOutputStream)) {
            // Flushing moves the bytes still held in the 512-byte buffer into baos before
            // toByteArray reads them.
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        }
        e.onNext(new VerifyImage(info.level, 1, baos.toByteArray()));
        MethodTracer.o(63013);
    }

    // The header back button and the system back key share the confirmation in onBackPressed; the
    // call is wrapped in the click report trace.
    private void onHeaderBackClick(View view) {
        MethodTracer.i(63026);
        CobraClickReport.startTrace(view);
        onBackPressed();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63026);
    }

    @Override
    public void onNextClicked(Bitmap bitmap) {
        MethodTracer.i(63011);
        // With nextClicked true, onUseClick uploads the level 5 photo and advances to level 6, and
        // the guarder fragment is then removed.
        nextClicked = true;
        showTakeIdentityAsync();
        onUseClick(bitmap);
        removeGuarderAsync();
        MethodTracer.o(63011);
    }

    // Reverses the animations of onPhotoTake: the preview slides out right, and the camera slides
    // back in from the left on the same step, with no advance.
    @Override
    public void onTakeAgainClick() {
        MethodTracer.i(63003);
        hideMakeChoiceAsync();
        showTakeIdentityAsync();
        makeChoicePhotoContainer.startAnimation(createSlideAnimation(0, 1));
        takePhotoContainer.startAnimation(createSlideAnimation(-1, 0));
        MethodTracer.o(63003);
    }

    public void showDemoDialog() {
        MethodTracer.i(63007);
        // Returns while a dialog from an earlier call is still open, so the guard stays balanced
        // with dismissDemoDialogOnClick.
        if (demoDialogShown) {
            MethodTracer.o(63007);
            return;
        }
        View view =
                LayoutInflater.from(this).inflate(R.layout.authentication_dialog_take_identity_photo_tip, null);
        TextView tvDemoTipKnow = view.findViewById(R.id.know);
        ImageView identityDemoB = view.findViewById(R.id.identity_demo_image);
        // Sets a specific demo image on the shared tip layout; showAdultDemoDialog leaves the
        // layout's own image.
        identityDemoB.setImageResource(R.drawable.authentication_ic_identity_demob);
        final Dialog demoDialog = new Dialog(this);
        demoDialog.setContentView(view);
        Window window = demoDialog.getWindow();
        if (null != window) {
            // ColorDrawable(0) is a fully transparent background, so only the inflated layout is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Touches outside do not dismiss it, so the button is the intended way out.
        demoDialog.setCanceledOnTouchOutside(false);
        demoDialog.show();
        demoDialogShown = true;
        tvDemoTipKnow.setOnClickListener(v -> dismissDemoDialogOnClick(demoDialog, v));
        MethodTracer.o(63007);
    }

    // Resetting the flag lets the dialog open again when level 5 is reached another time.
    public final void dismissDemoDialogOnClick(Dialog demoDialog, View view) {
        MethodTracer.i(63014);
        CobraClickReport.startTrace(view);
        demoDialog.dismiss();
        demoDialogShown = false;
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63014);
    }

    // Has no guard, so each call opens a new dialog; showStep calls it at level 2.
    public void showAdultDemoDialog() {
        MethodTracer.i(62994);
        View view =
                LayoutInflater.from(this).inflate(R.layout.authentication_dialog_take_identity_photo_tip, null);
        TextView tvDemoTipKnow = view.findViewById(R.id.know);
        final Dialog demoDialog = new Dialog(this);
        demoDialog.setContentView(view);
        Window window = demoDialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        demoDialog.setCanceledOnTouchOutside(false);
        demoDialog.show();
        tvDemoTipKnow.setOnClickListener(v -> dismissAdultDemoOnClick(demoDialog, v));
        MethodTracer.o(62994);
    }

    public static void dismissAdultDemoOnClick(Dialog demoDialog, View view) {
        MethodTracer.i(63023);
        CobraClickReport.startTrace(view);
        demoDialog.dismiss();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(63023);
    }

    // Static accessors return the fields as they are, with no checks; getCurrentStep returns null
    // before initSteps has advanced.
    public static MakeChoicePhotoFragment getMakeChoiceFragment(MinorAuthActivity activity) {
        return activity.makeChoicePhotoFragment;
    }

    public static VerifyInfo getCurrentStep(MinorAuthActivity activity) {
        return activity.currentStep;
    }

    public static TakeIdentityPhotoFragment getTakeIdentityFragment(MinorAuthActivity activity) {
        return activity.takeIdentityPhotoFragment;
    }

    public static Header getHeader(MinorAuthActivity activity) {
        return activity.header;
    }
}
