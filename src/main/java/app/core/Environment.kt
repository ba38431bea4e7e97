package app.core

/** The Tealium environment that events are sent to. */
enum class Environment(val environment: String) {
    DEV("dev"),
    QA("qa"),
    PROD("prod")
}
