/*
 * Resolves a setting at each call: the system property wins, then the class-path file, and an
 * empty string when neither has it.
 */
package common

import java.util.Properties

/**
 * The app's settings: where its back end is and the key its fields are encrypted with.
 * Each value is read from a system property of the same name, else from app-config.properties
 * on the class path (src/main/resources), so runs and tests can point the app at another server.
 */
object AppConfig {
    /**
     * Loaded once, on first use, under lazy's lock; if the resource is absent the Properties stay
     * empty and every file lookup gives "".
     */
    private val file: Properties by lazy {
        Properties().apply {
            AppConfig::class.java.getResourceAsStream("/app-config.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun get(name: String): String = System.getProperty(name) ?: file.getProperty(name, "")
}
