/*
 * Uploads the images of an adult manual verification as one record. startUploadTask obtains a
 * record id, which is stored through AuthManager.setLastVerifyTime and read back by each image and
 * end request. uploadNextImage then sends the queued images one request at a time, and once all
 * mTaskSize tasks have succeeded, endUpload closes the record. onCreate must run before any upload
 * call, since it creates the repository. View callbacks go through mProxyView, so responses that
 * arrive after onDestroy reach no view, and the volatile flags let the view ask about progress.
 */
package belredex;

import android.widget.Toast;

import com.cylavik.verify.protocol.LiZhiCommonVerify;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.mvp.contract.AdultAuthContract;
import com.dorvinia.cylavik.authentication.mvp.repository.UploadRepository;
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IEndUploadListener;
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IStartUploadListener;
import com.dorvinia.cylavik.authentication.mvp.repository.callback.IUploadImageListener;
import com.dorvinia.cylavik.authentication.utils.AppContextHolder;
import com.dorvinia.cylavik.authentication.utils.AuthRDSUtil;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.verify.data.VerifyIdentity;
import app.verify.data.VerifyImage;

import auth.manager.AuthManager;

/**
 * 成年人人工认证MVP-Presenter实现
 * <p>
 * The adult form of MinorAuthPresenter: the same ordered upload queue (start, one image at a time,
 * end), sent as an adult verification, with the view told of each image that went up.
 */
public class AdultAuthPresenter implements AdultAuthContract.IAdultAuthPresenter {
    private static final String TAG = "AdultAuthPresenter";

    // Type the manual-upload events carry: 1 is the minor flow, 0 this one.
    private static final int RDS_TYPE_ADULT = 0;

    /**
     * This is the expected number of images; the queue stops growing at this size, and the
     * all-done and failure checks compare against it.
     */
    private int mTaskSize = 3;//总的任务上传数量
    private volatile boolean mIsUploading = false;//是否正在上传,顺序上传
    private volatile boolean mHasEndUpload = false;//是否已请求结束上传
    private volatile boolean mIsEndUploadSuccess = false;//结束上传是否成功

    private UploadRepository mUploadRepository;//上传模块
    /**
     * The reference is soft, so the view can be reclaimed; invokeView checks it on every call.
     */
    private SoftReference<AdultAuthContract.IView> mViewRef;

    /**
     * Every view call goes through this proxy, so once the view is released calls are dropped.
     */
    private final AdultAuthContract.IView mProxyView;//代理

    //上传任务队列
    private final List<UploadTask> mUploadTasks = new ArrayList<>();

    public AdultAuthPresenter(AdultAuthContract.IView view) {
        this.mViewRef = new SoftReference<>(view);
        Class<?> clz = view.getClass();
        // getInterfaces lists only the interfaces the view's own class declares, so that class
        // must declare IView itself or this cast throws ClassCastException.
        mProxyView = (AdultAuthContract.IView) Proxy.newProxyInstance(clz.getClassLoader(),
                clz.getInterfaces(),
                (proxy, method, args) -> invokeView(proxy, method, args));
    }

    //view已释放时不再转发调用,返回null
    private Object invokeView(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object result = null;
        if (mViewRef != null && mViewRef.get() != null) {
            result = method.invoke(mViewRef.get(), args);
        }
        return result;
    }

    public static class UploadTask {
        public volatile boolean isSuccess = false;//是否上传成功
        public VerifyImage image;

        public UploadTask(VerifyImage image) {
            this.image = image;
        }
    }

    /**
     * 完成步骤 && 上传图片都上传成功了
     */
    @Override
    public boolean isAllStepAndTaskFinish() {
        return mUploadTasks.size() == mTaskSize && isAllUploadSuccess();
    }

    /**
     * 所有任务都已入队且都上传成功
     */
    @Override
    public boolean isAllUploadSuccess() {
        // With 3 expected and only 2 queued, for example, this is false even if both went up.
        if (mUploadTasks.size() < mTaskSize) {
            return false;
        }
        for (UploadTask task : mUploadTasks) {
            if (!task.isSuccess) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isUploading() {
        return mIsUploading;
    }

    /**
     * 已入队的上传任务个数
     */
    @Override
    public int getUpdateTaskSize() {
        return mUploadTasks.size();
    }

    @Override
    public boolean isEndUploadSuccess() {
        return mIsEndUploadSuccess;
    }

    @Override
    public boolean hasEndUpload() {
        return mHasEndUpload;
    }

    /**
     * 初始化任务个数
     */
    @Override
    public void initTaskSize(int size) {
        Logz.tag(TAG).i("initTaskSize size : %d", size);
        mTaskSize = size;
    }

    /**
     * 重置相关状态
     */
    @Override
    public void reCommitTasks() {
        // Only the queue and the end flags are reset; mTaskSize and mIsUploading stay as they
        // were.
        mUploadTasks.clear();
        mHasEndUpload = false;
        mIsEndUploadSuccess = false;
    }

    @Override
    public void runUpLoadTasks(VerifyImage verifyImage) {
        Logz.tag(TAG).i("adultAuthPresenter runUpLoadTasks");
        // Once the queue is full the image is dropped, but the call still retries the first
        // unfinished task when nothing is in flight.
        if (mUploadTasks.size() != mTaskSize) {//小于才需要插入
            mUploadTasks.add(new UploadTask(verifyImage));
        }
        // This keeps at most one image request outstanding.
        if (!mIsUploading) {
            uploadNextImage();
        }
    }

    /**
     * 获取上传ID ==> 获取成功,就进行实际的上传过程
     */
    @Override
    public void startUploadTask() {
        VerifyIdentity identity = AuthManager.getIdentity();
        mUploadRepository.requestStartUpload(AuthManager.getCertType(), identity, false, new IStartUploadListener() {
            @Override
            public void onStartUploadSuccess(LiZhiCommonVerify.ResponseCommonVERStartUpload response) {
                AuthManager.setLastVerifyTime(response.getRecordId());
                AuthRDSUtil.reportManualStartUpload(0, RDS_TYPE_ADULT, response.getRecordId());
                // Sends the first unfinished queued image under the new record.
                uploadNextImage();
            }

            @Override
            public void onStartUploadFail(int code) {
                // Code 8 also shows the device-risk prompt before the general failure handling.
                if (code == 8) {
                    mProxyView.setPrompt(AppContextHolder.getContext().getString(R.string.authentication_zhima_param_device_risk));
                }
                AuthRDSUtil.reportManualStartUpload(code, RDS_TYPE_ADULT, 0L);
                // This may tell the view nothing if not every task is queued yet.
                reportUploadFailure();
            }
        });
    }

    /**
     * 上传下一张未成功的图片; the next one starts from the success callback, so images go up one
     * at a time in list order.
     */
    private void uploadNextImage() {
        // The flag is cleared first: if every task has already succeeded or the queue is empty,
        // nothing is sent and the flag stays false.
        mIsUploading = false;
        for (UploadTask uploadTask : mUploadTasks) {
            if (!uploadTask.isSuccess) {
                mIsUploading = true;
                mUploadRepository.requestUploadImage(AuthManager.getLastVerifyTime(), uploadTask.image, false, new IUploadImageListener() {

                    @Override
                    public void onUploadImageSuccess(LiZhiCommonVerify.ResponseCommonVERUploadImage response) {
                        // A success callback with a nonzero rcode counts as a failed image.
                        if (response.getRcode() == 0) {
                            uploadTask.isSuccess = true;
                            mProxyView.uploadImageSuccess();
                            if (isAllUploadSuccess()) {//都上传成功了
                                // endUpload runs before the flag is cleared, so isUploading stays
                                // true until the end request has been sent.
                                endUpload();
                                mIsUploading = false;
                            } else {
                                uploadNextImage();
                            }
                        } else {
                            uploadTask.isSuccess = false;
                            reportUploadFailure();
                            mIsUploading = false;
                        }
                        // This is reported for both outcomes, with the queue size at the time of
                        // the response.
                        AuthRDSUtil.reportManualUploadImage(response.getRcode(), RDS_TYPE_ADULT, mUploadTasks.size());
                    }

                    @Override
                    public void onUploadImageFail(int code) {
                        uploadTask.isSuccess = false;
                        reportUploadFailure();
                        mIsUploading = false;
                        AuthRDSUtil.reportManualUploadImage(code, RDS_TYPE_ADULT, mUploadTasks.size());
                        // Code 21 adds a toast on top of the failure reported above.
                        if (code == 21) {
                            Toast.makeText(AppContextHolder.getContext(),
                                    R.string.authentication_repeat_transaction_id, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The loop stops at the first unfinished task, so a failed image holds back the
                // ones after it until a later runUpLoadTasks retries it.
                break;
            }
        }
    }

    /**
     * The view hears of a failure only once every task is queued.
     */
    private void reportUploadFailure() {
        // With 3 expected, 2 queued and one failed, for example, the view is not told and its
        // progress stays shown.
        if (mUploadTasks.size() == mTaskSize) {
            for (UploadTask task : mUploadTasks) {
                if (!task.isSuccess) {
                    mProxyView.dismissProgress();
                    mProxyView.uploadFail();
                    return;
                }
            }
        }
    }

    private void endUpload() {
        // This is set before the request, so hasEndUpload is true while the end call is pending
        // and after it fails.
        mHasEndUpload = true;
        mUploadRepository.requestEndUpload(AuthManager.getLastVerifyTime(), false, new IEndUploadListener() {
            @Override
            public void onEndUploadSuccess(LiZhiCommonVerify.ResponseCommonVEREndUpload response) {
                mIsEndUploadSuccess = true;
                mProxyView.dismissProgress();
                mProxyView.uploadSucceed();
                AuthRDSUtil.reportManualEndUpload(0, RDS_TYPE_ADULT, AuthManager.getLastVerifyTime());
            }

            @Override
            public void onEndUploadFail() {
                mIsEndUploadSuccess = false;
                mProxyView.dismissProgress();
                mProxyView.uploadFail();
                AuthRDSUtil.reportManualEndUpload(-1, RDS_TYPE_ADULT, AuthManager.getLastVerifyTime());
            }

            @Override
            public void onEndUploadPrompt(String prompt) {
                // Shows the server's prompt without changing the flags or the progress.
                mProxyView.setPrompt(prompt);
            }
        });
    }

    @Override
    public void onDestroy() {
        // After this, calls through mProxyView find no view and do nothing.
        mViewRef.clear();
        mViewRef = null;
        mUploadRepository.clearDisposables();
    }

    @Override
    public void onCreate() {
        // This must run before startUploadTask or runUpLoadTasks, which use the repository.
        mUploadRepository = new UploadRepository();
    }
}
