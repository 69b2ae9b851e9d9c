/*
 * Runs under Robolectric against the app's built resources and checks that resource ids, an app
 * string, the theme's style entry and the package name come out as the assertions expect.
 */
package com.selvalin

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun resourceTableGivesTheIdsOfRJava() {
        val res = ApplicationProvider.getApplicationContext<MyApplication>().resources
        // The type name comes from the literal id and the entry name from the generated R
        // constant.
        assertEquals("drawable/home", res.getResourceTypeName(2131231108) + "/" + res.getResourceEntryName(R.drawable.home))
        assertEquals("layout/activity_splash", res.getResourceTypeName(2131558429) + "/" + res.getResourceEntryName(R.layout.activity_splash))
        assertEquals("Velriza", res.getString(2131886108))
        assertEquals("Theme.Velriza", res.getResourceEntryName(R.style.Theme_Velriza))
        assertEquals("com.velriza", ApplicationProvider.getApplicationContext<MyApplication>().packageName)
    }
}
