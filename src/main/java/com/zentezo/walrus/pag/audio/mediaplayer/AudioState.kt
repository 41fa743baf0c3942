/*
 * Audio player states: each constant returns from bindStates the states it is bound to. The code
 * reads these as the states that may follow it, from Default through Preparing and Prepared or
 * PreparePlay to Playing, with Stopped and Destroyed reachable from every state but Destroyed.
 */
package com.zentezo.walrus.pag.audio.mediaplayer

import com.zentezo.walrus.common.state.StateEnum

enum class AudioState : StateEnum {

    Default {
        override fun bindStates(): Array<StateEnum> {
            return arrayOf(Default, Preparing, Stopped, Destroyed)
        }
    },

    DataSetted {
        override fun bindStates(): Array<StateEnum> {
            return arrayOf(Default, Preparing, Stopped, Destroyed)
        }
    },

    Preparing {
        override fun bindStates(): Array<StateEnum> {
            return arrayOf(Prepared, PreparePlay, Stopped, Destroyed)
        }
    },

    Prepared {
        override fun bindStates(): Array<StateEnum> {
            return arrayOf(Playing, Stopped, Destroyed)
        }
    },

    PreparePlay {
        override fun bindStates(): Array<StateEnum> {
            return arrayOf(Playing, Stopped, Destroyed)
        }
    },

    Playing {
        override fun bindStates(): Array<StateEnum> {
            return arrayOf(Stopped, Destroyed)
        }
    },

    Stopped {
        override fun bindStates(): Array<StateEnum> {
            // Stopped lists itself, so stopping again from Stopped is allowed, and Default lets
            // the player start over.
            return arrayOf(Stopped, Default, Destroyed)
        }
    },

    Destroyed {
        override fun bindStates(): Array<StateEnum> {
            // The empty array means no state can follow Destroyed.
            return arrayOf()
        }
    },
}
