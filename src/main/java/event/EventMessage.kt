/*
 * A data class, so two messages are equal when both their type and their data match.
 */
package event

/** A message on the app's event bus: what happened (type, also read as key), and what goes with it. */
data class EventMessage(val type: String, val data: Any? = null) {
    /**
     * Always the type; no separate key is stored.
     */
    val key: String get() = type

    companion object {
        /** From the web pages' bridges (the face page has its own TYPE_ kinds). */
        const val INIT_DATA = "INIT_DATA"
        const val CLOSE_PAGE = "CLOSE_PAGE"
        const val TYPE_FINISH = "TYPE_FINISH"
        /**
         * The value "BACK" differs from the constant's name, so match on the constant.
         */
        const val TYPE_BACK = "BACK"
        const val LOGOUT = "LOGOUT"
        const val SCAN_CODE = "SCAN_CODE"
        const val SET_VOLUME = "SET_VOLUME"
        const val MAX_SELECT_COUNT = "MAX_SELECT_COUNT"
        const val OPEN_URL = "OPEN_URL"
        const val TYPE_OPEN_URL = "TYPE_OPEN_URL"
        const val FACE_DATA = "FACE_DATA"
        const val IGNORED = "IGNORED"

        /** Asks the main screen to check for a new version (the Mine tab's version row). */
        const val CHECK_UPDATE = "CHECK_UPDATE"
        /**
         * Same string as CHECK_UPDATE, so a receiver cannot tell the two apart.
         */
        const val TYPE_DEFAULT = CHECK_UPDATE
    }
}
