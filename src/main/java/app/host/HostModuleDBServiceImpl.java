/*
 * Supplies the host's database pieces. It registers the animation-effect and animation-font table
 * definitions into a caller-provided map keyed by table name. It also returns storage objects,
 * taken either from the AnimEffectStorage singleton or from AppCore's account storage.
 */
package app.host;

import app.core.AppCore;
import app.storage2.AnimEffectStorage;
import app.storage2.AnimFontStorage;
import app.storage2.UserPlusStorage;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.host.IHostModuleDBService;
import com.zentezo.hy.basic.router.provider.host.db.IAnimEffectStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import java.util.HashMap;

public class HostModuleDBServiceImpl implements IHostModuleDBService {
    @Override
    public void initBuildTable(HashMap tables) {
        MethodTracer.i(146220);
        // Each table is keyed by its own getName(). A table already in the map under the same name
        // is replaced. The raw HashMap takes these BuildTable values without a type check.
        BuildTable animEffectTable = new AnimEffectStorage.AnimEffectTable();
        tables.put(animEffectTable.getName(), animEffectTable);

        BuildTable animFontTable = new AnimFontStorage.AnimFontTable();
        tables.put(animFontTable.getName(), animFontTable);
        MethodTracer.o(146220);
    }

    @Override
    public IAnimEffectStorage getAnimEffectStorage() {
        MethodTracer.i(146221);
        AnimEffectStorage animEffectStorage = AnimEffectStorage.getInstance();
        MethodTracer.o(146221);
        return animEffectStorage;
    }

    @Override
    public SessionDBHelper getAccountSessionDBHelper() {
        MethodTracer.i(146222);
        // Both this accessor and getUserPlusStorage read through AppCore.getAccountStorage() on
        // every call, so they always reflect the current account storage.
        SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
        MethodTracer.o(146222);
        return sessionDBHelper;
    }

    @Override
    public UserPlusStorage getUserPlusStorage() {
        MethodTracer.i(146223);
        UserPlusStorage userPlusStorage = AppCore.getAccountStorage().getUserPlusStorage();
        MethodTracer.o(146223);
        return userPlusStorage;
    }
}
