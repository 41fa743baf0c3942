/*
 * Implements the home module's database-initialization hook; initBuildTable registers no tables
 * and leaves the passed map unchanged.
 */
package app.home;

import com.zentezo.hy.basic.router.provider.home.IHomeModuleDBService;

import app.registry.AccompanyModuleBase;

import java.util.HashMap;

/**
 * 首页模块数据库初始化类
 */

public final class HomeModuleDbService extends AccompanyModuleBase implements IHomeModuleDBService {
    @Override
    public void initBuildTable(HashMap buildTables) {

    }
}
