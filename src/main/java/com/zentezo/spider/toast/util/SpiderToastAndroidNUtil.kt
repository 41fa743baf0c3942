/*
 * On Android 7.1.1 (API 25) only, replaces a toast view's private View.mContext, by reflection,
 * with a context chain that hands out a guarded window manager. ApplicationContextWrapper wraps
 * the application and answers getApplicationContext with a new WindowManagerContextWrapper. That
 * wrapper answers getSystemService(WINDOW_SERVICE) with a new WindowManagerWrapper around the real
 * WindowManager. WindowManagerWrapper forwards each call to its delegate, but catches and prints
 * exceptions from addView alone.
 */
package com.zentezo.spider.toast.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Region
import android.os.Build
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent
import java.lang.reflect.Field

/**
 * 安卓 N 處理工具
 */
class SpiderToastAndroidNUtil {

    companion object {
        @SuppressLint("DiscouragedPrivateApi")
        fun fix(toastView: View?) {
            MethodTracer.i(94067)
            // 安卓 7.1.1
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                try {
                    // mContext is declared on View itself, so it is looked up there rather than on
                    // the view's subclass. A missing field or refused access lands in the catch
                    // and leaves the view's context as it was.
                    val mContext: Field = View::class.java.getDeclaredField("mContext")
                    mContext.isAccessible = true
                    mContext.set(
                        toastView,
                        ApplicationContextWrapper(SpiderCoreComponent.get().getApplication())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            MethodTracer.o(94067)
        }
    }

    /**
     * Only getApplicationContext is overridden, and every other call goes to the wrapped
     * application. Each call to it builds a fresh WindowManagerContextWrapper.
     */
    class ApplicationContextWrapper(context: Context) : ContextWrapper(context) {

        override fun getApplicationContext(): Context {
            MethodTracer.i(94068)
            val windowManagerWrapper =
                WindowManagerContextWrapper(baseContext.applicationContext)
            MethodTracer.o(94068)
            return windowManagerWrapper
        }
    }

    /**
     * 將窗口服務包裝為 WindowManagerWrapper
     */
    class WindowManagerContextWrapper(context: Context) : ContextWrapper(context) {

        /**
         * For WINDOW_SERVICE, the real service is fetched from the base context and wrapped anew
         * on each call; any other name goes through ContextWrapper unchanged.
         */
        override fun getSystemService(name: String): Any? {
            MethodTracer.i(94066)
            val ret: Any? = if (Context.WINDOW_SERVICE == name) {
                val windowManager = baseContext.getSystemService(name)
                WindowManagerWrapper(windowManager as WindowManager)
            } else {
                super.getSystemService(name)
            }
            MethodTracer.o(94066)
            return ret
        }
    }

    /**
     * addView 時捕獲異常
     */
    class WindowManagerWrapper(private val delegate: WindowManager) : WindowManager {

        /**
         * Any Exception from the delegate is printed and swallowed, so the caller returns as if
         * the view had been added; the other methods let exceptions through.
         */
        override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
            MethodTracer.i(94069)
            try {
                delegate.addView(view, params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MethodTracer.o(94069)
        }

        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) {
            MethodTracer.i(94070)
            delegate.updateViewLayout(view, params)
            MethodTracer.o(94070)
        }

        override fun removeView(view: View?) {
            MethodTracer.i(94071)
            delegate.removeView(view)
            MethodTracer.o(94071)
        }

        override fun getDefaultDisplay(): Display {
            MethodTracer.i(94072)
            val defaultDisplay = delegate.defaultDisplay
            MethodTracer.o(94072)
            return defaultDisplay
        }

        override fun removeViewImmediate(view: View?) {
            MethodTracer.i(94073)
            delegate.removeViewImmediate(view)
            MethodTracer.o(94073)
        }

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) {
            delegate.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): Region? {
            return delegate.currentImeTouchRegion
        }
    }
}
