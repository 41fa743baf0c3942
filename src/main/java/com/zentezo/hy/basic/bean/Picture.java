/*
 * One picture in a grouped, ordered list. It is built from protobuf with the server id as listId,
 * and getEditPicture returns an empty placeholder marked as edit state with no photo.
 */
package com.zentezo.hy.basic.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class Picture {
    public long localId;
    public long groupId;//分组Id
    public long listId;// 排序id
    public Photo photo;
    public int type;//类型
    private boolean isEdit;//是否编辑状态

    public Picture() {
    }

    public Picture(LZModelsPtlbuf.picture p) {
        listId = p.getId();
        // localId, groupId and type stay 0 on this path.
        photo = new Photo(p.getPhoto());
    }

    public static Picture getEditPicture() {
        Picture picture = new Picture();
        picture.isEdit = true;
        return picture;
    }

    @Override
    public String toString() {
        // The original file is printed only when photo is non-null.
        return "localId =" + localId + ",groupId=" + groupId + ",listId=" + listId + ",type=" + type + (photo == null ? "" : (",original photo=" + photo.original.file));
    }
}
