package com.zalnera.base.maven

import android.app.Activity
import androidx.fragment.app.Fragment

/** Whether the activity can still show UI: it exists and is neither finishing nor destroyed. */
fun Activity?.isActivityAlive(): Boolean = this != null && !isFinishing && !isDestroyed

fun Activity?.isActivityValid(): Boolean = isActivityAlive()

/** Whether the activity can no longer show UI (the opposite of [isActivityAlive]). */
fun Activity?.isFrozen(): Boolean = !isActivityAlive()

/** Whether the activity can still show UI (same test as [isActivityAlive]). */
fun Activity.isAlive(): Boolean = isActivityAlive()

/** Whether the fragment is still in use: added, neither detached nor being removed, on a live activity. */
fun Fragment.isAlive(): Boolean = isAdded && !isDetached && !isRemoving && activity.isActivityAlive()
