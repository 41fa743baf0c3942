/*
 * Empty marker interface for platform services; it declares no members.
 */
package com.zentezo.hy.live.component.common.contract

interface LiveIBasePlatformServiceContract
