package app.network2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.common.manager.LizhiClipboardManager;
import com.dorvinia.cylavik.commonbusiness.R;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;

import analytics.CobubTracker;
import app.common.AppContextHolder;
import app.common.Logger2;
import app.netbase.NetScene;
import app.protocol.Op772Task;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import protocol.request.VerifyShareCodeRequest;
import ui.util.NetworkErrorUtils;

/**
 * token 识别
 */
public class VerifyShareCodeScene extends NetScene implements ResponseHandle {

    public String shareCode;
    public Op772Task request = new Op772Task();

    public VerifyShareCodeScene(String shareCode) {
        Logger2.debug("ITVerifyShareCodeScene code=%s", shareCode);
        this.shareCode = shareCode;
    }

    @Override
    public int onDoScene() {
        MethodTracer.i(44919);
        VerifyShareCodeRequest verifyShareCodeRequest = (VerifyShareCodeRequest) request.createRequest();
        verifyShareCodeRequest.shareCode = shareCode;
        int rcode = dispatch(request, this);
        MethodTracer.o(44919);
        return rcode;
    }

    @Override
    public int getCmdId() {
        MethodTracer.i(44921);
        int op = request.getOP();
        MethodTracer.o(44921);
        return op;
    }

    @Override
    public void onResponse(int type, int errType, int errCode, String errMsg, ITReqResp scene) {
        MethodTracer.i(44920);
        Logger2.debug("ITVerifyShareCodeScene onResponse errType=%d, errCode=%d, errMsg=%s, packet=%s", errType, errCode, errMsg, scene);
        if (scene == request) {
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                if (request != null && request.getTypedResponse() != null && request.getTypedResponse().response != null) {
                    LizhiClipboardManager.getInstance().clearClipboard();
                    LZCommonPartPtlbuf.ResponseVerifyShareCode result = request.getTypedResponse().response;
                    if (result.hasPrompt()) {
                        Logger2.debug("ITVerifyShareCodeScene action=%s", result.getPrompt() != null ? result.getPrompt().getAction() : null);
                        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_LIZHI_TOKEN_POPUP");
                        if (result.getPrompt().getType() == 16) {
                            ModuleServiceUtil.LiveService.INSTANCE.resetLiveHomeReport("sharepage", LiveHomeExposureSource.ComeServerSource.get(0));
                        }
                        NetworkErrorUtils.showPromptWithResId(R.string.share_code_title, result.getPrompt(), VerifyShareCodeScene::onTokenPopupOk);
                    }
                }
            }
        }
        sceneEnd.end(errType, errCode, errMsg, this);
        MethodTracer.o(44920);
    }

    public static void onTokenPopupOk() {
        MethodTracer.i(44922);
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_LIZHI_TOKEN_POPUP_OK");
        MethodTracer.o(44922);
    }
}
