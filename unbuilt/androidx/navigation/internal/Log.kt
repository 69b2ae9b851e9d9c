/*
 * Sends info-level messages to android.util.Log.i with the given tag.
 */
package androidx.navigation.internal

internal class Log {

    companion object {

        fun i(tag: String, message: String) {
            android.util.Log.i(tag, message)
        }
    }
}
