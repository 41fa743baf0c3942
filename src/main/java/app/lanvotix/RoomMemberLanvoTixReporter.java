/*
 * Implements the room-member tracking contract by sending analytics events over two channels:
 * SpiderLanvoTixManager for option-built events, and CobubTracker for the home-follow events. Each
 * Spider method fetches the manager, fills a fresh SpiderLanvoTixOption.Builder with an exclusive
 * id, a page title and, for clicks and exposures, an element name, then passes the builder's JSON
 * to the matching track call with true as the second argument. Click and exposure methods for the
 * same element share their title and element name and differ only in id and tracking call. The
 * Cobub methods catch every Throwable, so a reporting failure never reaches the caller.
 */
package app.lanvotix;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomMember.lanvoTix.contract.LiveIRoomMemberLanvoTixContract;
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;

import analytics.CobubTracker;

import org.json.JSONObject;

import app.common.AppContextHolder;

public final class RoomMemberLanvoTixReporter implements LiveIRoomMemberLanvoTixContract {
    @Override
    public void anchorLevelBoostTaAppClick() {
        MethodTracer.i(11708);
        // The manager is looked up on each call rather than cached in a field.
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        // Ids with the AC prefix are always passed to trackAppClick, EE ids to
        // trackElementExposure, and the VS id to trackViewScreen. Keep that pairing when adding an
        // event.
        builder.setExclusiveId("AC2023071002");
        builder.setTitle("菜鸟勋章详情页");
        // The title and element name match the exposure method below, so the click and the
        // exposure of this button are reported against the same element.
        builder.setElementName("催一催TA");
        manager.trackAppClick(builder.getJsonObject(), true);
        MethodTracer.o(11708);
    }

    @Override
    public void anchorLevelBoostTaElementExposure() {
        MethodTracer.i(11709);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        builder.setExclusiveId("EE2023071002");
        builder.setTitle("菜鸟勋章详情页");
        builder.setElementName("催一催TA");
        manager.trackElementExposure(builder.getJsonObject(), true);
        MethodTracer.o(11709);
    }

    @Override
    public void anchorLevelUpgradeAtOnceAppClick() {
        MethodTracer.i(11706);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        builder.setExclusiveId("AC2023071001");
        builder.setTitle("菜鸟勋章详情页");
        builder.setElementName("马上升级");
        manager.trackAppClick(builder.getJsonObject(), true);
        MethodTracer.o(11706);
    }

    @Override
    public void anchorLevelUpgradeAtOnceElementExposure() {
        MethodTracer.i(11707);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        builder.setExclusiveId("EE2023071001");
        builder.setTitle("菜鸟勋章详情页");
        builder.setElementName("马上升级");
        manager.trackElementExposure(builder.getJsonObject(), true);
        MethodTracer.o(11707);
    }

    @Override
    public void reportHomeFollowClick(long toUserId) {
        MethodTracer.i(11714);
        try {
            // The label is a one-key JSON object string; for a toUserId of 42 it is
            // {"toUserId":42}.
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_PUBLIC_HOME_FOLLOW_CLICK", new JSONObject().put("toUserId", toUserId).toString());
        } catch (Throwable e) {
            // reporting failures are ignored
        }
        MethodTracer.o(11714);
    }

    @Override
    public void reportHomeFollowExposure() {
        MethodTracer.i(11713);
        try {
            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_PUBLIC_HOME_FOLLOW_EXPOSURE");
        } catch (Throwable e) {
            // reporting failures are ignored
        }
        MethodTracer.o(11713);
    }

    @Override
    public void reportRecommendCardPermissionButtonAppClick(long pageBusinessId, boolean useSecondBusinessType) {
        MethodTracer.i(11711);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        builder.setExclusiveId("AC2023121201");
        builder.setTitle("推荐卡权限开关二次确认弹窗");
        builder.setElementName("是");
        // The flag selects the business type string: true gives "2", false gives "1".
        builder.setPageBusinessType(useSecondBusinessType ? "2" : "1");
        // The id is sent as its decimal string; 1001 becomes "1001".
        builder.setPageBusinessId(String.valueOf(pageBusinessId));
        manager.trackAppClick(builder.getJsonObject(), true);
        MethodTracer.o(11711);
    }

    @Override
    public void reportRoomManagerListPageViewScreen(long pageBusinessId) {
        MethodTracer.i(11710);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        // No element name is set because this event reports the page as a whole rather than an
        // element on it.
        builder.setExclusiveId("VS2023121201");
        builder.setTitle("管理员名单弹窗");
        builder.setPageBusinessId(String.valueOf(pageBusinessId));
        manager.trackViewScreen(builder.getJsonObject(), true);
        MethodTracer.o(11710);
    }

    @Override
    public void reportRoomManagerPermissionDescEntranceAppClick(long pageBusinessId) {
        MethodTracer.i(11712);
        SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
        SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
        // This click shares its title with the list page view event, tying the entrance click to
        // that page.
        builder.setExclusiveId("AC2023121203");
        builder.setTitle("管理员名单弹窗");
        builder.setElementName("规则");
        builder.setPageBusinessId(String.valueOf(pageBusinessId));
        manager.trackAppClick(builder.getJsonObject(), true);
        MethodTracer.o(11712);
    }
}
