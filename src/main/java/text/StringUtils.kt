/*
 * Thin wrappers over Kotlin's null-aware checks, static for Java callers; blank means empty or
 * whitespace only.
 */
package text

/** Empty and blank checks that take null. */
object StringUtils {
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(str: CharSequence?): Boolean = !isEmpty(str)

    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean = str.isNullOrBlank()
}
