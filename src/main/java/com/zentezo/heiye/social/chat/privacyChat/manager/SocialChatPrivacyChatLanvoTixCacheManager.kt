/*
 * Provides one lazily created, process-wide instance that holds a current index and a key set.
 * updateCurrentIndex returns true only for a new nonzero index, so 0→3 gives true and 3→3 gives
 * false. resetIfCurrent clears the index only when it matches.
 */
package com.zentezo.heiye.social.chat.privacyChat.manager

class SocialChatPrivacyChatLanvoTixCacheManager private constructor() {
    companion object {
        private val instance by lazy {
            SocialChatPrivacyChatLanvoTixCacheManager()
        }

        fun get(): SocialChatPrivacyChatLanvoTixCacheManager = instance
    }

    var currentIndex = 0

    /**
     * LinkedHashSet keeps keys in insertion order and ignores duplicates.
     */
    val cachedKeys: MutableSet<Any> = LinkedHashSet()

    fun updateCurrentIndex(index: Int): Boolean {
        if (index == 0) {
            return false
        }
        if (this.currentIndex == index) {
            return false
        }
        this.currentIndex = index
        return true
    }

    fun resetIfCurrent(index: Int) {
        if (currentIndex == index) {
            currentIndex=0
        }
    }
}
