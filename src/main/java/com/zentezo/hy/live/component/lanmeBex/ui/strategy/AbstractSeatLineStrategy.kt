package com.zentezo.hy.live.component.lanmeBex.ui.strategy

import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView

/**
 * Each check compares l() and m() in both orders, so a pair matches whichever end comes first. The
 * checks are open so a strategy can redefine adjacency.
 */
abstract class AbstractSeatLineStrategy : LiveIFunSeatLineStrategy {

    open fun isAdjacent0To1(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.l() == 0 && struct.m() == 1) || (struct.m() == 0 && struct.l() == 1)
    }

    open fun isAdjacent1To2(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.l() == 1 && struct.m() == 2) || (struct.m() == 1 && struct.l() == 2)
    }

    open fun isAdjacent2To3(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.l() == 2 && struct.m() == 3) || (struct.m() == 2 && struct.l() == 3)
    }

    open fun isAdjacent3To4(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.l() == 3 && struct.m() == 4) || (struct.m() == 3 && struct.l() == 4)
    }

    open fun isAdjacent4To5(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.l() == 4 && struct.m() == 5) || (struct.m() == 4 && struct.l() == 5)
    }

    open fun isAdjacent5To6(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.l() == 5 && struct.m() == 6) || (struct.m() == 5 && struct.l() == 6)
    }

    open fun isAdjacent6To7(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.l() == 6 && struct.m() == 7) || (struct.m() == 6 && struct.l() == 7)
    }

    /**
     * This pair wraps index 7 back to 0, closing a ring of eight positions.
     */
    open fun isAdjacent7To0(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.l() == 7 && struct.m() == 0) || (struct.m() == 7 && struct.l() == 0)
    }

}
