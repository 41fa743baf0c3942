/*
 * Reads device information and the AppSmId from the host module service, and returns "" for either
 * one when that service is null.
 */
package login.helper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleService;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * Description:设备信息
 */

public class EquipmentInfoHelper {

    /**
     * 获取设备信息
     *
     * @return 设备信息，获取不到时为空字符串
     */
    public static String getEquipmentInfo() {
        MethodTracer.i(25653);
        String equipmentInfo = "";
        IHostModuleService hostService = ModuleServiceUtil.HostService.service;
        // A null service keeps the "" default, and the value is logged in both cases.
        if (hostService != null) {
            equipmentInfo = hostService.getEquipmentInfo();
        }
        Logz.tag("LoginEquipmentInfo").d("getEquipmentInfo %s", equipmentInfo);
        MethodTracer.o(25653);
        return equipmentInfo;
    }

    /**
     * 获取 AppSmId
     *
     * @return AppSmId，获取不到时为空字符串
     */
    public static String getAppSmId() {
        MethodTracer.i(25652);
        IHostModuleService service = ModuleServiceUtil.HostService.service;
        // Each path calls MethodTracer.o before returning, so every MethodTracer.i call is paired
        // with an o call.
        if (service != null) {
            String appSmId = service.getAppSmId();
            MethodTracer.o(25652);
            return appSmId;
        }
        MethodTracer.o(25652);
        return "";
    }

}
