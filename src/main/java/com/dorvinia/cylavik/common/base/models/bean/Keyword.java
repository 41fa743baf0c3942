/*
 * Holds one keyword with its type, text, action, description, highlight flag and report data,
 * built field by field from a protobuf keyword. equals and hashCode compare all six fields, so two
 * keywords built from identical messages match in sets and maps. word and mDescription start as
 * empty strings, so an absent protobuf field leaves them "" rather than null, while mAction and
 * reportData stay null.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.UnsupportedEncodingException;

public class Keyword {
    /*
     * 关键字类型
     */
    public int type;
    /*
     * 关键字
     */
    public String word = "";

    /*
     * 动作
     */
    public String mAction;

    public String mDescription = "";

    public boolean isHighlight;

    public String reportData;

    @Override
    public boolean equals(Object o) {
        MethodTracer.enter(69784);
        if (this == o) {
            MethodTracer.exit(69784);
            return true;
        }
        if (o != null && Keyword.class == o.getClass()) {
            Keyword that = (Keyword)o;

            if (type != that.type) {
                MethodTracer.exit(69784);
                return false;
            }

            if (isHighlight != that.isHighlight) {
                MethodTracer.exit(69784);
                return false;
            }

            if (word != null ? !word.equals(that.word) : that.word != null) {
                MethodTracer.exit(69784);
                return false;
            }

            if (mAction != null ? !mAction.equals(that.mAction) : that.mAction != null) {
                MethodTracer.exit(69784);
                return false;
            }

            if (mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null) {
                MethodTracer.exit(69784);
                return false;
            }

            boolean b = reportData != null ? reportData.equals(that.reportData) : that.reportData == null;
            MethodTracer.exit(69784);
            return b;
        } else {
            MethodTracer.exit(69784);
            return false;
        }
    }

    @Override
    public int hashCode() {
        MethodTracer.enter(69785);
        int result = type;
        result = 31 * result + (word != null ? word.hashCode() : 0);
        result = 31 * result + (mAction != null ? mAction.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (isHighlight ? 1 : 0);
        result = 31 * result + (reportData != null ? reportData.hashCode() : 0);
        MethodTracer.exit(69785);
        return result;
    }

    public Keyword() {

    }

    /**
     * Copies only the fields the message marks as present; the rest keep their defaults.
     */
    public Keyword(LZModelsPtlbuf.keyword pbkeyword) {
        if (pbkeyword.hasType()) {
            type = pbkeyword.getType();
        }
        if (pbkeyword.hasWord()) {
            word = pbkeyword.getWord();
        }
        if (pbkeyword.hasAction()) {
            mAction = pbkeyword.getAction();
        }
        if (pbkeyword.hasDescription()) {
            mDescription = pbkeyword.getDescription();
        }

        if (pbkeyword.hasIsHighlight()) {
            isHighlight = pbkeyword.getIsHighlight();
        }

        // reportData arrives as bytes and is decoded as UTF-8; the exception path cannot occur
        // because every Java platform supports UTF-8, and reportData would stay null.
        if (pbkeyword.hasReportData()) {
            try {
                reportData = new String(pbkeyword.getReportData().toByteArray(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
