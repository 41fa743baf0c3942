/*
 * Singleton store for the app-market rating guide. It keeps a guide model and an on/off
 * rating-setting flag in CommonPrefs under two fixed keys. saveGuideModel writes the model as JSON
 * through JsonUtils2, and getGuideModel parses the same key back into the model class.
 * clearGuideModel writes an empty string over the stored JSON and does not remove the key.
 */
package com.zentezo.hy.common.appMarketScore.manager;

import app.text.JsonUtils2;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.appMarketScore.network.bizModel.CommonAppMarketScoreGuideBizModel;
import common.prefs.CommonPrefs;

public final class AppMarketScoreGuideCache {

    public static final AppMarketScoreGuideCache instance = new AppMarketScoreGuideCache();

    private static final String KEY_GUIDE_MODEL_CACHE = "KEY_GUIDE_MODEL_CACHE";
    private static final String KEY_OPEN_SCORE_SETTING = "KEY_OPEN_SCORE_SETTING";

    public final void saveGuideModel(CommonAppMarketScoreGuideBizModel model) {
        MethodTracer.i(41285);
        CommonPrefs.instance.putString(KEY_GUIDE_MODEL_CACHE, JsonUtils2.toJson(model));
        MethodTracer.o(41285);
    }

    public final CommonAppMarketScoreGuideBizModel getGuideModel() {
        MethodTracer.i(41286);
        CommonAppMarketScoreGuideBizModel res = JsonUtils2.fromJson(
                CommonPrefs.instance.getString(KEY_GUIDE_MODEL_CACHE),
                CommonAppMarketScoreGuideBizModel.class
        );
        MethodTracer.o(41286);
        return res;
    }

    public final void clearGuideModel() {
        MethodTracer.i(41287);
        // After this, getGuideModel parses an empty string instead of JSON.
        CommonPrefs.instance.putString(KEY_GUIDE_MODEL_CACHE, "");
        MethodTracer.o(41287);
    }

    public final void setScoreSettingOpen(boolean yes) {
        MethodTracer.i(41288);
        CommonPrefs.instance.putBoolean(KEY_OPEN_SCORE_SETTING, yes);
        MethodTracer.o(41288);
    }

    public final boolean isScoreSettingOpen() {
        MethodTracer.i(41289);
        // If setScoreSettingOpen was never called, the flag reads as false.
        boolean res = CommonPrefs.instance.getBoolean(KEY_OPEN_SCORE_SETTING, false);
        MethodTracer.o(41289);
        return res;
    }

}
