package com.zentezo.component.auth.base.bean

/**
 * The avatar a platform sign-in is asked to give back: a picture of a given size, or one with
 * rounded corners of a given radius.
 */
sealed class AuthAvatarSpec {

    class Size(val width: Int, val height: Int) : AuthAvatarSpec()

    class Radius(val radius: Int) : AuthAvatarSpec()
}
