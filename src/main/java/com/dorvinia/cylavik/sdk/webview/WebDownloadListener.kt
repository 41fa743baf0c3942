package com.dorvinia.cylavik.sdk.webview

import android.webkit.DownloadListener

/**
 * Told when the page starts a download that the web view cannot show.
 */
interface WebDownloadListener : DownloadListener
