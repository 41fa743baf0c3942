/*
 * Runs the minor-authentication upload: images are queued as UploadTask entries up to mTaskSize,
 * startUploadTask obtains a record ID, and uploadNextImage sends the first unsuccessful task,
 * chaining to the next from its success callback. Once the queue is full and every task has
 * succeeded, endUpload closes the record and the view is told of success. View calls go through a
 * dynamic proxy over a soft reference, so they stop reaching the view once it is released.
 * onCreate must run first, because it creates the repository that the upload calls use.
 */
package belredex;

import android.widget.Toast;

import com.cylavik.verify.protocol.LiZhiCommonVerify;
import com.dorvinia.cylavik.authentication.R;
import com.dorvinia.cylavik.authentication.mvp.contract.MinorAuthContract;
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
 * 未成年人MVP-Presenter实现
 * <p>
 * 上传任务的提交
 * - 上传任务顺序执行
 * - 上传任务执行结束,需要reset
 * <p>
 */
public class MinorAuthPresenter implements MinorAuthContract.IMinorAuthPresenter {
    private static final String TAG = "MinorAuthPresenter";

    private volatile boolean mIsStarted = false;//是否开启

    /**
     * Default capacity. addUploadTask, isAllUploadSuccess, isUploading and reportUploadFailure all
     * compare the list size against it, so initTaskSize has to change it before any images are
     * queued.
     */
    private int mTaskSize = 9;//总的任务上传数量
    /**
     * True while an image request is waiting for its callback. dispatchUpload refuses to start a
     * second request while it is set, which keeps uploads to one at a time.
     */
    private volatile boolean mIsUploading = false;//是否正在上传,顺序上传

    private UploadRepository mUploadRepository;//上传模块
    private SoftReference<MinorAuthContract.IView> mViewRef;

    private final MinorAuthContract.IView mProxyView;//代理

    //上传任务队列
    private final List<UploadTask> mUploadTasks = new ArrayList<>();

    public MinorAuthPresenter(MinorAuthContract.IView view) {
        this.mViewRef = new SoftReference<>(view);
        Class<?> clz = view.getClass();
        // getInterfaces returns only the interfaces that the view's own class declares, so that
        // class must implement IView directly, or this cast throws ClassCastException.
        mProxyView = (MinorAuthContract.IView) Proxy.newProxyInstance(clz.getClassLoader(),
                clz.getInterfaces(),
                (proxy, method, args) ->
                invokeView(proxy, method, args));

    }

    //view已释放时不再转发调用,返回null
    private Object invokeView(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Returns null once the view is gone. For a view method with a primitive return type, the
        // proxy then throws NullPointerException, so only void and object-returning methods
        // degrade quietly.
        Object result = null;
        if (mViewRef != null && mViewRef.get() != null) {
            result = method.invoke(mViewRef.get(), args);
        }
        return result;
    }

    /**
     * 完成步骤 && 上传图片都上传成功了
     */
    @Override
    public boolean isAllStepAndTaskFinish() {
        // With mTaskSize 9, eight successful tasks give false, nine successful tasks give true,
        // and nine tasks with one failure give false.
        return mUploadTasks.size() == mTaskSize && isAllUploadSuccess();
    }

    /**
     * 有一个上传任务没有成功,都没有完成上传
     * 这个成功的点需要依赖 TaskSize
     */
    private boolean isAllUploadSuccess() {
        Logz.tag(TAG)
                .i("isAllUploadSuccess mTaskSize :%d, mUploadTasks.size() : %d", mTaskSize, mUploadTasks.size());
        if (mUploadTasks.size() < mTaskSize) {
            return false;
        }
        for (UploadTask task : mUploadTasks) {
            Logz.tag(TAG)
                    .i("isAllUploadSuccess info :%b, mUploadTasks.size() : %d", task.isSuccess, mUploadTasks.size());
            if (!task.isSuccess) {
                return false;
            }
        }
        return true;

    }

    /**
     * 根据任务列表的个数是否和任务上传个数相等来确定是否在上传
     */
    @Override
    public boolean isUploading() {
        // Does not read mIsUploading: with 9 of 9 tasks queued it returns true even after every
        // upload has finished or failed.
        boolean result = mUploadTasks.size() == mTaskSize;
        return result;
    }

    /**
     * Pairs one image with its result. isSuccess is written by the repository callbacks and read
     * by the scans over the list.
     */
    public static class UploadTask {
        public volatile boolean isSuccess = false;//是否上传成功
        public VerifyImage image;

        @Override
        public String toString() {
            return "UploadInfo{" +
                    "isSuccess=" + isSuccess +
                    ", image=" + image +
                    '}';
        }

        public UploadTask(VerifyImage image) {
            this.image = image;
        }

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
        // Only empties the queue. A request already in flight still blocks dispatchUpload until
        // its callback clears mIsUploading.
        clearUploadTasks();
    }

    /**
     * 清空任务队列
     */
    public final void clearUploadTasks() {
        mUploadTasks.clear();
    }

    @Override
    public void runUpLoadTasks(VerifyImage verifyImage) {
        Logz.tag(TAG).i("minorAuthPresenter runUpLoadTasks");
        // Queues first, then dispatches. If nothing is in flight, the scan uploads the first
        // unsuccessful task, which may be an earlier failed image rather than this one.
        addUploadTask(verifyImage);
        dispatchUpload();

    }

    /**
     * 添加
     */
    private void addUploadTask(VerifyImage image) {
        // Once the list is full the new image is dropped, but runUpLoadTasks still dispatches,
        // which retries the first task that has not yet succeeded.
        if (mUploadTasks.size() != mTaskSize) {//小于才需要插入
            UploadTask task = new UploadTask(image);
            mUploadTasks.add(task);
        }

    }

    /**
     * 获取上传ID ==> 获取成功,就进行实际的上传过程
     */
    @Override
    public void startUploadTask() {
        VerifyIdentity lz = AuthManager.getIdentity();
        // On success the record ID is stored through AuthManager.setLastVerifyTime, and every
        // later image and end request reads it back with getLastVerifyTime.
        mUploadRepository.requestStartUpload(AuthManager.getCertType(), lz, true, new IStartUploadListener() {
            @Override
            public void onStartUploadSuccess(LiZhiCommonVerify.ResponseCommonVERStartUpload response) {
                AuthManager.setLastVerifyTime(response.getRecordId());
                mIsStarted = true;
                AuthRDSUtil.reportManualStartUpload(0, 1, response.getRecordId());
                dispatchUpload();
            }

            @Override
            public void onStartUploadFail(int code) {
                // Only failure code 8 sets a prompt on the view, taken from the string resource,
                // before the general failure path runs.
                if (code == 8) {
                    mProxyView.setPrompt(AppContextHolder.getContext().getString(R.string.authentication_zhima_param_device_risk));
                }
                mIsStarted = false;
                AuthRDSUtil.reportManualStartUpload(code, 1, 0L);
                reportUploadFailure();
            }
        });
    }

    /**
     * 上传的调度
     */
    private void dispatchUpload() {
        if (mIsUploading) {
            return;
        }
        uploadNextImage();
    }

    /**
     * 下一个要上传的图片item
     */
    private void uploadNextImage() {
        // Cleared before the scan so that, when every task has already succeeded, the flag ends
        // false and no request is sent.
        mIsUploading = false;
        // Tasks are sent in list order, and the break below stops after one request; the success
        // callback re-enters this method to send the next. With three tasks where the second
        // fails, the chain stops at the second, and the next dispatch starts again there.
        for (UploadTask uploadTask : mUploadTasks) {
            if (!uploadTask.isSuccess) {
                mIsUploading = true;
                mUploadRepository.requestUploadImage(AuthManager.getLastVerifyTime(), uploadTask.image, true, new IUploadImageListener() {

                    @Override
                    public void onUploadImageSuccess(LiZhiCommonVerify.ResponseCommonVERUploadImage response) {
                        Logz.e("onUploadMinorAuthSuccess code : " + response.getRcode());
                        // Only rcode 0 counts as success. Any other rcode takes the same path as a
                        // transport failure.
                        if (response.getRcode() == 0) {
                            uploadTask.isSuccess = true;
                            // isAllUploadSuccess also needs a full queue. With 5 of 9 images
                            // queued and all sent, the recursive call finds nothing, clears
                            // mIsUploading and waits for more images.
                            if (isAllUploadSuccess()) {//都上传成功了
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
                        AuthRDSUtil.reportManualUploadImage(response.getRcode(), 1, mUploadTasks.size());

                    }

                    @Override
                    public void onUploadImageFail(int code) {
                        Logz.tag(TAG).i("onUploadMinorAuthFail");
                        uploadTask.isSuccess = false;
                        reportUploadFailure();
                        mIsUploading = false;
                        AuthRDSUtil.reportManualUploadImage(code, 1, mUploadTasks.size());
                        if (code == 21) {
                            Toast.makeText(AppContextHolder.getContext(),
                                    R.string.authentication_repeat_transaction_id, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            }
        }

    }

    private void reportUploadFailure() {
        if (mProxyView != null) {
            // The view hears of failure only once all mTaskSize tasks are queued, and once per
            // failure, however many tasks are still unsuccessful.
            if (mUploadTasks.size() == mTaskSize) {
                for (UploadTask task : mUploadTasks) {
                    if (!task.isSuccess) {
                        mProxyView.dismissProgress();
                        mProxyView.upLoadFail();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        mViewRef.clear();
        mViewRef = null;
        mUploadRepository.clearDisposables();
    }

    @Override
    public void onCreate() {
        mUploadRepository = new UploadRepository();
    }

    private void endUpload() {
        mUploadRepository.requestEndUpload(AuthManager.getLastVerifyTime(), true, new IEndUploadListener() {
            @Override
            public void onEndUploadSuccess(LiZhiCommonVerify.ResponseCommonVEREndUpload response) {
                if (mProxyView != null) {
                    mProxyView.dismissProgress();
                    mProxyView.uploadSucceed();
                }
                AuthRDSUtil.reportManualEndUpload(0, 1, AuthManager.getLastVerifyTime());
            }

            @Override
            public void onEndUploadFail() {
                reportUploadFailure();
                AuthRDSUtil.reportManualEndUpload(-1, 1, AuthManager.getLastVerifyTime());
            }

            @Override
            public void onEndUploadPrompt(String prompt) {

            }
        });
    }


}
