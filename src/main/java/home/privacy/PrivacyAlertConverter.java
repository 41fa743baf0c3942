/*
 * Stateless singleton that maps a pushed privacy alert onto HomePrivacyUpdateAlertBean by copying
 * its title, content and start time.
 */
package home.privacy;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.privacy.bean.HomePrivacyUpdateAlertBean;

import fm.lizhi.hy.basic.protocol.PushShowPrivacyAlert;

// 隐私更新弹窗数据转换
public final class PrivacyAlertConverter {
    public static final PrivacyAlertConverter INSTANCE = new PrivacyAlertConverter();

    // 将 PushShowPrivacyAlert 转为 HomePrivacyUpdateAlertBean
    public final HomePrivacyUpdateAlertBean toBean(PushShowPrivacyAlert pushAlert) {
        MethodTracer.i(30616);

        HomePrivacyUpdateAlertBean bean = new HomePrivacyUpdateAlertBean();

        // A null push still yields a fresh bean with default fields rather than null, so the
        // result never needs a null check.
        if (pushAlert != null) {
            bean.setTitle(pushAlert.title);
            bean.setContent(pushAlert.content);

            Long startTime = pushAlert.startTime;
            // A missing startTime becomes 0 instead of throwing during unboxing.
            long timestamp = (startTime != null) ? startTime : 0L;
            bean.setStartTime(timestamp);
        }

        MethodTracer.o(30616);
        return bean;
    }
}
