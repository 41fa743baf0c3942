/*
 * Implementers return an array of other StateEnum values from bindStates.
 */
package com.zentezo.walrus.common.state

interface StateEnum {
    fun bindStates(): Array<StateEnum>
}
