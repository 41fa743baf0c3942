package com.zentezo.hy.live.component.common.contract

import android.content.Intent

/**
 * PageLifeCycle
 */
interface LiveIPageLifecycle {
    /**
     * Called when the fragment is attached to its context.
     */
    fun onAttach() {}

    /**
     * Every hook has an empty default body, so an implementer overrides only the stages it
     * handles. Hooks are declared in Fragment lifecycle order.
     */
    fun onFragmentCreate() {}

    fun onViewCreated() {}

    fun onActivityCreated() {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    /**
     * The view is torn down here, before onDestroy and onDetach, so view-bound work belongs here.
     */
    fun onDestroyView() {}

    fun onDestroy() {}

    fun onDetach() {}

    /**
     * @param requestCode The integer request code originally supplied to
     * startActivityForResult(), allowing you to identify who this
     * result came from.
     * @param resultCode The integer result code returned by the child activity
     * through its setResult().
     * @param data An Intent, which can return result data to the caller
     * (various data can be attached to Intent "extras").
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Callback for the result from requesting permissions.
     *
     * @param requestCode The request code passed when requesting the permissions.
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [android.content.pm.PackageManager.PERMISSION_GRANTED]
     * or [android.content.pm.PackageManager.PERMISSION_DENIED]. Never null.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {}
}
