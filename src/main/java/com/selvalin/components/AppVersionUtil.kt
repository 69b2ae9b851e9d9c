/*
 * Reads this app's own version name and version code from PackageManager.
 */
package com.selvalin.components

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppVersionUtil {
    /**
     * A null versionName becomes an empty string.
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * PackageInfoCompat returns the full long version code on every API level.
     */
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
