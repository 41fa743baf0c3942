/*
 * Wraps an operation tip, with its token and a mutable selected flag, in a ValueHolder.
 */
package app.operation

import app.holder2.ValueHolder

class OperationTipPopup(data: OperationTipData) : ValueHolder<OperationTipPopup.OperationTipData>(data) {
    class OperationTipData(
        var oprToken: String, // 操作提示token
        var oprTip: String // 操作提示
    ) {
        var selected = false //是否选中
    }
}
