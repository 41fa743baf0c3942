package zalnera.kotlin.my.mvvm.respository

import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zalnera.common.mvvm.repository.BaseRespository
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPMenuList
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPMenuList
import io.reactivex.disposables.Disposable
import scheduler.SchedulerProvider
import zalnera.kotlin.my.mvvm.component.IMyComponent

/**
 * Asks the server for the "my" page's menu list (op 12321, the menu list request); the answer, or
 * the failure, comes back on the main thread. The request is dropped when the repository is
 * cleared.
 */
class MyRespository : BaseRespository(), IMyComponent.IMyRespository {

    override fun festMyPageMenuList(type: Int, performanceId: String, callback: NetResultCallback<ResponsePPMenuList>) {
        val request = RequestPPMenuList.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.menuType = type
        // perfomanceId is spelled as the builder field is.
        request.perfomanceId = performanceId
        PBRxTask(request, ResponsePPMenuList.newBuilder()).apply { setOP(12321) }
            .observe()
            .map { (it as ResponsePPMenuList.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<ResponsePPMenuList>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: ResponsePPMenuList) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onError(e)
                }
            })
    }
}
