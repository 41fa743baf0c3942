/*
 * Defines the network calls of face verification (initialisation, validation, sending and checking
 * SMS codes, and OCR) as abstract methods, and holds an environment name, a remote URL and an
 * Android context as plain fields. The OSS upload checks have empty bodies, so a subclass
 * overrides only those it needs. getRpcService builds one implementation on first use by loading a
 * class by name, and caches it in the static field. If that class cannot be loaded or created, it
 * falls back to LocalRpcService.
 */
package face.network;

import android.content.Context;

import com.dtf.face.network.mpass.biz.model.ZimInitGwRequest;
import com.dtf.face.network.mpass.biz.model.ZimInitGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimOcrMobileResponse;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileRequest;
import com.dtf.face.network.mpass.biz.model.ZimSMSMobileResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateGwResponse;
import com.dtf.face.network.mpass.biz.model.ZimValidateJsonGwRequest;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import calvatra.LocalRpcService;
import calvatra.ServiceType;

import java.util.List;

public abstract class FaceRpcService {

    /**
     * Starts as "prod" until setEnvName replaces it.
     */
    public String envName = "prod";

    public String remoteUrl;

    public Context context;

    /**
     * Does nothing by default, as do the other two OSS checks below; a subclass supplies real
     * behaviour by overriding.
     */
    public void verifyOSSBitmap(String url, byte[] data) {

    }


    public void verifyOSSPhotinus(String url, byte[] data, byte[] data2) {

    }

    public void verifyOSSCertificateVideo(String url, byte[] data) {

    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public abstract ZimInitGwResponse faceVerifyInit(ZimInitGwRequest request);

    public abstract ZimValidateGwResponse faceVerifyValidate(ZimValidateJsonGwRequest request);

    public abstract ZimSMSMobileResponse sendSMSCode(ZimSMSMobileRequest request);

    public abstract ZimSMSMobileResponse checkSMSCode(ZimSMSMobileRequest request);

    public abstract ZimOcrMobileResponse ocrIdentify(ZimOcrMobileRequest request);

    /**
     * 设置网关
     *
     * @param gateways 网关列表
     */
    public abstract void setUrls(List gateways);

    /**
     * getRpcService reads and fills this cache, and returns it unchanged while it is non-null, so
     * assigning it directly replaces the implementation that method hands out.
     */
    public static FaceRpcService rpcService;

    /**
     * 根据服务类型获取service
     */
    public static FaceRpcService getRpcService() {
        MethodTracer.i(137143);
        if (rpcService == null) {
            // The type is fixed here, so only the MPAAS branch runs; the FINTECH branch is taken
            // only if this value changes.
            ServiceType type = ServiceType.MPAAS;
            FaceRpcService service = null;
            try {
                switch (type) {
                    case FINTECH:
                        service = (FaceRpcService) Class.forName("com.dtf.zoloz.android.fintech.net.impl.FinTechNetImpl").newInstance();
                        break;
                    case MPAAS:
                        try {
                            // Any Throwable from the lookup, the construction or the cast (a
                            // missing class, a failing constructor, an incompatible type) is
                            // caught below, so the local service is used instead.
                            service = (FaceRpcService) Class.forName("com.dtf.face.facenet.biz.network.DtfFaceRpcServiceImpl").newInstance();
                        } catch (Throwable e) {
                            if (service == null) {
                                service = new LocalRpcService();
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                // no service could be created; it stays null
            }
            // If creation failed completely, null is stored, and the next call tries the whole
            // creation again.
            rpcService = service;
        }
        MethodTracer.o(137143);
        return rpcService;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
