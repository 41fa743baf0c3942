/*
 * Task posted by SvgaParseCompletion that hands the parsed entity, with the message and emotion
 * info its owner captured, to the row's playSvgaEntity.
 */
package com.dorvinia.cylavik.livebusiness.common.comment.views;

import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaPlayRunnable implements Runnable {
    final SvgaParseCompletion owner;
    final SVGAVideoEntity entity;
    SvgaPlayRunnable(SvgaParseCompletion owner, SVGAVideoEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        owner.item.playSvgaEntity(owner.chatMessage, entity, owner.seatInfo);
    }
}
