package helpers

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

/**
 * Key generation options that need API 30: the key stays usable for 300 seconds after the user
 * authenticates with a strong biometric or the device credential.
 */
object KeyGenBuilderHelper {

    @JvmStatic
    fun applyApi30Options(builder: KeyGenParameterSpec.Builder) {
        builder.setUserAuthenticationParameters(
            300,
            KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
        )
    }
}
