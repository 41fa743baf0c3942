package com.dorvinia.lizhi.miletro.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signing service's answer to an authorization query, handed from the authorize page to the
 * status page in an intent.
 */
@Parcelize
class AuthorizeResult : Parcelable
