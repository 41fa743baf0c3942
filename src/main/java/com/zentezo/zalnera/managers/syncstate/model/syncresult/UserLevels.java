/*
 * Sync result holding user levels, built by filtering a protobuf level list against a minimum
 * level.
 */
package com.zentezo.zalnera.managers.syncstate.model.syncresult;

import com.zentezo.hy.common.syncstate.model.ISyncStateResult;
import com.zentezo.hy.basic.temp.user.bean.UserLevel;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class UserLevels implements ISyncStateResult {

    public List<UserLevel> userLevelList;

    public UserLevels(){
        userLevelList =new ArrayList<>();
    }

    /**
     * Keeps entries that are non-null, carry a level and have level >= minLevel, in input order:
     * with minLevel 3, levels 2, 3 and 5 yield 3 and 5. A null or empty input gives an empty list,
     * never null.
     */
    public static UserLevels createUserLevelList(LZModelsPtlbuf.userLevels pbLevels ,int minLevel){
        UserLevels userLevels =new UserLevels();
        if(pbLevels !=null&&pbLevels.getLevelsCount()>0){
            for(LZModelsPtlbuf.userLevel userLevel:pbLevels.getLevelsList()){
                if(userLevel !=null&& userLevel.hasLevel()&&userLevel.getLevel()>=minLevel) {
                    userLevels.userLevelList.add(UserLevel.createUserLevel(userLevel));
                }
            }
        }
        return userLevels;
    }
}
