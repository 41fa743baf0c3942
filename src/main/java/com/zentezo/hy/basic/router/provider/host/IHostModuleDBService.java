package com.zentezo.hy.basic.router.provider.host;

import app.storage2.UserPlusStorage;

import com.zentezo.hy.basic.router.provider.IBaseDBService;
import com.zentezo.hy.basic.router.provider.host.db.IAnimEffectStorage;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

/**
 * The host module's database service: its tables, and the stores of the account that is logged
 * in.
 */
public interface IHostModuleDBService extends IBaseDBService {

    IAnimEffectStorage getAnimEffectStorage();

    SessionDBHelper getAccountSessionDBHelper();

    UserPlusStorage getUserPlusStorage();
}
