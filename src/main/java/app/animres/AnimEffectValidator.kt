package app.animres

import com.zalnera.loach.download.bean.AnimEffect

/**
 * Checks an effect before it is queued for download: it needs an http(s) url and an md5 of 32
 * hex digits, since the downloaded zip is verified against that md5.
 */
class AnimEffectValidator {

    companion object {
        val instance = AnimEffectValidator()

        private val MD5_PATTERN = Regex("^[0-9a-fA-F]{32}$")
    }

    fun isValid(effect: AnimEffect): Boolean {
        val url = effect.url?.trim().orEmpty()
        val md5 = effect.md5?.trim().orEmpty()
        val validUrl = url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)
        val validMd5 = MD5_PATTERN.matches(md5)
        if (!validUrl || !validMd5) {
            AnimLogger.info("AnimEffectValidator: drop effect ${effect.effectId}, validUrl = $validUrl, validMd5 = $validMd5")
        }
        return validUrl && validMd5
    }
}
