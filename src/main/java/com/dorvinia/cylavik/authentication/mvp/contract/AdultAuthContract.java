/*
 * Declares the presenter and view roles for uploading verification images. The presenter sizes,
 * runs and recommits a set of upload tasks and reports whether they are still uploading, finished
 * or successful. The view shows progress and prompts, and is told when the whole upload or a
 * single image succeeds, or when it fails.
 */
package com.dorvinia.cylavik.authentication.mvp.contract;

import com.dorvinia.cylavik.authentication.mvp.presenters.IPresenter;

import app.verify.data.VerifyImage;

public interface AdultAuthContract {
    interface IAdultAuthPresenter extends IPresenter {
        void initTaskSize(int size);

        boolean isAllStepAndTaskFinish();

        boolean isUploading();

        void reCommitTasks();

        void runUpLoadTasks(VerifyImage verifyImage);

        void startUploadTask();

        int getUpdateTaskSize();

        boolean isAllUploadSuccess();

        boolean isEndUploadSuccess();

        boolean hasEndUpload();
    }

    interface IView {
        void dismissProgress();

        void setPrompt(String prompt);

        void showProgress();

        void uploadFail();

        void uploadSucceed();

        void uploadImageSuccess();
    }
}
