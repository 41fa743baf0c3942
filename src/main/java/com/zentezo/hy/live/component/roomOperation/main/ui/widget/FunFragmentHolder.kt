/*
 * Pairs a fun-panel fragment with a flag tracking whether it shows.
 */
package com.zentezo.hy.live.component.roomOperation.main.ui.widget

import androidx.fragment.app.Fragment

class FunFragmentHolder {
    lateinit var funFragment: Fragment
    var isFunPanelShown: Boolean = false
}
