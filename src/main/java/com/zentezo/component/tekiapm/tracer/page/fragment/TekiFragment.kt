package com.zentezo.component.tekiapm.tracer.page.fragment

import androidx.fragment.app.Fragment

/**
 * Base fragment of the page tracer: the app's fragments extend it so the tracer sees them as pages.
 */
open class TekiFragment : Fragment()
