/*
 * Network scene that asks the server for animation-effect packs for a performance ID and stores
 * the result. onDoScene fills the packet's request body and dispatches the packet with this object
 * as the response handler. onResponse checks the error type and result code, then replaces the
 * stored effects and fonts. It records the returned performance ID only when both saves succeed.
 * After that it always resets the live service scene, requests downloads of unfinished fonts and
 * signals sceneEnd.
 */
package live.animeffect;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZCommonPartPtlbuf;

import app.netbase.NetScene;
import app.storage2.AnimEffectStorage;
import app.storage2.AnimFontStorage;
import app.storage2.PerformanceIdStorage;

// 动画特效拉取接口
public class AnimEffectRequest extends NetScene implements ResponseHandle {
    /**
     * Set at the start of onResponse and read at its end, so the logged time covers only the
     * handling in that method, not the network round trip.
     */
    public long startTime2;
    public AnimEffectPacket packet = new AnimEffectPacket();
    public String performanceId;

    /**
     * The ID is stored as given and copied into the request body only when onDoScene runs.
     */
    public AnimEffectRequest(String performanceId) {
        this.performanceId = performanceId;
    }

    // 执行场景
    @Override
    public int onDoScene() {
        MethodTracer.i(15064);
        // The cast assumes createRequest yields an AnimEffectRequestBody; the ID must be set here,
        // before dispatch, so that encode includes it.
        AnimEffectRequestBody requestBody =
                (AnimEffectRequestBody) this.packet.createRequest();
        requestBody.performanceId = this.performanceId;
        // Returns the dispatch result unchanged; the reply arrives later in onResponse because
        // this object is passed as the handler.
        int result = dispatch(this.packet, this);
        MethodTracer.o(15064);
        return result;
    }

    // 获取命令ID
    @Override
    public int getCmdId() {
        // Reports the packet's op code, 769, so the command ID and the packet always agree.
        MethodTracer.i(15065);
        int opCode = this.packet.getOP();
        MethodTracer.o(15065);
        return opCode;
    }

    // 处理响应
    @Override
    public void onResponse(
            int taskId,
            int errorType,
            int errorCode,
            String errorMessage,
            ITReqResp response
    ) {
        MethodTracer.i(15066);
        this.startTime2 = System.currentTimeMillis();

        // 检查响应是否成功
        if ((errorType == 0 || errorType == 4) && response != null) {
            AnimEffectResponseBody responseBody =
                    (AnimEffectResponseBody) this.packet.createResponse();
            LZCommonPartPtlbuf.ResponseAnimEffectPaks serverResponse = responseBody.response;
            // hasRcode is required as well, so a message that lacks the field is not treated as
            // success, even though getRcode would default to 0.
            if (serverResponse != null && serverResponse.hasRcode() && serverResponse.getRcode() == 0) {
                // 保存动画特效数据
                boolean animSaved = AnimEffectStorage
                        .getInstance()
                        .replaceEffects(serverResponse.getIncsList(), serverResponse.getDecsList());

                // 保存字体数据
                boolean fontSaved = AnimFontStorage
                        .getInstance()
                        .saveAllTextEffectPaks(serverResponse.getFontsList());

                // 如果动画和字体数据都保存成功，且包含性能ID，则保存性能ID
                if (animSaved && fontSaved && serverResponse.hasPerformanceId()) {
                    // Both saves are attempted before this check, so fonts are still saved after a
                    // failed effect save; the performance ID is stored only when both succeed and
                    // the reply carries one.
                    PerformanceIdStorage
                            .getInstance()
                            .savePerformanceId(
                                    0L,
                                    3L,
                                    serverResponse.getPerformanceId(),
                                    0,
                                    0
                            );
                }
            }
        }

        // 记录结束时间
        long totalTime = System.currentTimeMillis() - this.startTime2;
        // Integer division truncates to whole seconds, so 1999 ms logs 1 and any run under one
        // second logs 0.
        Logz.d("EndTime = %s", totalTime / 1000L);

        // 重置服务并下载新字体
        ILiveModuleService service = ModuleServiceUtil
                .LiveService.liveModuleService;
        // This and the following steps, including sceneEnd, run on every path, so the service is
        // reset and unfinished fonts are requested even after an error.
        service.resetITAnimEffectPaksScene();
        service.downloadAnimFontList(AnimFontStorage.getInstance().getUnfinishedFonts());

        // 通知场景结束
        this.sceneEnd.end(errorType, errorCode, errorMessage, this);
        MethodTracer.o(15066);
    }
}
