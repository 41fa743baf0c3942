package com.zentezo.navigator_lzflutter.router.view.custom

import androidx.fragment.app.FragmentActivity

/**
 * The fragment-based container activity of a Flutter page, opened with the page's route in the
 * "url" extra. The Flutter engine here is the stand-in under stubs/, so the container shows
 * nothing of its own.
 */
open class LZFlutterBoostFragmentActivity : FragmentActivity()
