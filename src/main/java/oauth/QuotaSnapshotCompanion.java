/*
 * Empty holder with no members; EntitlementQuotaSnapshot.Companion refers to one instance of it.
 */
package oauth;

public final class QuotaSnapshotCompanion {
}
