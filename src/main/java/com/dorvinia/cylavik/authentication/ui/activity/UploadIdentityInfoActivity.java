/*
 * Runs the manual identity check as three photo steps, each taken on the camera page, confirmed on
 * the choice page, then uploaded. initSteps builds the steps, picks the first one from the launch
 * extra and tells the presenter how many uploads to expect. onPhotoTake, onTakeAgainClick and
 * onUseClick slide between the camera and choice containers, and onUseClick compresses each used
 * photo off the main thread before the presenter uploads it. The presenter answers through the
 * IView methods, which swap the page in the status container. Fragment changes are posted to the
 * header's queue and committed allowing state loss, so they run after the current call returns.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import belredex.AdultAuthPresenter;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.mvp.contract.AdultAuthContract;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizedCommitFailedFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizedUploadingFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.AuthorizingFragment;
import com.dorvinia.cylavik.authentication.ui.fragment.MakeChoicePhotoFragment;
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

/**
 * 人工认证页：拍身份证正面、反面和手持身份证照片，逐张上传。
 * The adult form of MinorAuthActivity: the same camera / choice / status fragments over three steps.
 */
public class UploadIdentityInfoActivity
        extends BaseAuthActivity
        implements AdultAuthContract.IView, TakeIdentityPhotoFragment.OnTakeIdentityFragment,
                MakeChoicePhotoFragment.OnMakeChoiceFragmentListener {

    public static final String TAG = "UploadIdentityInfoActivity";

    // No earlier progress: the flow starts from the first step.
    public static final int DEFAULT_LAST_STEP = -1;

    public FragmentManager fragmentManager;
    /**
     * The three containers: the camera page, the status page that replaceStatus swaps, and the
     * choice page shown after a photo is taken.
     */
    public View takePhotoContainer;
    public View makeChoiceStatusContainer;
    public View makeChoicePhotoContainer;
    public TakeIdentityPhotoFragment takeIdentityPhotoFragment;
    public MakeChoicePhotoFragment makeChoicePhotoFragment;
    public AuthorizedUploadingFragment authorizedUploadingFragment;
    public AuthorizingFragment authorizingFragment;
    public AuthorizedCommitFailedFragment authorizedCommitFailedFragment;
    public Header header;
    public AdultAuthContract.IAdultAuthPresenter presenter;

    /**
     * The steps in order; a step's level equals its index, and hasNextStep and advanceToNextStep
     * walk this list by index.
     */
    public final List<VerifyInfo> stepList = new ArrayList<>();

    /**
     * The step being photographed; it is null until initSteps advances. The fragment callbacks
     * read it again when a view appears, so they see whichever step is current at that time.
     */
    public VerifyInfo currentStep = null;

    /**
     * lastSuccessStep is the level of a step already done, or DEFAULT_LAST_STEP to start with the
     * first photo.
     */
    public static void start(Context context, int lastSuccessStep) {
        Intent intent = new Intent(context, UploadIdentityInfoActivity.class);
        intent.putExtra("last_step", lastSuccessStep);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes first: initSteps calls initTaskSize and startUploadTask on it.
        presenter = new AdultAuthPresenter(this);
        presenter.onCreate();
        AuthActivityHelper.applyWindowStyle(this);
        AuthActivityHelper.applyStatusBarStyle(this);
        setContentView(R.layout.authentication_activity_upload_identity_info);
        takePhotoContainer = findViewById(R.id.take_photo_fragment);
        makeChoiceStatusContainer = findViewById(R.id.make_choice_and_status_fragment);
        makeChoicePhotoContainer = findViewById(R.id.make_choice_photo_fragment);
        header = (Header) findViewById(R.id.header);
        header.setTitle(R.string.authentication_account_identity_bind_status);
        // The header's back button goes through onBackPressed, so it asks for the same
        // confirmation.
        header.setLeftButtonOnClickListener(this::onHeaderBackClick);
        // initFragments must run before initSteps, because bindTakeIdentityCallbacks reads the
        // camera fragment.
        initFragments();
        initSteps();
    }

    @Override
    public void onBackPressed() {
        // Until every step and upload is done, back asks for confirmation.
        if (!presenter.isAllStepAndTaskFinish()) {
            showPositiveNavigateDialog(
                    getResources().getString(R.string.authentication_account_identity_dialog_title_cancel_authorize),
                    getResources().getString(R.string.authentication_account_identity_dialog_title_cancel_authorize_content),
                    getResources().getString(R.string.authentication_account_identity_dialog_title_continue_authorize),
                    getResources().getString(R.string.authentication_account_identity_dialog_title_cancel_authorize_now),
                    this::finish);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes true unless AuthManager reports verified, which onUseClick sets once the last
        // step's photo is used, so a screen left before that point reports true.
        AuthManager.notifyEndAuthProcess(!AuthManager.getVerified());
        presenter.onDestroy();
    }

    private void initSteps() {
        // Three steps with levels 0 to 2; the level is also the list index.
        stepList.add(new VerifyInfo(
                R.string.authentication_upload_identity_please_take_a_identity_a,
                R.string.authentication_upload_identity_step_2,
                R.drawable.authentication_ic_identity_correct_font,
                R.drawable.authentication_ic_identity_error_font,
                true,
                0));
        stepList.add(new VerifyInfo(
                R.string.authentication_upload_identity_please_take_a_identity_b,
                R.string.authentication_upload_identity_step_3,
                R.drawable.authentication_ic_identity_correct_back,
                R.drawable.authentication_ic_identity_error_back,
                true,
                1));
        stepList.add(new VerifyInfo(
                R.string.authentication_upload_identity_please_take_a_hand_up_identity,
                R.string.authentication_upload_identity_step_4,
                0,
                0,
                true,
                2));
        int lastStep = getIntent().getIntExtra("last_step", DEFAULT_LAST_STEP);
        Logz.tag(TAG).i("last upload step : %d", lastStep);
        // Example with lastStep 0: the loop finds the front step at index 0, so 3 - (0 + 1) = 2
        // uploads remain, and advanceToNextStep below moves to the back photo. With no matching
        // level currentStep stays null, indexOf gives -1, and the count is 3.
        if (lastStep != DEFAULT_LAST_STEP) {
            // 上次退出之前有步骤没有完成,只完成剩下的步骤
            for (VerifyInfo info : stepList) {
                if (info.level == lastStep) {
                    currentStep = info;
                    break;
                }
            }
            // Only the fresh flow below calls startUploadTask; this branch only sets the count.
            presenter.initTaskSize(stepList.size() - (stepList.indexOf(currentStep) + 1));
        } else {
            presenter.initTaskSize(stepList.size());
            presenter.startUploadTask();
        }
        // On a fresh flow currentStep is null, so this selects the front photo step.
        advanceToNextStep();
        bindTakeIdentityCallbacks();
    }

    public final void initFragments() {
        fragmentManager = getSupportFragmentManager();
        takeIdentityPhotoFragment = new TakeIdentityPhotoFragment();
        authorizingFragment = new AuthorizingFragment();
        authorizedUploadingFragment = new AuthorizedUploadingFragment();
        authorizedCommitFailedFragment = new AuthorizedCommitFailedFragment();
        // This is the manual flow already, so the fail page offers no manual entry.
        authorizedCommitFailedFragment.isManualHidden = true;
        // Recommit re-queues the tasks and closes the screen instead of showing the camera page
        // again.
        authorizedCommitFailedFragment.setClickListener(new AuthorizedCommitFailedFragment.OnAuthorizedFragmentClick() {
            @Override
            public void onManualClick() {}

            @Override
            public void onRecommitClick() {
                finishWithRetry();
            }
        });
        // This screen hears the shutter and the choice taps through the listeners set here.
        takeIdentityPhotoFragment.setTakeListener(this);
        takeIdentityPhotoFragment.setShowDemo(true);
        makeChoicePhotoFragment = new MakeChoicePhotoFragment();
        makeChoicePhotoFragment.setListener(this);
    }

    // Re-queues the tasks on the presenter and closes this screen.
    public final void finishWithRetry() {
        if (presenter != null) {
            presenter.reCommitTasks();
        }
        finish();
    }

    @Override
    public void uploadSucceed() {
        // Each outcome replaces the page in the status container, where showProgress put the
        // uploading page.
        replaceStatus(authorizingFragment);
    }

    @Override
    public void uploadFail() {
        replaceStatus(authorizedCommitFailedFragment);
    }

    @Override
    public void uploadImageSuccess() {
        Logz.tag(TAG).i("upload image success, %d queued", presenter.getUpdateTaskSize());
    }

    @Override
    public void setPrompt(String msg) {
        // The reason is stored on the fail page whether or not that page is showing, so it is
        // ready when uploadFail shows it.
        if (authorizedCommitFailedFragment != null) {
            authorizedCommitFailedFragment.setFailReason(msg);
        }
    }

    @Override
    public void showProgress() {
        replaceStatus(authorizedUploadingFragment);
    }

    @Override
    public void dismissProgress() {}

    public final void replaceStatus(Fragment fragment) {
        // replace drops the previous status page, so the container holds one page at a time.
        fragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(makeChoiceStatusContainer.getId(), fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread, where compressAndUpload delivers each compressed image, once per
     * photo used.
     */
    public final synchronized void uploadTask(VerifyImage verifyImage) {
        if (presenter != null) {
            presenter.runUpLoadTasks(verifyImage);
        }
    }

    public final void bindTakeIdentityCallbacks() {
        // Adds the camera fragment only once; a later call finds it added and does nothing.
        if (!takeIdentityPhotoFragment.isAdded()) {
            // The guide state is applied as soon as the camera fragment's view exists.
            fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                    // A fragment in a container takes the container's id, so this matches the
                    // camera fragment; the false passed below means child fragments are not
                    // watched.
                    if (f.getId() == takePhotoContainer.getId()) {
                        takeIdentityPhotoFragment.setGuideState(currentStep.sceneType, currentStep.sceneId,
                                currentStep.count, currentStep.limit, currentStep.checked);
                    }
                }
            }, false);
            // Posted to the header's queue, so the add runs after onCreate returns, when
            // currentStep is already set.
            header.post(() -> fragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(takePhotoContainer.getId(), takeIdentityPhotoFragment)
                    .show(takeIdentityPhotoFragment)
                    .commitAllowingStateLoss());
        }
    }

    /**
     * Show, hide and remove are posted and check isAdded when they run, so a fragment not yet
     * added is left alone.
     */
    public final void showFragmentAsync(Fragment fragment) {
        header.post(() -> {
            if (fragment.isAdded()) {
                fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            }
        });
    }

    public final void hideFragmentAsync(Fragment fragment) {
        header.post(() -> {
            if (fragment.isAdded()) {
                fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        });
    }

    public final void removeFragmentAsync(Fragment fragment) {
        header.post(() -> {
            if (fragment.isAdded()) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        });
    }

    // Offsets are fractions of the view's own width; the end position is kept after the 500 ms run.
    public final Animation createSlideAnimation(float fromX, float toX) {
        // Example: (1, 0) starts one full width to the right and ends in place; (0, -1) moves out
        // one width to the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public void onPhotoTake(Bitmap bitmap) {
        // The camera page slides out to the left while the choice page slides in from the right;
        // the bitmap reaches the choice page through the posted call.
        header.post(() -> showMakeChoiceFragment(bitmap));
        makeChoicePhotoContainer.startAnimation(createSlideAnimation(1, 0));
        takePhotoContainer.startAnimation(createSlideAnimation(0, -1));
        hideFragmentAsync(takeIdentityPhotoFragment);
    }

    @Override
    public void onUseClick(Bitmap bitmap) {
        // The upload takes currentStep before advanceToNextStep changes it, so each image carries
        // the level of the step it was taken for.
        compressAndUpload(bitmap, currentStep);
        // After the last step the user counts as verified and the status page shows the upload.
        if (!hasNextStep()) {
            AuthManager.setVerified(true);
            // Both photo pages go, and the status container then shows the uploading page until
            // the presenter reports an outcome.
            removeFragmentAsync(takeIdentityPhotoFragment);
            removeFragmentAsync(makeChoicePhotoFragment);
            showProgress();
            return;
        }
        // Advance first, then show the new step's guide on the camera page.
        showStep(advanceToNextStep());
    }

    @Override
    public void onTakeAgainClick() {
        // Reverses onPhotoTake: the choice page slides out to the right and the camera page slides
        // back in from the left.
        hideFragmentAsync(makeChoicePhotoFragment);
        showFragmentAsync(takeIdentityPhotoFragment);
        makeChoicePhotoContainer.startAnimation(createSlideAnimation(0, 1));
        takePhotoContainer.startAnimation(createSlideAnimation(-1, 0));
    }

    public final void showStep(VerifyInfo item) {
        hideFragmentAsync(makeChoicePhotoFragment);
        showFragmentAsync(takeIdentityPhotoFragment);
        // The hand-held photo step first shows how to hold the card.
        if (item.level == 2) {
            showDemoDialog();
        }
        // The guide is always marked checked here, while the first step takes its state from
        // currentStep.checked in bindTakeIdentityCallbacks.
        takeIdentityPhotoFragment.setGuideState(item.sceneType, item.sceneId, item.count, item.limit, true);
        takeIdentityPhotoFragment.switchCamera(item.enabled);
        // The choice page slides out to the left and the camera page comes in from the right, the
        // opposite sides from a retake.
        makeChoicePhotoContainer.startAnimation(createSlideAnimation(0, -1));
        takePhotoContainer.startAnimation(createSlideAnimation(1, 0));
    }

    public final void showMakeChoiceFragment(Bitmap bitmap) {
        // On the first photo the fragment is not added yet, so the else branch adds it and sets
        // the photo once its view exists; later photos set it at once.
        if (makeChoicePhotoFragment.isAdded()) {
            fragmentManager.beginTransaction().show(makeChoicePhotoFragment).commitAllowingStateLoss();
            makeChoicePhotoFragment.setPhoto(bitmap, currentStep.enabled, false);
        } else {
            // The photo is set once the fragment's view exists.
            fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                    if (f.getId() == makeChoicePhotoContainer.getId()) {
                        // Posted so setPhoto runs after the view callback returns; currentStep is
                        // read at that time.
                        header.post(() -> makeChoicePhotoFragment.setPhoto(bitmap, currentStep.enabled, false));
                    }
                }
            }, false);
            fragmentManager
                    .beginTransaction()
                    .add(makeChoicePhotoContainer.getId(), makeChoicePhotoFragment)
                    .commitAllowingStateLoss();
        }
    }

    public final boolean hasNextStep() {
        // Example: at index 1, 1 < 2 gives true; at index 2 it gives false. Before any step is
        // chosen there is always a next one.
        return currentStep == null || stepList.indexOf(currentStep) < stepList.size() - 1;
    }

    // Callers check hasNextStep first; a null currentStep gives the first step.
    public final VerifyInfo advanceToNextStep() {
        VerifyInfo info = currentStep == null ? stepList.get(0) : stepList.get(stepList.indexOf(currentStep) + 1);
        currentStep = info;
        return info;
    }

    /**
     * 压缩图片后上传: compression runs on the IO scheduler, the upload on the main thread.
     */
    public final synchronized void compressAndUpload(final Bitmap bitmap, final VerifyInfo info) {
        // The lock covers only the building of the chain; compression runs later on the IO
        // scheduler, and each image reaches uploadTask on the main thread.
        Observable.<VerifyImage>create(emitter -> compressBitmapToEmitter(bitmap, info, emitter))
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::uploadTask);
    }

    public static void compressBitmapToEmitter(final Bitmap bitmap, final VerifyInfo info,
                                               ObservableEmitter<VerifyImage> e) throws IOException {
        // The image is compressed in memory: the buffered stream flushes into the byte array, and
        // the bytes are taken after the close.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(baos, 512);
        // WEBP at quality 100; flush and close run only when compress reports success.
        if (bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bufferedOutputStream)) {
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        }
        // The image is tagged with the step's level, 0 to 2.
        e.onNext(new VerifyImage(info.level, 1, baos.toByteArray()));
    }

    private void onHeaderBackClick(View view) {
        // The back handling runs between the start of the click trace and its report.
        CobraClickReport.startTrace(view);
        onBackPressed();
        CobraClickReport.reportSafely(0);
    }

    public void showDemoDialog() {
        // Shown from showStep for the hand-held photo step.
        View view = LayoutInflater.from(this).inflate(R.layout.authentication_dialog_take_identity_photo_tip, null);
        TextView tvDemoTipKnow = view.findViewById(R.id.know);
        final Dialog demoDialog = new Dialog(this);
        demoDialog.setContentView(view);
        Window window = demoDialog.getWindow();
        if (null != window) {
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Touching outside does not close the dialog; the know button below dismisses it.
        demoDialog.setCanceledOnTouchOutside(false);
        demoDialog.show();
        tvDemoTipKnow.setOnClickListener(v -> {
            CobraClickReport.startTrace(v);
            demoDialog.dismiss();
            CobraClickReport.reportSafely(0);
        });
    }
}
