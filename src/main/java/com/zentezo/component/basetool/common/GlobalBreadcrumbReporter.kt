/*
 * Buffers breadcrumbs and events reported before init and replays them to the real reporter. All
 * public calls go through the volatile reporter field, which starts as the internal buffering
 * reporter. init then replays the buffer in arrival order, clears it and swaps the field. The
 * buffering reporter and init share the list's lock, and the buffer rechecks the field under that
 * lock, so a call racing with init is either replayed or forwarded, never lost.
 */
package com.zentezo.component.basetool.common

import java.util.LinkedList

/**
 * 面包屑上报器
 * 调用 init 之前的上报先缓存，init 时转发给传入的上报器
 */
object GlobalBreadcrumbReporter : BreadcrumbReporter {

  sealed class ReportItem {
    data class BreadcrumbItem(
        val timestamp: Long,
        val type: String,
        val category: String,
        val message: String,
        val data: Map<String, Any?>?,
        val fixed: Boolean
    ) : ReportItem()

    data class EventItem(
        val eventName: String,
        val eventData: Map<String, Any?>?
    ) : ReportItem()
  }

  /**
   * Holds the buffered items in arrival order; it also serves as the lock that orders buffering
   * against init.
   */
  private val reportItemsList by lazy {
    LinkedList<ReportItem>()
  }

  private val backReporter = object : BreadcrumbReporter {
    override fun appendBreadcrumb(
        timestamp: Long,
        type: String,
        category: String,
        message: String,
        data: Map<String, Any?>?,
        fixed: Boolean
    ) {
      synchronized(reportItemsList) {
        val current = reporter
        // The caller read the field before taking the lock, so init may have swapped it since;
        // forwarding here keeps the item from landing in a list that was already drained.
        if (current !== this) {
          current.appendBreadcrumb(timestamp, type, category, message, data, fixed)
        } else {
          reportItemsList.add(ReportItem.BreadcrumbItem(timestamp, type, category, message, data, fixed))
        }
      }
    }

    override fun reportEvent(eventName: String, eventData: Map<String, Any?>?) {
      synchronized(reportItemsList) {
        val current = reporter
        if (current !== this) {
          current.reportEvent(eventName, eventData)
        } else {
          reportItemsList.add(ReportItem.EventItem(eventName, eventData))
        }
      }
    }
  }

  /**
   * Volatile so calls without the lock see the swap made in init.
   */
  @Volatile
  private var reporter: BreadcrumbReporter = backReporter

  override fun appendBreadcrumb(
      timestamp: Long,
      type: String,
      category: String,
      message: String,
      data: Map<String, Any?>?,
      fixed: Boolean
  ) {
    reporter.appendBreadcrumb(timestamp, type, category, message, data, fixed)
  }

  /**
   * Runs under the lock, so racing reports block until the replay finishes; a second call replays
   * nothing and only replaces the target.
   */
  fun init(reporter: BreadcrumbReporter) {
    synchronized(reportItemsList) {
      reportItemsList.forEach {
        when (it) {
          is ReportItem.BreadcrumbItem -> {
            reporter.appendBreadcrumb(it.timestamp, it.type, it.category, it.message, it.data, it.fixed)
          }
          is ReportItem.EventItem -> {
            reporter.reportEvent(it.eventName, it.eventData)
          }
        }
      }
      // Cleared before the swap; the drained items are not replayed again.
      reportItemsList.clear()
      this.reporter = reporter
    }
  }

  override fun reportEvent(eventName: String, eventData: Map<String, Any?>?) {
    reporter.reportEvent(eventName, eventData)
  }


}
