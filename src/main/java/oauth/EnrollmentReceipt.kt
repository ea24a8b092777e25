package oauth

/**
 * What the server confirmed after device attestation: the enrollment id, the PoP key thumbprint it
 * bound, the tier it granted and the DPoP nonce to use next (null when none was sent).
 */
data class EnrollmentReceipt(
    val deviceEnrollmentId: String,
    val popJkt: String,
    val attestationTier: String,
    val dpopNonce: String?,
)
