/*
 * Declares an empty interface, so implementers need provide no members.
 */
package com.zentezo.heiye.mine.profile.buddy.lanvoTix.contract

interface MineProfileBuddyLanvoTixContract {
}
