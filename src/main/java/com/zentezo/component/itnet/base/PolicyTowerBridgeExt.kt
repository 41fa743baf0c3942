package com.zentezo.component.itnet.base

/**
 * Same as [policyTowerBridge], in the call form.
 */
fun ITNet.getPolicyTowerBridge(): PolicyTowerBridge? = policyTowerBridge
