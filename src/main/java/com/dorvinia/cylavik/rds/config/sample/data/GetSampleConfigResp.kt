package com.dorvinia.cylavik.rds.config.sample.data

/**
 * The server's answer to a sample config request: the config, under "data".
 */
class GetSampleConfigResp {
    var data: RdsSampleConfig? = null

    /**
     * The RDS sample config. Nothing in the app reads a field of it, so it holds none.
     */
    class RdsSampleConfig
}
