/*
 * Subtracts the server's handling time from the round trip; each difference is taken on one clock,
 * so clock offsets cancel.
 */
package timing

/**
 * 网络时延：客户端发出请求(t0)到收到响应(t3)的耗时，减去服务端收到请求(st0)到发出响应(st1)的处理耗时
 */
object DelayAlgorithm {
    fun applyTimeDelayByInterval(t0: Long, t3: Long, st0: Long, st1: Long): Long {
        // Example: t0=100, t3=400, st0=1000, st1=1050 gives 300 - 50 = 250.
        return (t3 - t0) - (st1 - st0)
    }
}
