// Stand-in for MultiType 2's Item, the marker that list items implement (MultiType 3 on Maven
// Central, which serves the rest of the library, no longer has it).
package me.drakeet.multitype;

public interface Item {
}
