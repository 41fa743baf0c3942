/*
 * Module class that extends AccompanyModuleBase and implements BasicISyreNorModuleService. Its
 * initBuildTable ignores the given map.
 */
package app.syrenor;

import com.zentezo.hy.basic.router.provider.square.BasicISyreNorModuleService;

import java.util.HashMap;

import app.registry.AccompanyModuleBase;

public final class SyreNorModule extends AccompanyModuleBase implements BasicISyreNorModuleService {

    @Override
    public void initBuildTable(HashMap daoList) {
    }
}
