/*
 * Drives a three-step photo capture and upload of identity images by sliding between a camera
 * fragment in one container and a preview or status fragment in another. initSteps builds the
 * steps and nextStep advances mCurrentStep through them. showStep, onPhotoTake, onTakeAgainClick
 * and onUseClick switch the two containers with paired slide animations. Each accepted photo is
 * compressed and handed to the presenter on a background thread, and the presenter's callbacks
 * feed renderUploadStatus, which acts only once the presenter's task count reaches
 * mUploadTaskCount. A last_step extra other than -1 resumes after the matching step instead of
 * starting from the first one.
 */
package com.dorvinia.cylavik.authenticationsdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvinia.cylavik.authenticationsdk.beans.AuthStep;
import com.dorvinia.cylavik.authenticationsdk.beans.UploadImage;
import com.dorvinia.cylavik.authenticationsdk.component.AdultAuthComponent;
import com.dorvinia.cylavik.authenticationsdk.fragments.AutherizedCommitFailedFragment;
import com.dorvinia.cylavik.authenticationsdk.fragments.AutherizedUploadingFragment;
import com.dorvinia.cylavik.authenticationsdk.fragments.AutherizedingFragment;
import com.dorvinia.cylavik.authenticationsdk.fragments.MakeChoicePhotoFragment;
import com.dorvinia.cylavik.authenticationsdk.fragments.TakeIdentityFragment;
import com.dorvinia.cylavik.authenticationsdk.presenters.AdultAuthPresenter;
import com.dorvinia.cylavik.authenticationsdk.utils.AuthCache;
import com.zentezo.hy.basic.ui.widget.Header;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.IntentBuilder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传身份信息Activity
 */
public class UploadIdentityActivity extends AuthBaseActivity implements TakeIdentityFragment.OnTakeIdentityFragment, MakeChoicePhotoFragment.OnMakeChoiceFragmentListener, AutherizedCommitFailedFragment.OnAutherizedFragmentClick, AdultAuthComponent.IView {

    private static final String TAG = "UploadIdentityActivity";

    /**
     * Intent extra key for the imageType of the step already uploaded; DEFAULT_LAST_STEP (-1)
     * means the flow starts at the first step.
     */
    private final static String LAST_STEP_KEY = "last_step";
    public static final int DEFAULT_LAST_STEP = -1;
    /**
     * Besides being the title bar, header is the handler that every fragment show/hide transaction
     * and the delayed first add are posted through, so they run after the current main-thread
     * message.
     */
    private Header header;

    /**
     * 拍照的Fragment
     */
    private View takePhotoFragment;

    /**
     * 选择或状态Fragment
     */
    private View makeChoiceStatusFragment;

    /**
     * 照片拍摄框
     */
    private TakeIdentityFragment takeIdentityFragment;

    /**
     * 照片选择界面
     */
    private MakeChoicePhotoFragment makeChoicePhotoFragment;

    private AutherizedCommitFailedFragment commitFailedFragment;

    private AutherizedUploadingFragment uploadingFragment;

    /**
     * The three steps from initSteps, in capture order; mCurrentStep points to one of these
     * objects, or is null before the first step, and indexOf finds its position.
     */
    private List<AuthStep> mSteps;

    private AuthStep mCurrentStep;

    private AdultAuthComponent.IAdultAuthPresenter mAdultAuthPresenter;

    /**
     * Number of uploads this session needs before renderUploadStatus acts; 3 matches the three
     * steps, and a resumed flow lowers it to the number of steps after last_step.
     */
    private int mUploadTaskCount = 3;

    /**
     * Milliseconds used for every slide animation and for the delay before the fragments are first
     * added.
     */
    private static long animationDuration = 600;

    /**
     * Shows the tip layout in a dialog with a transparent window background that an outside touch
     * cannot dismiss; a click on the know view closes it. showStep opens it for the step with
     * imageType 2.
     */
    public void showDemoDialog() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.component_authentication_dialog_identity_tip, null);
        TextView know = contentView.findViewById(R.id.know);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Creates the fragments once and sets this activity as their listener; showEntryAnimation and
     * renderUploadStatus attach them later. The commit-failed fragment gets setManualHidden(true).
     */
    private void initView() {
        header = findViewById(R.id.header);
        takePhotoFragment = findViewById(R.id.take_photo_fragment);
        makeChoiceStatusFragment = findViewById(R.id.make_choice_and_status_fragment);
        takeIdentityFragment = new TakeIdentityFragment();
        takeIdentityFragment.setListener(this);
        makeChoicePhotoFragment = new MakeChoicePhotoFragment();
        makeChoicePhotoFragment.setListener(this);
        commitFailedFragment = new AutherizedCommitFailedFragment();
        commitFailedFragment.setOnAutherizedFragmentClick(this);
        commitFailedFragment.setManualHidden(true);
        uploadingFragment = new AutherizedUploadingFragment();
    }

    /**
     * 启动当前Activity
     *
     * @param context  上下文
     * @param lastStep 最后一步上传的凭证类型
     */
    public static void start(Context context, int lastStep) {
        // lastStep is the imageType of the step already uploaded, or DEFAULT_LAST_STEP to begin
        // with the first photo.
        IntentBuilder intent = new IntentBuilder(context, UploadIdentityActivity.class);
        intent.putExtra(LAST_STEP_KEY, lastStep);
        context.startActivity(intent.build());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when the presenter reports every step and task finished; otherwise it
        // opens a confirmation dialog first.
        if (mAdultAuthPresenter.isAllStepAndTaskFinish()) {
            super.onBackPressed();
        } else {
            showPosiNaviDialog(getResources().getString(R.string.component_authentication_account_identity_dialog_title_cancel_autherize),
                    getResources().getString(R.string.component_authentication_account_identity_dialog_title_cancel_autherize_content),
                    getResources().getString(R.string.component_authentication_account_identity_dialog_title_continue_autherize),
                    getResources().getString(R.string.component_authentication_account_identity_dialog_title_cancel_autherize_now),
                    new Runnable() {
                        @Override
                        public void run() {
                            // Calls the superclass directly so that confirming does not run this
                            // override again and reopen the dialog.
                            UploadIdentityActivity.super.onBackPressed();
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_authentication_activity_upload_identity);
        mAdultAuthPresenter = new AdultAuthPresenter(this);
        mAdultAuthPresenter.onCreate();
        // initSteps must run before anything reads mSteps, and initView must run before the posted
        // Runnable uses the fragments and containers.
        initSteps();
        initView();
        initHeaderListener();
        hideSoftKeyboard();
        makeChoiceStatusFragment.setVisibility(View.INVISIBLE);
        header.setTitle(R.string.component_authentication_account_identity_bind_status);
        // Deferred to the header's message queue, so the flow begins after onCreate has returned.
        header.post(new Runnable() {
            @Override
            public void run() {
                int lastStep = getIntent().getIntExtra(LAST_STEP_KEY, DEFAULT_LAST_STEP);
                if (lastStep == DEFAULT_LAST_STEP) {
                    startUploadFlow();
                } else {
                    // Resume path: the entry animation attaches the fragments, and the callback
                    // below waits for the capture fragment's view before it picks the step,
                    // because showStep calls into that fragment.
                    if (takeIdentityFragment != null) {
                        takeIdentityFragment.setDemoMode(LZAuthentication.getInstance().identityBindResult.idType == 1);
                        showEntryAnimation();
                        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle bundle) {
                                // Reacts only to the fragment placed in the capture container,
                                // which it matches by container id.
                                if (takePhotoFragment != null && f != null && takePhotoFragment.getId() == f.getId()) {
                                    for (AuthStep step : mSteps) {
                                        if (lastStep == step.imageType) {
                                            mCurrentStep = step;
                                            break;
                                        }
                                    }
                                    // Remaining uploads are the steps after the matched one. If
                                    // last_step matches the first step, the count is 3 - (0 + 1) =
                                    // 2 and nextStep shows the second step. If nothing matches,
                                    // mCurrentStep stays null, indexOf returns -1, the count stays
                                    // 3 and nextStep starts at the first step.
                                    mUploadTaskCount = mSteps.size() - (mSteps.indexOf(mCurrentStep) + 1);
                                    mAdultAuthPresenter.initTaskSize(mUploadTaskCount);
                                    AuthStep step = nextStep();
                                    showStep(step);
                                    // Unregistered after the first match so that later views
                                    // created in that container don't rerun the step selection.
                                    getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                                }
                            }

                        }, false);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdultAuthPresenter.onDestroy();
    }

    @Override
    public void onPhotoTake(final Bitmap mBitmap) {
        Logz.tag("method1").i((Object) "method1:onPhotoTake");
        // The step with imageType 2 is previewed in demo mode; the preview is also told whether
        // the back camera took the picture.
        final boolean demoMode = mCurrentStep.imageType == 2;
        showPhotoFragment();
        hideTakeFragment();
        makeChoicePhotoFragment.showPreview(mBitmap, takeIdentityFragment.isFacingBackCamera(), demoMode);
        // The status container slides in from the right while the capture container slides out to
        // the left; the show/hide calls above are posted, so they take effect after these
        // animations have started.
        makeChoiceStatusFragment.startAnimation(createTranslateAnimation(1.0F, 0.0F));
        takePhotoFragment.startAnimation(createTranslateAnimation(0.0F, -1.0F));
    }

    @Override
    public void onManualClick() {

    }

    @Override
    public void onRecommitClick() {
        Logger2.log("method1:onRecommitClick");
        // Asks the presenter to resubmit the uploads, then closes the screen without waiting for
        // the result.
        mAdultAuthPresenter.reCommitTasks();
        finish();
    }

    @Override
    public void onTakeAgainClick() {
        Logz.tag("method1").i((Object) "method1:onTakeAgainClick");
        // Restores the camera that the current step asks for, then reverses the onPhotoTake
        // slides.
        takeIdentityFragment.switchCamera(mCurrentStep.backCamera);
        hidePhotoFragment();
        showTakeFragment();
        makeChoiceStatusFragment.startAnimation(createTranslateAnimation(0.0F, 1.0F));
        takePhotoFragment.startAnimation(createTranslateAnimation(-1.0F, 0.0F));
    }

    @Override
    public void onUseClick(final Bitmap mBitmap) {
        Logger2.log("method1:onUseClick");
        // Copies the current step because mCurrentStep may advance below before the background
        // upload reads it; index is captured before the advance for the same reason.
        final AuthStep copy = new AuthStep(mCurrentStep.promptRes, mCurrentStep.stepRes, mCurrentStep.correctImageRes, mCurrentStep.errorImageRes, mCurrentStep.backCamera, mCurrentStep.imageType);
        final int index = mSteps.indexOf(mCurrentStep);
        ThreadExecutor.ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Logger2.log("method1:asynUpload");
                // uploadImage is synchronized, so uploads that run at the same time are processed
                // one after another.
                uploadImage(mBitmap, copy, index);
                // Back on the main thread: once no upload is pending, the capture fragment is
                // removed and the status fragment is rendered.
                DebugConfig.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!hasPendingUploadTask()) {
                            Logger2.log("method1:onUseClick step is end");
                            getSupportFragmentManager().beginTransaction().remove(takeIdentityFragment).commit();
                            renderUploadStatus();
                        }
                    }
                });
            }
        });

        // Advances only while uploads are still pending and a later step exists. nextStep past the
        // last step would throw IndexOutOfBoundsException.
        if (hasPendingUploadTask() && index < mSteps.size() - 1) {
            showStep(nextStep());
        }
    }

    @Override
    public void setPrompt(String prompt) {
        if (commitFailedFragment != null) {
            commitFailedFragment.setFailReason(prompt);
        }
    }

    @Override
    public void showProgress() {
        renderUploadStatus();
    }

    @Override
    public void dissmissProgress() {
        renderUploadStatus();
    }

    @Override
    public void uploadImageSuccess() {
        renderUploadStatus();
    }

    @Override
    public void upLoadSucessed() {
        onUploadSuccess();
    }

    @Override
    public void upLoadFail() {
        renderUploadStatus();
    }


    /**
     * Pending means the presenter's task count is still below mUploadTaskCount; for example, with
     * 3 expected and 2 counted it returns true.
     */
    private boolean hasPendingUploadTask() {
        Logz.tag("method1").e("method1 mCurrentStep : %s, index : %d, size :  %d", mCurrentStep, mSteps.indexOf(mCurrentStep), mSteps.size() - 1);
        return mAdultAuthPresenter.getUpdateTaskSize() < mUploadTaskCount;
    }


    /**
     * Each show/hide helper posts its transaction through header and skips a fragment that is not
     * yet added, so calls made before showEntryAnimation's delayed add do nothing.
     * commitAllowingStateLoss lets them commit even after state was saved.
     */
    private void hidePhotoFragment() {
        header.post(new Runnable() {
            @Override
            public void run() {
                if (makeChoicePhotoFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().hide(makeChoicePhotoFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    private void hideTakeFragment() {
        header.post(new Runnable() {
            @Override
            public void run() {
                if (takeIdentityFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().hide(takeIdentityFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Builds the three steps in capture order. When idType is 1, the first two steps use the
     * identity prompts with example images and have imageTypes 0 and 1. Otherwise they use the
     * other prompts, pass 0 for the example images and have imageTypes 16 and 32. The third step
     * always has imageType 2, and every step uses the back camera.
     */
    private void initSteps() {
        mSteps = new ArrayList<>();
        boolean show = LZAuthentication.getInstance().identityBindResult.idType == 1;
        mSteps.add(new AuthStep(
                show ? R.string.component_authentication_upload_identity_please_take_a_identity_a : R.string.component_authentication_upload_identity_please_take_a_other_a,
                R.string.component_authentication_upload_identity_step_2,
                show ? R.drawable.component_authentication_ic_identity_correct_font : 0,
                show ? R.drawable.component_authentication_ic_identity_error_font : 0,
                true,
                show ? 0 : 16));
        mSteps.add(new AuthStep(
                show ? R.string.component_authentication_upload_identity_please_take_a_identity_b : R.string.component_authentication_upload_identity_please_take_a_other_b,
                R.string.component_authentication_upload_identity_step_3,
                show ? R.drawable.component_authentication_ic_identity_correct_back : 0,
                show ? R.drawable.component_authentication_ic_identity_error_back : 0,
                true,
                show ? 1 : 32));
        mSteps.add(new AuthStep(
                show ? R.string.component_authentication_upload_identity_please_take_a_hand_up_identity : R.string.component_authentication_upload_identity_please_take_a_hand_up_other,
                R.string.component_authentication_upload_identity_step_4,
                0,
                0,
                true,
                2));
    }

    /**
     * Moves mCurrentStep to the following step, or to the first when it is null, and returns it;
     * past the last step, mSteps.get throws IndexOutOfBoundsException.
     */
    private AuthStep nextStep() {
        int indexOf;
        if (mCurrentStep == null) {
            indexOf = 0;
        } else {
            indexOf = mSteps.indexOf(mCurrentStep) + 1;
        }
        mCurrentStep = mSteps.get(indexOf);
        return mCurrentStep;
    }

    /**
     * Runs on every presenter callback but returns until the presenter's task count reaches
     * mUploadTaskCount. It then shows the failed fragment when the last upload did not succeed,
     * the authorizing fragment when uploading has stopped and ended, and the uploading fragment
     * otherwise. For example, isEndUploadSuccess true, isUploading false and hasEnd true gives
     * AutherizedingFragment.
     */
    private void renderUploadStatus() {
        Logz.tag("UploadIdentityActivity").i((Object) (" renderUploadStatusFragment mAdultAuthPresenter.getUpdateTaskSize() : " + mAdultAuthPresenter.getUpdateTaskSize() +
                " mUploadTaskCount : " + mUploadTaskCount + " isUploading : " + mAdultAuthPresenter.isUploading() + " mAdultAuthPresenter.isAllUploadSuccess() : " + mAdultAuthPresenter.isAllUploadSuccess() +
                " hasEndUpload : " + mAdultAuthPresenter.hasEndUpload()));
        if (mAdultAuthPresenter.getUpdateTaskSize() < mUploadTaskCount) {
            return;
        }
        AuthCache.save("");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean isUploading = mAdultAuthPresenter.isUploading();
        boolean hasEnd = mAdultAuthPresenter.hasEndUpload();
        boolean isEndUploadSuccess = mAdultAuthPresenter.isEndUploadSuccess();
        boolean isAllUploadSuccess = mAdultAuthPresenter.isAllUploadSuccess();

        Logz.tag("Lzauthentication").i("renderUploadStatusFragment isUploading:%b,hasEnd:%b,isEndUploadSuccess:%b,isAllUploadSuccess:%b", isUploading, hasEnd, isEndUploadSuccess, isAllUploadSuccess);

        if (!isEndUploadSuccess) {
            transaction.replace(makeChoiceStatusFragment.getId(), commitFailedFragment);
        } else if (!isUploading && hasEnd) {
            transaction.replace(makeChoiceStatusFragment.getId(), new AutherizedingFragment());
        } else {
            transaction.replace(makeChoiceStatusFragment.getId(), uploadingFragment);
        }
        transaction.commit();
    }

    private void showPhotoFragment() {
        header.post(new Runnable() {
            @Override
            public void run() {
                if (makeChoicePhotoFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(makeChoicePhotoFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    private void showTakeFragment() {
        header.post(new Runnable() {
            @Override
            public void run() {
                if (takeIdentityFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(takeIdentityFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    private void onUploadSuccess() {
        renderUploadStatus();
    }

    /**
     * Fresh start: selects the first step, tells the presenter the uploads begin, then slides in
     * the capture view.
     */
    private void startUploadFlow() {
        nextStep();
        mAdultAuthPresenter.startUploadTask();
        showEntryAnimation();
    }

    /**
     * The header's back button goes through onBackPressed, so it gets the same confirmation as the
     * system back key.
     */
    private void initHeaderListener() {
        header.setLeftButtonOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );
    }

    /**
     * Buffer size in bytes for the stream that wraps the in-memory output.
     */
    public static final int BUFFER_SIZE = 512;

    /**
     * Compresses the bitmap to WEBP at quality 100 into memory, then passes the bytes with the
     * step's imageType to the presenter. An IOException is only printed, and in that case no task
     * is submitted for the photo.
     */
    private synchronized void uploadImage(final Bitmap mBitmap, final AuthStep finalTempStep, final int index) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream(4 * 1024);
            OutputStream outStream = new BufferedOutputStream(bo, BUFFER_SIZE);
            // The stream is flushed and closed only when compress reports success.
            if (mBitmap.compress(Bitmap.CompressFormat.WEBP, 100, outStream)) {
                outStream.flush();
                outStream.close();
            }
            byte[] bytes = bo.toByteArray();

            UploadImage image = new UploadImage(finalTempStep.imageType, 1, bytes);
            Logger2.log("method1:asynUpload image : " + image);
            mAdultAuthPresenter.runUpLoadTasks(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the capture fragment for the step. For imageType 2 the last argument is false and
     * the tip dialog opens. The capture container slides in from the right while the status
     * container slides out to the left.
     */
    private void showStep(AuthStep step) {
        boolean demoMode = step.imageType == 2;
        takeIdentityFragment.setCaptureState(step.promptRes, step.stepRes, step.correctImageRes, step.errorImageRes, !demoMode);
        takeIdentityFragment.switchCamera(step.backCamera);
        if (demoMode) {
            showDemoDialog();
        }
        hidePhotoFragment();
        showTakeFragment();
        makeChoiceStatusFragment.startAnimation(createTranslateAnimation(0.0F, -1.0F));
        takePhotoFragment.startAnimation(createTranslateAnimation(1.0F, 0.0F));
    }

    /**
     * 入场动画
     */
    private void showEntryAnimation() {
        // The capture container slides in from the right. Both fragments are added only after
        // animationDuration (600 ms), when the slide has ended, and the resume path in onCreate
        // waits for this add.
        takePhotoFragment.startAnimation(createTranslateAnimation(1.0F, 0.0F));
        takeIdentityFragment.setDemoMode(LZAuthentication.getInstance().identityBindResult.idType == 1);
        header.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSupportFragmentManager().beginTransaction().add(takePhotoFragment.getId(), takeIdentityFragment).add(makeChoiceStatusFragment.getId(), makeChoicePhotoFragment).commit();
            }
        }, animationDuration);
    }

    private Animation createTranslateAnimation(float startValue, float endValue) {
        // Horizontal slide in multiples of the view's own width: 1.0 is one width to the right,
        // -1.0 is one width to the left and 0 is in place, while the vertical offset stays 0.
        // Fill-after keeps the view at the end position, so (0, -1) leaves it shifted fully off to
        // the left.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, startValue,
                Animation.RELATIVE_TO_SELF, endValue, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setDuration(animationDuration);
        return animation;
    }

    /**
     * 强制关闭输入键盘
     */
    public void hideSoftKeyboard() {
        // Hides the keyboard only when some view holds focus, since the window token comes from
        // that view.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
