/*
 * Provides three separate encodings for identifiers and tokens. Customer ids are AES-encrypted
 * with a key and IV derived by PBKDF2 from the remote encryption key and salt held in
 * realmManager. Auth tokens are AES-encrypted with a key generated inside the Android keystore
 * under an alias built from the Firebase project id. Barcode ids are XORed with a remote integer
 * key, Base64-encoded and reversed. Both lateinit fields must be assigned before use: realmManager
 * for the cid and barcode methods, and androidKeyStore, already loaded, for decryptToken.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.MainApplication

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.ModelUtils
import com.talderix.gooutdoors.models.Token
import com.google.firebase.crashlytics.FirebaseCrashlytics
import helpers.KeyGenBuilderHelper
import java.nio.charset.StandardCharsets.UTF_8
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class EncryptionService : BaseService {
    lateinit var androidKeyStore: KeyStore
    lateinit var realmManager: RealmManager

    constructor(context: Context) : super(context) {
    }

    /**
     * Serves the keystore token path only. Its CBC mode and PKCS7 padding have to match what
     * generateSecretKey allows for the key.
     */
    private fun getCipher(): Cipher? {
        return Cipher.getInstance("AES/CBC/PKCS7Padding")
    }

    // Derives key and IV from the remote key and salt; null when no remote keys are available.
    private fun getCipher(mode: Int): Cipher? {
        var cipher: Cipher? = null

        val remoteAppKeys = realmManager.remoteAppKeys
        if(remoteAppKeys != null){
            val globals = remoteAppKeys.globals
            if (globals != null) {

                var encryption_key = globals.encryptionKey
                val encryption_salt = globals.encryptionSalt

                // 1000 PBKDF2 iterations yield 384 bits, which is 48 bytes. The first 32 bytes
                // become the AES-256 key and the last 16 the IV, so the same key and salt always
                // rebuild the same cipher, which lets decryptCid reverse encryptCid.
                val keyGen = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                    PBEKeySpec(
                        encryption_key.toCharArray(),
                        encryption_salt.toByteArray(),
                        1000,
                        384
                    )
                )
                val secretKey = SecretKeySpec(keyGen.encoded, "AES").encoded
                val keyBytes: ByteArray = secretKey.copyOfRange(0, 32)
                val ivBytes: ByteArray = secretKey.copyOfRange(32, 48)
                val keySpec = SecretKeySpec(keyBytes, "AES")
                val ivSpec = IvParameterSpec(ivBytes)
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(mode, keySpec, ivSpec)
            }

        }

        return cipher
    }

    /**
     * Creates an AES key inside the Android keystore under the alias that decryptToken looks up.
     * Using it needs no user authentication, and the key is invalidated when biometric enrolment
     * changes.
     */
    private fun generateSecretKey(): SecretKey {
        val keyGenerator =
            KeyGenerator.getInstance("AES", "AndroidKeyStore")

        val keyPurposes =
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        val builder = KeyGenParameterSpec.Builder(
            context.getString(R.string.firebase_project_id) + "_bio", keyPurposes
        )

        builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        builder.setUserAuthenticationRequired(false)
        builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        builder.setInvalidatedByBiometricEnrollment(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            KeyGenBuilderHelper.applyApi30Options(builder)
        } else {
            // Below API 30 the deprecated setter is used, with a 300-second validity duration.
            @Suppress("DEPRECATION") builder.setUserAuthenticationValidityDurationSeconds(300)
        }

        keyGenerator.init(builder.build())
        return keyGenerator.generateKey()
    }

    /**
     * Returns null when the alias is absent or holds a key that is not a SecretKey.
     */
    private fun getSecretKey(keyName: String): SecretKey? {
        val key = androidKeyStore.getKey(keyName, null)
        val secretKey = key as? SecretKey
        return secretKey
    }

    /**
     * The id goes through its decimal string, so encryptCid(42) and encryptCid("42") give the same
     * output.
     */
    fun encryptCid(cid: Int): String? {
        return encryptCid(cid.toString())
    }

    fun encryptCid(cid: String): String? {
        val finalValue: String?

        try{

            var str = cid
            val bytes = str.toByteArray(UTF_8)
            // Each byte is followed by a zero byte before encryption.
            val doubleBytes = ByteArray(bytes.size * 2)
            // Odd positions keep the zero from the array initializer. For example, two input bytes
            // b0, b1 become b0, 0, b1, 0.
            for(i in 0 until bytes.size){
                doubleBytes[i * 2] = bytes[i]
            }

            var encrypted: ByteArray? = null
            // With no remote keys the cipher is null, and the method returns null.
            val cipher = getCipher(Cipher.ENCRYPT_MODE)
            if (cipher != null) {
                encrypted = cipher.doFinal(doubleBytes)
            }

            finalValue = if(encrypted != null){
                // Base64.DEFAULT wraps lines and appends a newline, and decryptCid decodes with
                // the same flag.
                Base64.encodeToString(encrypted, Base64.DEFAULT)
            } else{
                null
            }

        } catch(e: Exception){
            // Any failure, such as a bad key derivation, is recorded without a log line and yields
            // null.
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }

        return finalValue

    }


    fun decryptCid(encryptedCid: String): String? {
        try{
            val bytes = encryptedCid.toByteArray(UTF_8)
            var decrypted: ByteArray? = null
            val cipher = getCipher(Cipher.DECRYPT_MODE)
            if (cipher != null) {
                decrypted = cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT))
            }

            // Keeps every second byte, undoing the padding added in encryptCid.
            var finalBytes = mutableListOf<Byte>()
            if(decrypted != null){
                var count = 0
                decrypted.forEach{
                    if(count % 2 == 0){
                        finalBytes.add(it)
                    }
                    count++
                }
            }
            // The bytes are decoded with the platform default charset. The method returns null
            // only when no cipher could be built.
            return if (decrypted != null) String(finalBytes.toByteArray()) else null

        } catch(e: Exception){
            val message = ModelUtils.describeException(e, "Error decrypting cid:\n", "message")
            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()){
                Log.e("EncryptionService", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    /**
     * Each call generates a new keystore key under the fixed alias, replacing any earlier key with
     * that alias. Exceptions here are not caught and reach the caller.
     */
    fun encryptToken(plainText: String): Token {
        val secretKey = generateSecretKey()
        val cipher = getCipher()
        // When no IV is passed, the provider picks a random one. It is read back from the cipher
        // parameters below so decryptToken can rebuild it.
        cipher?.init(Cipher.ENCRYPT_MODE, secretKey)
        val vals = plainText.toByteArray()

        var encrypted: ByteArray? = null
        if (cipher != null) {
            encrypted = cipher.doFinal(vals)
        }
        var encryptionInPutVec: String? = null
        var encryptionOutput: String? = null
        if (encrypted != null) {
            encryptionOutput = Base64.encodeToString(encrypted, Base64.DEFAULT)
        }
        if (cipher != null) {
            val iv = cipher.parameters?.getParameterSpec(
                IvParameterSpec::class.java
            )?.iv
            if (iv != null) {
                encryptionInPutVec = Base64.encodeToString(iv, Base64.DEFAULT)
            }
        }
        // The Base64 ciphertext and IV are returned, with empty strings for any part that is
        // missing.
        return Token(encryptionOutput ?: "", encryptionInPutVec ?: "")
    }

    public fun encryptBarCode(cid: String, inputString: String? = null): String {
        val finalValue: String

        val remoteAppKeys = realmManager.remoteAppKeys

        // With no remote keys the XOR key is 0, and the id passes through unchanged.
        val keyVal = remoteAppKeys?.globals?.qrCodeEncryptionKey ?: 0

        // A non-numeric cid throws NumberFormatException, which is not caught here.
        val newID = cid.toInt() xor keyVal
        // Example: cid "5" with key 3 gives 5 xor 3 = 6. The string "6" encodes to "Ng==", which
        // reversed is "==gN". NO_WRAP keeps the result on one line.
        val encryptedID = String(Base64.encodeToString(newID.toString().toByteArray(), Base64.NO_WRAP).toCharArray().reversedArray())


        // Every "{0}" in the template is replaced, so "code:{0}" becomes "code:==gN". A null
        // template or one with no placeholder returns the bare encoded id.
        if(inputString != null && inputString.contains("{0}")){

            finalValue = inputString.replace("{0}", encryptedID)
        }
        else{

            finalValue = encryptedID

        }

        return finalValue
    }

    public fun decryptToken(token: Token): String {

        var original: String = ""
        try{


            // The alias must match the one generateSecretKey writes. If the key is missing, cipher
            // init fails and the catch returns an empty string.
            val keyValue = context.getString(R.string.firebase_project_id) + "_bio"

            val secretKey = getSecretKey(keyValue)
            val cipher = getCipher()

            val iv = Base64.decode(token.vec, Base64.DEFAULT)
            val ivSpec = IvParameterSpec(iv)

            cipher?.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            var decrypted: ByteArray? = null
            if (cipher != null) {
                decrypted = cipher.doFinal(Base64.decode(token.value, Base64.DEFAULT))
            }
            if (decrypted != null) {
                original = String(decrypted, UTF_8)
            }

        } catch(e: Exception){
            val message = e.toString()
            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()){
                // Failures are logged under the "BiometricService" tag using the exception's
                // toString().
                Log.e("BiometricService", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return ""
        }

        return original
    }



}
