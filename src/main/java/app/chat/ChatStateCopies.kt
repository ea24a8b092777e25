package app.chat

import K1.MediaGenerationResult
import oauth.AuthMode
import oauth.OAuthUserInfo
import oauth.UserEntitlements

/** Named-argument copy of the Java UiState for the Kotlin jobs: each field not named keeps its value. */
internal fun UiState.copy(
    server: String? = this.server,
    username: String? = this.username,
    account: String? = this.account,
    loggedIn: Boolean = this.loggedIn,
    busy: Boolean = this.busy,
    connected: Boolean = this.connected,
    error: String? = this.error,
    conversations: List<*>? = this.conversations,
    computers: List<*>? = this.computers,
    chatModels: ChatModelSelection? = this.chatModels,
    chatModelChangingThreadId: String? = this.chatModelChangingThreadId,
    newChatModels: List<*>? = this.newChatModels,
    newChatModelId: String? = this.newChatModelId,
    newThreadModelIntents: Map<*, *>? = this.newThreadModelIntents,
    thinkingQuality: String? = this.thinkingQuality,
    threadThinkingQualities: Map<*, *>? = this.threadThinkingQualities,
    followupBehavior: String? = this.followupBehavior,
    threadFollowupBehaviors: Map<*, *>? = this.threadFollowupBehaviors,
    deviceProviders: DeviceModelProviderDoc? = this.deviceProviders,
    unknownThreadModelIntents: Set<*>? = this.unknownThreadModelIntents,
    draftModelUnknown: Boolean = this.draftModelUnknown,
    draftModelId: String? = this.draftModelId,
    selected: Conversation? = this.selected,
    messages: List<*>? = this.messages,
    questions: List<*>? = this.questions,
    toolStates: List<*>? = this.toolStates,
    profiles: List<*>? = this.profiles,
    sshStatus: String? = this.sshStatus,
    terminal: String? = this.terminal,
    hostKeyPrompt: HostKeyPrompt? = this.hostKeyPrompt,
    credentialPrompt: SshProfile? = this.credentialPrompt,
    sharedText: String? = this.sharedText,
    notificationsEnabled: Boolean = this.notificationsEnabled,
    pushStatus: String? = this.pushStatus,
    composerKey: String? = this.composerKey,
    studio: StudioUiState? = this.studio,
    studioUploadPickerId: String? = this.studioUploadPickerId,
    studioSavePickerId: String? = this.studioSavePickerId,
    questionResponses: Map<*, *>? = this.questionResponses,
    ownerRequests: List<*>? = this.ownerRequests,
    ownerComputerId: String? = this.ownerComputerId,
    ownerResponses: Map<*, *>? = this.ownerResponses,
    ownerRequestsError: String? = this.ownerRequestsError,
    ownerFocusRequestId: String? = this.ownerFocusRequestId,
    ownerPresentationId: String? = this.ownerPresentationId,
    authMode: AuthMode? = this.authMode,
    isModeConfigured: Boolean = this.isModeConfigured,
    remoteControlOptIn: Boolean = this.remoteControlOptIn,
    entitlements: UserEntitlements? = this.entitlements,
    oauthUserInfo: OAuthUserInfo? = this.oauthUserInfo,
    isOAuthAuthenticated: Boolean = this.isOAuthAuthenticated,
    isRemoteControlPermitted: Boolean = this.isRemoteControlPermitted,
    remoteControlBlockedReason: String? = this.remoteControlBlockedReason,
    runtimeIntegrityCompromised: Boolean = this.runtimeIntegrityCompromised,
    runtimeIntegrityWarning: String? = this.runtimeIntegrityWarning,
    mediaProviders: List<*>? = this.mediaProviders,
    mediaDefaults: Map<*, *>? = this.mediaDefaults,
    mediaCatalogState: String? = this.mediaCatalogState,
    mediaGenerating: Boolean = this.mediaGenerating,
    lastMediaResult: MediaGenerationResult? = this.lastMediaResult,
    localConversations: List<*>? = this.localConversations,
    activeLocalConversationId: String? = this.activeLocalConversationId,
    localStreaming: Boolean = this.localStreaming,
    pendingOAuthAuthorizeUrl: String? = this.pendingOAuthAuthorizeUrl,
) = UiState(
    server, username, account, loggedIn, busy, connected, error, conversations, computers, chatModels,
    chatModelChangingThreadId, newChatModels, newChatModelId, newThreadModelIntents, thinkingQuality,
    threadThinkingQualities, followupBehavior, threadFollowupBehaviors, deviceProviders, unknownThreadModelIntents,
    draftModelUnknown, draftModelId, selected, messages, questions, toolStates, profiles, sshStatus, terminal,
    hostKeyPrompt, credentialPrompt, sharedText, notificationsEnabled, pushStatus, composerKey, studio,
    studioUploadPickerId, studioSavePickerId, questionResponses, ownerRequests, ownerComputerId, ownerResponses,
    ownerRequestsError, ownerFocusRequestId, ownerPresentationId, authMode, isModeConfigured, remoteControlOptIn,
    entitlements, oauthUserInfo, isOAuthAuthenticated, isRemoteControlPermitted, remoteControlBlockedReason,
    runtimeIntegrityCompromised, runtimeIntegrityWarning, mediaProviders, mediaDefaults, mediaCatalogState,
    mediaGenerating, lastMediaResult, localConversations, activeLocalConversationId, localStreaming,
    pendingOAuthAuthorizeUrl
)

/** Named-argument copy of the Java StudioUiState: each field not named keeps its value. */
internal fun StudioUiState.copy(
    threadId: String? = this.threadId,
    objects: List<*>? = this.objects,
    draftRefs: List<*>? = this.draftRefs,
    uploads: List<*>? = this.uploads,
    listOpen: Boolean = this.listOpen,
    listLoading: Boolean = this.listLoading,
    previewRef: StudioObjectRef? = this.previewRef,
    preview: ServerHealthReport? = this.preview,
    previewLoading: Boolean = this.previewLoading,
    documentError: String? = this.documentError,
    downloadBusy: Boolean = this.downloadBusy,
    statusMessage: String? = this.statusMessage,
    activeTurn: StudioActiveTurn? = this.activeTurn,
    cancelTarget: StudioActiveTurn? = this.cancelTarget,
    cancelState: String? = this.cancelState,
    cancelBusy: Boolean = this.cancelBusy,
    followups: List<*>? = this.followups,
    followupsRevision: Long = this.followupsRevision,
    followupsReadOnly: Boolean = this.followupsReadOnly,
    followupBusy: Boolean = this.followupBusy,
    inlineImages: Map<*, *>? = this.inlineImages,
) = StudioUiState(
    threadId, objects, draftRefs, uploads, listOpen, listLoading, previewRef, preview, previewLoading, documentError,
    downloadBusy, statusMessage, activeTurn, cancelTarget, cancelState, cancelBusy, followups, followupsRevision,
    followupsReadOnly, followupBusy, inlineImages
)

/** The cancel of [turn] reached the server; its reported status ("requested" or "uncertain") is kept. */
internal fun UiState.markCancelRequested(turn: StudioActiveTurn, cancellation: kotlinx.serialization.json.JsonObject): UiState =
    copy(studio = studio.copy(cancelTarget = turn, cancelState = stringField("status", "requested", cancellation), statusMessage = null))

/** The cancel of [turn] failed; when it may still have reached the server it stays "uncertain". */
internal fun UiState.markCancelFailed(turn: StudioActiveTurn, uncertain: Boolean, message: String?): UiState =
    copy(studio = studio.copy(cancelTarget = if (uncertain) turn else null, cancelState = if (uncertain) "uncertain" else "failed", statusMessage = message))
