/*
 * Turns an integer source code into the source object and label string used to reset the live home
 * report, then passes both to liveCommonModuleService.resetLiveHomeReport. Codes 30 to 32 and 34
 * to 39 build the source object with a "tgtUid" map holding the target user id, and every other
 * code uses the parameterless get. A second switch picks the label, falling back to "server" for
 * any code it does not list.
 */
package app.launch;

import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class LiveHomeExposureReporter {

    /**
     * tgUserId is used only for codes 30, 31, 32 and 34 to 39; for example source 34 with id 1001
     * gives ComeServerSource.get(34, {tgtUid=1001}) and label "post_head".
     */
    public final void reportExposure(int source, long tgUserId) {
        LiveHomeExposureSource.ComeServerSource comeServerSource;
        Map params;
        // Code 33 is not listed here or in the label switch, so it takes get(33) without
        // parameters and the label "server".
        switch (source) {
            case 30:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(30, params);
                break;
            case 31:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(31, params);
                break;
            case 32:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(32, params);
                break;
            case 34:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(34, params);
                break;
            case 35:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(35, params);
                break;
            case 36:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(36, params);
                break;
            case 37:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(37, params);
                break;
            case 38:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(38, params);
                break;
            case 39:
                params = MapsKt.mapOf(TuplesKt.to("tgtUid", Long.valueOf(tgUserId)));
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(39, params);
                break;
            default:
                // Codes outside the list carry no target user id at all.
                comeServerSource = LiveHomeExposureSource.ComeServerSource.get(source);
        }
        String reportSource;
        // Several codes share a label: 30, 31 and 32 all map to "musician_recommend_banner", and
        // 17, 18 and 28 map to "FloatingScreen".
        switch (source) {
            case 39:
                reportSource = "label_homepage";
                break;
            case 30:
                reportSource = "musician_recommend_banner";
                break;
            case 31:
                reportSource = "musician_recommend_banner";
                break;
            case 32:
                reportSource = "musician_recommend_banner";
                break;
            case 34:
                reportSource = "post_head";
                break;
            case 35:
                reportSource = "honor_label_rank";
                break;
            case 36:
                reportSource = "room_label_rank";
                break;
            case 37:
                reportSource = "collection_my_label";
                break;
            case 38:
                reportSource = "collection_label_rank";
                break;
            case 27:
                reportSource = "activity_reminder_banner";
                break;
            case 25:
                reportSource = "half_active_page";
                break;
            case 26:
                reportSource = "full_active_page";
                break;
            case 10:
                reportSource = "ranking_list";
                break;
            // A Java switch jumps to the matching label wherever it sits, so codes 20, 17, 18, 28
            // and 19 still reach their own cases; this break keeps the default from falling into
            // case 20.
            default:
                reportSource = "server";
                break;
            case 20:
                reportSource = "hotspot";
                break;
            case 17:
            case 18:
            case 28:
                reportSource = "FloatingScreen";
                break;
            // As the last case it ends the switch without a break; a case added below it would
            // need one here.
            case 19:
                reportSource = "recently";
        }
        // Both the label and the source object chosen above are handed over together.
        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(reportSource, comeServerSource);
    }
}
