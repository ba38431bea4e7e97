/*
 * One class implements many single-method interfaces, and the integer kind set at construction
 * picks the branch that each method runs. apply converts values: it encodes text as UTF-8, reads
 * transport contexts that have events from SQLite, writes an event to bytes, tests a cursor for
 * rows, or maps list elements into E_2 objects. d hands off to Firebase registrar factories, then
 * returns fixed codes, and c parses JSON objects into typed records, failing when required fields
 * are missing. Kind 10 builds a kind 12 handler to read its frames array, so one c call can rely
 * on another kind.
 */
package app.data

import E4.c_2

import H5.f_2

import I5.n_2

import N4.g_2

import P5.F0_2
import P5.G_2
import P5.O_2
import P5.S_2
import P5.Y_2

import R3.e_2
import R3.h_2

import U3.i

import W0.E_2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader

import client.app.l1_2

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.q_2

import app.tag.p_2

import io.realm.kotlin.CompactOnLaunchCallback
import io.realm.kotlin.Realm

import j5.w_2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.UUID

/**
 * kind is never checked. A value that no branch names falls to each method's else branch: the list
 * mapping in apply, FirebaseInstallationsRegistrar.a in d, -1 in then and Q5.a_2.a in c.
 */
class MultiModeHandler(val kind: Int) : Any(), CompactOnLaunchCallback, g_2, h6.a_2, e6.a_2, N4.c_2, q.a_2, h_2,
    f_2, c_2, e_2, b4.h_2, w_2 {

    /**
     * The result type depends on kind, and t must have the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    override fun apply(t: Any?): Any? {
        return when (this.kind) {
            14 -> {
                // Kind 14: the result of Q5.a_2.a.l is encoded with the UTF-8 charset, so a
                // non-ASCII character becomes several bytes.
                return Q5.a_2.a.l(t as F0_2).toByteArray(Charset.forName("UTF-8"))
            }
            19 -> {
                // Kind 19: the join keeps only contexts that at least one events row refers to,
                // and distinct removes a context repeated across several events. use closes the
                // cursor even if reading a row throws.
                val print = (t as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                    .use { cursor ->
                        val result = ArrayList<Any?>()
                        while (cursor.moveToNext()) {
                            // Indexes 1, 2 and 3 follow the SELECT order backend_name, priority,
                            // extras, so reordering the columns breaks this mapping. A new builder
                            // per row keeps one context's values out of the next.
                            val builder = i.a()
                            builder.L(cursor.getString(1))
                            builder.c = e4.a_2.b(cursor.getInt(2))
                            val string = cursor.getString(3)
                            var decode: ByteArray? = null
                            // extras can be SQL NULL, and then d stays null rather than an empty
                            // array. Otherwise the text is Base64-decoded with flags 0 (DEFAULT).
                            if (string != null) {
                                decode = Base64.decode(string, 0)
                            }
                            builder.d = decode
                            result.add(builder.n())
                        }
                        result
                    }
                print
            }
            24 -> {
                // Kind 24: q_2.a.s writes the event into an in-memory stream and its bytes are
                // returned. If an IOException is swallowed, the result holds whatever was written
                // before it.
                val event = t as o6.e_2
                ByteArrayOutputStream().let { outputStream ->
                    try {
                        q_2.a.s(event, outputStream)
                    } catch (e: IOException) {
                        // Writing to memory does not fail
                    }
                    outputStream.toByteArray()
                }
            }
            // Kind 20: one or more rows give true and an empty result gives false. The cursor is
            // left open for the caller.
            20 -> {
                (t as Cursor).count > 0
            }
            else -> {
                (t as List<p_2>?)?.map { workInfoSnapshotData ->
                    val progress = workInfoSnapshotData.g
                    E_2(
                        UUID.fromString(workInfoSnapshotData.a),
                        workInfoSnapshotData.b,
                        workInfoSnapshotData.c,
                        workInfoSnapshotData.f,
                        if (progress.isNotEmpty()) progress[0] as W0.i else W0.i.c,
                        workInfoSnapshotData.d,
                        workInfoSnapshotData.e
                    )
                }
            }
        }
    }

    /**
     * Ignores the location for every kind.
     */
    override fun f(latLng: LatLng) {
        return
    }

    /**
     * Picks a registrar factory by kind. Kind 1 and any unlisted kind go to
     * FirebaseInstallationsRegistrar.a.
     */
    override fun d(e: H5.w_2): Any? {
        when (this.kind) {
            0 -> {
                return AbtRegistrar.a(e)
            }
            18 -> {
                return TransportRegistrar.a(e)
            }
            17 -> {
                return TransportRegistrar.b(e)
            }
            16 -> {
                return TransportRegistrar.c(e)
            }
            5 -> {
                ExecutorsRegistrar.a
                return n_2.INSTANCE
            }
            3 -> {
                return ExecutorsRegistrar.c.get()
            }
            4 -> {
                return ExecutorsRegistrar.b.get()
            }
            2 -> {
                return ExecutorsRegistrar.a.get()
            }

            else -> {
                return FirebaseInstallationsRegistrar.a(e)
            }
        }

    }

    /**
     * Ignores the task and its outcome: kind 21 returns 403 and every other kind returns -1.
     */
    override fun then(task: Task<*>): Any? {
        when (this.kind) {
            21 -> {
                return  403
            }

            else -> {
                return -1
            }
        }

    }

    /**
     * Passes the exception on to l1_2.h, while a, which takes the same parameter, drops it.
     */
    override fun b(ex: Exception) {
        l1_2.h(ex)
    }
    override fun a(ex: Exception) {
    }

    /**
     * The compaction choice when Realm opens is left to Realm.Companion.b, given the file's total
     * and used byte counts.
     */
    override fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean {
        return Realm.Companion.b(totalBytes, usedBytes)
    }

    override fun g(param: h6.b_2) {
    }

    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any? {
        return when (kind) {
            11 -> {
                // Kind 11: keys may come in any order, and unknown keys are skipped so that extra
                // fields do not fail the parse.
                reader.beginObject()
                var baseAddress: Long? = null
                var size: Long? = null
                var name: String? = null
                var uuid: String? = null

                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "baseAddress" -> baseAddress = reader.nextLong()
                        "size" -> size = reader.nextLong()
                        "name" -> name = reader.nextString()
                            ?: throw NullPointerException("Null name")
                        "uuid" -> {
                            // uuid is optional: it is Base64 text decoded with NO_WRAP and made
                            // into a String with charset F0_2.a. When uuid is absent it stays null
                            // and still passes the check below.
                            val encodedUuid = reader.nextString()
                            uuid = String(Base64.decode(encodedUuid, Base64.NO_WRAP), F0_2.a)
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()

                // All missing required fields are gathered before failing, so the message names
                // each of them. For example, an object with only name gives "Missing required
                // properties: baseAddress size".
                val missing = StringBuilder()
                if (baseAddress == null) {
                    missing.append(" baseAddress")
                }
                if (size == null) {
                    missing.append(" size")
                }
                if (name == null) {
                    missing.append(" name")
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }

                // The check above ensures that the values behind the !! operators are non-null.
                return O_2(
                        baseAddress!!,
                        size!!,
                        name,
                        uuid
                )
            }

            // Kind 10: Q5.a_2.d reads the frames array with a kind 12 handler. c has no kind 12
            // branch, so each frame element goes to Q5.a_2.a.
            10 -> {
                reader.beginObject()
                var importance: Int? = null
                var name: String? = null
                var frames: List<*>? = null

                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "importance" -> importance = reader.nextInt()
                        "name" -> name = reader.nextString()
                            ?: throw NullPointerException("Null name")
                        "frames" -> frames = Q5.a_2.d(reader, MultiModeHandler(kind=12))
                            ?: throw NullPointerException("Null frames")
                        else -> reader.skipValue()
                    }
                }

                reader.endObject()

                // name is checked before importance here, so when both are missing the message is
                // "Missing required properties: name importance".
                val missing = StringBuilder()
                if (name == null) {
                    missing.append(" name")
                }
                if (importance == null) {
                    missing.append(" importance")
                }
                if (frames == null) {
                    missing.append(" frames")
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }

                return S_2(name, importance!!, frames)
            }

            // Kind 9: fields go straight onto the f1.i builder as they are read. Only the nested
            // rolloutVariant object has its required ids checked in this branch. A missing
            // top-level field is not reported here.
            9 -> {
                val builder = f1.i()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "rolloutVariant" -> {
                            // rolloutVariant is a nested object, and its loop must end with
                            // endObject before the outer loop reads the next name.
                            reader.beginObject()
                            var rolloutId: String? = null
                            var variantId: String? = null
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "rolloutId" -> {
                                        rolloutId = reader.nextString()
                                            ?: throw NullPointerException("Null rolloutId")
                                    }
                                    "variantId" -> {
                                        variantId = reader.nextString()
                                            ?: throw NullPointerException("Null variantId")
                                    }
                                    else -> {
                                        reader.skipValue()
                                    }
                                }
                            }
                            reader.endObject()
                            val missing = StringBuilder()
                            if (rolloutId == null) {
                                missing.append(" rolloutId")
                            }
                            if (variantId == null) {
                                missing.append(" variantId")
                            }
                            if (missing.isNotEmpty()) {
                                throw IllegalStateException("Missing required properties:$missing")
                            }
                            // builder.b is set only when a rolloutVariant key is present.
                            builder.b = Y_2(rolloutId, variantId)
                        }

                        "parameterKey" -> {
                            builder.c = reader.nextString()
                                ?: throw NullPointerException("Null parameterKey")
                        }
                        "parameterValue" -> {
                            builder.d = reader.nextString()
                                ?: throw NullPointerException("Null parameterValue")
                        }
                        "templateVersion" -> {
                            // templateVersion is read as a long. A string that cannot be parsed
                            // makes nextLong throw NumberFormatException.
                            builder.e = reader.nextLong()
                        }
                        else -> reader.skipValue()
                    }

                }
                reader.endObject()
                return  builder.i()
            }
            // Kind 8: contents is Base64 text decoded with flag 2 (NO_WRAP). Unlike kinds 10 and
            // 11, the check is turned around: success returns early and the throw comes last.
            8 -> {
                var filename: String? = null
                var contents: ByteArray? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> filename = reader.nextString()
                            ?: throw NullPointerException("Null filename")
                        "contents" -> contents = Base64.decode(reader.nextString(), 2)
                            ?: throw NullPointerException("Null contents")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                val missing = StringBuilder()
                if (filename == null) {
                    missing.append(" filename")
                }
                if (contents == null) {
                    missing.append(" contents")
                }
                if (!missing.isNotEmpty()) {
                    // G_2 takes contents first and filename second.
                    return G_2(contents, filename)
                }
                throw IllegalStateException("Missing required properties:$missing")
            }
            // Kind 7: arch, libraryName and buildId are all required. For example, an object with
            // only arch fails with "Missing required properties: libraryName buildId".
            7 -> {
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "arch" -> arch = reader.nextString()
                            ?: throw NullPointerException("Null arch")
                        "libraryName" -> libraryName = reader.nextString()
                            ?: throw NullPointerException("Null libraryName")
                        "buildId" -> buildId = reader.nextString()
                            ?: throw NullPointerException("Null buildId")
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                val concat = StringBuilder()
                if (arch == null) {
                    concat.append(" arch")
                }
                if (libraryName == null) {
                    concat.append(" libraryName")
                }
                if (buildId == null) {
                    concat.append(" buildId")
                }
                if (!concat.isNotEmpty()) {
                    return P5.D_2(arch, libraryName, buildId)
                }
                throw IllegalStateException("Missing required properties:$concat")
            }
            else -> return Q5.a_2.a(reader)
        }
    }
}
