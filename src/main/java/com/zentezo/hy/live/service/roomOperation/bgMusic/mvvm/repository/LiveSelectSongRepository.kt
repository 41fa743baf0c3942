/*
 * Finds the folders to scan for audio off the main thread and delivers them on the main thread.
 * getSanPaths runs loadDefaultScanPaths on an IO scheduler, which copies AudioFileScanner's scan
 * paths into a new ArrayList. A subscriber bound to this repository's lifecycle then passes the
 * result to the caller's SafeSubscriber.
 */
package com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.repository

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.hy.common.utils.AudioFileScanner
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.component.LiveISelectSongComponent

import app.subscribe.LifeCycleSubscriber
import app.subscribe.SafeSubscriber
import schedulers.IoSchedulers
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

import java.io.File

class LiveSelectSongRepository : LifecycleRepository(), LiveISelectSongComponent.Repository {
    private fun loadDefaultScanPaths(): List<File> {
        MethodTracer.i(12184)
        val list = AudioFileScanner.getScanPaths()
        val scanPaths: ArrayList<File> = ArrayList()
        // Copying into a fresh ArrayList gives the caller its own list rather than the one the
        // scanner returned.
        scanPaths.addAll(list)
        MethodTracer.o(12184)
        return scanPaths
    }


    override fun getSanPaths(callback: SafeSubscriber<List<File>>) {
        MethodTracer.i(12183)
        // The empty string only starts the chain, and map replaces its value with the scan paths.
        RxObservable.just("")
            .subscribeOn(IoSchedulers.io())
            .map { loadDefaultScanPaths() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : LifeCycleSubscriber<List<File>>(this) {
                fun dispatch(t: List<File>) {
                    MethodTracer.i(12181)
                    callback.onNext(t)
                    MethodTracer.o(12181)
                }

                override fun onNext(scanPaths: List<File>) {
                    MethodTracer.i(12182)
                    dispatch(scanPaths)
                    MethodTracer.o(12182)
                }
            })
        MethodTracer.o(12183)
    }
}
