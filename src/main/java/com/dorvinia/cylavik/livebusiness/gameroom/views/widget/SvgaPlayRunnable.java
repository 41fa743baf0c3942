/*
 * Runs on the row's message queue after the delay and calls playSvgaEntity with the message and
 * emotion info stored in its completion, so the message played is the one captured at load time.
 */
package com.dorvinia.cylavik.livebusiness.gameroom.views.widget;

import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaPlayRunnable implements Runnable {
    final SvgaParseCompletion completion;
    final SVGAVideoEntity entity;

    SvgaPlayRunnable(final SvgaParseCompletion completion, final SVGAVideoEntity entity) {
        this.completion = completion;
        this.entity = entity;
    }

    @Override
    public void run() {
        completion.item.playSvgaEntity(completion.message, entity, completion.emotionInfo);
    }
}
