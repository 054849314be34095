/*
 * Holds two nullable identifier strings, one for an account and one for a profile.
 */
package manager.purchasekit

data class AccountIdentifiers(
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?
)
