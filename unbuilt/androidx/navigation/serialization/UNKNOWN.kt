package androidx.navigation.serialization

import android.os.Bundle
import androidx.navigation.NavType

// Placeholder type for arguments whose real NavType is not known; it never stores or reads a value.
internal object UNKNOWN : NavType<String>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): String? {
        return null
    }

    override fun getName(): String {
        return "unknown"
    }

    /**
     * Ignores its input and always returns the text "null", never a Kotlin null.
     */
    override fun parseValue(value: String): String {
        return "null"
    }

    override fun put(bundle: Bundle, key: String, value: String) {

    }

}
