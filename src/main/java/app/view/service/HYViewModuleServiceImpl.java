/*
 * Exposes view middleware settings through BasicIHYViewModuleService. Each method fetches a shared
 * manager through Companion.get() and returns that manager's value unchanged. The emoji cache key
 * comes from the effect memory cache manager. The dialog and toast gray checks and the web view
 * photo picker switch come from the cloud config manager. Nothing is cached in this class, so each
 * call reads the manager's current value.
 */
package app.view.service;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.hyView.BasicIHYViewModuleService;
import com.zentezo.hy.view.middleware.cloudConfig.manager.HYViewMiddlewareCloudConfigManager;
import com.zentezo.hy.view.middleware.effect.manager.HYViewMiddlewareEffectMemoryCacheManager;

public final class HYViewModuleServiceImpl implements BasicIHYViewModuleService {
    public HYViewModuleServiceImpl() {
    }

    public String getDynamicEmojiMemoryCacheKey() {
        MethodTracer.i(38501);
        String key = HYViewMiddlewareEffectMemoryCacheManager.Companion.get().getEmojiKey();
        MethodTracer.o(38501);
        return key;
    }

    public boolean isHitGray4DialogCompat() {
        MethodTracer.i(38498);
        boolean isHit = HYViewMiddlewareCloudConfigManager.Companion.get().isHitGray4DialogCompat();
        MethodTracer.o(38498);
        return isHit;
    }

    public boolean isHitGray4ToastCompat() {
        MethodTracer.i(38499);
        boolean isHit = HYViewMiddlewareCloudConfigManager.Companion.get().isHitGray4ToastCompat();
        MethodTracer.o(38499);
        return isHit;
    }

    public boolean usePhotoPicker4WebView() {
        MethodTracer.i(38500);
        boolean enable = HYViewMiddlewareCloudConfigManager.Companion.get().usePhotoPicker4WebView();
        MethodTracer.o(38500);
        return enable;
    }
}
