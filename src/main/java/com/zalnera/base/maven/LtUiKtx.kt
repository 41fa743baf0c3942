package com.zalnera.base.maven

import android.app.Activity

/** Whether the activity can still show UI: it exists and is neither finishing nor destroyed. */
fun Activity?.isActivityAlive(): Boolean = this != null && !isFinishing && !isDestroyed

/** Whether the activity can no longer show UI (the opposite of [isActivityAlive]). */
fun Activity?.isFrozen(): Boolean = !isActivityAlive()
