/*
 * Handles a gender pick from the tab layout by closing the gender popup, if there is one, and
 * storing the new gender on the fragment. It then saves the gender, refreshes the tab content and
 * reports the choice.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.fragments

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.utils.AppPreferences
import common.base.social.player.find.report.event.FindPlayerReporter

import kotlin.jvm.functions.Function1

class FindPlayerDynamicFragmentInitTabLayoutLambda(private val fragment: FindPlayerDynamicFragment) : Function1<Int, Unit> {
    override fun invoke(gender: Int) {
        MethodTracer.enter(113339)

        fragment.choseSexPopWindow?.dismiss()
        fragment.setGender(gender)

        // The gender is read back through getGender(), so the saved and reported values are
        // whatever the fragment holds after setGender.
        AppPreferences.saveGender(fragment.getGender())
        fragment.getGenderText(fragment.getGender())
        fragment.refreshOnTabVisible(false)
        FindPlayerReporter.onGenderSelected(fragment.getCurrentPageId(), fragment.getGenderText(fragment.getGender()))
        MethodTracer.exit(113339)
    }
}
