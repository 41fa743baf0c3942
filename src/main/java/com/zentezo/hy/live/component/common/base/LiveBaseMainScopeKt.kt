/*
 * Declares an empty class that has no members or behavior.
 */
package com.zentezo.hy.live.component.common.base

class LiveBaseMainScopeKt
