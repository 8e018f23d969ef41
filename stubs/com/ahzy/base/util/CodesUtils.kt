// Stand-in for the app maker's framework (com.ahzy.base.util), not available: the request-signing digest (lowercase MD5 hex;
// the original algorithm cannot be had).
package com.ahzy.base.util

import java.security.MessageDigest

object CodesUtils {

    @JvmStatic
    fun encode(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
