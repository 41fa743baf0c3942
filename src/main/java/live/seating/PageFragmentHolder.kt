/*
 * Holds a single Fragment, so it can be passed around as one typed object.
 */
package live.seating

import androidx.fragment.app.Fragment

class PageFragmentHolder(val pageFragment: Fragment)
