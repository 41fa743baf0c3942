/*
 * Maps room operation function types to internal values and removes fragments through
 * FragmentManager transactions. Every removal helper first requires a non-null receiver and target
 * and isNext() to be true, and otherwise does nothing. All paths end in removeFragment, which runs
 * the transaction.
 */
package live.roomoperation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.zentezo.hy.live.component.roomOperation.main.network.model.LiveRoomOperationMainFunBizModel
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R

object RoomOperationFragmentUtils {
    // 功能类型 14..19 映射为对应的内部类型值，其余为 0
    @JvmStatic
    fun mapFunType(funType: Int): Int {
        // Only funType 14 to 19 map to a non-zero value; for example 17 gives 120 and 20 gives 0.
        return when (funType) {
            14 -> 1
            15 -> 2
            16 -> 130
            17 -> 120
            18 -> 100
            19 -> 110
            else -> 0
        }
    }

    @JvmStatic
    fun containsPlayingMethod(list: List<LiveRoomOperationMainFunBizModel>): Boolean {
        // Stops at the first item that maps to 120, which only funType 17 does; an empty list
        // returns false.
        for (i in list) if (mapFunType(i.funType) == 120) return true
        return false
    }

    @JvmStatic
    fun FragmentActivity?.removeFragmentFromActivity(fragment: Fragment?) {
        // A null activity or a false isNext() skips removal, and removal always animates.
        this?.takeIf { it.isNext() }?.let { activity ->
            activity.supportFragmentManager.removeFragment(fragment, true)
        }
    }

    @JvmStatic
    fun FragmentManager?.removeFragmentById(containerId: Int, animate: Boolean) {
        val manager = this ?: return
        // The removed fragment is whichever one currently sits in the container, and it must pass
        // isNext().
        manager.findFragmentById(containerId)?.takeIf { it.isNext() }?.let { manager.removeFragment(it, animate) }
    }

    @JvmStatic
    fun FragmentManager?.removeFragment(fragment: Fragment?, animate: Boolean) {
        val manager = this ?: return
        if (fragment == null) return
        val target = fragment.takeIf { it.isNext() } ?: return
        // A failing transaction shows an error toast instead of throwing to the caller.
        runCatching {
            manager.beginTransaction()
                .apply {
                    if (animate) {
                        // The animations are set before remove so that they apply to this removal.
                        setCustomAnimations(
                            R.anim.base_translate_right_in,
                            R.anim.base_translate_right_out
                        )
                    }
                    remove(target).commitAllowingStateLoss()
                }
        }.onFailure {
            R.string.live_room_operation_playing_method_page_error.toastShort()
        }
    }

    @JvmStatic
    fun Fragment?.removeChildFragment(childFragment: Fragment?) {
        // The child is removed through this fragment's parentFragmentManager with animation.
        this?.takeIf { it.isNext() }?.let { it.parentFragmentManager.removeFragment(childFragment, true) }
    }
}
