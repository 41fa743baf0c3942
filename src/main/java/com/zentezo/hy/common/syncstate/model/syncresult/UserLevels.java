/*
 * Builds a sync result list of user levels from a protocol message, keeping only the entries whose
 * level is at least a given threshold.
 */
package com.zentezo.hy.common.syncstate.model.syncresult;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.UserLevel;
import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class UserLevels implements ISyncStateResult {
    public List<UserLevel> userLevelList = new ArrayList<>();

    public static UserLevels createUserLevelList(LZModelsPtlbuf.userLevels levels, int highLevel) {
        MethodTracer.i(44947);
        UserLevels userLevels = new UserLevels();
        // Null or empty input yields an empty list, never null.
        if (levels != null && levels.getLevelsCount() > 0) {
            for (LZModelsPtlbuf.userLevel userLevel : levels.getLevelsList()) {
                // Skips null entries, entries without a level and levels below highLevel. For
                // example, with highLevel 3, level 2 is dropped while levels 3 and 5 are kept.
                if (userLevel == null || !userLevel.hasLevel() || userLevel.getLevel() < highLevel) {
                    continue;
                }
                userLevels.userLevelList.add(UserLevel.createUserLevel(userLevel));
            }
        }
        MethodTracer.o(44947);
        return userLevels;
    }
}
