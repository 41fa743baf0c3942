/*
 * Declares the social module's database service as an IBaseDBService that hands out three storage
 * objects, for conversations, the notify list and program messages.
 */
package com.zentezo.hy.basic.router.provider.social;

import com.zentezo.hy.basic.router.provider.IBaseDBService;
import com.zentezo.hy.basic.router.provider.social.db.IConversationStorage;
import com.zentezo.hy.basic.router.provider.social.db.INotifyListStorage;
import com.zentezo.hy.basic.router.provider.social.db.IProgramMessageStorage;

public interface ISocialModuleDBService extends IBaseDBService {
    IConversationStorage getConversationStorage();

    INotifyListStorage getNotifyListStorage();

    IProgramMessageStorage getProgramMessageStorage();
}
