/*
 * Builds the action menu for a trend detail page as two index-aligned lists: numeric action codes
 * and their localized labels. Codes follow the header comment: 1 delete, 2 report, 3 copy.
 */
package com.zentezo.heiye.square.trend.detail.useCase

import com.zentezo.heiye.square.R
import com.zentezo.hy.basic.ext.getString
import app.session.SessionUserChecker

class SquareTrendDetailOperateUseCase {
    companion object

    /*
        操作类型：1 删除，2 举报，3 复制
        selfOperate 时：管理员显示删除，否则显示举报
        普通用户 ：自己显示删除，非自己显示复制和举报
        管理员 ：自己显示删除，非自己显示删除和举报
     */
    fun buildOperateOptions(
        selfOperate: Boolean,
        isManager: Boolean,
        userId: Long
    ): Pair<ArrayList<Int>, ArrayList<String>> {
        // Each branch appends a label and its code in the same order, so position i in both lists
        // refers to the same action; every path adds one or two entries.
        val types = ArrayList<Int>()
        val names = ArrayList<String>()
        if (selfOperate) {
            if (isManager) {
                names.add(getString(R.string.square_trend_delete))
                types.add(1) //删除
            } else {
                names.add(getString(R.string.square_trend_report))
                types.add(2) //举报
            }
        } else {
            if (isManager) {
                // Here ownership comes from the session check on userId, not from selfOperate.
                if (SessionUserChecker.isCurrentUser(userId)) {
                    names.add(getString(R.string.square_trend_delete))
                    types.add(1) //删除
                } else {
                    names.add(getString(R.string.square_trend_delete))
                    names.add(getString(R.string.square_trend_report))
                    types.add(1) //删除
                    types.add(2) //举报
                }
            } else {
                // Example: a non-manager viewing another user's trend gets codes [3, 2] with copy
                // and report labels.
                if (SessionUserChecker.isCurrentUser(userId)) {
                    names.add(getString(R.string.square_trend_delete))
                    types.add(1) //删除
                } else {
                    names.add(getString(R.string.square_trend_copy))
                    names.add(getString(R.string.square_trend_report))
                    types.add(3) //复制
                    types.add(2) //举报
                }
            }
        }
        // The first element holds the codes and the second holds the labels.
        return Pair(types, names)
    }
}
