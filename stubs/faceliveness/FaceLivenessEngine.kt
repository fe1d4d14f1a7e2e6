// Stands in for the face-liveness engine and its server (a vendor's 3D face scan, which can't be
// had): the server knows the applicant whose face is checked, the check its level asks for and
// whether the SDK closes once it passed; a scan of the applicant's face gives the server's check
// of it, in this process.
package faceliveness

open class FaceLivenessEngine(
    val applicantId: String = "applicant",
    /** The face check that the applicant's level asks for; null when it asks for none. */
    val faceCheck: String? = "3dFace",
    val closeOnSuccess: Boolean = false,
) {
    /** The status the server gives a scan: "passed", "failed" or "retry". */
    open suspend fun scan(): String = "passed"
}
