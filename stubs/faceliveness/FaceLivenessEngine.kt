// Stands in for the face-liveness engine and its server (a vendor's 3D face scan, which can't be
// had): a scan of the applicant's face gives the server's check of it, in this process.
package faceliveness

open class FaceLivenessEngine {
    /** The status the server gives a scan: "passed", "failed" or "retry". */
    open suspend fun scan(): String = "passed"
}
