package httpclient

import okhttp3.OkHttpClient

/**
 * 新建 OkHttpClient.Builder 的统一入口
 */
object OkHttpBuilderFactory {
    fun newBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }
}
