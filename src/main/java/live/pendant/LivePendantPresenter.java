/*
 * Fetches a live room's operation activities through the model and hands the converted result to
 * whichever view is bound when the reply arrives. The fetching flag together with liveId drops
 * repeat requests for the same live while one is in flight. A request for a different live always
 * goes out and takes over liveId. Both callback paths clear the flag, and the static accessors let
 * the anonymous callback reach the presenter's fields.
 */
package live.pendant;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.base.BaseCallback2;
import com.zentezo.hy.live.service.roomPendant.mvp.contract.LivePendantContract;
import com.zentezo.hy.live.service.roomPendant.mvp.model.LivePendantModel;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import live.operation.OperationActivitiesConverter;

public class LivePendantPresenter implements LivePendantContract.IPresenter {
   /**
    * Every fetch goes through this model, created with the presenter.
    */
   public LivePendantContract.IModel model = new LivePendantModel();
   public long liveId;
   public LivePendantContract.IView view;
   /**
    * True from request start until onData or onEvent fires; it is not tied to a liveId, so the
    * first reply from any request clears it.
    */
   public boolean fetching = false;

   public static LivePendantContract.IView getViewOf(LivePendantPresenter presenter) {
      return presenter.view;
   }

   public static void setFetching(LivePendantPresenter presenter, boolean fetching) {
      presenter.fetching = fetching;
   }

   @Override
   public void bindView(LivePendantContract.IView view) {
      MethodTracer.i(17303);
      this.setView(view);
      MethodTracer.o(17303);
   }

   public LivePendantContract.IView currentView() {
      return this.view;
   }

   @Override
   public void fetchLiveOperationActivitys(long liveId, int type) {
      MethodTracer.i(17301);
      // Skip while a request for the same live is still running
      if (this.fetching && this.liveId == liveId) {
         MethodTracer.o(17301);
      } else {
         Logz.tag("xhh").d("presenter requestLiveOperationActivitys(%d, %d)", liveId, type);
         this.liveId = liveId;
         this.fetching = true;
         this.model.fetchLiveOperationActivitys(liveId, type, new BaseCallback2() {
            @Override
            public void onData(Object data) {
               MethodTracer.i(17300);
               // The payload is cast to the activities response; any other type throws
               // ClassCastException here.
               this.handleResponse((LZLivePtlbuf.ResponseLiveOperationActivities) data);
               MethodTracer.o(17300);
            }

            @Override
            public void onEvent(String message) {
               LivePendantPresenter.setFetching(LivePendantPresenter.this, false);
            }

            public void handleResponse(LZLivePtlbuf.ResponseLiveOperationActivities response) {
               MethodTracer.i(17299);
               LivePendantPresenter.setFetching(LivePendantPresenter.this, false);
               LivePendantContract.IView boundView = LivePendantPresenter.getViewOf(LivePendantPresenter.this);
               // The view may have been unbound while the request ran; if so, the result is
               // dropped.
               if (boundView != null) {
                  boundView.onLiveOperationActivitys(OperationActivitiesConverter.Companion.getInstance().toOperationActivities(response));
               }
               MethodTracer.o(17299);
            }
         });
         MethodTracer.o(17301);
      }
   }

   /**
    * Returns the same view as currentView, typed as Object for the contract.
    */
   @Override
   public Object getView() {
      MethodTracer.i(17302);
      LivePendantContract.IView view = this.currentView();
      MethodTracer.o(17302);
      return view;
   }

   @Override
   public void init(Context context) {
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void onStartLogic() {
   }

   @Override
   public void onStopLogic() {
   }

   public void setView(LivePendantContract.IView view) {
      this.view = view;
   }

   /**
    * After this, later replies still clear the fetching flag but are not delivered.
    */
   @Override
   public void unBindView() {
      this.view = null;
   }
}
