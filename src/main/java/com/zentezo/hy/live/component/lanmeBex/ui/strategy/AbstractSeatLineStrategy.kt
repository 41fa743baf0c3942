/*
 * An abstract base for seat line strategies that holds no state and adds eight checks for whether
 * a line joins two neighbouring seats. The checks treat seats 0 through 7 as a ring, so 7 is a
 * neighbour of 0. Subclasses combine these checks in isValid and wherever else they choose a
 * drawing rule for a pair.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.strategy

import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView

/**
 * Each check compares startSeat and endSeat in both orders, so a pair matches whichever end comes first. The
 * checks are open so a strategy can redefine adjacency.
 */
abstract class AbstractSeatLineStrategy : LiveIFunSeatLineStrategy {

    /**
     * Only the exact pair matches: start 1 with end 0 passes, while start 0 with end 2 fails every
     * check here.
     */
    open fun isAdjacent0To1(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.startSeat == 0 && struct.endSeat == 1) || (struct.endSeat == 0 && struct.startSeat == 1)
    }

    open fun isAdjacent1To2(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.startSeat == 1 && struct.endSeat == 2) || (struct.endSeat == 1 && struct.startSeat == 2)
    }

    open fun isAdjacent2To3(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.startSeat == 2 && struct.endSeat == 3) || (struct.endSeat == 2 && struct.startSeat == 3)
    }

    open fun isAdjacent3To4(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.startSeat == 3 && struct.endSeat == 4) || (struct.endSeat == 3 && struct.startSeat == 4)
    }

    open fun isAdjacent4To5(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.startSeat == 4 && struct.endSeat == 5) || (struct.endSeat == 4 && struct.startSeat == 5)
    }

    open fun isAdjacent5To6(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.startSeat == 5 && struct.endSeat == 6) || (struct.endSeat == 5 && struct.startSeat == 6)
    }

    open fun isAdjacent6To7(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.startSeat == 6 && struct.endSeat == 7) || (struct.endSeat == 6 && struct.startSeat == 7)
    }

    /**
     * This pair closes the ring, so it is the only check that joins the highest index back to the
     * lowest.
     */
    open fun isAdjacent7To0(struct: LiveCommonFunSeatLineView.InnerSeatLineStruct):Boolean{
        return (struct.startSeat == 7 && struct.endSeat == 0) || (struct.endSeat == 7 && struct.startSeat == 0)
    }

}
