/*
 * Runs one small deferred action on a single untyped payload, chosen by an integer case number,
 * and returns that action's result. invoke casts payload to the type the chosen case expects, so a
 * payload of the wrong type fails with ClassCastException before anything runs. Most cases hand
 * the cast payload to a static helper, set a field, or return a value read from it. Case 16 walks
 * the class loader's resources and parses each jar's central directory into a list of pairs, and
 * case 28 decodes a stored preference string into a map.
 */
package app.dispatch

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.lifecycle.i0_2
import androidx.lifecycle.s0_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavDestinationImpl
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool

import app.dispatch.h_2

import ch.s1_2

import coil.decode.BitmapFactoryDecoder

import com.selvalin.components.myRoom.AppDatabase_Impl

import e1.c6_2
import e1.u2_2

import gh.a0_2
import gh.d0_2
import gh.n0_2

import gun0912.tedimagepicker.zoom.TedImageZoomActivity

import i1.s2_2

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.concurrent.Callable

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellationException

import app.contextmenu.h1_2
import app.contextmenu.p2_2

import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

import v2.t_2

import y.w0_2

/**
 * Runs one of several small deferred actions on [payload], selected by [caseId].
 */
class CaseInvoker(@JvmField val payload: Any?, @JvmField val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any caseId outside 0..28, negative ones included, falls through to the final else branch
        // and is cast to Handshake.
        return when (caseId) {
            0 -> {
                val p = payload as h_2
                s1_2.d(p, p.k)
            }
            1 -> i0_2.c(payload as s0_2)
            2 -> NavBackStackEntry.a(payload as NavBackStackEntry)
            3 -> NavDestinationImpl.b(payload as String)
            4 -> RoomDatabase.d(payload as Runnable)
            5 -> RoomDatabase.b(payload as Callable<*>)
            6 -> SharedSQLiteStatement.a(payload as SharedSQLiteStatement)
            7 -> PassthroughConnectionPool.b(payload as PassthroughConnectionPool)
            8 -> BitmapFactoryDecoder.a(payload as BitmapFactoryDecoder)
            9 -> AppDatabase_Impl.getId(payload as AppDatabase_Impl)
            10 -> {
                val p = payload as d.c_2
                p.isEnabled = true
                Unit
            }
            11 -> {
                t_2.a(payload as d1.a_2)
                Unit
            }
            12 -> {
                (payload as u2_2).d.invoke()
                Unit
            }
            13 -> (payload as c6_2).d
            14 -> {
                (payload as LazyLayoutItemAnimator).j?.let { block ->
                    t_2.a(block)
                }
                Unit
            }
            15 -> {
                val p = payload as TedImageZoomActivity
                TedImageZoomActivity.q(p)
            }
            16 -> {
                // Collects classpath roots: plain directories and jar files opened as zip file systems.
                val p = payload as hh.i_2
                val classLoader = p.a
                val redirectedFileSystem = p.b
                // Only resources with the file protocol become roots; anything else is dropped
                // here and may still be picked up as a jar through the manifest lookup below.
                val roots = classLoader.getResources("").toList()
                    .mapNotNull {
                        if (it.protocol != "file") return@mapNotNull null
                        redirectedFileSystem to d0_2.a_2.b(d0_2.b, File(it.toURI()))
                    }
                // Each jar on the classpath exposes its own MANIFEST.MF, so this lookup yields one
                // URL per jar, in the form jar:file:/x/lib.jar!/META-INF/MANIFEST.MF.
                val manifests = classLoader.getResources("META-INF/MANIFEST.MF").toList()
                    .mapNotNull {
                        val url = it.toString()
                        val bangIndex = url.lastIndexOf("!")
                        if (!url.startsWith("jar:file:") || bangIndex == -1) return@mapNotNull null
                        // substring(4, bangIndex) drops the leading jar: and everything from the
                        // last bang, so the example above becomes file:/x/lib.jar.
                        val file = URI.create(url.substring(4, bangIndex))
                        val zipPath = d0_2.a_2.b(d0_2.b, File(file))
                        val fileHandle = redirectedFileSystem.openReadOnly(zipPath)
                        val zipFile = try {
                            // 22 is the byte count the record read below needs: a 4-byte
                            // signature, four 2-byte counts, a 4-byte size that is skipped, a
                            // 4-byte offset and a 2-byte comment length.
                            var scanOffset = fileHandle.size() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.size())
                            }
                            // The comment length is masked to 0..65535, so searching back at most
                            // 65536 bytes past the minimum position covers the longest possible
                            // trailing comment; files smaller than that stop at offset 0.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            var found: n0_2? = null
                            // Scan backwards for the end of central directory record.
                            do {
                                val eocdSource = a0_2.b(fileHandle.j(scanOffset))
                                var eocd: hh.g_2? = null
                                var comment = ""
                                try {
                                    // A 4-byte match alone is not proof, since comment bytes can
                                    // contain the same value; the search keeps moving back one
                                    // byte at a time until it matches.
                                    if (eocdSource.readIntLe() == 101010256) {
                                        val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDirectory = eocdSource.readShortLe().toInt() and 0xffff
                                        val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                        // Entry counts that differ between the two count fields,
                                        // or a nonzero disk number, are rejected rather than
                                        // parsed.
                                        if (entryCount != (eocdSource.readShortLe().toInt() and 0xffff).toLong() ||
                                            diskNumber != 0 || diskWithCentralDirectory != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        eocdSource.skip(4L)
                                        // Masking keeps the unsigned 32-bit offset positive;
                                        // without it, offsets past 2 GB would turn negative.
                                        val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                        val commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                                        eocd = hh.g_2(entryCount, centralDirectoryOffset, commentByteCount)
                                        comment = eocdSource.readUtf8(eocd.c.toLong())
                                    }
                                } finally {
                                    eocdSource.close()
                                }
                                if (eocd != null) {
                                    var record: hh.g_2 = eocd
                                    // The locator read below spans 20 bytes (4 + 4 + 8 + 4) and
                                    // sits directly before the record found above, so it is only
                                    // looked for when there is room for it.
                                    val zip64LocatorOffset = scanOffset - 20
                                    if (zip64LocatorOffset > 0L) {
                                        a0_2.b(fileHandle.j(zip64LocatorOffset)).use { locator ->
                                            if (locator.readIntLe() == 117853008) {
                                                val diskWithZip64Record = locator.readIntLe()
                                                val zip64RecordOffset = locator.readLongLe()
                                                if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                a0_2.b(fileHandle.j(zip64RecordOffset)).use { zip64Record ->
                                                    val signature = zip64Record.readIntLe()
                                                    if (signature != 101075792) {
                                                        throw IOException(
                                                            "bad zip: expected " + hh.o_2.b(101075792) +
                                                                " but was " + hh.o_2.b(signature)
                                                        )
                                                    }
                                                    zip64Record.skip(12L)
                                                    val diskNumber = zip64Record.readIntLe()
                                                    val diskWithCentralDirectory = zip64Record.readIntLe()
                                                    val entryCount = zip64Record.readLongLe()
                                                    if (entryCount != zip64Record.readLongLe() ||
                                                        diskNumber != 0 || diskWithCentralDirectory != 0
                                                    ) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    zip64Record.skip(8L)
                                                    val centralDirectoryOffset = zip64Record.readLongLe()
                                                    // Only the count and the central directory offset
                                                    // are replaced; the comment length from the first
                                                    // record is kept.
                                                    record = hh.g_2(entryCount, centralDirectoryOffset, record.c)
                                                }
                                            }
                                        }
                                    }
                                    val entries = ArrayList<hh.k_2>()
                                    // Entries are read in order from the central directory offset,
                                    // exactly record.a times; a short or corrupt directory
                                    // surfaces as an exception from the entry reader.
                                    a0_2.b(fileHandle.j(record.b)).use { centralDirectory ->
                                        var entryIndex = 0L
                                        while (entryIndex < record.a) {
                                            val entry = hh.o_2.c(centralDirectory)
                                            // An entry whose local header would start at or after
                                            // the central directory cannot be valid, so the whole
                                            // jar is rejected.
                                            if (entry.h >= record.b) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            // Entries failing this check are read past but not
                                            // kept, so the map built below may hold fewer entries
                                            // than record.a.
                                            if (hh.i_2.a_2.a(hh.i_2.d, entry.a)) {
                                                entries.add(entry)
                                            }
                                            entryIndex += 1L
                                        }
                                    }
                                    found = n0_2(zipPath, redirectedFileSystem, hh.o_2.a(entries), comment)
                                    // The first matching record ends the search; without the break
                                    // the loop would go on scanning earlier offsets.
                                    break
                                }
                                scanOffset += -1L
                            } while (scanOffset >= stopOffset)
                            // Reached when the whole window from the end down to stopOffset held
                            // no matching signature.
                            found ?: throw IOException("not a zip: end of central directory signature not found")
                        } catch (e: Throwable) {
                            // On failure the handle is closed before rethrowing, and a close error
                            // is attached as suppressed so the parse error stays the one reported.
                            try {
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // On success the handle is closed too, and any close error is discarded
                        // since the parsed result is already complete.
                        try {
                            fileHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        zipFile to hh.i_2.e
                    }
                // Directory roots come first, then jars, each in the order the class loader
                // returned them.
                roots + manifests
            }
            17 -> {
                val p = payload as b2.d_2
                // Returns the payload itself after the cast, so a wrong type fails here instead of
                // later.
                p
            }
            18 -> {
                val p = payload as s2_2
                // Both the continuation lookup and the state check happen under the lock on p.b,
                // so they see one consistent state.
                val continuation = synchronized(p.b) {
                    val cont = p.z()
                    // p.z() has already run when this check throws, so any state it changed stays
                    // changed on the cancellation path.
                    if (p.t.value <= s2_2.d_2.ShuttingDown) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            p.d
                        )
                    }
                    cont
                }
                // Resuming after the lock is released keeps the resumed code from running while
                // p.b is held; a null continuation means nothing is resumed.
                continuation?.resume(Unit)
                Unit
            }
            19 -> {
                val p = payload as k6.e_2
                // A new observer is created and added on every call, so invoking this case twice
                // registers two observers.
                p.lifecycle.addObserver(k6.a_2(p))
                Unit
            }
            // Returns the cast payload unchanged; the cast is the only check.
            20 -> payload as g3.b_2
            21 -> {
                val p = payload as x.k_2
                p.a.value = x.k_2.a_2.a_3.a
                Unit
            }
            // Builds and returns a new p2_2 around the payload rather than calling anything on it.
            22 -> p2_2(payload as w0_2)
            23 -> (payload as h1_2).d()
            24 -> s3.k_2.a((payload as s3.l_2).c())
            // Cases 25 and 26 return a fresh iterator over an array or any Iterable and start no
            // iteration themselves.
            25 -> (payload as Array<*>).iterator()
            26 -> (payload as Iterable<*>).iterator()
            27 -> {
                val p = (payload as EmojiPickerView)
                p.emojiPickerItems
            }
            28 -> {
                with(payload as n5.d0_2) {
                    // A missing key yields an empty map, not null.
                    val saved = a.getString("pref_key_sticky_variant", null)
                    if (saved == null) {
                        LinkedHashMap<String, String>()
                    } else {
                        // Pairs are separated by | and split on =; a pair without exactly one =
                        // maps to an empty key and value, and duplicate keys keep the last value,
                        // so a=1|b|a=2 gives {a=2, ""=""}.
                        saved.split("|").associate { pair ->
                            val parts = pair.split("=").takeIf { it.size == 2 }
                            parts?.let { it[0] to it[1] } ?: "" to ""
                        }.toMutableMap()
                    }
                }
            }
            else -> ConnectPlan.b(payload as Handshake)
        }
    }
}
