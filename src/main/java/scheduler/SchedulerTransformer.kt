package scheduler

import app.rx3.TransformerFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * The app's SchedulerTransformer (subscribe on IO, observe on the main thread) typed for a Kotlin
 * compose, which cannot infer the stream type through the raw one.
 */
class SchedulerTransformer<T> : ObservableTransformer<T, T> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return TransformerFactory.create().apply(upstream) as ObservableSource<T>
    }

    companion object {
        @JvmStatic
        fun <T> create(): SchedulerTransformer<T> = SchedulerTransformer()
    }
}
