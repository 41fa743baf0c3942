/*
 * Pairs a presenter that sizes, runs and recommits upload tasks for verification images with a
 * view that shows progress and prompts and is told whether the upload failed or succeeded.
 */
package com.dorvinia.cylavik.authentication.mvp.contract;

import com.dorvinia.cylavik.authentication.mvp.presenters.IPresenter;

import app.verify.data.VerifyImage;

public interface MinorAuthContract {
    interface IMinorAuthPresenter extends IPresenter {
        void initTaskSize(int size);

        boolean isAllStepAndTaskFinish();

        boolean isUploading();

        void reCommitTasks();

        void runUpLoadTasks(VerifyImage verifyImage);

        void startUploadTask();
    }

    interface IView {
        void dismissProgress();

        void setPrompt(String prompt);

        void showProgress();

        void upLoadFail();

        void uploadSucceed();
    }
}
