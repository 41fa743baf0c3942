/*
 * Holds one avatar URL for an item in a team's user list.
 */
package com.zentezo.bizarch.dolphin.gardator.pkresult

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel

data class DolphinRoundPKResultTeamUserItemViewModel(val avatarURL: String) : IDolphinViewModel
