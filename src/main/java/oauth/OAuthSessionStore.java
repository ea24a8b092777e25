/*
 * Stores an OAuth session in a SecretStore as four separate JSON or text secrets: oauth_token_set,
 * oauth_user_info, oauth_entitlements and device_enrollment_id. save always writes the token set
 * and writes the other three only when they are given. load needs a parseable token set, treats
 * the other three as optional, and builds a PersistedOAuthSession. clear deletes all four keys.
 */
package oauth;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import json.JsonObjectBuilder;
import jsonext.JsonBuilders;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.ResultKt;
import kotlin.Result.Failure;
import K1.SecretStore;
import text.TextUtils;

public final class OAuthSessionStore {
    public static final SessionKey Companion = new SessionKey();
    public final SecretStore storage;

    public OAuthSessionStore(SecretStore store) {
        this.storage = store;
    }

    /**
     * Each delete has its own try block, so a failure on one key still lets the later keys be
     * deleted. Failures are wrapped by createFailure, and that result is discarded.
     */
    public final void clear() {
        try {
            this.storage.deleteSecret("oauth_token_set");
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        try {
            this.storage.deleteSecret("oauth_user_info");
        } catch (Throwable t2) {
            ResultKt.createFailure(t2);
        }
        try {
            this.storage.deleteSecret("oauth_entitlements");
        } catch (Throwable t3) {
            ResultKt.createFailure(t3);
        }
        try {
            this.storage.deleteSecret("device_enrollment_id");
        } catch (Throwable t4) {
            ResultKt.createFailure(t4);
        }
    }

    /**
     * Returns null when the token-set secret is missing, is not a JSON object, or fails to parse,
     * for example when access_token is empty. User info and entitlements that are missing or fail
     * to parse only become null fields. The getSecret calls are outside the try blocks, so
     * exceptions thrown by them propagate to the caller.
     */
    public final PersistedOAuthSession load() {
        OAuthUserInfo parseUserInfo;
        UserEntitlements entitlements;
        String str = this.storage.getSecret("oauth_token_set");
        if (str == null) {
            return null;
        }
        Object infos;
        try {
            JsonElement jsonElement = JsonFields.json.parseToJsonElement(str);
            infos = jsonElement instanceof JsonObject ? (JsonObject)jsonElement : null;
        } catch (Throwable t) {
            infos = ResultKt.createFailure(t);
        }
        // A parse exception becomes a Failure value, which is mapped to null so it takes the same
        // return-null path as a non-object JSON value.
        if (infos instanceof Failure) {
            infos = null;
        }
        JsonObject jsonObject3 = (JsonObject)infos;
        if (jsonObject3 == null) {
            return null;
        }
        Object tokenResult;
        try {
            OAuthTokenSetCompanion tokenSetCompanion = OAuthTokenSet.Companion;
            // The current time is passed in so that a stored set without issued_at is treated as
            // issued now.
            double currentTimeSeconds = JsonFields.currentTimeSeconds();
            tokenSetCompanion.getClass();
            tokenResult = OAuthTokenSetCompanion.parseTokenSet(jsonObject3, currentTimeSeconds);
        } catch (Throwable t) {
            tokenResult = ResultKt.createFailure(t);
        }
        OAuthTokenSet parseTokenSet = (OAuthTokenSet) (tokenResult instanceof Failure ? null : tokenResult);
        if (parseTokenSet == null) {
            return null;
        }
        String str2 = this.storage.getSecret("oauth_user_info");
        if (str2 != null) {
            Object info;
            try {
                JsonElement jsonElement2 = JsonFields.json.parseToJsonElement(str2);
                JsonObject jsonObject = jsonElement2 instanceof JsonObject ? (JsonObject)jsonElement2 : null;
                if (jsonObject == null) {
                    info = null;
                } else {
                    OAuthUserInfo.Companion.getClass();
                    info = OAuthUserInfoCompanion.parseUserInfo(jsonObject);
                }
            } catch (Throwable t2) {
                info = ResultKt.createFailure(t2);
            }
            parseUserInfo = (OAuthUserInfo) (info instanceof Failure ? null : info);
        } else {
            parseUserInfo = null;
        }
        String str5 = this.storage.getSecret("oauth_entitlements");
        if (str5 != null) {
            Object parsed;
            try {
                JsonElement jsonElement3 = JsonFields.json.parseToJsonElement(str5);
                JsonObject jsonObject = jsonElement3 instanceof JsonObject ? (JsonObject)jsonElement3 : null;
                if (jsonObject == null) {
                    parsed = null;
                } else {
                    UserEntitlements.Companion.getClass();
                    parsed = EntitlementParser.parseEntitlements(jsonObject);
                }
            } catch (Throwable t3) {
                parsed = ResultKt.createFailure(t3);
            }
            entitlements = (UserEntitlements) (parsed instanceof Failure ? null : parsed);
        } else {
            entitlements = null;
        }
        // The standalone device_enrollment_id secret is trimmed and wins when it is non-empty.
        // When it is missing or blank, the token set's own deviceEnrollmentId is used, and that
        // may be null.
        String str6 = this.storage.getSecret("device_enrollment_id");
        String trim = null;
        if (str6 != null) {
            String string = TextUtils.trim(str6).toString();
            trim = !string.isEmpty() ? string : null;
            if (trim == null) {
                trim = parseTokenSet.deviceEnrollmentId;
            }
        } else {
            trim = parseTokenSet.deviceEnrollmentId;
        }
        return new PersistedOAuthSession(parseTokenSet, parseUserInfo, entitlements, trim);
    }

    /**
     * Writes the token set first. If a later put throws, the keys written before it stay stored. A
     * null userInfo or entitlements, or a null or blank deviceEnrollmentId, writes nothing, so any
     * value stored earlier under that key stays in place.
     */
    public final void save(OAuthTokenSet tokenSet, OAuthUserInfo userInfo, UserEntitlements entitlements, String deviceEnrollmentId) throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(tokenSet, "tokenSet");
        String string = tokenSet.toJson().toString();
        this.storage.putSecret("oauth_token_set", string);
        if (userInfo != null) {
            // The keys written here are the same ones OAuthUserInfoCompanion.parseUserInfo reads
            // back in load. The two optional fields are left out when they are null.
            JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder(0);
            JsonBuilders.putString(jsonObjectBuilder, "sub", userInfo.subject);
            JsonBuilders.putString(jsonObjectBuilder, "username", userInfo.username);
            JsonBuilders.putString(jsonObjectBuilder, "role", userInfo.role);
            JsonBuilders.putString(jsonObjectBuilder, "tier_id", userInfo.tierId);
            JsonBuilders.putString(jsonObjectBuilder, "status", userInfo.status);
            if (userInfo.deviceEnrollmentId != null) {
                JsonBuilders.putString(jsonObjectBuilder, "device_enrollment_id", userInfo.deviceEnrollmentId);
            }
            if (userInfo.attestationTier != null) {
                JsonBuilders.putString(jsonObjectBuilder, "attestation_tier", userInfo.attestationTier);
            }
            this.storage.putSecret("oauth_user_info", jsonObjectBuilder.build().toString());
        }
        if (entitlements != null) {
            this.storage.putSecret("oauth_entitlements", entitlements.toJson().toString());
        }
        if (deviceEnrollmentId != null && !TextUtils.isBlank(deviceEnrollmentId)) {
            this.storage.putSecret("device_enrollment_id", deviceEnrollmentId);
        }
    }
}
