/*
 * Builds UserEntitlements from an entitlement JSON object, filling every gap with a default. Plain
 * fields are read through JsonFields with fallbacks, the endpoint allowlist depends on the shape
 * of allowed_designated_endpoint_ids, and the quotas object becomes an EntitlementQuotaSnapshot
 * whose defaults apply both when the object is missing and field by field when it is present.
 */
package oauth;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class EntitlementParser {
    public static final UserEntitlements parseEntitlements(JsonObject json) {
        // Fallbacks when a field is missing: empty user id, tier "free" shown as "Free", and
        // status "suspended".
        String userId = JsonFields.getString("user_id", "", json);
        String tierId = JsonFields.getString("tier_id", "free", json);
        String tierDisplayName = JsonFields.getString("tier_display_name", "Free", json);
        String status = JsonFields.getString("status", "suspended", json);
        Double expiresAt = JsonFields.getDouble("expires_at", json);
        boolean allowRemoteControl = JsonFields.getBoolean("allow_remote_control", json);
        boolean allowCloudSync = JsonFields.getBoolean("allow_cloud_sync", json);
        boolean allowTextApi = JsonFields.getBoolean("allow_designated_text_api", json);
        boolean allowMediaApi = JsonFields.getBoolean("allow_designated_media_api", json);
        EndpointBaseCompanion companion = EndpointBase.Companion;
        JsonElement allowedIds = (JsonElement) json.get("allowed_designated_endpoint_ids");
        companion.getClass();
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        // Starts as AllEndpoints; each branch below replaces it with a concrete list unless a "*"
        // wildcard is present.
        EndpointBase endpoints = AllEndpoints.INSTANCE;
        if (allowedIds instanceof JsonPrimitive) {
            String content = G3.h_2.f((JsonPrimitive) allowedIds);
            String value;
            if (content != null) {
                value = q3.o_2.X0(content).toString();
            } else {
                value = null;
            }
            if (value == null) {
                value = "";
            }
            // "*" keeps access to all endpoints
            if (!value.equals("*")) {
                // An empty string yields an empty EndpointList, meaning no designated endpoints.
                if (value.length() == 0) {
                    endpoints = new EndpointList(emptyList);
                } else {
                    // Any other string is passed to w1.C_2.U and the resulting list becomes the
                    // allowlist.
                    List providedItems = w1.C_2.U(value);
                    endpoints = new EndpointList(providedItems);
                }
            }
        } else if (allowedIds instanceof JsonArray) {
            Iterable elements = (Iterable) allowedIds;
            ArrayList<String> trimmedValues = new ArrayList<>();
            for (JsonElement element : (Iterable<JsonElement>) elements) {
                JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                String content;
                String trimmed;
                if (primitive != null && (content = G3.h_2.f(primitive)) != null) {
                    trimmed = q3.o_2.X0(content).toString();
                } else {
                    trimmed = null;
                }
                if (trimmed != null) {
                    trimmedValues.add(trimmed);
                }
            }
            ArrayList<String> nonEmptyValues = new ArrayList<>();
            for (String item : trimmedValues) {
                if (item.length() > 0) {
                    nonEmptyValues.add(item);
                }
            }
            if (!nonEmptyValues.contains("*")) {
                endpoints = new EndpointList(nonEmptyValues);
            }
        } else {
            // A missing field or a JSON object lands here and gives an empty EndpointList, so
            // absence means no designated endpoints rather than all of them.
            endpoints = new EndpointList(emptyList);
        }
        QuotaSnapshotCompanion companion2 = EntitlementQuotaSnapshot.Companion;
        Object quotasValue = json.get("quotas");
        // Anything other than a JSON object under quotas is treated as missing.
        JsonObject quotas = quotasValue instanceof JsonObject ? (JsonObject) quotasValue : null;
        companion2.getClass();
        // Defaults: 50 requests a day, 1000 a month, 100000 tokens a day, 2000000 a month and 0
        // media a day, plus rpm 10, two devices and two concurrent streams.
        Integer defaultDailyMediaQuota = 0;
        Integer defaultMonthlyTokenQuota = 2000000;
        Integer defaultDailyTokenQuota = 100000;
        Integer defaultMonthlyRequestQuota = 1000;
        Integer defaultDailyRequestQuota = 50;
        EntitlementQuotaSnapshot quotaSnapshot;
        if (quotas == null) {
            // Argument order is daily requests, monthly requests, daily tokens, monthly tokens,
            // daily media, rpm, devices, streams; both branches pass them in this same order.
            quotaSnapshot = new EntitlementQuotaSnapshot(defaultDailyRequestQuota, defaultMonthlyRequestQuota, defaultDailyTokenQuota, defaultMonthlyTokenQuota, defaultDailyMediaQuota, 10, 2, 2);
        } else {
            // The five quota counts go through getNullableInt and stay Integer, while rpm, devices
            // and streams use getInt and are plain int.
            Integer nullableInt = JsonFields.getNullableInt(quotas, "daily_request_quota", defaultDailyRequestQuota);
            Integer nullableInt2 = JsonFields.getNullableInt(quotas, "monthly_request_quota", defaultMonthlyRequestQuota);
            Integer nullableInt3 = JsonFields.getNullableInt(quotas, "daily_token_quota", defaultDailyTokenQuota);
            Integer nullableInt4 = JsonFields.getNullableInt(quotas, "monthly_token_quota", defaultMonthlyTokenQuota);
            Integer nullableInt5 = JsonFields.getNullableInt(quotas, "daily_media_quota", defaultDailyMediaQuota);
            int rpmLimit = JsonFields.getInt(quotas, "rpm_limit", 10);
            int maxDevices = JsonFields.getInt(quotas, "max_devices", 2);
            int maxConcurrentStreams = JsonFields.getInt(quotas, "max_concurrent_streams", 2);
            quotaSnapshot = new EntitlementQuotaSnapshot(nullableInt, nullableInt2, nullableInt3, nullableInt4, nullableInt5, rpmLimit, maxDevices, maxConcurrentStreams);
        }
        return new UserEntitlements(userId, tierId, tierDisplayName, status, expiresAt, allowRemoteControl, allowCloudSync, allowTextApi, allowMediaApi, endpoints, quotaSnapshot);
    }
}
