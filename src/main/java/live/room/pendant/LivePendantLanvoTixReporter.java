/*
 * Implements the room and pendant analytics contract by turning each call into at most one
 * tracking event. Most methods fill a SpiderLanvoTixOption.Builder with an exclusive id, a title,
 * usually an element name, and the page id as text. They then hand the builder's JSON to the
 * SpiderLanvoTixManager singleton, always passing true as the second argument. The four
 * rank-banner and suspend methods instead call AnalyticsReporter with positional strings. The
 * class has no fields, so calls share no state and may come in any order.
 */
package live.room.pendant;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomPendant.lanvoTix.contract.LiveIPendantLanvoTixContract;
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;

import app.analytics2.AnalyticsReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method is bracketed by MethodTracer.i and MethodTracer.o with the same id, for example
 * 12407. Ids with the prefix EE go to trackElementExposure, AC to trackAppClick and VS to
 * trackViewScreen. Keep the prefix matching the call when adding events.
 */
public final class LivePendantLanvoTixReporter implements LiveIPendantLanvoTixContract {

   @Override
   public void floatCommentPendantElementExposure(long pageBusinessId) {
      MethodTracer.i(12407);
      SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
      SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
      // Every page id here is sent as decimal text, for example 42 becomes "42".
      builder.setExclusiveId("EE2023090601");
      builder.setTitle("房间");
      builder.setPageBusinessId(String.valueOf(pageBusinessId));
      builder.setElementName("置顶公屏");
      manager.trackElementExposure(builder.getJsonObject(), true);
      MethodTracer.o(12407);
   }

   @Override
   public void heartBeatNotOnSeatToastExposure(int pageBusinessType, long toUserId) {
      // JSONObject.put declares the checked JSONException and this method does not, so the whole
      // body sits in a try and any throwable leaves through sneakyThrow as the same object.
      try {
         MethodTracer.i(12411);
         SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
         SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
         builder.setExclusiveId("EE2024052703");
         builder.setElementName("心动对象不在麦上toast");
         builder.setTitle("房间");
         // This event carries the page business type instead of a page id.
         builder.setPageBusinessType(String.valueOf(pageBusinessType));
         JSONObject jsonObject = builder.getJsonObject();
         // toUserId is written into the finished JSON rather than the builder, and goes out as
         // text, for example 1001 becomes "1001".
         jsonObject.put("toUserId", String.valueOf(toUserId));
         manager.trackElementExposure(jsonObject, true);
         MethodTracer.o(12411);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void inviteHeatMatchViewAppClick(long toUserId) {
      // Uses the same try and sneakyThrow wrapping as the heartbeat exposure, because the put
      // below can throw JSONException; no page id is set.
      try {
         MethodTracer.i(12412);
         SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
         SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
         builder.setExclusiveId("AC2024052705");
         builder.setElementName("邀请翻牌入口");
         builder.setTitle("房间");
         JSONObject jsonObject = builder.getJsonObject();
         jsonObject.put("toUserId", String.valueOf(toUserId));
         manager.trackAppClick(jsonObject, true);
         MethodTracer.o(12412);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Shares its element name with the click above but differs in id prefix and manager call. It
    * declares JSONException instead of wrapping, so a failing put reaches callers as a checked
    * exception.
    */
   @Override
   public void inviteHeatMatchViewExposure(long toUserId) throws JSONException {
      MethodTracer.i(12410);
      SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
      SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
      builder.setExclusiveId("EE2024052702");
      builder.setElementName("邀请翻牌入口");
      builder.setTitle("房间");
      JSONObject jsonObject = builder.getJsonObject();
      jsonObject.put("toUserId", String.valueOf(toUserId));
      manager.trackElementExposure(jsonObject, true);
      MethodTracer.o(12410);
   }

   /**
    * A view-screen event sets only the id, title and page id, with no element name.
    */
   @Override
   public void passwordBubblePendantViewScreen(long pageBusinessId) {
      MethodTracer.i(12405);
      SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
      SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
      builder.setExclusiveId("VS2023090602");
      builder.setTitle("气泡微弹窗");
      builder.setPageBusinessId(String.valueOf(pageBusinessId));
      manager.trackViewScreen(builder.getJsonObject(), true);
      MethodTracer.o(12405);
   }

   @Override
   public void passwordPendantAppClick(long pageBusinessId) {
      MethodTracer.i(12409);
      SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
      SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
      builder.setExclusiveId("AC2023090602");
      builder.setElementName("口令挂件");
      builder.setTitle("房间");
      builder.setPageBusinessId(String.valueOf(pageBusinessId));
      manager.trackAppClick(builder.getJsonObject(), true);
      MethodTracer.o(12409);
   }

   @Override
   public void passwordPendantElementExposure(long pageBusinessId) {
      MethodTracer.i(12406);
      SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
      SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
      builder.setExclusiveId("EE2023090602");
      builder.setTitle("房间");
      builder.setPageBusinessId(String.valueOf(pageBusinessId));
      builder.setElementName("口令挂件");
      manager.trackElementExposure(builder.getJsonObject(), true);
      MethodTracer.o(12406);
   }

   /**
    * Uses the bubble title rather than the room title, the same as the bubble view-screen event.
    */
   @Override
   public void passwordPendantSendAppClick(long pageBusinessId) {
      MethodTracer.i(12408);
      SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
      SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
      builder.setExclusiveId("AC2023090601");
      builder.setElementName("一键发送");
      builder.setTitle("气泡微弹窗");
      builder.setPageBusinessId(String.valueOf(pageBusinessId));
      manager.trackAppClick(builder.getJsonObject(), true);
      MethodTracer.o(12408);
   }

   @Override
   public void reportLiveRankBannerLaunchAppClick(String businessId) {
      MethodTracer.i(12402);
      AnalyticsReporter.trackAppClick("顶部发射站入口", "房间", "", "", businessId, "", "", "", "", "", "", "", "", "", "AC2023080101", 1);
      MethodTracer.o(12402);
   }

   @Override
   public void reportLiveRankBannerLaunchAppExposure(String businessId) {
      MethodTracer.i(12401);
      // A null businessId sends nothing, but the exit trace still runs.
      if (businessId != null) {
         AnalyticsReporter.INSTANCE.trackElementExposure("顶部发射站入口", "房间", "", "", businessId, "", "", "", "", "", "", "", "", "EE2023080101", 1);
      }

      MethodTracer.o(12401);
   }

   @Override
   public void reportLiveSuspendAppClick(String businessId) {
      MethodTracer.i(12404);
      if (businessId != null) {
         AnalyticsReporter.trackAppClick("发射工具挂件", "房间", "", "", businessId, "", "", "", "", "", "", "", "", "", "AC2023080102", 1);
      }

      MethodTracer.o(12404);
   }

   @Override
   public void reportLiveSuspendAppExposure(String businessId) {
      MethodTracer.i(12403);
      if (businessId != null) {
         AnalyticsReporter.INSTANCE.trackElementExposure("发射工具挂件", "房间", "", "", businessId, "", "", "", "", "", "", "", "", "EE2023080102", 1);
      }

      MethodTracer.o(12403);
   }

   @Override
   public void reportStageViewElementExposure(long pageBusinessId) {
      MethodTracer.i(12413);
      SpiderLanvoTixManager manager = SpiderLanvoTixManager.Companion.get();
      SpiderLanvoTixOption.Builder builder = new SpiderLanvoTixOption.Builder();
      builder.setExclusiveId("EE2025042803");
      builder.setElementName("活动现场环节悬浮外显");
      builder.setTitle("房间");
      // A zero or negative id leaves the page id out, so for 0 the event holds only the id,
      // element name and title.
      if (pageBusinessId > 0L) {
         builder.setPageBusinessId(String.valueOf(pageBusinessId));
      }

      manager.trackElementExposure(builder.getJsonObject(), true);
      MethodTracer.o(12413);
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased at run time, so the original throwable is thrown as is.
      // Call sites write throw sneakyThrow(...) so the compiler sees that branch end, and T is
      // inferred there as RuntimeException.
      throw (T) thrown;
   }
}
