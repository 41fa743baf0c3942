/*
 * Obtains device identifiers through MdidSdkHelper and publishes them as a single DeviceIdConfig
 * on a ReplaySubject. fetchDeviceIds builds a fresh instance for each call. initAndObserve creates
 * the subject and then runs initSdk, which sets up the certificate once per process and starts the
 * SDK. Results arrive through onSupport, either as the SDK callback or called directly for failure
 * codes; it copies the supplier's values into state and schedules completion on the IO scheduler.
 * For unrecognised codes, completion instead waits 5 seconds. completeSubject emits and completes
 * only once, so the first completion wins.
 */
package oaid;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import oaidcert.CertConfig;
import io.reactivex.Observable;
import schedulers.IoSchedulers;

/**
 * 设备唯一id管理器
 */
public final class OaidManager implements IIdentifierListener {
    static {
        // Runs when the class is first used, such as the first fetchDeviceIds call; a load failure
        // surfaces there, outside initSdk's catch.
        System.loadLibrary("msaoaidsec");
    }

    /**
     * Static and shared by all instances; it becomes true only after InitCert succeeds, and later
     * instances then skip the certificate step.
     */
    public static boolean sdkCertInitialized = false;

    /**
     * The one object that is mutated and then emitted; subscribers receive this same reference,
     * not a copy.
     */
    public final DeviceIdConfig state = new DeviceIdConfig();

    public Subject<DeviceIdConfig> subject;

    public static Observable<DeviceIdConfig> fetchDeviceIds(Context context, String filename) {
        MethodTracer.i(76664);
        Observable<DeviceIdConfig> observable = new OaidManager().initAndObserve(context, filename);
        MethodTracer.o(76664);
        return observable;
    }

    public final Observable<DeviceIdConfig> initAndObserve(Context context, String filename) {
        MethodTracer.i(76665);
        // Must exist before initSdk, because the catch path completes synchronously; with a null
        // subject, completeSubject would only log and the result would be lost.
        subject = ReplaySubject.create();
        initSdk(context, filename);
        // When the subject has already completed, the current state is returned as a single value instead of the subject.
        if (subject.hasComplete()) {
            Observable<DeviceIdConfig> observable = Observable.just(state);
            MethodTracer.o(76665);
            return observable;
        }
        Subject<DeviceIdConfig> observable = subject;
        MethodTracer.o(76665);
        return observable;
    }

    /**
     * A null supplier leaves the fields as they were and still triggers completion. The emitted 1
     * is only a trigger that moves completion onto the IO scheduler and off the caller's thread.
     */
    @Override // com.bun.miitmdid.interfaces.IIdentifierListener
    public void onSupport(IdSupplier idSupplier) {
        MethodTracer.i(76666);

        Logz.tag("DeviceIdentificationManger").i("MDID oaid OnSupport supplier=" + idSupplier + ", current thread=" + Thread.currentThread().getName());
        if (idSupplier != null) {
            state.setSupported(idSupplier.isSupported());
            state.setLimited(idSupplier.isLimited());
            state.setOaid(idSupplier.getOAID());
            state.setVaid(idSupplier.getVAID());
            state.setAaid(idSupplier.getAAID());
        }

        // 通知数据返回
        Observable.just(1)
                .observeOn(IoSchedulers.io())
                .subscribe((Consumer<Integer>) integer -> onResultComplete(integer));
        MethodTracer.o(76666);
    }

    public final void initSdk(Context context, String filename) {
        MethodTracer.i(76667);
        Logz.tag("DeviceIdentificationManger").i("initSdk sdk version=" + MdidSdkHelper.SDK_VERSION_CODE);

        try {
            // Runs before InitSdk; any throw, including a failed certificate, skips InitSdk and
            // completes at once with supported still false.
            initCert(context, new CertConfig(context, filename));
            int initResult = MdidSdkHelper.InitSdk(context, false, this);
            Logz.tag("DeviceIdentificationManger").d("InitSdk errCode = " + initResult);
            handleInitResult(initResult);
        } catch (Throwable t) {
            Logz.tag("DeviceIdentificationManger").e(t);
            state.setExtra("initSdk error:" + t);
            completeSubject();
        }
        MethodTracer.o(76667);
    }

    /**
     * For the five failure codes, an empty IdSupplierImpl goes through onSupport so completion
     * follows the normal path; extra keeps its text because onSupport never sets extra. For
     * example, 1008612 records "device not supported" and then completes. The "result delay" and
     * "result ok" codes call nothing and rely on the SDK callback.
     */
    public final void handleInitResult(int errCode) {
        MethodTracer.i(76668);
        IdSupplier supplier = new IdSupplierImpl();

        if (errCode == 1008616) {
            state.setExtra("cert not init or check not pass");
            onSupport(supplier);
        } else if (errCode == 1008612) {
            state.setExtra("device not supported");
            onSupport(supplier);
        } else if (errCode == 1008613) {
            state.setExtra("failed to load config file");
            onSupport(supplier);
        } else if (errCode == 1008611) {
            state.setExtra("manufacturer not supported");
            onSupport(supplier);
        } else if (errCode == 1008615) {
            state.setExtra("sdk call error");
            onSupport(supplier);
        } else if (errCode == 1008614) {
            state.setExtra("result delay (async)");
        } else if (errCode == 1008610) {
            state.setExtra("result ok (sync)");
        } else {
            Logz.tag("DeviceIdentificationManger").w("getDeviceIds: unknown code: " + errCode);
            state.setExtra("unknown code:" + errCode);
            // Fallback completion for unrecognised codes; if the SDK callback finishes first, this
            // later call only logs "has complete".
            Observable.just(1)
                    .delay(5L, TimeUnit.SECONDS)
                    .observeOn(IoSchedulers.io())
                    .subscribe((Consumer<Integer>) integer -> onTimeoutComplete(integer));
        }
        MethodTracer.o(76668);
    }

    /**
     * An empty certificate throws, which initSdk catches. If InitCert returns false, this also
     * throws, which initSdk catches.
     */
    public final void initCert(Context context, CertConfig config) {
        MethodTracer.i(76669);
        if (!sdkCertInitialized) {
            String cert = config.getCert();
            if (TextUtils.isEmpty(cert)) {
                RuntimeException exception = new RuntimeException("cert error!");
                MethodTracer.o(76669);
                throw exception;
            }

            if (MdidSdkHelper.InitCert(context, cert)) {
                // The 5000 ms timeout is applied once, together with the successful certificate
                // setup.
                MdidSdkHelper.setGlobalTimeout(5000L);
                sdkCertInitialized = true;
            } else {
                RuntimeException exception = new RuntimeException("cert init failed!");
                MethodTracer.o(76669);
                throw exception;
            }
            Logz.tag("DeviceIdentificationManger").i("initSdk: cert init result:" + sdkCertInitialized);
        }
        MethodTracer.o(76669);
    }

    /**
     * The Integer argument is only the scheduling trigger and is ignored.
     */
    public final void onResultComplete(Integer integer) {
        MethodTracer.i(76672);
        completeSubject();
        MethodTracer.o(76672);
    }

    /**
     * Also ignores its argument; it is reached only from the delayed path for unrecognised codes.
     */
    public final void onTimeoutComplete(Integer integer) {
        MethodTracer.i(76671);
        completeSubject();
        MethodTracer.o(76671);
    }

    /**
     * Emits the state once, then completes. If the subject is null or has already completed, it only logs.
     */
    public final void completeSubject() {
        MethodTracer.i(76670);
        // The hasComplete check makes repeated calls harmless, for example a callback followed by
        // the 5-second fallback.
        if (subject == null || subject.hasComplete()) {
            Logz.tag("DeviceIdentificationManger").i("has complete");
        } else {
            subject.onNext(state);
            subject.onComplete();
            Logz.tag("DeviceIdentificationManger").i("complete");
        }
        MethodTracer.o(76670);
    }

}
