/*
 * Gathers unrelated helpers in one open class whose constructor type code chooses the branch taken
 * by parseValue, clearList and zza, while the other members ignore it. The companion functions
 * turn text into ImmutableBytes (Base64 in standard or URL-safe form, hex, UTF-8, copied arrays)
 * and build fixed session settings and a FormFragment with its argument bundle. encodeQrCode runs
 * a whole QR encoding from input text through mode choice, bit packing, version choice, error
 * correction blocks, interleaving and mask scoring to a scaled BitGrid. The Braze members share
 * the static BrazeClient instance: isBrazeUninitialized decides when getBrazeInstance must build a
 * client under the client's lock, and isBrazeReady reads the same instance together with its
 * enablement provider. collapseStackTrace shortens repeated cycles of frames, and the remaining
 * interface methods are empty or return constants.
 */
package app.helpers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import appscope.ApplicationScope
import barcode.CodeFormat
import barcode.CodeWriter
import barcode.EncodeHint
import barcode.EncodingException
import bitstore.BitBuffer
import bitstore.BitGrid
import bitstore.CharacterSetEci
import client.app.u3_2
import brazeclient.BrazeClient
import brazeclient.c_2
import bytestring.Base64Alphabet
import bytestring.ByteBounds
import bytestring.ImmutableBytes
import com.talderix.gooutdoors.models.ExemptHunterCredentials
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestTag
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.Y3
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.tasks.Task
import config.ConfigurationProvider
import continuation.ContinuationStep
import flags.FlagSource
import forms.FormFragment
import galois.GaloisField
import grid.ByteTable
import hexcodec.HexDigits
import logging.LogPriority
import logging.SdkLogger
import logstore.LogStore
import org.json.JSONArray
import org.json.JSONObject
import qrcode.CodewordBlock
import qrcode.CorrectionLevel
import qrcode.EncodingMode
import qrcode.SymbolVersion
import qrencoder.CodewordPair
import qrencoder.QrMatrixUtil
import reedsolomon.RsEncoder
import app.data2.Serializer
import sessions.SessionLimits
import settings.AppSettings
import settings.FeatureFlags
import settings.SettingsParser
import stacktrace.TrimmingStrategy
import taskutil.TaskResults
import text.PrecomputedSequence
import app.wma.WmaInfo
import java.io.UnsupportedEncodingException
import java.lang.ref.ReferenceQueue
import java.util.Hashtable
import java.util.UUID

/**
 * The type value is fixed at construction and is read only by parseValue, clearList and zza.
 * onStart, onStop, onEvent and discard do nothing, and getUserId and getPayload always return
 * null.
 */
open class BrazeHelper(
    val type: Int,
): SegmentChecks, ContinuationStep, CodeWriter, FlagSource, TrimmingStrategy, SettingsParser, LogStore, Serializer {

    companion object {

        @JvmStatic
        fun randomIdWithoutDashes(): String {
            val uuid = UUID.randomUUID()
            // The standard UUID text has 36 characters with four dashes, so the result is always
            // the 32 remaining hex digits.
            return uuid.toString().replace("-", "")
        }

        @JvmStatic
        fun decodeBase64(s: String): ImmutableBytes? {
            val alphabet = Base64Alphabet.STANDARD
            // Trailing padding and whitespace are ignored
            var limit = s.length
            // Scanning backwards means input such as "QQ==" followed by a newline is decoded from
            // its first two characters only; text made only of padding and whitespace ends with
            // limit 0 and yields an empty result rather than null.
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Six bits per remaining character, rounded down. This is an upper bound, since
            // whitespace inside the text is counted here but skipped below, and the final copy
            // trims to the bytes actually written. Example: two characters give 12 bits, so
            // capacity is 1.
            val capacity = (limit * 6L / 8L).toInt()
            val out = ByteArray(capacity)
            var inCount = 0
            var outCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val c = s[pos].code
                // Both the standard (+ and /) and URL-safe (- and _) symbols are accepted. Letters
                // A to Z map to 0 to 25, a to z to 26 to 51 and digits to 52 to 61 through c + 4.
                // Inner whitespace is skipped by continue; any other character, including an '='
                // that is not in the trimmed tail, makes the whole result null.
                val bits = when {
                    c in 65..90 -> c - 65
                    c in 97..122 -> c - 71
                    c in 48..57 -> c + 4
                    c == 43 || c == 45 -> 62
                    c == 47 || c == 95 -> 63
                    c == 10 || c == 13 || c == 32 || c == 9 -> continue
                    else -> return null
                }
                // Bits keep accumulating in word, but only its low 24 bits are read when a group
                // of four completes, so bits shifted out beyond that range never reach the output.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount] = (word shr 16).toByte()
                    out[outCount + 1] = (word shr 8).toByte()
                    out[outCount + 2] = word.toByte()
                    outCount += 3
                }
            }
            // Leftover characters: one alone carries only 6 bits and is rejected, two give one
            // byte and three give two bytes. Example: "QQ" gives 16 and 16, word 1040, and (1040
            // shl 12) shr 16 is 65, one output byte.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    out[outCount] = (word shl 12 shr 16).toByte()
                    outCount++
                }
                3 -> {
                    val shifted = word shl 6
                    out[outCount] = (shifted shr 16).toByte()
                    out[outCount + 1] = (shifted shr 8).toByte()
                    outCount += 2
                }
            }
            // When every slot was filled, as for "QQ" where capacity and output are both 1, the
            // buffer is wrapped without a copy; otherwise it is cut to outCount.
            if (outCount == capacity) {
                return ImmutableBytes(out)
            }
            return ImmutableBytes(out.copyOf(outCount))
        }

        @JvmStatic
        fun decodeHex(s: String): ImmutableBytes {
            // Each pair of characters forms one byte: the decoded value of the first is shifted
            // left four bits and added to the second's. An odd length fails this require with
            // IllegalArgumentException before any character is decoded.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decode(s[i * 2]) shl 4
                result[i] = (HexDigits.decode(s[i * 2 + 1]) + high).toByte()
            }
            return ImmutableBytes(result)
        }

        @JvmStatic
        fun createSessionConfig(appConfigurationProvider: ConstructorRef): AppSettings {
            // The settings depend only on the clock: the expiry is one hour (3,600,000 ms) after
            // the call and every other value is a constant.
            val sessionLimits = SessionLimits(8)
            val featureFlags = FeatureFlags(true, false, false)
            val expiresAtMillis = System.currentTimeMillis() + 3600000
            return AppSettings(expiresAtMillis, sessionLimits, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ImmutableBytes {
            val bytes = s.toByteArray(Charsets.UTF_8)
            val byteString = ImmutableBytes(bytes)
            // The source string is stored on the result next to its UTF-8 bytes.
            byteString.utf8 = s
            return byteString
        }

        // Bits of defaultsMask select the default for the matching optional argument
        @JvmStatic
        fun newFormFragment(
            response: GetFormConfigurationResponse,
            tag: HarvestTag?,
            isFeralSwineForm: Boolean,
            credentials: ExemptHunterCredentials?,
            wmaFormInfo: WmaInfo?,
            isCdmap: Boolean,
            isFeedback: Boolean,
            defaultsMask: Int,
        ): FormFragment {
            // Each bit replaces one argument with its default, null or false: 2 the tag, 4 the
            // feral swine flag, 8 the credentials, 0x10 the WMA info, 0x20 the CDMAP flag and 0x40
            // the feedback flag. Example: mask 0x12 drops the tag and the WMA info and keeps the
            // rest. Bit 1 is not tested.
            val harvestTag = if (defaultsMask and 2 != 0) null else tag
            val feralSwine = if (defaultsMask and 4 != 0) false else isFeralSwineForm
            val exemptCredentials = if (defaultsMask and 8 != 0) null else credentials
            val wmaInfo = if (defaultsMask and 0x10 != 0) null else wmaFormInfo
            val cdmap = if (defaultsMask and 0x20 != 0) false else isCdmap
            val feedback = if (defaultsMask and 0x40 != 0) false else isFeedback
            // The fragment gets everything through its arguments bundle under these fixed keys;
            // from the response only formId is read.
            val fragment = FormFragment()
            val bundle = Bundle()
            bundle.putInt("form", response.formId)
            bundle.putParcelable("harvestTag", harvestTag)
            bundle.putBoolean("isFeralSwineForm", feralSwine)
            bundle.putParcelable("exemptReportingInfo", exemptCredentials)
            bundle.putParcelable("wmaFormInfo", wmaInfo)
            bundle.putBoolean("isCDMAP", cdmap)
            bundle.putBoolean("isFeedback", feedback)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun wrapBytes(array: ByteArray): ImmutableBytes {
            val empty = ImmutableBytes.EMPTY
            val byteCount = array.size
            // The bounds check covers offset 0 and the whole array, and the array is then copied,
            // so later writes to the caller's array do not reach the result.
            ByteBounds.checkOffsetAndCount(array.size.toLong(), 0L, byteCount.toLong())
            return ImmutableBytes(array.copyOfRange(0, byteCount))
        }
    }

    private fun discard(bytes: Any?) {
    }

    override fun onStart() {
    }

    override fun getUserId(): String? {
        return null
    }

    override fun parseSessionConfig(appConfigurationProvider: ConstructorRef, obj: JSONObject): AppSettings {
        // The JSON object is not read; every call returns fresh settings from createSessionConfig
        // that expire an hour after the call.
        return createSessionConfig(appConfigurationProvider)
    }

    override fun getPayload(): ByteArray? {
        return null
    }

    override fun parseValue(value: String): Any {
        // The constructor's type chooses the parse: 25 gives an Array<Long>, 26 a Long, 27 a
        // Boolean, 28 an Array<String> and any other value an Array<Double>. Malformed JSON or
        // numbers throw from JSONArray or from the parse methods.
        when (type) {
            25 -> {
                val array = JSONArray(value)
                val list = ArrayList<Long>()
                val length = array.length()
                for (index in 0 until length) {
                    // Elements that are not Long, Int or String are skipped silently. Example: [1,
                    // "2", 3.5] yields [1, 2], because JSONArray reads 3.5 as a Double.
                    val element = array.get(index)
                    if (element is Long) {
                        list.add(array.get(index) as Long)
                    } else if (element is Int) {
                        list.add((array.get(index) as Int).toLong())
                    } else if (element is String) {
                        list.add(java.lang.Long.parseLong(array.get(index).toString()))
                    }
                }
                return list.toTypedArray()
            }
            26 -> return java.lang.Long.parseLong(value)
            // Any positive integer is true; "0" and negative values are false, and non-numeric
            // text throws NumberFormatException.
            27 -> return Integer.parseInt(value) > 0
            28 -> {
                val array = JSONArray(value)
                val list = ArrayList<String>()
                val length = array.length()
                for (index in 0 until length) {
                    // Every element is kept through toString, so numbers and nested arrays become
                    // their JSON text.
                    list.add(array.get(index).toString())
                }
                return list.toTypedArray()
            }
            else -> {
                // Same scheme for doubles: [1, 2.5, "3"] yields [1.0, 2.5, 3.0], while booleans
                // and JSON null elements are dropped.
                val array = JSONArray(value)
                val list = ArrayList<Double>()
                val length = array.length()
                for (index in 0 until length) {
                    val element = array.get(index)
                    if (element is Double) {
                        list.add(array.get(index) as Double)
                    } else if (element is Long) {
                        list.add((array.get(index) as Long).toDouble())
                    } else if (element is Int) {
                        list.add((array.get(index) as Int).toDouble())
                    } else if (element is String) {
                        list.add(java.lang.Double.parseDouble(array.get(index).toString()))
                    }
                }
                return list.toTypedArray()
            }
        }
    }

    override fun onStop() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun collapseStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Repeated cycles of frames (recursion) are copied only a limited number of times
        val seen = HashMap<StackTraceElement, Int>()
        val result = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var repeats = 1
        var k = 0
        var i = 0
        while (i < stackTrace.size) {
            val current = stackTrace[i]
            // seen holds the last index where each frame was met. A repeat found matchLength
            // frames back means the window starting at that earlier index may recur starting here.
            val start = seen[current]
            var next = i
            var matched = false
            if (start != null) {
                // Example: frames A B A B C. At i = 2, A was seen at 0, so the window length is 2;
                // frames 0 to 1 equal frames 2 to 3, A B is copied with repeats now 2 and i jumps
                // to 4. C is then copied, k reaches 5 and the input array itself is returned.
                val matchLength = i - start
                if (i + matchLength <= stackTrace.size) {
                    var j = 0
                    while (j < matchLength && stackTrace[start + j] == stackTrace[i + j]) {
                        j++
                    }
                    if (j >= matchLength) {
                        // The first occurrence of a cycle goes through the unmatched path with
                        // repeats 1, so at most nine more copies follow, ten occurrences in all.
                        // Later matching windows are skipped but still move i past their frames.
                        if (repeats < 10) {
                            System.arraycopy(stackTrace, i, result, k, matchLength)
                            k += matchLength
                            repeats++
                        }
                        next = matchLength - 1 + i
                        matched = true
                    }
                }
            }
            // A frame outside any matching window resets repeats, so each new cycle gets its own
            // limit.
            if (!matched) {
                result[k] = stackTrace[i]
                k++
                repeats = 1
                next = i
            }
            // Only the frame that starts a window records its index here; frames inside a skipped
            // window keep their older indices.
            seen[current] = i
            i = next + 1
        }

        val finalResult = arrayOfNulls<StackTraceElement>(k)
        System.arraycopy(result, 0, finalResult, 0, k)
        // When nothing was dropped, k equals the input size and the original array is returned
        // instead of the copy.
        if (k < stackTrace.size) {
            return finalResult as Array<StackTraceElement>
        }
        return stackTrace
    }

    override fun onEvent(delayMs: Long, key: String) {
    }

    fun createBindingRef(
        binder: androidx.databinding.f_2,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<Any>,
    ): androidx.databinding.g_2 {
        return androidx.databinding.e_2(binder, localFieldId, referenceQueue).a
    }

    /**
     * Each stage consumes the one before: mode selection, header and data bits, version choice,
     * terminator and padding, error correction blocks, interleaving, mask choice and finally
     * scaling into a BitGrid of at least 150 by 150 pixels. Empty input and any format other than
     * QR_CODE fail these requires with IllegalArgumentException.
     */
    override fun encodeQrCode(input: String, format: CodeFormat, hints: Hashtable<Any, Any>): BitGrid {
        require(input.isNotEmpty()) { "Found empty contents" }

        require(format == CodeFormat.QR_CODE) { "Can only encode QR_CODE, but got $format" }

        // Error correction defaults to level L and the quiet zone to 4 modules per side; hint
        // values are read from their toString text.
        var ecLevel = CorrectionLevel.L
        if (hints.containsKey(EncodeHint.ERROR_CORRECTION)) {
            ecLevel = CorrectionLevel.valueOf(hints[EncodeHint.ERROR_CORRECTION].toString())
        }

        var quietZone = 4
        if (hints.containsKey(EncodeHint.MARGIN)) {
            quietZone = Integer.parseInt(hints[EncodeHint.MARGIN].toString())
        }
        val hasCharset = hints.containsKey(EncodeHint.CHARACTER_SET)
        // Without a charset hint, ISO-8859-1 is used for byte mode and no ECI header is written
        // later.
        val charset = if (hasCharset) hints[EncodeHint.CHARACTER_SET].toString() else "ISO-8859-1"
        val isShiftJis = "Shift_JIS" == charset
        val alphanumeric_table = QrMatrixUtil.ALPHANUMERIC_TABLE
        // Kanji only if every byte pair is a Shift_JIS double-byte character, else the narrowest mode for all characters
        val mode: EncodingMode = run modeSelection@{
            if (isShiftJis) {
                val bytes: ByteArray? = try {
                    (input as java.lang.String).getBytes("Shift_JIS")
                } catch (ignored: UnsupportedEncodingException) {
                    null
                }
                // Only the first byte of each pair is tested against 0x81 to 0x9F and 0xE0 to
                // 0xEB. An odd byte count or an unsupported charset falls through to the
                // per-character checks below.
                if (bytes != null && bytes.size % 2 == 0) {
                    var allKanji = true
                    var i = 0
                    val length = bytes.size
                    while (i < length) {
                        val byteA = (bytes[i].toInt() and 0xFF)
                        if ((byteA < 0x81 || byteA > 0x9F) && (byteA < 0xE0 || byteA > 0xEB)) {
                            allKanji = false
                            break
                        }
                        i += 2
                    }
                    if (allKanji) {
                        return@modeSelection EncodingMode.KANJI
                    }
                }
            }
            var charAMode = false
            var charDigitMode = false
            // Digits alone give NUMERIC. Any other character found in the alphanumeric table makes
            // it ALPHANUMERIC, and a character at or above '`' (code 96) or mapped to -1 returns
            // BYTE at once. Example: "123" is NUMERIC and "ab" is BYTE, since 'a' is code 97.
            for (c in input) {
                if (c in '0'..'9') {
                    charDigitMode = true
                } else {
                    val code = if (c < '`') alphanumeric_table[c.code] else -1

                    if (code == -1) {
                        return@modeSelection EncodingMode.BYTE
                    }
                    charAMode = true
                }
            }
            if (charAMode) {
                EncodingMode.ALPHANUMERIC
            } else if (charDigitMode) {
                EncodingMode.NUMERIC
            } else {
                EncodingMode.BYTE
            }
        }

        // The header holds, in order, an optional ECI designator (4-bit indicator plus 8-bit
        // value) when byte mode has a named charset that CharacterSetEci knows, an optional FNC1
        // marker when the GS1 hint parses as true, and then the 4-bit mode indicator.
        val readerInit = BitBuffer()
        if (mode == EncodingMode.BYTE && hasCharset) {
            val eci = CharacterSetEci.getCharacterSetECIByName(charset)
            if (eci != null) {
                readerInit.appendBits(EncodingMode.ECI.getBits(), 4)
                readerInit.appendBits(eci.getValue(), 8)
            }
        }

        if (hints.containsKey(EncodeHint.GS1_FORMAT) && java.lang.Boolean.parseBoolean(hints[EncodeHint.GS1_FORMAT].toString())) {
            readerInit.appendBits(EncodingMode.FNC1_FIRST_POSITION.getBits(), 4)
        }

        readerInit.appendBits(mode.getBits(), 4)

        val data_bits = BitBuffer()
        when (mode) {

            // Digits are packed three per 10 bits, with a final pair in 7 bits or a single digit
            // in 4. Example: "12345" becomes 123 in 10 bits and 45 in 7 bits, 17 bits in all.
            EncodingMode.NUMERIC -> {
                val length = input.length
                var i = 0
                while (i < length) {
                    val num1 = input[i].code - '0'.code
                    if (i + 2 < length) {
                        val num2 = input[i + 1].code - '0'.code
                        val num3 = input[i + 2].code - '0'.code
                        data_bits.appendBits(num1 * 100 + num2 * 10 + num3, 10)
                        i += 3
                    } else if (i + 1 < length) {
                        val num2 = input[i + 1].code - '0'.code
                        data_bits.appendBits(num1 * 10 + num2, 7)
                        i += 2
                    } else {
                        data_bits.appendBits(num1, 4)
                        i++
                    }
                }
            }

            // Pairs share 11 bits as code1 * 45 + code2, and an odd last character takes 6 bits.
            // Example: codes 10 and 12 give 462. A character missing from the table throws
            // EncodingException.
            EncodingMode.ALPHANUMERIC -> {
                val length = input.length
                var i = 0
                while (i < length) {
                    val c = input[i]
                    val code1 = if (c < '`') alphanumeric_table[c.code] else -1

                    if (code1 == -1) {
                        throw EncodingException()
                    }
                    if (i + 1 < length) {
                        val c2 = input[i + 1]
                        val code2 = if (c2 < '`') alphanumeric_table[c2.code] else -1

                        if (code2 == -1) {
                            throw EncodingException()
                        }

                        data_bits.appendBits(code1 * 45 + code2, 11)
                        i += 2
                    } else {

                        data_bits.appendBits(code1, 6)
                        i++
                    }
                }
            }

            // Each encoded byte is written as 8 bits, so a character that the charset turns into
            // several bytes counts as several in the character count below.
            EncodingMode.BYTE -> {
                val bytes: ByteArray
                try {
                    bytes = (input as java.lang.String).getBytes(charset)
                } catch (uee: UnsupportedEncodingException) {
                    throw EncodingException(uee)
                }

                for (b in bytes) {
                    data_bits.appendBits(b.toInt(), 8)
                }
            }

            EncodingMode.KANJI -> {
                val bytes: ByteArray
                try {
                    bytes = (input as java.lang.String).getBytes("Shift_JIS")
                } catch (uee: UnsupportedEncodingException) {
                    throw EncodingException(uee)
                }

                val length = bytes.size
                if (length % 2 != 0) {
                    throw EncodingException("Kanji byte size not even")
                }
                val maxI = length - 1
                var i = 0
                while (i < maxI) {
                    // Each two-byte Shift_JIS code is shifted down by 0x8140 or 0xC140 and
                    // repacked as high byte times 0xC0 plus low byte in 13 bits. Example: 0x935F
                    // becomes 0x121F, then 18 * 192 + 31 = 3487. Codes outside both ranges throw.
                    val code = ((bytes[i].toInt() and 0xFF) shl 8) or (bytes[i + 1].toInt() and 0xFF)
                    var subtracted = -1
                    if (code in 0x8140..0x9ffc) {
                        subtracted = code - 0x8140
                    } else if (code in 0xe040..0xebbf) {
                        subtracted = code - 0xc140
                    }
                    if (subtracted == -1) {
                        throw EncodingException("Invalid byte sequence")
                    }
                    val encoded = (subtracted shr 8) * 0xc0 + (subtracted and 0xff)
                    data_bits.appendBits(encoded, 13)
                    i += 2
                }
            }
            else -> throw EncodingException("Invalid mode: $mode")
        }

        // Data codewords a version offers at the chosen error correction level
        fun dataCodewordCount(candidate: SymbolVersion): Int {
            val ecBlocks = candidate.blockGroups[ecLevel.ordinal]
            var numBlocks = 0
            for (ecBlock in ecBlocks.blocks as Array<CodewordBlock>) {
                numBlocks += ecBlock.count
            }
            // Example: 134 total codewords in 4 blocks with 12 error correction codewords each
            // leave 134 - 48 = 86 data codewords.
            return candidate.totalCodewords - numBlocks * ecBlocks.ecCodewordsPerBlock
        }

        val version: SymbolVersion
        if (!hints.containsKey(EncodeHint.QR_VERSION)) {
            // The length of the character count field depends on the version, so a first guess
            // uses version 1's length. The smallest version fitting that guess is then used to
            // recompute the bit total, and the search restarts from version 1 for the first
            // version that fits it. If neither pass finds one among versions 1 to 40, it throws
            // "Data too big".
            val provisionalBits = readerInit.size + mode.getCharacterCountBits(SymbolVersion.forNumber(1)) + data_bits.size
            version = run selection@{
                for (provisionalNumber in 1..40) {
                    val provisional = SymbolVersion.forNumber(provisionalNumber)
                    // (bits + 7) / 8 rounds up to whole codewords; for example 100 bits need 13.
                    if (dataCodewordCount(provisional) >= (provisionalBits + 7) / 8) {
                        val bitsNeeded = readerInit.size + mode.getCharacterCountBits(provisional) + data_bits.size
                        for (number in 1..40) {
                            val candidate = SymbolVersion.forNumber(number)
                            if (dataCodewordCount(candidate) >= (bitsNeeded + 7) / 8) {
                                return@selection candidate
                            }
                        }
                        throw EncodingException("Data too big")
                    }
                }
                throw EncodingException("Data too big")
            }
        } else {
            // A requested version is used as given and only checked for room; it is never raised
            // to a larger one.
            version = SymbolVersion.forNumber(Integer.parseInt(hints[EncodeHint.QR_VERSION].toString()))
            val bitsNeeded = readerInit.size + mode.getCharacterCountBits(version) + data_bits.size
            if (dataCodewordCount(version) < (bitsNeeded + 7) / 8) {
                throw EncodingException("Data too big for requested version")
            }
        }

        val headerAndDataBits = BitBuffer()
        val headerSize = readerInit.size
        headerAndDataBits.ensureCapacity(headerSize)
        for (i in 0 until headerSize) {
            headerAndDataBits.appendBit(readerInit.bitAt(i))
        }

        // BYTE mode counts encoded bytes, every other mode counts input characters.
        val numLetters = if (mode == EncodingMode.BYTE) data_bits.sizeInBytes() else input.length
        val numberOfDataBits = mode.getCharacterCountBits(version)
        val letterLimit = 1 shl numberOfDataBits
        // Example: with 8 count bits the limit is 256, so at most 255 characters, or bytes in BYTE
        // mode, fit.
        if (numLetters >= letterLimit) {
            throw EncodingException("$numLetters is bigger than ${letterLimit - 1}")
        }
        headerAndDataBits.appendBits(numLetters, numberOfDataBits)

        val dataSize = data_bits.size
        headerAndDataBits.ensureCapacity(headerAndDataBits.size + dataSize)
        for (i in 0 until dataSize) {
            headerAndDataBits.appendBit(data_bits.bitAt(i))
        }

        val ecBlocks = version.blockGroups[ecLevel.ordinal]
        val codewordBlocks = ecBlocks.blocks as Array<CodewordBlock>
        var numBlocks = 0
        for (ecBlock in codewordBlocks) {
            numBlocks += ecBlock.count
        }
        val numTotalBytes = version.totalCodewords
        val numDataBytes = numTotalBytes - numBlocks * ecBlocks.ecCodewordsPerBlock
        val maxBitSize = numDataBytes shl 3
        if (headerAndDataBits.size > maxBitSize) {
            throw EncodingException("data bits cannot fit in the QR Code" + headerAndDataBits.size + " > " + maxBitSize)
        }
        // Up to four zero bits mark the end of data, fewer when capacity is reached first.
        for (i in 0 until 4) {
            if (headerAndDataBits.size >= maxBitSize) {
                break
            }
            headerAndDataBits.appendBit(false)
        }
        // Zero bits then fill out the last partial byte; for example 83 bits have 3 bits in the
        // last byte, so 5 zeros are added.
        val numBitsInLastByte = headerAndDataBits.size and 7
        if (numBitsInLastByte > 0) {

            for (i in numBitsInLastByte until 8) {
                headerAndDataBits.appendBit(false)
            }
        }
        // Remaining data codewords alternate 0xEC and 0x11, starting with 0xEC, until exactly
        // numDataBytes are filled.
        val numPaddingBytes = numDataBytes - headerAndDataBits.sizeInBytes()
        for (i in 0 until numPaddingBytes) {
            headerAndDataBits.appendBits(if ((i and 0x01) == 0) 0xEC else 0x11, 8)
        }
        // Padding must land exactly on capacity; any other size throws here before the blocks are
        // built.
        if (headerAndDataBits.size != maxBitSize) {
            throw EncodingException("Bits size does not equal capacity")
        }

        var numRSBlocks = 0
        for (ecBlock in ecBlocks.blocks as Array<CodewordBlock>) {
            numRSBlocks += ecBlock.count
        }
        if (headerAndDataBits.sizeInBytes() != numDataBytes) {
            throw EncodingException("Number of bits and data bytes does not match")
        }

        val blocks = ArrayList<CodewordPair>(numRSBlocks)
        var dataBytesOffset = 0
        var maxNumDataBytes = 0
        var maxNumEcBytes = 0
        for (blockID in 0 until numRSBlocks) {
            val numDataBytesInBlock = IntArray(1)
            val numEcBytesInBlock = IntArray(1)
            if (blockID >= numRSBlocks) {
                throw EncodingException("Block ID too large")
            }
            // Blocks split into two groups, the second getting one extra data byte. Example: 134
            // total bytes, 86 data and 4 blocks give 2 blocks of 21 data plus 12 error correction
            // bytes and 2 of 22 plus 12, and (22 + 12) * 2 + (21 + 12) * 2 = 134 passes the checks
            // below.
            val numRsBlocksInGroup2 = numTotalBytes % numRSBlocks
            val numRsBlocksInGroup1 = numRSBlocks - numRsBlocksInGroup2
            val numTotalBytesInGroup1 = numTotalBytes / numRSBlocks
            val numDataBytesInGroup1 = numDataBytes / numRSBlocks
            val numDataBytesInGroup2 = numDataBytesInGroup1 + 1
            val numEcBytesInGroup1 = numTotalBytesInGroup1 - numDataBytesInGroup1
            val numEcBytesInGroup2 = numTotalBytesInGroup1 + 1 - numDataBytesInGroup2
            if (numEcBytesInGroup1 != numEcBytesInGroup2) {
                throw EncodingException("EC bytes mismatch")
            }
            if (numRSBlocks != numRsBlocksInGroup1 + numRsBlocksInGroup2) {
                throw EncodingException("RS blocks mismatch")
            }
            if (numTotalBytes != (numDataBytesInGroup2 + numEcBytesInGroup2) * numRsBlocksInGroup2 + (numDataBytesInGroup1 + numEcBytesInGroup1) * numRsBlocksInGroup1) {
                throw EncodingException("Total bytes mismatch")
            }
            if (blockID < numRsBlocksInGroup1) {
                numDataBytesInBlock[0] = numDataBytesInGroup1
                numEcBytesInBlock[0] = numEcBytesInGroup1
            } else {
                numDataBytesInBlock[0] = numDataBytesInGroup2
                numEcBytesInBlock[0] = numEcBytesInGroup2
            }

            val dataSizeInBlock = numDataBytesInBlock[0]
            val dataBytes = ByteArray(dataSizeInBlock)
            // Bytes are taken most significant bit first from the running offset, so each block
            // continues where the previous block's data ended.
            var bitOffset = dataBytesOffset shl 3
            for (i in 0 until dataSizeInBlock) {
                var b = 0
                for (j in 0 until 8) {
                    if (headerAndDataBits.bitAt(bitOffset)) {
                        b = (1 shl (7 - j)) or b
                    }
                    bitOffset++
                }
                dataBytes[i] = b.toByte()
            }
            val numEcBytes = numEcBytesInBlock[0]
            // The encoder gets the block's data followed by numEcBytes zero slots, and the error
            // correction bytes are read back from those trailing slots.
            val ecB = IntArray(dataSizeInBlock + numEcBytes)
            for (i in 0 until dataSizeInBlock) {
                ecB[i] = dataBytes[i].toInt() and 0xFF
            }

            RsEncoder(GaloisField.QR_CODE_FIELD).encode(ecB, numEcBytes)

            val ecBytes = ByteArray(numEcBytes)
            for (i in 0 until numEcBytes) {
                ecBytes[i] = ecB[dataSizeInBlock + i].toByte()
            }
            blocks.add(CodewordPair(dataBytes, ecBytes))

            maxNumDataBytes = Math.max(maxNumDataBytes, dataSizeInBlock)
            maxNumEcBytes = Math.max(maxNumEcBytes, numEcBytes)
            dataBytesOffset += numDataBytesInBlock[0]
        }
        if (numDataBytes != dataBytesOffset) {
            throw EncodingException("Data bytes does not match offset")
        }

        // Byte i of every block is written before byte i + 1 of any block; blocks too short for an
        // index are skipped. Example: with 21, 21, 22 and 22 data bytes, the first 21 rounds take
        // from all four blocks and round 22 only from the last two. Error correction bytes follow
        // in the same order.
        val result = BitBuffer()
        for (i in 0 until maxNumDataBytes) {
            for (block in blocks) {
                val dataBytes = block.dataBytes
                if (i < dataBytes.size) {
                    result.appendBits(dataBytes[i].toInt(), 8)
                }
            }
        }
        for (i in 0 until maxNumEcBytes) {
            for (block in blocks) {
                val ecBytes = block.ecBytes
                if (i < ecBytes.size) {
                    result.appendBits(ecBytes[i].toInt(), 8)
                }
            }
        }

        if (numTotalBytes != result.sizeInBytes()) {
            throw EncodingException("Interleaving error: " + numTotalBytes + " and " + result.sizeInBytes() + " differ.")
        }

        // Side length grows by four modules per version; version 1 gives 21 and version 40 gives
        // 177.
        val dimension = version.number * 4 + 17
        val newMatrix = ByteTable(dimension, dimension, 3)
        var maskPattern: Int
        // A mask hint outside 0 to 7 is treated as absent, so the mask is chosen by penalty below.
        if (hints.containsKey(EncodeHint.QR_MASK_PATTERN)) {
            maskPattern = Integer.parseInt(hints[EncodeHint.QR_MASK_PATTERN].toString())
            if (!(maskPattern >= 0 && maskPattern < 8)) {
                maskPattern = -1
            }
        } else {
            maskPattern = -1
        }
        val matrixWidth = newMatrix.width
        val matrixHeight = newMatrix.height

        // Both helpers clip their range to the grid, so cells beyond the edge count as light.
        fun isWhiteHorizontal(row: ByteArray, from: Int, to: Int): Boolean {
            for (i in Math.max(from, 0) until Math.min(to, row.size)) {
                if (row[i].toInt() == 1) {
                    return false
                }
            }
            return true
        }

        fun isWhiteVertical(cells: Array<ByteArray>, column: Int, from: Int, to: Int): Boolean {
            for (i in Math.max(from, 0) until Math.min(to, cells.size)) {
                if (cells[i][column].toInt() == 1) {
                    return false
                }
            }
            return true
        }

        if (maskPattern == -1) {
            // Keep the mask pattern with the lowest total penalty
            var minPenalty = Int.MAX_VALUE
            maskPattern = -1
            // Each candidate rebuilds the same matrix in place, so after the loop it holds mask 7
            // and must be rebuilt with the chosen mask below.
            for (candidate in 0 until 8) {
                QrMatrixUtil.buildMatrix(result, ecLevel, version, candidate, newMatrix)
                // Penalty sums four terms: QrMatrixUtil's first rule called once with true and
                // once with false, then the 2x2 blocks, the finder-like runs and the dark balance
                // computed inline.
                val rowRunPenalty = QrMatrixUtil.maskPenaltyRule1(newMatrix, true)
                var penalty = QrMatrixUtil.maskPenaltyRule1(newMatrix, false) + rowRunPenalty

                val cells = newMatrix.cells as Array<ByteArray>
                var sameColorSquares = 0
                // Every 2x2 square of one color adds 3, and overlapping squares are each counted.
                for (y in 0 until matrixHeight - 1) {
                    val row = cells[y]
                    for (x in 0 until matrixWidth - 1) {
                        val value = row[x]
                        if (value == row[x + 1]) {
                            val nextRow = cells[y + 1]
                            if (value == nextRow[x] && value == nextRow[x + 1]) {
                                sameColorSquares++
                            }
                        }
                    }
                }
                penalty += sameColorSquares * 3

                var finderLikePatterns = 0
                for (y in 0 until matrixHeight) {
                    for (x in 0 until matrixWidth) {
                        val row = cells[y]
                        // A run dark, light, dark, dark, dark, light, dark in a row or column adds
                        // 40 when the four cells before it or the four after it have no dark cell.
                        if (x + 6 < matrixWidth && row[x].toInt() == 1 && row[x + 1].toInt() == 0 && row[x + 2].toInt() == 1
                            && row[x + 3].toInt() == 1 && row[x + 4].toInt() == 1 && row[x + 5].toInt() == 0 && row[x + 6].toInt() == 1) {
                            if (isWhiteHorizontal(row, x - 4, x) || isWhiteHorizontal(row, x + 7, x + 11)) {
                                finderLikePatterns++
                            }
                        }
                        if (y + 6 < matrixHeight && cells[y][x].toInt() == 1 && cells[y + 1][x].toInt() == 0 && cells[y + 2][x].toInt() == 1
                            && cells[y + 3][x].toInt() == 1 && cells[y + 4][x].toInt() == 1 && cells[y + 5][x].toInt() == 0
                            && cells[y + 6][x].toInt() == 1) {
                            if (isWhiteVertical(cells, x, y - 4, y) || isWhiteVertical(cells, x, y + 7, y + 11)) {
                                finderLikePatterns++
                            }
                        }
                    }
                }
                penalty += finderLikePatterns * 40

                var darkCells = 0
                for (y in 0 until matrixHeight) {
                    val row = cells[y]
                    for (x in 0 until matrixWidth) {
                        if (row[x].toInt() == 1) {
                            darkCells++
                        }
                    }
                }
                val totalCells = matrixHeight * matrixWidth
                // The expression is evaluated left to right in integers. Example: 441 cells with
                // 260 dark give |520 - 441| = 79, 790 / 441 = 1, then 10 points.
                penalty += Math.abs((darkCells shl 1) - totalCells) * 10 / totalCells * 10
                // Strict comparison keeps the lower-numbered mask on equal penalties.
                if (penalty < minPenalty) {
                    minPenalty = penalty
                    maskPattern = candidate
                }
            }
        }
        QrMatrixUtil.buildMatrix(result, ecLevel, version, maskPattern, newMatrix)

        // Quiet zone is added on both sides, the output is at least 150 pixels a side and modules
        // are scaled by whole multiples. Example: version 1 with quiet zone 4 needs 29 modules, so
        // the grid is 150 by 150, each module is 150 / 29 = 5 pixels and the padding is (150 -
        // 105) / 2 = 22 pixels.
        val quietZoneSize = quietZone shl 1
        val originalWidth = matrixWidth + quietZoneSize
        val originalHeight = quietZoneSize + matrixHeight
        val scale = Math.max(150, originalWidth)
        val scale1 = Math.max(150, originalHeight)
        val multiple = Math.min(scale / originalWidth, scale1 / originalHeight)
        val leftPadding = (scale - matrixWidth * multiple) / 2
        var topPadding = (scale1 - matrixHeight * multiple) / 2
        val bitMatrix = BitGrid(scale, scale1)

        var inputY = 0
        while (inputY < matrixHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < matrixWidth) {
                // Only dark modules (value 1) are painted, each as a square of multiple by
                // multiple pixels; padding and light modules stay unset.
                if (newMatrix.valueAt(inputX, inputY).toInt() == 1) {
                    bitMatrix.setRegion(outputX, topPadding, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            topPadding += multiple
        }

        return bitMatrix
    }

    fun getBrazeApiKeyString(brazeConfigurationProvider: ConfigurationProvider): String? {
        return try {
            // Any exception from the provider or from toString is logged at priority E and turned
            // into null, so callers get null rather than a throw.
            brazeConfigurationProvider.getBrazeApiKey().toString()
        } catch (e: Exception) {
            SdkLogger.log(SdkLogger.INSTANCE, this, LogPriority.E, e, c_2.m, 4)
            null
        }
    }

    fun getBrazeInstance(context: Context): BrazeClient {
        // The first check runs without the lock; the same test is repeated under
        // BrazeClient.instanceLock through BrazeClient.helper, so two threads cannot both
        // construct a client. The lock is released in finally, even when the constructor throws.
        if (isBrazeUninitialized()) {
            val lock = BrazeClient.instanceLock
            lock.lock()
            try {
                if (BrazeClient.helper.isBrazeUninitialized()) {
                    val client = BrazeClient(context)
                    // The new client is marked as not needing recreation before it is published,
                    // so the next isBrazeUninitialized check passes on it.
                    client.needsRecreation = false
                    BrazeClient.instance = client
                    return client
                }
            } finally {
                lock.unlock()
            }
        }

        // Reached when no creation was needed or when another thread created the client between
        // the two checks; that existing instance is returned.
        return BrazeClient.instance as BrazeClient
    }

    fun getSingleton(context: Application): ApplicationScope {
        // Double-checked: the instance is read without locking, then read again inside
        // synchronized(this) before one is built and stored, so a caller that lost the race reuses
        // the winner's scope.
        return ApplicationScope.instance ?: synchronized(this) {
            ApplicationScope.instance ?: ApplicationScope(context).also { ApplicationScope.instance = it }
        }
    }

    fun isBrazeReady(): Boolean {
        // Returns false, with a log, when no enablement provider is set. An existing instance
        // whose enabledState is exactly false gives true with a warning, without asking the
        // provider; otherwise the provider's a() decides, and a true result is logged as a
        // warning.
        val brazeInstance = BrazeClient.enablementProvider
        if (brazeInstance == null) {
            SdkLogger.log(SdkLogger.INSTANCE, this, null, null, c_2.n, 7)
            return false
        }
        val api = BrazeClient.instance
        if (api != null && false == api.enabledState) {
            SdkLogger.log(SdkLogger.INSTANCE, this, LogPriority.W, null, c_2.o, 6)
            return true
        }
        val ready = brazeInstance.a()
        if (ready) {
            SdkLogger.log(SdkLogger.INSTANCE, this, LogPriority.W, null, c_2.p, 6)
        }
        return ready
    }

    fun isTypedSequence(range: CharSequence): Boolean {
        return range is PrecomputedSequence
    }

    override fun then(result: Void?): Task<Boolean> {
        // The incoming result is not read; the task is always already completed with true.
        return TaskResults.forResult(true)
    }

    fun handleFetchTestTriggers(intent: Intent, brazeManager: bo.app.v1_2) {
        // Only an extra equal to the string "true" triggers the call; a missing extra reads as
        // null and other text is ignored.
        val isFetchTestTriggersAction =
            intent.getStringExtra("ab_push_fetch_test_triggers_key") == "true"
        if (isFetchTestTriggersAction) {
            SdkLogger.log(SdkLogger.INSTANCE, this, LogPriority.I, null,
                       c_2.q, 6)
            brazeManager.a(
                u3_2.a_2().c())
        }
    }

    fun clearList(arg: Any?) {
        // Type 13 leaves the argument untouched. Every other type casts it to MutableList and
        // clears it, so a non-list throws ClassCastException and null throws NullPointerException.
        when(type) {
            13 -> {
            }
            else -> {
                (arg as MutableList<*>).clear()
            }
        }
    }

    fun isBrazeUninitialized(): Boolean {
        // The checks run in order and the first that applies logs and returns true: no instance,
        // an instance needing recreation, or one whose enabledState is exactly false. A null
        // enabledState counts as initialized.
        val instance = BrazeClient.instance
        if (instance == null) {
            SdkLogger.log(SdkLogger.INSTANCE, this, LogPriority.V, null, c_2.r, 6)
            return true
        }
        if (instance.needsRecreation) {
            SdkLogger.log(SdkLogger.INSTANCE, this, null, null, c_2.s, 7)
            return true
        }
        if (false == instance.enabledState) {
            SdkLogger.log(SdkLogger.INSTANCE, this, null, null, c_2.t, 7)
            return true
        }
        return false
    }

    override fun zza(): Any {
        // Types 0 to 4 each read their own flag holder and any other value uses the last branch.
        // Each branch's first statement only calls get() and casts its value, throwing
        // ClassCastException on a type mismatch; the result is the flag cast to Boolean.
        when (type) {
            0 -> {
                x3_2.c.get() as A3_2 as z3_2
                val flag = z3_2.b.a() as Boolean
                return flag
            }
            1 -> {
                r3_2.c.get() as com.google.android.gms.internal.measurement.u3_2 as t3_2
                val flag = t3_2.a.a() as Boolean
                return flag
            }
            2 -> {
                P3_2.c.get() as S3_2 as R3_2
                val flag = R3_2.a.a() as Boolean
                return flag
            }
            3 -> {
                V3_2.c.get() as Y3 as X3_2
                val flag = X3_2.a.a() as Boolean
                return flag
            }
            4 -> {
                k3_2.c.get() as j3_2 as m3_2
                val flag = m3_2.b.a() as Boolean
                return flag
            }
            else -> {
                k3_2.c.get() as j3_2 as m3_2
                val flag = m3_2.a.a() as Boolean
                return flag
            }
        }
    }
}
