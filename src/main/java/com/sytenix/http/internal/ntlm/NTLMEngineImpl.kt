package com.sytenix.http.internal.ntlm

import okio.Buffer
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the messages of an NTLM handshake, base64-encoded as they go in the Authorization header:
 * the type 1 (negotiate) message, and from the server's type 2 (challenge) message the type 3
 * (authenticate) message with NTLMv2 and LMv2 responses. Strings are sent as UTF-16LE.
 */
internal class NTLMEngineImpl {

    private val random = SecureRandom()

    /**
     * Returns the type 1 message. [domain] and [workstation] are not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun generateType1Msg(domain: String?, workstation: String?): String {
        val message = Buffer()
            .write(SIGNATURE)
            .writeIntLe(1)
            .writeIntLe(FLAGS)
            // empty domain and workstation buffers
            .writeLong(0L)
            .writeLong(0L)
        return message.readByteString().base64()
    }

    /**
     * Returns the type 3 message that answers the type 2 message [challenge] for [username] and
     * [password] in [domain] (empty when null), from [workstation] (empty when null).
     */
    fun generateType3Msg(
        username: String,
        password: CharArray,
        domain: String?,
        workstation: String?,
        challenge: String
    ): String {
        val type2 = challenge.decodeBase64()?.toByteArray()
            ?: throw IllegalArgumentException("NTLM type 2 message is not base64")
        require(type2.size >= 32) { "NTLM type 2 message is too short" }
        val serverChallenge = type2.copyOfRange(24, 32)
        val targetInfo = if (type2.size >= 48) {
            val length = readShortLe(type2, 40)
            val offset = readIntLe(type2, 44)
            if (length > 0 && offset + length <= type2.size) type2.copyOfRange(offset, offset + length) else ByteArray(0)
        } else {
            ByteArray(0)
        }

        val domainName = domain.orEmpty()
        val ntlmV2Hash = hmacMd5(
            md4(String(password).toByteArray(Charsets.UTF_16LE)),
            (username.uppercase() + domainName).toByteArray(Charsets.UTF_16LE)
        )

        // NTLMv2 response: HMAC of the server challenge and the blob, followed by the blob.
        val blob = Buffer()
            .writeIntLe(0x00000101)
            .writeIntLe(0)
            .writeLongLe((System.currentTimeMillis() + WINDOWS_EPOCH_OFFSET_MILLIS) * 10_000L)
            .write(randomBytes(8))
            .writeIntLe(0)
            .write(targetInfo)
            .writeIntLe(0)
            .readByteArray()
        val ntResponse = hmacMd5(ntlmV2Hash, serverChallenge + blob) + blob

        // LMv2 response: HMAC of the server challenge and a client challenge, followed by that challenge.
        val clientChallenge = randomBytes(8)
        val lmResponse = hmacMd5(ntlmV2Hash, serverChallenge + clientChallenge) + clientChallenge

        val domainBytes = domainName.toByteArray(Charsets.UTF_16LE)
        val userBytes = username.toByteArray(Charsets.UTF_16LE)
        val workstationBytes = workstation.orEmpty().toByteArray(Charsets.UTF_16LE)

        val message = Buffer().write(SIGNATURE).writeIntLe(3)
        var offset = TYPE3_HEADER_LENGTH
        for (field in listOf(lmResponse, ntResponse, domainBytes, userBytes, workstationBytes, ByteArray(0))) {
            message.writeShortLe(field.size).writeShortLe(field.size).writeIntLe(offset)
            offset += field.size
        }
        message.writeIntLe(FLAGS)
        for (field in listOf(lmResponse, ntResponse, domainBytes, userBytes, workstationBytes)) {
            message.write(field)
        }
        return message.readByteString().base64()
    }

    private fun randomBytes(count: Int): ByteArray = ByteArray(count).also { random.nextBytes(it) }

    private fun hmacMd5(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacMD5").run {
            init(SecretKeySpec(key, "HmacMD5"))
            doFinal(data)
        }

    private fun readShortLe(bytes: ByteArray, index: Int): Int =
        (bytes[index].toInt() and 0xff) or ((bytes[index + 1].toInt() and 0xff) shl 8)

    private fun readIntLe(bytes: ByteArray, index: Int): Int =
        readShortLe(bytes, index) or (readShortLe(bytes, index + 2) shl 16)

    /**
     * The MD4 digest (RFC 1320) of [input], which the NT password hash uses and the platform's
     * providers do not offer.
     */
    private fun md4(input: ByteArray): ByteArray {
        val bitLength = input.size.toLong() * 8
        val padded = Buffer().write(input).writeByte(0x80)
        while (padded.size % 64 != 56L) padded.writeByte(0)
        padded.writeLongLe(bitLength)
        val data = padded.readByteArray()

        var a = 0x67452301
        var b = 0xefcdab89.toInt()
        var c = 0x98badcfe.toInt()
        var d = 0x10325476
        val x = IntArray(16)
        for (block in data.indices step 64) {
            for (i in 0 until 16) x[i] = readIntLe(data, block + i * 4)
            val aa = a; val bb = b; val cc = c; val dd = d
            for (i in 0 until 16) {
                val f = (b and c) or (b.inv() and d)
                val t = Integer.rotateLeft(a + f + x[i], ROUND1_SHIFTS[i % 4])
                a = d; d = c; c = b; b = t
            }
            for (i in 0 until 16) {
                val g = (b and c) or (b and d) or (c and d)
                val t = Integer.rotateLeft(a + g + x[ROUND2_ORDER[i]] + 0x5a827999, ROUND2_SHIFTS[i % 4])
                a = d; d = c; c = b; b = t
            }
            for (i in 0 until 16) {
                val h = b xor c xor d
                val t = Integer.rotateLeft(a + h + x[ROUND3_ORDER[i]] + 0x6ed9eba1, ROUND3_SHIFTS[i % 4])
                a = d; d = c; c = b; b = t
            }
            a += aa; b += bb; c += cc; d += dd
        }
        return Buffer().writeIntLe(a).writeIntLe(b).writeIntLe(c).writeIntLe(d).readByteArray()
    }

    private companion object {
        val SIGNATURE = "NTLMSSP\u0000".toByteArray(Charsets.US_ASCII).toByteString()

        /** Unicode, request target, NTLM, always sign, extended session security, 128-bit. */
        const val FLAGS = 0x00000001 or 0x00000004 or 0x00000200 or 0x00008000 or 0x00080000 or 0x20000000

        /** Signature, type, six security buffers and the flags. */
        const val TYPE3_HEADER_LENGTH = 64

        /** Milliseconds from 1601-01-01, where Windows time starts, to 1970-01-01. */
        const val WINDOWS_EPOCH_OFFSET_MILLIS = 11_644_473_600_000L

        val ROUND1_SHIFTS = intArrayOf(3, 7, 11, 19)
        val ROUND2_SHIFTS = intArrayOf(3, 5, 9, 13)
        val ROUND3_SHIFTS = intArrayOf(3, 9, 11, 15)
        val ROUND2_ORDER = intArrayOf(0, 4, 8, 12, 1, 5, 9, 13, 2, 6, 10, 14, 3, 7, 11, 15)
        val ROUND3_ORDER = intArrayOf(0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15)
    }
}
