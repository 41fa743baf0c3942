/*
 * Kotlin helpers that build fragments with an arguments Bundle, check whether an Activity or
 * Fragment can still be used, launch activities with an Intent that a caller lambda fills in, and
 * add or replace fragments. The public add and replace functions pick a FragmentManager (the
 * activity's support manager or the fragment's child manager). They then pass through the private
 * addFragment or replaceFragment, and both of those delegate to injectFragment. injectFragment
 * resolves the tag and shows any fragment already registered under it; otherwise the caller's
 * lambda adds or replaces the new fragment, all in one committed transaction.
 */
package com.zentezo.spider.page.ext

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 * Creates T by reflection through its public no-argument constructor, so T must declare one; the
 * lambda fills a fresh Bundle that then becomes the fragment's arguments.
 */
inline fun <reified T : Fragment> newInstanceFragment(block: (Bundle) -> Unit): T {
    MethodTracer.i(93956)
    var result = T::class.java.newInstance()
    var bundle = Bundle()
    block.invoke(bundle)
    result?.arguments = bundle
    MethodTracer.o(93956)
    return result
}

fun Activity?.isNext(): Boolean {
    MethodTracer.i(93953)
    // A null receiver yields false, since null == false is false; otherwise this is true only
    // while the activity is neither finishing nor destroyed.
    var result = (this?.isFinishing == false && this?.isDestroyed == false)

    MethodTracer.o(93953)
    return result
}

fun Fragment?.isNext(): Boolean {
    MethodTracer.i(93954)
    // True only for a non-null fragment that is added and not detached; null gives false because
    // null == true is false.
    var result = (this?.isAdded == true && this?.isDetached == false)

    MethodTracer.o(93954)
    return result
}

inline fun <reified T : Activity> Context.startActivity(block: (Intent) -> Unit) {
    MethodTracer.i(93947)
    var intent = Intent(this, T::class.java)
    // Starting an activity from an Application or Service context requires FLAG_ACTIVITY_NEW_TASK;
    // setFlags replaces all flags, and block runs afterwards, so it can still change them.
    if (this is Application || this is Service) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    block.invoke(intent)
    startActivity(intent)
    MethodTracer.o(93947)
}

/**
 * This overload is picked for Activity receivers, which need no new-task flag because the started
 * activity joins the caller's task.
 */
inline fun <reified T : Activity> Activity.startActivity(block: (Intent) -> Unit) {
    MethodTracer.i(93950)
    var intent = Intent(this, T::class.java)
    block.invoke(intent)
    startActivity(intent)
    MethodTracer.o(93950)
}

fun <T : Fragment> T.newInstanceFragment(block: (Bundle) -> Unit): T {
    MethodTracer.i(93955)
    var bundle = Bundle()
    block?.invoke(bundle)
    // Replaces any arguments already set on this instance and returns the same fragment, so the
    // call can be chained after a constructor.
    arguments = bundle
    MethodTracer.o(93955)
    return this
}

/**
 * @param block(Intent)-> Intent 传类似Camare 需要Intent 的参数 可通过拓展函数传
 */
fun <T> startActivity(
    ctx: Context?,
    clazz: Class<T>,
    block: ((Intent) -> Intent)?= null
) {
    MethodTracer.i(93948)
    var intent = Intent(ctx, clazz)
    if (ctx is Application || ctx is Service) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // The Intent that block returns is ignored, so only changes the lambda makes to the passed
    // Intent take effect; with a null ctx nothing is started.
    block?.invoke(intent)
    ctx?.startActivity(intent)
    MethodTracer.o(93948)
}

/**
 * @param block(Intent)-> Unit 传类似Camare 需要Intent 的参数 可通过拓展函数传
 */
fun <T> startActivity(
    aty: Activity?,
    clazz: Class<T>,
    block: ((Intent) -> Unit)?= null) {
    MethodTracer.i(93951)
    var intent = Intent(aty, clazz)
    block?.invoke(intent)
    // With a null activity the intent is built and the lambda runs, but nothing is started.
    aty?.startActivity(intent)
    MethodTracer.o(93951)
}

fun <T : Fragment> FragmentActivity.addFragment(containerId: Int, fragment: T?, tag: String? = null): T? {
    MethodTracer.i(93957)
    // The activity's support manager makes the activity the fragment's host.
    val result = addFragment(this.supportFragmentManager, containerId, fragment, tag)
    MethodTracer.o(93957)
    return result
}

fun <T : Fragment> Fragment.addFragment(containerId: Int, fragment: T?, tag: String? = null): T? {
    MethodTracer.i(93959)
    // The child manager nests the fragment inside this fragment's view and lifecycle.
    val result = addFragment(this.childFragmentManager, containerId, fragment, tag)
    MethodTracer.o(93959)
    return result
}

/**
 * 替换
 * @param fragment 如果给的fragment已经对象已经add处理中，忽略处理
 */
fun <T : Fragment> FragmentActivity.replaceFragment(
    containerId: Int,
    fragment: T?,
    tag: String? = null
): T? {
    MethodTracer.i(93961)
    val result = replaceFragment(this.supportFragmentManager, containerId, fragment, tag)
    MethodTracer.o(93961)
    return result
}

private fun <T : Fragment> addFragment(
    fragmentManager: FragmentManager,
    containerId: Int,
    fragment: T?,
    tag: String? = null
): T? {
    MethodTracer.i(93963)
    val result = fragmentManager.injectFragment(fragment, tag) { transaction, injectTag ->
        if (fragment != null) {
            // Runs only when no fragment with the resolved tag exists yet; injectTag is that
            // resolved tag.
            transaction.add(containerId, fragment, injectTag)
        }
    }
    MethodTracer.o(93963)
    return result
}

private fun <T : Fragment> replaceFragment(
    fragmentManager: FragmentManager,
    containerId: Int,
    fragment: T?,
    tag: String? = null
): T? {
    MethodTracer.i(93965)
    val replaceFragment = fragmentManager.injectFragment(fragment, tag) { transaction, injectTag ->
        if (fragment != null) {
            // replace removes the fragments currently in containerId before it adds this one.
            transaction?.replace(containerId, fragment, injectTag)
        }
    }
    MethodTracer.o(93965)
    return replaceFragment
}

private fun <T : Fragment> FragmentManager.injectFragment(
    fragment: T?,
    tag: String?,
    block: (FragmentTransaction, tag: String?) -> Unit?
): T? {
    MethodTracer.i(93967)
    var result = fragment
    // A null fragment skips the transaction entirely, and the function returns null.
    if (fragment != null) {
        var injectTag = tag
        // Example: a null or "  " tag with a HomeFragment instance gives showTag "HomeFragment",
        // so each fragment class without an explicit tag maps to one slot.
        var showTag = if (injectTag?.isNotBlank() == true) {
            injectTag
        } else {
            fragment::class.java.simpleName
        }
        var findFragment = findFragmentByTag(showTag)
        var transaction = beginTransaction()
        if (findFragment == null) {
            block?.invoke(transaction, showTag)
        } else {
            @Suppress("UNCHECKED_CAST")
            result = findFragment as T
            transaction.show(findFragment)
        }
        // commitAllowingStateLoss also commits after the host's state has been saved; the
        // transaction is scheduled rather than run at once.
        transaction.commitAllowingStateLoss()//fixme 这个调用是否有问题
    }
    MethodTracer.o(93967)
    return result
}
