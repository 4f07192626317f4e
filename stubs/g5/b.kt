// Stand-in (stubs/): the error the face-verify SDK stand-in (WbCloudFaceVerifySdk) reports.
package g5

/** A face-verify error: [c] the domain, [a] the code, [b] the description, [d] the reason. */
class b(private val domain: String, private val code: String, private val desc: String, private val reason: String) {
    fun a(): String = code

    fun b(): String = desc

    fun c(): String = domain

    fun d(): String = reason

    override fun toString() = "domain=$domain ;code=$code ;desc=$desc ;reason=$reason"
}
