// Stand-in for RecyclerView FastScroll's SectionTitleProvider: an adapter that names the section
// of a position, shown in the scroller's bubble.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
