/*
 * Marker interface with no members, so implementing it imposes no methods.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix.contract

interface LiveRoomFrameworkMainLanvoTixContract
