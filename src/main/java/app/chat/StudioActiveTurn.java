/*
 * Describes a running turn: its mode revision, the ids of the active message and source turn, a
 * status string and whether cancel is offered. buildRequestBody turns the identity fields into a
 * JSON body with a caller-supplied idempotency key. canCancel decides whether a cancel may be
 * sent, and matchesIdentity compares two turns on identity alone. equals and hashCode, unlike
 * matchesIdentity, also cover status and cancelAvailable.
 */
package app.chat;

import kotlinx.serialization.json.JsonElementKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlin.text.StringsKt;

public final class StudioActiveTurn {

	public static final RunIdentifierReader Companion = new RunIdentifierReader();

	public final long modeRevision;

	public final String activeMessageId;

	public final String sourceTurnId;

	public final String status;

	public final boolean cancelAvailable;

	public StudioActiveTurn(long modeRevision, String activeMessageId, String sourceTurnId, String status, boolean cancelAvailable) {
		this.modeRevision = modeRevision;
		this.activeMessageId = activeMessageId;
		this.sourceTurnId = sourceTurnId;
		this.status = status;
		this.cancelAvailable = cancelAvailable;
	}

	public final JsonObject buildRequestBody(String idempotencyKey) {
		// A null source turn id is passed as a plain null, while a null active message id becomes
		// an explicit JsonNull, so jsonObjectOf receives the two missing cases differently.
		// mode_revision and idempotency_key are always present.
		return AuthJsonKt.jsonObjectOf(new Pair("mode_revision", AuthJsonKt.jsonLong(this.modeRevision)), new Pair("source_turn_id", this.sourceTurnId != null ? JsonElementKt.JsonPrimitive(sourceTurnId) : null), new Pair("active_message_id", this.activeMessageId != null ? JsonElementKt.JsonPrimitive(activeMessageId) : JsonNull.INSTANCE), new Pair("idempotency_key", JsonElementKt.JsonPrimitive(idempotencyKey)));
	}

	public final boolean canCancel() {
		// All three must hold: status exactly "inProgress" (case-sensitive), cancelAvailable true,
		// and a non-blank source turn id. A turn with status "inProgress" and sourceTurnId "  "
		// returns false.
		if (Intrinsics.areEqual(this.status, "inProgress") && this.cancelAvailable) {
			String turnId = this.sourceTurnId;
			if (turnId != null) {
				return !StringsKt.isBlank(turnId);
			}
			return false;
		}
		return false;
	}

	public final String getSourceTurnId() {
		return this.sourceTurnId;
	}

	public final boolean matchesIdentity(StudioActiveTurn other) {
		Intrinsics.checkNotNullParameter(other, "other");
		// Status and cancelAvailable are ignored here. A turn whose status changed but whose ids
		// and revision did not still matches.
		if (this.modeRevision == other.modeRevision && Intrinsics.areEqual(this.activeMessageId, other.activeMessageId) && Intrinsics.areEqual(this.sourceTurnId, other.sourceTurnId)) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof StudioActiveTurn)) {
			return false;
		}
		StudioActiveTurn studioActiveTurn = (StudioActiveTurn) other;
		if (this.modeRevision != studioActiveTurn.modeRevision) {
			return false;
		}
		if (!Intrinsics.areEqual(this.activeMessageId, studioActiveTurn.activeMessageId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.sourceTurnId, studioActiveTurn.sourceTurnId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.status, studioActiveTurn.status)) {
			return false;
		}
		if (this.cancelAvailable != studioActiveTurn.cancelAvailable) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int hash = Long.hashCode(this.modeRevision) * 31;
		String messageId = this.activeMessageId;
		// A null id adds 0, consistent with equals treating two nulls as equal.
		int hash2 = (hash + (messageId == null ? 0 : messageId.hashCode())) * 31;
		String turnId = this.sourceTurnId;
		int hash3 = w1.w_2.b((hash2 + (turnId != null ? turnId.hashCode() : 0)) * 31, 31, this.status);
		return Boolean.hashCode(this.cancelAvailable) + hash3;
	}

	@Override
	public final String toString() {
		return "StudioActiveTurn(modeRevision=" + this.modeRevision + ", activeMessageId=" + this.activeMessageId + ", sourceTurnId=" + this.sourceTurnId + ", status=" + this.status + ", cancelAvailable=" + this.cancelAvailable + ")";
	}
}
