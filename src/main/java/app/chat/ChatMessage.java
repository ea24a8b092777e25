/*
 * Holds one chat message as an immutable value: ids, role, text, two reference lists, status, a
 * client-side id and an optional mode revision. The four-argument constructor fills the rest with
 * empty lists, an empty client id and no revision, then delegates to the full constructor. The
 * full constructor null-checks every argument except modeRevision. Equality, hashing and the
 * string form all cover the same eight fields.
 */
package app.chat;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ChatMessage {

	public final String messageId;

	public final String role;

	public final String text;

	/**
	 * Raw List kept by reference exactly as passed. The constructor does not copy it, so later
	 * changes to the caller's list show through here.
	 */
	public final List objectRefs;

	public final List sourceAttachments;

	public final String status;

	public final String clientMessageId;

	/**
	 * The only nullable field. A null revision equals only another null and adds zero to the hash.
	 */
	public final Long modeRevision;

	public ChatMessage(String id, String role, String text, String status) {
		// A short message gets Kotlin's shared empty list for both reference lists, an empty
		// client id and a null revision.
		this(id, role, text, EmptyList.INSTANCE, EmptyList.INSTANCE, status, "", null);
	}

	public ChatMessage(String id, String role, String text, List objectRefs, List sourceAttachments, String status, String clientMessageId, Long modeRevision) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(role, "role");
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(objectRefs, "objectRefs");
		Intrinsics.checkNotNullParameter(sourceAttachments, "sourceAttachments");
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(clientMessageId, "clientMessageId");
		this.messageId = id;
		this.role = role;
		this.text = text;
		this.objectRefs = objectRefs;
		this.sourceAttachments = sourceAttachments;
		this.status = status;
		this.clientMessageId = clientMessageId;
		this.modeRevision = modeRevision;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ChatMessage)) {
			return false;
		}
		ChatMessage chatMessage = (ChatMessage) other;
		String otherId = chatMessage.messageId;
		if (!Intrinsics.areEqual(this.messageId, otherId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.role, chatMessage.role)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.text, chatMessage.text)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.objectRefs, chatMessage.objectRefs)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.sourceAttachments, chatMessage.sourceAttachments)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.status, chatMessage.status)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.clientMessageId, chatMessage.clientMessageId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.modeRevision, chatMessage.modeRevision)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Feeds the fields in the same order equals checks them, each step starting from the
		// previous hash, so every field that equals compares also reaches the hash.
		int hash = w1.w_2.b(w1.w_2.b(this.messageId.hashCode() * 31, 31, this.role), 31, this.text);
		int withRefs = b.m_2.d(this.objectRefs, hash, 31);
		int hash2 = w1.w_2.b(w1.w_2.b(b.m_2.d(this.sourceAttachments, withRefs, 31), 31, this.status), 31, this.clientMessageId);
		Long modeRevision = this.modeRevision;
		return hash2 + (modeRevision == null ? 0 : modeRevision.hashCode());
	}

	@Override
	public final String toString() {
		// Labels messageId as id in the printed form, following the constructor parameter name
		// rather than the field name.
		return "ChatMessage(id=" + this.messageId + ", role=" + this.role + ", text=" + this.text + ", objectRefs=" + this.objectRefs + ", sourceAttachments=" + this.sourceAttachments + ", status=" + this.status + ", clientMessageId=" + this.clientMessageId + ", modeRevision=" + this.modeRevision + ")";
	}
}
