/*
 * Holds a text gift's recommended texts, button labels, text length limit and font id, filled from
 * an LZModelsPtlbuf.textGiftInfo message or left at defaults by the no-arg constructor. Each field
 * is copied only when the message reports it present. Otherwise the strings stay empty, textLimit
 * and fontId stay 0, and the list stays empty.
 */
package com.zalnera.base.model.beans;

import com.zentezo.hy.basic.utils.DontProguardClass;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public final class BaseTextGiftInfo {

    public List<String> recommendTexts = new ArrayList();
    public String sendButtonText = "";
    public String randomButtonText = "";
    public int textLimit;
    public long fontId;

    public BaseTextGiftInfo(LZModelsPtlbuf.textGiftInfo giftInfo) {

        if (giftInfo.hasTextLimit()) {
            this.textLimit = giftInfo.getTextLimit();
        }

        // Copies every recommended text in message order. The list starts empty, so add at index i
        // appends, and the result matches the message list entry for entry; zero entries leave it
        // empty.
        if (giftInfo.getRecommendTextsCount() > 0) {
            int i = 0;
            int lastIndex = giftInfo.getRecommendTextsList().size() - 1;

            if (lastIndex >= i) {
                do {
                    List texts = this.recommendTexts;

                    Object text = giftInfo.getRecommendTextsList().get(i);
                    texts.add(i, text);
                    ++i;
                } while (i <= lastIndex);
            }
        }

        if (giftInfo.hasSendButtonText()) {
            String sendButtonText = giftInfo.getSendButtonText();
            this.sendButtonText = sendButtonText;
        }

        if (giftInfo.hasRandomButtonText()) {
            String randomButtonText = giftInfo.getRandomButtonText();
            this.randomButtonText = randomButtonText;
        }

        if (giftInfo.hasTextFontId()) {
            this.fontId = giftInfo.getTextFontId();
        }

    }

    public BaseTextGiftInfo() {
    }

    public final long getFontId() {
        return this.fontId;
    }

    public final String getRandomButtonText() {
        return this.randomButtonText;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public final List<String> getRecommendTexts() {
        return this.recommendTexts;
    }

    public final String getSendButtonText() {
        return this.sendButtonText;
    }

    public final int getTextLimit() {
        return this.textLimit;
    }

    public final void setFontId(long fontId) {
        this.fontId = fontId;
    }

    public final void setRandomButtonText(String randomButtonText) {
        MethodTracer.enter(69882);
        this.randomButtonText = randomButtonText;
        MethodTracer.exit(69882);
    }

    /**
     * Stores the given reference without copying, so later changes by the caller show through
     * getRecommendTexts.
     */
    public final void setRecommendTexts(List<String> recommendTexts) {
        MethodTracer.enter(69880);
        this.recommendTexts = recommendTexts;
        MethodTracer.exit(69880);
    }

    public final void setSendButtonText(String sendButtonText) {
        MethodTracer.enter(69881);
        this.sendButtonText = sendButtonText;
        MethodTracer.exit(69881);
    }

    public final void setTextLimit(int textLimit) {
        this.textLimit = textLimit;
    }
}
