package text

object StringChecks {
    fun isNotEmpty(str: CharSequence?): Boolean = !str.isNullOrEmpty()
}
