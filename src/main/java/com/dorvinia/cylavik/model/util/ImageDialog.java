/*
 * Holds the settings of an image dialog and fills them from its protocol-buffer form.
 * parseFromPtlbuf copies each field only when the message reports it present. Absent fields keep
 * whatever the object held before, which for a fresh instance are the defaults declared below.
 */
package com.dorvinia.cylavik.model.util;

import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageDialog {

    public long id = 0;
    public Action action = null;
    public int delay = 0;
    public int endTime = 0;
    public int startTime = 0;
    public String image;
    public int showNeverRemind = 0;
    public int interval = 0;
    public float aspect;

    /**
     * parseFromPtlbuf never sets condition, so it stays null unless it is assigned directly.
     */
    public Condition condition = null;

    public ImageDialog() {
    }

    public void parseFromPtlbuf(LZModelsPtlbuf.imageDialog dialog) {
        if (dialog.hasId()) {
            this.id = dialog.getId();
        }
        if (dialog.hasAction()) {
            try {
                Logger2.i("action=%s", dialog.getAction());
                // The action arrives as a JSON string. On a parse error the exception is logged
                // and action keeps its previous value.
                this.action = Action.parseJson(new JSONObject(dialog.getAction()), "");
            } catch (JSONException e) {
                Logger2.e(e);
            }
        }
        if (dialog.hasAspect()) {
            this.aspect = dialog.getAspect();
        }
        if (dialog.hasDelay()) {
            this.delay = dialog.getDelay();
        }
        if (dialog.hasEndTime()) {
            // The explicit cast narrows the protocol value to an int.
            this.endTime = (int) dialog.getEndTime();
        }
        if (dialog.hasStartTime()) {
            this.startTime = (int) dialog.getStartTime();
        }
        if (dialog.hasImage()) {
            this.image = dialog.getImage();
        }
        if (dialog.hasInterval()) {
            this.interval = dialog.getInterval();
        }
        if (dialog.hasShowNeverRemind()) {
            // The boolean is stored as 1 for true and 0 for false.
            this.showNeverRemind = dialog.getShowNeverRemind() ? 1 : 0;
        }
    }

}
