/*
 * Re-shows registered DialogFragments each time the app returns to the foreground. addDialog
 * records a fragment with the FragmentManager to show it on, and removeDialog drops it.
 * StateLossRestorer is registered as a run-status listener when the object is first used, and it
 * replays every recorded dialog on each foreground. A dialog stays recorded until removeDialog is
 * called.
 */
package app.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate
import com.dorvinia.cylavik.lzlogan.Logz

object DialogStateTracker {
    private val TAG: String = DialogStateTracker::class.java.simpleName

    /**
     * 保存DialogFramgent与它对应的FragmentManager，供APP到前台的时候恢复弹窗
     */
    private val dialogManagers = HashMap<DialogFragment, FragmentManager>()

    private val stateLossRestorer = StateLossRestorer()

    init {
        Logz.tag(TAG).d("init")
        // Runs once, on first access of the object, so the restorer is registered exactly once.
        AppRunStatusListenerDelegate.getInstance().addRunStatusListener(stateLossRestorer)
    }

    /**
     * 添加DialogFragment，APP回到前台时会再次show，确保弹窗不丢
     */
    fun addDialog(
        dialogFragment: DialogFragment,
        fragmentManager: FragmentManager
    ) {
        MethodTracer.i(46888)
        Logz.tag(TAG).d("addStateLossDialogFragment")
        // Entries are keyed by fragment instance, so adding the same fragment again replaces its
        // manager instead of adding a second entry.
        dialogManagers[dialogFragment] = fragmentManager
        MethodTracer.o(46888)
    }

    /**
     * 移除DialogFragment
     */
    fun removeDialog(dialogFragment: DialogFragment) {
        MethodTracer.i(46889)
        dialogManagers.remove(dialogFragment)
        MethodTracer.o(46889)
    }

    class StateLossRestorer : AppRunStatusListenerDelegate.OnRunStatusListener {
        override fun onAppForeground() {
            MethodTracer.i(46887)
            Logz.tag(TAG).d("stateLossDialogFragments size = ${dialogManagers.size}")
            try {
                // Iterating a shallow copy lets show() lead to addDialog or removeDialog calls
                // without changing the map being walked.
                val copyMap: HashMap<DialogFragment, FragmentManager> =
                    dialogManagers.clone() as HashMap<DialogFragment, FragmentManager>
                // If any show() throws, the loop stops and the throwable is swallowed, so dialogs
                // later in the copy are not shown on this pass.
                copyMap.forEach { (dialogFragment, fragmentManager) ->
                    dialogFragment.show(fragmentManager, dialogFragment.javaClass.simpleName)
                }
            } catch (ignore: Throwable) {
            }
            MethodTracer.o(46887)
        }

        override fun onAppBackground() {}
    }

}
