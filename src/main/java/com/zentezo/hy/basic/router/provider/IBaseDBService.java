package com.zentezo.hy.basic.router.provider;

import java.util.HashMap;

/**
 * A module service that owns database tables. AccountStorage passes one map to every module's
 * initBuildTable, and each module puts the tables it builds into it.
 */
public interface IBaseDBService extends IBaseService {

    void initBuildTable(HashMap<String, Object> tables);
}
