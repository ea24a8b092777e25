/*
 * Immutable snapshot of a user's entitlements: identity, tier, status, optional expiry in seconds,
 * four permission flags, the allowed designated endpoints (all of them or an explicit list) and
 * quotas. isActiveAt and isAllowedAt decide whether the snapshot applies at a given time, and
 * isCurrentlyAllowed applies that check to the current clock. toJson produces the snake_case form
 * with a nested quotas object, and equals and hashCode cover all eleven fields.
 */
package oauth;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class UserEntitlements {
    public static final EntitlementParser Companion = new EntitlementParser();
    public final String userId;
    public final String tierId;
    public final String tierDisplayName;
    public final String status;
    /**
     * Seconds since the epoch, in the same unit as JsonFields.currentTimeSeconds; null means the
     * entitlement never expires.
     */
    public final Double expiresAt;
    public final boolean allowRemoteControl;
    public final boolean allowCloudSync;
    public final boolean allowDesignatedTextApi;
    public final boolean allowDesignatedMediaApi;
    /**
     * toJson accepts only AllEndpoints.INSTANCE or an EndpointList here.
     */
    public final EndpointBase allowedEndpoints;
    public final EntitlementQuotaSnapshot quotas;

    public UserEntitlements(String userId, String tierId, String tierDisplayName, String status, Double expiresAt, boolean allowRemoteControl, boolean allowCloudSync, boolean allowDesignatedTextApi, boolean allowDesignatedMediaApi, EndpointBase allowedDesignatedEndpointIds, EntitlementQuotaSnapshot quotas) {
        this.userId = userId;
        this.tierId = tierId;
        this.tierDisplayName = tierDisplayName;
        this.status = status;
        this.expiresAt = expiresAt;
        this.allowRemoteControl = allowRemoteControl;
        this.allowCloudSync = allowCloudSync;
        this.allowDesignatedTextApi = allowDesignatedTextApi;
        this.allowDesignatedMediaApi = allowDesignatedMediaApi;
        this.allowedEndpoints = allowedDesignatedEndpointIds;
        this.quotas = quotas;
    }

    public static boolean isCurrentlyAllowed(UserEntitlements ent) {
        return ent.isAllowedAt(JsonFields.currentTimeSeconds());
    }

    /**
     * Requires both an active status and allowRemoteControl; the cloud-sync and designated-API
     * flags play no part in this check.
     */
    public final boolean isAllowedAt(double now) {
        return isActiveAt(now) && allowRemoteControl;
    }

    /**
     * status must equal "active". Expiry is exclusive: with expiresAt 100.0, now 99.9 is active
     * but now 100.0 is not. A NaN expiry also counts as active, because NaN <= now is false.
     */
    public final boolean isActiveAt(double now) {
        if (!i3.j_2.a(status, "active")) {
            return false;
        }
        Double expiresAt = this.expiresAt;
        return expiresAt == null || !(expiresAt <= now);
    }

    /**
     * Null expiry and null quotas are written as explicit JSON nulls, so every key is always
     * present in the output.
     */
    public final JsonObject toJson() {
        G3.q_2 buildJsonObject = new G3.q_2(0);
        T3.l_2.p0(buildJsonObject, "user_id", this.userId);
        T3.l_2.p0(buildJsonObject, "tier_id", this.tierId);
        T3.l_2.p0(buildJsonObject, "tier_display_name", this.tierDisplayName);
        T3.l_2.p0(buildJsonObject, "status", this.status);
        Double d = this.expiresAt;
        if (d != null) {
            buildJsonObject.d("expires_at", G3.h_2.b(d));
        } else {
            buildJsonObject.d("expires_at", JsonNull.INSTANCE);
        }
        buildJsonObject.d("allow_remote_control", G3.h_2.a(this.allowRemoteControl));
        buildJsonObject.d("allow_cloud_sync", G3.h_2.a(this.allowCloudSync));
        buildJsonObject.d("allow_designated_text_api", G3.h_2.a(this.allowDesignatedTextApi));
        buildJsonObject.d("allow_designated_media_api", G3.h_2.a(this.allowDesignatedMediaApi));
        // "*" stands for every endpoint, otherwise the explicit id list is written
        AllEndpoints allEndpoints = AllEndpoints.INSTANCE;
        EndpointBase endpoints = this.allowedEndpoints;
        JsonElement endpointIds;
        if (endpoints.equals(allEndpoints)) {
            endpointIds = G3.h_2.c("*");
        } else {
            // Any EndpointBase subtype other than these two makes toJson throw.
            if (!(endpoints instanceof EndpointList)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            ArrayList<JsonElement> idElements = new ArrayList<>();
            Iterator iterator = ((EndpointList) endpoints).ids.iterator();
            while (iterator.hasNext()) {
                JsonPrimitive element = G3.h_2.c((String) iterator.next());
                idElements.add(element);
            }
            // Ids keep the list's iteration order; an empty list is written as [], which is
            // distinct from "*".
            endpointIds = new JsonArray(idElements);
        }
        buildJsonObject.d("allowed_designated_endpoint_ids", endpointIds);
        EntitlementQuotaSnapshot quotas = this.quotas;
        G3.q_2 quotasObject = new G3.q_2(0);
        // The five optional quotas share one pattern, where null becomes JSON null; rpmLimit,
        // maxDevices and maxConcurrentStreams below are written with no null branch.
        Integer dailyRequestQuota = quotas.dailyRequestQuota;
        if (dailyRequestQuota != null) {
            quotasObject.d("daily_request_quota", G3.h_2.b(dailyRequestQuota));
        } else {
            quotasObject.d("daily_request_quota", JsonNull.INSTANCE);
        }
        Integer monthlyRequestQuota = quotas.monthlyRequestQuota;
        if (monthlyRequestQuota != null) {
            quotasObject.d("monthly_request_quota", G3.h_2.b(monthlyRequestQuota));
        } else {
            quotasObject.d("monthly_request_quota", JsonNull.INSTANCE);
        }
        Integer dailyTokenQuota = quotas.dailyTokenQuota;
        if (dailyTokenQuota != null) {
            quotasObject.d("daily_token_quota", G3.h_2.b(dailyTokenQuota));
        } else {
            quotasObject.d("daily_token_quota", JsonNull.INSTANCE);
        }
        Integer monthlyTokenQuota = quotas.monthlyTokenQuota;
        if (monthlyTokenQuota != null) {
            quotasObject.d("monthly_token_quota", G3.h_2.b(monthlyTokenQuota));
        } else {
            quotasObject.d("monthly_token_quota", JsonNull.INSTANCE);
        }
        Integer dailyMediaQuota = quotas.dailyMediaQuota;
        if (dailyMediaQuota != null) {
            quotasObject.d("daily_media_quota", G3.h_2.b(dailyMediaQuota));
        } else {
            quotasObject.d("daily_media_quota", JsonNull.INSTANCE);
        }
        quotasObject.d("rpm_limit", G3.h_2.b(quotas.rpmLimit));
        quotasObject.d("max_devices", G3.h_2.b(quotas.maxDevices));
        quotasObject.d("max_concurrent_streams", G3.h_2.b(quotas.maxConcurrentStreams));
        buildJsonObject.d("quotas", quotasObject.b());
        return buildJsonObject.b();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserEntitlements)) {
            return false;
        }
        UserEntitlements userEntitlements = (UserEntitlements) obj;
        if (!i3.j_2.a(this.userId, userEntitlements.userId) || !i3.j_2.a(this.tierId, userEntitlements.tierId) || !i3.j_2.a(this.tierDisplayName, userEntitlements.tierDisplayName) || !i3.j_2.a(this.status, userEntitlements.status) || !i3.j_2.a(this.expiresAt, userEntitlements.expiresAt) || this.allowRemoteControl != userEntitlements.allowRemoteControl || this.allowCloudSync != userEntitlements.allowCloudSync || this.allowDesignatedTextApi != userEntitlements.allowDesignatedTextApi || this.allowDesignatedMediaApi != userEntitlements.allowDesignatedMediaApi || !i3.j_2.a(this.allowedEndpoints, userEntitlements.allowedEndpoints) || !i3.j_2.a(this.quotas, userEntitlements.quotas)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31; userId is dereferenced
        // directly, so it must be non-null, and a null expiresAt contributes 0.
        int hash = w1.w_2.b(w1.w_2.b(w1.w_2.b(this.userId.hashCode() * 31, 31, this.tierId), 31, this.tierDisplayName), 31, this.status);
        Double d = this.expiresAt;
        return this.quotas.hashCode() + ((this.allowedEndpoints.hashCode() + b.m_2.e(this.allowDesignatedMediaApi, b.m_2.e(this.allowDesignatedTextApi, b.m_2.e(this.allowCloudSync, b.m_2.e(this.allowRemoteControl, (hash + (d == null ? 0 : d.hashCode())) * 31, 31), 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Some labels differ from the field names (allowDesignatedTextAPI,
        // allowDesignatedMediaAPI, allowedDesignatedEndpointIds), which matters when searching
        // logs.
        return "UserEntitlements(userId=" + this.userId + ", tierId=" + this.tierId + ", tierDisplayName=" + this.tierDisplayName + ", status=" + this.status + ", expiresAt=" + this.expiresAt + ", allowRemoteControl=" + this.allowRemoteControl + ", allowCloudSync=" + this.allowCloudSync + ", allowDesignatedTextAPI=" + this.allowDesignatedTextApi + ", allowDesignatedMediaAPI=" + this.allowDesignatedMediaApi + ", allowedDesignatedEndpointIds=" + this.allowedEndpoints + ", quotas=" + this.quotas + ')';
    }
}
