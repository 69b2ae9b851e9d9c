/*
 * Wraps NavUriUtils.parse so callers get a Uri from a string.
 */
package androidx.navigation

import android.net.Uri

fun NavUri(uriString: String): Uri {
    return NavUriUtils.parse(uriString)
}
