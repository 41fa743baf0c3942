/*
 * Implements the effect module service with fixed results: every text-processing and trace-id
 * method returns an empty string, the Walrus-log filter check always reports false, and clearing
 * the memory cache does nothing.
 */
package app.effect2;

import com.zentezo.hy.basic.router.provider.hyEffect.BasicIHYEffectModuleService;

import app.registry.AccompanyModuleBase;

public final class EffectModuleImpl extends AccompanyModuleBase implements BasicIHYEffectModuleService {

    @Override
    public String processPagEffectText(String txt) {
        return "";
    }

    @Override
    public boolean isFilterWalrusLogAndRDS(String txt) {
        return false;
    }

    @Override
    public String createGiftEffectTraceId() {
        return "";
    }

    @Override
    public String createNormalEffectTraceId() {
        return "";
    }

    @Override
    public String createSvgaMonitorTraceId() {
        return "";
    }

    @Override
    public void clearAllMemoryCache() {
    }

}
