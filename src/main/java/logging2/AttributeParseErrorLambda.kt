package logging2

/**
 * Supplies the message used when a custom attribute array cannot be parsed.
 */
internal object AttributeParseErrorLambda : (() -> String) {
  /**
   * Returns a fixed message. Nothing is captured, so this single object serves every call.
   */
  override fun invoke(): String = "Failed to parse custom attribute array"
}
