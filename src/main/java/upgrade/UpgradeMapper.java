/*
 * Converts app-upgrade protocol messages into the common upgrade beans, returning null for a null
 * input. Each conversion is bracketed by a MethodTracer enter/exit pair with a matching id, and
 * fields are copied across as they are.
 */
package upgrade;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.service.upgradeDialog.bean.CommonUpgradeBean;
import com.zentezo.hy.common.service.upgradeDialog.bean.CommonUpgradePollInfoBean;

import fm.lizhi.hy.rank.protocol.AppUpgradeInfo;
import fm.lizhi.hy.rank.protocol.AppUpgradePollMetaInfo;

public final class UpgradeMapper {

    public static final UpgradeMapper instance = new UpgradeMapper();

    public static final CommonUpgradeBean toCommonUpgradeBean(AppUpgradeInfo info) {
        MethodTracer.i(43570);
        CommonUpgradeBean commonUpgradeBean = null;
        if (info != null) {
            int upgradeTypeValue;
            // A missing upgradeType becomes 0; the string fields are copied unchecked, so they may
            // be null in the bean.
            Integer upgradeType = info.upgradeType;
            if (upgradeType != null) {
                upgradeTypeValue = upgradeType.intValue();
            } else {
                upgradeTypeValue = 0;
            }
            String imageUrl = info.upgradeImageUrl;
            String title = info.upgradeTitle;
            String version = info.upgradeVersion;
            String content = info.upgradeContent;
            String apkUrl = info.apkUrl;
            String upgradeBuild = info.upgradeBuild;
            // Argument order must match the CommonUpgradeBean constructor: type, image, title,
            // version, content, apk URL, build.
            commonUpgradeBean = new CommonUpgradeBean(upgradeTypeValue, imageUrl, title, version, content, apkUrl, upgradeBuild);
        }
        MethodTracer.o(43570);
        return commonUpgradeBean;
    }

    public static final CommonUpgradePollInfoBean toPollInfoBean(AppUpgradePollMetaInfo info) {
        MethodTracer.i(43571);
        CommonUpgradePollInfoBean commonUpgradePollInfoBean;
        if (info != null) {
            // eventTime, pollTime and openAccumulateRule are passed in this order to the bean
            // constructor without checks.
            commonUpgradePollInfoBean = new CommonUpgradePollInfoBean(info.eventTime, info.pollTime, info.openAccumulateRule);
        } else {
            commonUpgradePollInfoBean = null;
        }
        MethodTracer.o(43571);
        return commonUpgradePollInfoBean;
    }
}
