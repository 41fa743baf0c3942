package com.zentezo.bizarch.conch.constants

/**
 * How an accompaniment is encrypted: NORMAL is decrypted to a file, ENHANCED stays encrypted on
 * disk. The codes are not given in the tree; they follow the order here.
 */
enum class ConchAudioEncryptionMode(val value: Int) {
    NORMAL(0),
    ENHANCED(1);

    companion object {
        /** The song's server resource type names the mode by code or name; anything else is NORMAL. */
        fun fromServerResourceType(type: String): ConchAudioEncryptionMode =
            values().firstOrNull { it.value.toString() == type || it.name.equals(type, true) } ?: NORMAL
    }
}
