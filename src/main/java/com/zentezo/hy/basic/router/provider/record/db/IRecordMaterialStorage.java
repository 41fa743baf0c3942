/*
 * Storage lookup mapping one material id to its list of jockey ids.
 */
package com.zentezo.hy.basic.router.provider.record.db;

import java.util.List;

public interface IRecordMaterialStorage {
    List<Long> getMaterialJockeys(long materialId);
}
