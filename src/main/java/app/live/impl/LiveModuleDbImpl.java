/*
 * Adds no live tables: initBuildTable neither reads nor changes anything in the given map.
 */
package app.live.impl;

import com.zentezo.hy.basic.router.provider.live.db.ILiveModuleDBService;

import java.util.HashMap;

import app.registry.AccompanyModuleBase;

public class LiveModuleDbImpl extends AccompanyModuleBase implements ILiveModuleDBService {
    @Override
    public void initBuildTable(HashMap map) {

    }
}
