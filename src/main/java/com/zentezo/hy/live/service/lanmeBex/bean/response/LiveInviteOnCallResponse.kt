/*
 * Adds nothing beyond what LiveBaseNetworkResponse already carries.
 */
package com.zentezo.hy.live.service.lanmeBex.bean.response

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse

class LiveInviteOnCallResponse : LiveBaseNetworkResponse()
