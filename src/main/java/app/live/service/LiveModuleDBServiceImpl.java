/*
 * Adds the live module's table objects to a caller-supplied map keyed by each table's name,
 * covering gift groups, red-packet reminders, gift products and emotions.
 */
package app.live.service;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.live.db.ILiveModuleDBService;

import app.common.Logger2;

import emotion.EmotionDao;

import lorrefen.LiveGiftGroupTable;
import lorrefen.LiveGiftProductTable;

import java.util.HashMap;

import redpacket.RedPacketRemindDao;

public class LiveModuleDBServiceImpl implements ILiveModuleDBService {
    @Override
    public void initBuildTable(HashMap hashTables) {
        MethodTracer.i(13424);
        Logger2.log("LiveModuleDBServiceImp initBuildTable");
        // The map is a raw HashMap, so keys and values go in unchecked. Because each key is the
        // table's getName(), putting a table whose name is already present replaces the earlier
        // entry.
        LiveGiftGroupTable liveGiftGroupTable = new LiveGiftGroupTable();
        hashTables.put(liveGiftGroupTable.getName(), liveGiftGroupTable);
        LiveGiftGroupTable liveGiftGroupTable2 = new LiveGiftGroupTable();
        hashTables.put(liveGiftGroupTable2.getName(), liveGiftGroupTable2);
        RedPacketRemindDao.RedPacketRemindTable redPacketRemindTable = new RedPacketRemindDao.RedPacketRemindTable();
        hashTables.put(redPacketRemindTable.getName(), redPacketRemindTable);
        LiveGiftProductTable liveGiftProductTable = new LiveGiftProductTable();
        hashTables.put(liveGiftProductTable.getName(), liveGiftProductTable);
        EmotionDao.EmotionTable emotionTable = new EmotionDao.EmotionTable();
        hashTables.put(emotionTable.getName(), emotionTable);
        MethodTracer.o(13424);
    }
}
