/*
 * Declares no members, so it serves only as a common type.
 */
package com.zentezo.component.auth.base.bean

interface AuthInfoDetail
