// Stand-in for the multitype library's item marker (me.drakeet.multitype.Item, multitype 2.x; the
// 3.5.0 artifact in the build dropped it): the type that list items implement, with no members.
package me.drakeet.multitype;

public interface Item {
}
