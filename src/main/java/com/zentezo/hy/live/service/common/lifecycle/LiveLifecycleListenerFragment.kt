/*
 * Relays this fragment's lifecycle, activity-result and permission-result callbacks to a set of
 * page lifecycle listeners. Listeners join through addLifecycleListener, and each override runs
 * the superclass callback first and then visits every listener through forEachLifecycleListener.
 * onDestroy reverses that order: it notifies listeners, empties the set, and only then calls
 * super.
 */
package com.zentezo.hy.live.service.common.lifecycle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zentezo.component.tekiapm.tracer.page.fragment.TekiFragment
import com.zentezo.hy.live.component.common.contract.LiveIPageLifecycle

/**
 * Fragment that forwards its lifecycle callbacks to the registered [LiveIPageLifecycle] listeners.
 */
class LiveLifecycleListenerFragment : TekiFragment() {

  /**
   * Built on first access; mutableSetOf keeps insertion order, and adding the same listener again
   * leaves one entry, so it is notified once per callback.
   */
  val pageLifecycleListeners by lazy { mutableSetOf<LiveIPageLifecycle>() }

  fun addLifecycleListener(iPageLifecycle: LiveIPageLifecycle?) {
    // A null listener is ignored rather than stored.
    iPageLifecycle ?: return
    pageLifecycleListeners.add(iPageLifecycle)
  }

  /**
   * Visits listeners in the order they were first added.
   */
  fun forEachLifecycleListener(block: (LiveIPageLifecycle) -> Unit) {
    for (pageLifecycle in pageLifecycleListeners) {
      block(pageLifecycle)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    forEachLifecycleListener {
      it.onAttach()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    forEachLifecycleListener {
      it.onFragmentCreate()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    forEachLifecycleListener {
      it.onViewCreated()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    forEachLifecycleListener {
      it.onActivityCreated()
    }
  }

  override fun onStart() {
    super.onStart()
    forEachLifecycleListener {
      it.onStart()
    }
  }

  override fun onPause() {
    super.onPause()
    forEachLifecycleListener {
      it.onPause()
    }
  }

  override fun onResume() {
    super.onResume()
    forEachLifecycleListener {
      it.onResume()
    }
  }

  override fun onDetach() {
    super.onDetach()
    forEachLifecycleListener {
      it.onDetach()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    forEachLifecycleListener {
      it.onDestroyView()
    }
  }

  override fun onDestroy() {
    // Listeners hear onDestroy before the superclass tears the fragment down.
    forEachLifecycleListener {
      it.onDestroy()
    }
    // Emptying the set after notifying drops every listener, so a listener must be added again to
    // hear callbacks later.
    pageLifecycleListeners.clear()
    super.onDestroy()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    forEachLifecycleListener {
      it.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    forEachLifecycleListener {
      it.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }
}
