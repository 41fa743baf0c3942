package com.dorvinia.cylavik.rds.config

import okhttp3.OkHttpClient

/**
 * The HTTP client of RDS's own requests to its server.
 */
val okHttpClient: OkHttpClient by lazy { OkHttpClient() }
