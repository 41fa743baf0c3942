/*
 * Declares an empty interface in the state package with no members.
 */
package com.zentezo.seal.state

interface SealSdkStatus
