/*
 * Builds a label from its protobuf form, with a cover photo only when an icon is present.
 */
package com.zentezo.hy.basic.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class Label {

    public long id;
    public String name;
    public Photo cover;
    public int rank;
    public long classId;

    public Label(LZModelsPtlbuf.label l) {
        // A null source returns early, leaving id, classId and rank at 0 and name and cover null.
        if (l == null) {
            return;
        }
        id = l.getId();
        name = l.getName();
        classId = l.getLabelClassId();
        if (l.hasIcon()) {
            cover = new Photo(l.getIcon());
        }
        rank = l.getRank();
    }

}
