/*
 * Holds one immutable snapshot of the chat screen's state in public final fields. The fields run
 * from server and login data through threads, model choices, SSH prompts, studio, owner requests,
 * auth mode and media to local conversations. Instances come from the full constructor, from the
 * defaults constructor that fills most fields with fixed start values, or from copy. copy builds a
 * new instance that mixes an existing state with new arguments, chosen by two bit masks. Nothing
 * is changed in place, so every update is a new object. equals and hashCode cover every field, and
 * activeHost, getApiOnly and isAvailable each derive an answer from several fields.
 */
package app.chat;

import kotlin.collections.EmptyList;
import V2.EmptyMap;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import K1.MediaGenerationResult;
import oauth.AuthMode;
import oauth.OAuthUserInfo;
import oauth.UserEntitlements;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every field is final and is set once by the full constructor, and both the defaults constructor
 * and copy end in it. A new field therefore has to be added to the full constructor, to copy's
 * masks, and to equals, hashCode and toString together.
 */
public final class UiState {
    /**
     * Starts as an empty string from the defaults constructor when mask0 bit 1 is set. hashCode
     * calls its hashCode without a null check, so it must never be null.
     */
    public final String server;
    public final String username;
    public final String account;
    /**
     * On its own this makes isAvailable true.
     */
    public final boolean loggedIn;
    public final boolean busy;
    public final boolean connected;
    /**
     * May be null, since equals compares it with a null-safe test and hashCode counts null as 0.
     * The defaults constructor starts it at null.
     */
    public final String error;
    /**
     * Starts as EmptyList.INSTANCE from the defaults constructor. It must stay non-null because
     * hashCode reads it directly.
     */
    public final List conversations;
    /**
     * Raw list read by activeHost, which skips any element that is not a Computer. Other element
     * types are tolerated here but are never returned as the host.
     */
    public final List computers;
    /**
     * Nullable; the defaults constructor leaves it null.
     */
    public final ChatModelSelection chatModels;
    public final String chatModelChangingThreadId;
    public final List newChatModels;
    /**
     * Starts as an empty string from the defaults constructor and is hashed without a null check.
     */
    public final String newChatModelId;
    public final Map newThreadModelIntents;
    /**
     * The defaults constructor takes this straight from its argument with no mask bit. Because it
     * is hashed without a null check, that argument must be non-null.
     */
    public final String thinkingQuality;
    public final Map threadThinkingQualities;
    /**
     * Like thinkingQuality, this always comes from the defaults constructor's argument and must be
     * non-null for hashCode.
     */
    public final String followupBehavior;
    public final Map threadFollowupBehaviors;
    /**
     * Always taken from the argument in the defaults constructor, and hashed directly, so it must
     * be non-null.
     */
    public final DeviceModelProviderDoc deviceProviders;
    /**
     * Declared as a Set, while copy accepts a LinkedHashSet for it. The defaults constructor
     * starts it at EmptySet.INSTANCE.
     */
    public final Set unknownThreadModelIntents;
    /**
     * Starts false from the defaults constructor.
     */
    public final boolean draftModelUnknown;
    /**
     * Nullable; it starts null and hashes as 0 when null.
     */
    public final String draftModelId;
    /**
     * Nullable. activeHost returns null whenever this is null or carries no computerId.
     */
    public final Conversation selected;
    /**
     * Starts as EmptyList.INSTANCE and must stay non-null for hashCode.
     */
    public final List messages;
    public final List questions;
    public final List toolStates;
    public final List profiles;
    /**
     * The defaults constructor sets this to a fixed text. hashCode requires it to be non-null.
     */
    public final String sshStatus;
    /**
     * Starts as an empty string and is hashed directly.
     */
    public final String terminal;
    /**
     * Nullable; it starts null and hashes as 0 when null.
     */
    public final HostKeyPrompt hostKeyPrompt;
    /**
     * Nullable; it starts null and hashes as 0 when null.
     */
    public final SshProfile credentialPrompt;
    /**
     * Starts as an empty string and is hashed without a null check.
     */
    public final String sharedText;
    public final boolean notificationsEnabled;
    /**
     * Comes from the argument, or from a fixed text when mask1 bit 2 is set in the defaults
     * constructor. It must be non-null for hashCode.
     */
    public final String pushStatus;
    /**
     * The defaults constructor calls ComposerKeys.create() for this on each construction instead
     * of sharing one value across instances.
     */
    public final String composerKey;
    /**
     * The defaults constructor builds a new StudioUiState for every instance it creates. hashCode
     * requires this to be non-null.
     */
    public final StudioUiState studio;
    public final String studioUploadPickerId;
    public final String studioSavePickerId;
    /**
     * Starts as EmptyMap.INSTANCE and is hashed directly, so it must stay non-null.
     */
    public final Map questionResponses;
    /**
     * Starts as EmptyList.INSTANCE. getOwnerRequests returns this same reference.
     */
    public final List ownerRequests;
    public final String ownerComputerId;
    /**
     * Starts as EmptyMap.INSTANCE and is hashed without a null check.
     */
    public final Map ownerResponses;
    public final String ownerRequestsError;
    public final String ownerFocusRequestId;
    /**
     * Unlike ownerComputerId, ownerRequestsError and ownerFocusRequestId, this is hashed without a
     * null check, so it must be non-null. The defaults constructor starts it at an empty string.
     */
    public final String ownerPresentationId;
    /**
     * API_ONLY makes getApiOnly, isLocalOnly and isApiOnly return true. Together with
     * isModeConfigured, it also makes isAvailable true. It must be non-null, because hashCode
     * calls its hashCode directly.
     */
    public final AuthMode authMode;
    /**
     * Only matters to isAvailable when authMode is API_ONLY. It defaults to false when mask1 bit
     * 0x4000 is set.
     */
    public final boolean isModeConfigured;
    /**
     * Defaults to false when mask1 bit 0x8000 is set in the defaults constructor.
     */
    public final boolean remoteControlOptIn;
    /**
     * Nullable; it starts null.
     */
    public final UserEntitlements entitlements;
    /**
     * Nullable; it starts null.
     */
    public final OAuthUserInfo oauthUserInfo;
    /**
     * Starts false from the defaults constructor.
     */
    public final boolean isOAuthAuthenticated;
    /**
     * Starts false from the defaults constructor whatever remoteControlOptIn is. Nothing in this
     * class derives one from the other.
     */
    public final boolean isRemoteControlPermitted;
    /**
     * Nullable; it starts null.
     */
    public final String remoteControlBlockedReason;
    /**
     * Defaults to false when mask1 bit 0x200000 is set.
     */
    public final boolean runtimeIntegrityCompromised;
    /**
     * Nullable; it is null when mask1 bit 0x400000 is set in the defaults constructor.
     */
    public final String runtimeIntegrityWarning;
    /**
     * Starts as EmptyList.INSTANCE when mask1 bit 0x800000 is set, and is hashed directly.
     */
    public final List mediaProviders;
    /**
     * Starts as EmptyMap.INSTANCE when mask1 bit 0x1000000 is set, and is hashed directly.
     */
    public final Map mediaDefaults;
    /**
     * Defaults to the text unconfigured when mask1 bit 0x2000000 is set. It is hashed without a
     * null check.
     */
    public final String mediaCatalogState;
    /**
     * Starts false from the defaults constructor.
     */
    public final boolean mediaGenerating;
    public final MediaGenerationResult lastMediaResult;
    /**
     * Starts as EmptyList.INSTANCE when mask1 bit 0x10000000 is set, and must stay non-null for
     * hashCode.
     */
    public final List localConversations;
    public final String activeLocalConversationId;
    public final boolean localStreaming;
    /**
     * Nullable. Like every other field, it is included in equals, hashCode and toString.
     */
    public final String pendingOAuthAuthorizeUrl;

    // Bits set in the masks select the default value instead of the given argument.
    public UiState(
        String server,
        String username,
        String account,
        boolean loggedIn,
        String thinkingQuality,
        String followupBehavior,
        DeviceModelProviderDoc deviceProviders,
        boolean notificationsEnabled,
        String pushStatus,
        AuthMode authMode,
        boolean isModeConfigured,
        boolean remoteControlOptIn,
        boolean runtimeIntegrityCompromised,
        String runtimeIntegrityWarning,
        EmptyList mediaProviders,
        EmptyMap mediaDefaults,
        String mediaCatalogState,
        EmptyList localConversations,
        int mask0,
        int mask1
    ) {
        // Each tested bit sits at the same position copy uses for that field. mask0 bits 1, 2, 4
        // and 8 pick server, username, account and loggedIn, and mask1 bits such as 0x2000 for
        // authMode and 0x10000000 for localConversations pick the rest. thinkingQuality,
        // followupBehavior, deviceProviders and notificationsEnabled are never tested and always
        // come from the arguments. Example: mask0 = 0xF and mask1 = 0x2000 give an empty server,
        // username and account, loggedIn false and authMode API_ONLY.
        this(
            (mask0 & 1) != 0 ? "" : server,
            (mask0 & 2) != 0 ? "" : username,
            (mask0 & 4) != 0 ? "" : account,
            (mask0 & 8) != 0 ? false : loggedIn,
            false,
            false,
            null,
            EmptyList.INSTANCE,
            EmptyList.INSTANCE,
            null,
            null,
            EmptyList.INSTANCE,
            "",
            EmptyMap.INSTANCE,
            thinkingQuality,
            EmptyMap.INSTANCE,
            followupBehavior,
            EmptyMap.INSTANCE,
            deviceProviders,
            EmptySet.INSTANCE,
            false,
            null,
            null,
            EmptyList.INSTANCE,
            EmptyList.INSTANCE,
            EmptyList.INSTANCE,
            EmptyList.INSTANCE,
            "\u672a\u8fde\u63a5",
            "",
            null,
            null,
            "",
            notificationsEnabled,
            (mask1 & 2) != 0
                ? "\u540e\u53f0\u63a8\u9001\u5c1a\u672a\u914d\u7f6e\uff1b\u524d\u53f0\u548c\u672c\u5730\u901a\u77e5\u53ef\u7528"
                : pushStatus,
            ComposerKeys.create(),
            new StudioUiState(null, 2097151),
            null,
            null,
            EmptyMap.INSTANCE,
            EmptyList.INSTANCE,
            null,
            EmptyMap.INSTANCE,
            null,
            null,
            "",
            (mask1 & 0x2000) != 0 ? AuthMode.API_ONLY : authMode,
            (mask1 & 0x4000) != 0 ? false : isModeConfigured,
            (mask1 & 0x8000) != 0 ? false : remoteControlOptIn,
            null,
            null,
            false,
            false,
            null,
            (mask1 & 0x200000) != 0 ? false : runtimeIntegrityCompromised,
            (mask1 & 0x400000) != 0 ? null : runtimeIntegrityWarning,
            (mask1 & 0x800000) != 0 ? EmptyList.INSTANCE : mediaProviders,
            (mask1 & 0x1000000) != 0 ? EmptyMap.INSTANCE : mediaDefaults,
            (mask1 & 0x2000000) != 0 ? "unconfigured" : mediaCatalogState,
            false,
            null,
            (mask1 & 0x10000000) != 0 ? EmptyList.INSTANCE : localConversations,
            null,
            false,
            null
        );
    }

    /**
     * Assigns every argument directly with no checks or copies. Collections passed in therefore
     * stay shared with the caller, and any later change to them shows through this state.
     * Nullability is not checked here either. hashCode later calls hashCode on fields such as
     * server, conversations, studio and authMode without a null test, so callers must pass
     * non-null values for those.
     */
    public UiState(
        String server,
        String username,
        String account,
        boolean loggedIn,
        boolean busy,
        boolean connected,
        String error,
        List conversations,
        List computers,
        ChatModelSelection chatModels,
        String chatModelChangingThreadId,
        List newChatModels,
        String newChatModelId,
        java.util.Map newThreadModelIntents,
        String thinkingQuality,
        java.util.Map threadThinkingQualities,
        String followupBehavior,
        java.util.Map threadFollowupBehaviors,
        DeviceModelProviderDoc deviceProviders,
        java.util.Set unknownThreadModelIntents,
        boolean draftModelUnknown,
        String draftModelId,
        Conversation selected,
        List messages,
        List questions,
        List toolStates,
        List profiles,
        String sshStatus,
        String terminal,
        HostKeyPrompt hostKeyPrompt,
        SshProfile credentialPrompt,
        String sharedText,
        boolean notificationsEnabled,
        String pushStatus,
        String composerKey,
        StudioUiState studio,
        String studioUploadPickerId,
        String studioSavePickerId,
        java.util.Map questionResponses,
        List ownerRequests,
        String ownerComputerId,
        java.util.Map ownerResponses,
        String ownerRequestsError,
        String ownerFocusRequestId,
        String ownerPresentationId,
        AuthMode authMode,
        boolean isModeConfigured,
        boolean remoteControlOptIn,
        UserEntitlements entitlements,
        OAuthUserInfo oauthUserInfo,
        boolean isOAuthAuthenticated,
        boolean isRemoteControlPermitted,
        String remoteControlBlockedReason,
        boolean runtimeIntegrityCompromised,
        String runtimeIntegrityWarning,
        List mediaProviders,
        Map mediaDefaults,
        String mediaCatalogState,
        boolean mediaGenerating,
        MediaGenerationResult lastMediaResult,
        List localConversations,
        String activeLocalConversationId,
        boolean localStreaming,
        String pendingOAuthAuthorizeUrl
    ) {
        this.server = server;
        this.username = username;
        this.account = account;
        this.loggedIn = loggedIn;
        this.busy = busy;
        this.connected = connected;
        this.error = error;
        this.conversations = conversations;
        this.computers = computers;
        this.chatModels = chatModels;
        this.chatModelChangingThreadId = chatModelChangingThreadId;
        this.newChatModels = newChatModels;
        this.newChatModelId = newChatModelId;
        this.newThreadModelIntents = newThreadModelIntents;
        this.thinkingQuality = thinkingQuality;
        this.threadThinkingQualities = threadThinkingQualities;
        this.followupBehavior = followupBehavior;
        this.threadFollowupBehaviors = threadFollowupBehaviors;
        this.deviceProviders = deviceProviders;
        this.unknownThreadModelIntents = unknownThreadModelIntents;
        this.draftModelUnknown = draftModelUnknown;
        this.draftModelId = draftModelId;
        this.selected = selected;
        this.messages = messages;
        this.questions = questions;
        this.toolStates = toolStates;
        this.profiles = profiles;
        this.sshStatus = sshStatus;
        this.terminal = terminal;
        this.hostKeyPrompt = hostKeyPrompt;
        this.credentialPrompt = credentialPrompt;
        this.sharedText = sharedText;
        this.notificationsEnabled = notificationsEnabled;
        this.pushStatus = pushStatus;
        this.composerKey = composerKey;
        this.studio = studio;
        this.studioUploadPickerId = studioUploadPickerId;
        this.studioSavePickerId = studioSavePickerId;
        this.questionResponses = questionResponses;
        this.ownerRequests = ownerRequests;
        this.ownerComputerId = ownerComputerId;
        this.ownerResponses = ownerResponses;
        this.ownerRequestsError = ownerRequestsError;
        this.ownerFocusRequestId = ownerFocusRequestId;
        this.ownerPresentationId = ownerPresentationId;
        this.authMode = authMode;
        this.isModeConfigured = isModeConfigured;
        this.remoteControlOptIn = remoteControlOptIn;
        this.entitlements = entitlements;
        this.oauthUserInfo = oauthUserInfo;
        this.isOAuthAuthenticated = isOAuthAuthenticated;
        this.isRemoteControlPermitted = isRemoteControlPermitted;
        this.remoteControlBlockedReason = remoteControlBlockedReason;
        this.runtimeIntegrityCompromised = runtimeIntegrityCompromised;
        this.runtimeIntegrityWarning = runtimeIntegrityWarning;
        this.mediaProviders = mediaProviders;
        this.mediaDefaults = mediaDefaults;
        this.mediaCatalogState = mediaCatalogState;
        this.mediaGenerating = mediaGenerating;
        this.lastMediaResult = lastMediaResult;
        this.localConversations = localConversations;
        this.activeLocalConversationId = activeLocalConversationId;
        this.localStreaming = localStreaming;
        this.pendingOAuthAuthorizeUrl = pendingOAuthAuthorizeUrl;
    }

    // The computer that runs the selected thread, when the computer list holds it.
    public final Computer activeHost() {
        // Reads selected once into a local, so both checks and the scan use the same conversation.
        Conversation conversation = this.selected;
        // Returns null early, before touching the list, when nothing is selected or the selection
        // names no computer.
        if (conversation == null || conversation.computerId == null) {
            return null;
        }
        // Scans in list order and returns the first match, so with duplicate ids the earliest
        // Computer wins. An empty list falls through to null.
        for (Object item : this.computers) {
            // The instanceof test skips elements of other types in the raw list. equals is called
            // on the conversation's id, which is known non-null here, so a Computer with a null id
            // simply fails to match.
            if (item instanceof Computer && conversation.computerId.equals(((Computer) item).id)) {
                return (Computer) item;
            }
        }
        // Reached when no element matches, for example when the list is empty.
        return null;
    }

    // True in the zero-cloud mode, where only the user's own providers are reached.
    public final boolean getApiOnly() {
        // Compares enum constants by reference, which is exact for enums.
        return this.authMode == AuthMode.API_ONLY;
    }

    /**
     * Gives the same answer as getApiOnly and isApiOnly, since all three test authMode against
     * API_ONLY.
     */
    public final boolean isLocalOnly() {
        return getApiOnly();
    }

    // Fields whose bit is set in the masks are taken from state, the others from the arguments.
    public static UiState copy(
        UiState state,
        String server,
        String username,
        String account,
        boolean loggedIn,
        boolean busy,
        boolean connected,
        String error,
        List conversations,
        List computers,
        ChatModelSelection chatModels,
        String chatModelChangingThreadId,
        List newChatModels,
        String newChatModelId,
        Map newThreadModelIntents,
        String thinkingQuality,
        Map threadThinkingQualities,
        String followupBehavior,
        Map threadFollowupBehaviors,
        DeviceModelProviderDoc deviceProviders,
        LinkedHashSet unknownThreadModelIntents,
        boolean draftModelUnknown,
        String draftModelId,
        Conversation selected,
        List messages,
        List questions,
        List toolStates,
        List profiles,
        String sshStatus,
        String terminal,
        HostKeyPrompt hostKeyPrompt,
        SshProfile credentialPrompt,
        String sharedText,
        boolean notificationsEnabled,
        String pushStatus,
        String composerKey,
        StudioUiState studio,
        String studioUploadPickerId,
        String studioSavePickerId,
        Map questionResponses,
        List ownerRequests,
        String ownerComputerId,
        Map ownerResponses,
        String ownerRequestsError,
        String ownerFocusRequestId,
        String ownerPresentationId,
        AuthMode authMode,
        boolean isModeConfigured,
        boolean remoteControlOptIn,
        UserEntitlements entitlements,
        OAuthUserInfo oauthUserInfo,
        boolean isOAuthAuthenticated,
        boolean isRemoteControlPermitted,
        String remoteControlBlockedReason,
        boolean runtimeIntegrityCompromised,
        String runtimeIntegrityWarning,
        List mediaProviders,
        Map mediaDefaults,
        String mediaCatalogState,
        boolean mediaGenerating,
        MediaGenerationResult lastMediaResult,
        List localConversations,
        String activeLocalConversationId,
        boolean localStreaming,
        String pendingOAuthAuthorizeUrl,
        int mask0,
        int mask1
    ) {
        // mask0 covers the first 32 fields in declaration order, from server at bit 1 up to
        // sharedText at 0x80000000. mask1 covers the next 32, from notificationsEnabled at bit 1
        // up to pendingOAuthAuthorizeUrl. The argument for a field whose bit is set is ignored, so
        // any value may be passed there. Example: mask0 = 0xFFFFFFEF and mask1 = 0xFFFFFFFF keep
        // everything from state except busy, which comes from the argument. 0x80000000 is negative
        // as an int, but the test only checks for nonzero, so it still selects.
        return new UiState(
            (mask0 & 1) != 0 ? state.server : server,
            (mask0 & 2) != 0 ? state.username : username,
            (mask0 & 4) != 0 ? state.account : account,
            (mask0 & 8) != 0 ? state.loggedIn : loggedIn,
            (mask0 & 0x10) != 0 ? state.busy : busy,
            (mask0 & 0x20) != 0 ? state.connected : connected,
            (mask0 & 0x40) != 0 ? state.error : error,
            (mask0 & 0x80) != 0 ? state.conversations : conversations,
            (mask0 & 0x100) != 0 ? state.computers : computers,
            (mask0 & 0x200) != 0 ? state.chatModels : chatModels,
            (mask0 & 0x400) != 0 ? state.chatModelChangingThreadId : chatModelChangingThreadId,
            (mask0 & 0x800) != 0 ? state.newChatModels : newChatModels,
            (mask0 & 0x1000) != 0 ? state.newChatModelId : newChatModelId,
            (mask0 & 0x2000) != 0 ? state.newThreadModelIntents : newThreadModelIntents,
            (mask0 & 0x4000) != 0 ? state.thinkingQuality : thinkingQuality,
            (mask0 & 0x8000) != 0 ? state.threadThinkingQualities : threadThinkingQualities,
            (mask0 & 0x10000) != 0 ? state.followupBehavior : followupBehavior,
            (mask0 & 0x20000) != 0 ? state.threadFollowupBehaviors : threadFollowupBehaviors,
            (mask0 & 0x40000) != 0 ? state.deviceProviders : deviceProviders,
            (mask0 & 0x80000) != 0 ? state.unknownThreadModelIntents : unknownThreadModelIntents,
            (mask0 & 0x100000) != 0 ? state.draftModelUnknown : draftModelUnknown,
            (mask0 & 0x200000) != 0 ? state.draftModelId : draftModelId,
            (mask0 & 0x400000) != 0 ? state.selected : selected,
            (mask0 & 0x800000) != 0 ? state.messages : messages,
            (mask0 & 0x1000000) != 0 ? state.questions : questions,
            (mask0 & 0x2000000) != 0 ? state.toolStates : toolStates,
            (mask0 & 0x4000000) != 0 ? state.profiles : profiles,
            (mask0 & 0x8000000) != 0 ? state.sshStatus : sshStatus,
            (mask0 & 0x10000000) != 0 ? state.terminal : terminal,
            (mask0 & 0x20000000) != 0 ? state.hostKeyPrompt : hostKeyPrompt,
            (mask0 & 0x40000000) != 0 ? state.credentialPrompt : credentialPrompt,
            (mask0 & 0x80000000) != 0 ? state.sharedText : sharedText,
            (mask1 & 1) != 0 ? state.notificationsEnabled : notificationsEnabled,
            (mask1 & 2) != 0 ? state.pushStatus : pushStatus,
            (mask1 & 4) != 0 ? state.composerKey : composerKey,
            (mask1 & 8) != 0 ? state.studio : studio,
            (mask1 & 0x10) != 0 ? state.studioUploadPickerId : studioUploadPickerId,
            (mask1 & 0x20) != 0 ? state.studioSavePickerId : studioSavePickerId,
            (mask1 & 0x40) != 0 ? state.questionResponses : questionResponses,
            (mask1 & 0x80) != 0 ? state.ownerRequests : ownerRequests,
            (mask1 & 0x100) != 0 ? state.ownerComputerId : ownerComputerId,
            (mask1 & 0x200) != 0 ? state.ownerResponses : ownerResponses,
            (mask1 & 0x400) != 0 ? state.ownerRequestsError : ownerRequestsError,
            (mask1 & 0x800) != 0 ? state.ownerFocusRequestId : ownerFocusRequestId,
            (mask1 & 0x1000) != 0 ? state.ownerPresentationId : ownerPresentationId,
            (mask1 & 0x2000) != 0 ? state.authMode : authMode,
            (mask1 & 0x4000) != 0 ? state.isModeConfigured : isModeConfigured,
            (mask1 & 0x8000) != 0 ? state.remoteControlOptIn : remoteControlOptIn,
            (mask1 & 0x10000) != 0 ? state.entitlements : entitlements,
            (mask1 & 0x20000) != 0 ? state.oauthUserInfo : oauthUserInfo,
            (mask1 & 0x40000) != 0 ? state.isOAuthAuthenticated : isOAuthAuthenticated,
            (mask1 & 0x80000) != 0 ? state.isRemoteControlPermitted : isRemoteControlPermitted,
            (mask1 & 0x100000) != 0 ? state.remoteControlBlockedReason : remoteControlBlockedReason,
            (mask1 & 0x200000) != 0 ? state.runtimeIntegrityCompromised : runtimeIntegrityCompromised,
            (mask1 & 0x400000) != 0 ? state.runtimeIntegrityWarning : runtimeIntegrityWarning,
            (mask1 & 0x800000) != 0 ? state.mediaProviders : mediaProviders,
            (mask1 & 0x1000000) != 0 ? state.mediaDefaults : mediaDefaults,
            (mask1 & 0x2000000) != 0 ? state.mediaCatalogState : mediaCatalogState,
            (mask1 & 0x4000000) != 0 ? state.mediaGenerating : mediaGenerating,
            (mask1 & 0x8000000) != 0 ? state.lastMediaResult : lastMediaResult,
            (mask1 & 0x10000000) != 0 ? state.localConversations : localConversations,
            (mask1 & 0x20000000) != 0 ? state.activeLocalConversationId : activeLocalConversationId,
            (mask1 & 0x40000000) != 0 ? state.localStreaming : localStreaming,
            (mask1 & 0x80000000) != 0 ? state.pendingOAuthAuthorizeUrl : pendingOAuthAuthorizeUrl
        );
    }

    /**
     * Nullable; the defaults constructor leaves it null.
     */
    public String getChatModelChangingThreadId() {
        return this.chatModelChangingThreadId;
    }

    public boolean getLoggedIn() {
        return this.loggedIn;
    }

    /**
     * Checks fields one by one in declaration order and returns false at the first difference. The
     * reference and type checks run before any field is read.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal without reading any field.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof UiState)) {
            return false;
        }
        UiState other = (UiState) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so nullable fields compare without throwing. Lists and maps compare by content
        // through their own equals.
        if (!Intrinsics.areEqual(server, other.server)) return false;
        if (!Intrinsics.areEqual(username, other.username)) return false;
        if (!Intrinsics.areEqual(account, other.account)) return false;
        // Boolean fields compare by value with !=.
        if (loggedIn != other.loggedIn) return false;
        if (busy != other.busy) return false;
        if (connected != other.connected) return false;
        if (!Intrinsics.areEqual(error, other.error)) return false;
        if (!Intrinsics.areEqual(conversations, other.conversations)) return false;
        if (!Intrinsics.areEqual(computers, other.computers)) return false;
        if (!Intrinsics.areEqual(chatModels, other.chatModels)) return false;
        if (!Intrinsics.areEqual(chatModelChangingThreadId, other.chatModelChangingThreadId)) return false;
        if (!Intrinsics.areEqual(newChatModels, other.newChatModels)) return false;
        if (!Intrinsics.areEqual(newChatModelId, other.newChatModelId)) return false;
        if (!Intrinsics.areEqual(newThreadModelIntents, other.newThreadModelIntents)) return false;
        if (!Intrinsics.areEqual(thinkingQuality, other.thinkingQuality)) return false;
        if (!Intrinsics.areEqual(threadThinkingQualities, other.threadThinkingQualities)) return false;
        if (!Intrinsics.areEqual(followupBehavior, other.followupBehavior)) return false;
        if (!Intrinsics.areEqual(threadFollowupBehaviors, other.threadFollowupBehaviors)) return false;
        if (!Intrinsics.areEqual(deviceProviders, other.deviceProviders)) return false;
        if (!Intrinsics.areEqual(unknownThreadModelIntents, other.unknownThreadModelIntents)) return false;
        if (draftModelUnknown != other.draftModelUnknown) return false;
        if (!Intrinsics.areEqual(draftModelId, other.draftModelId)) return false;
        if (!Intrinsics.areEqual(selected, other.selected)) return false;
        if (!Intrinsics.areEqual(messages, other.messages)) return false;
        if (!Intrinsics.areEqual(questions, other.questions)) return false;
        if (!Intrinsics.areEqual(toolStates, other.toolStates)) return false;
        if (!Intrinsics.areEqual(profiles, other.profiles)) return false;
        if (!Intrinsics.areEqual(sshStatus, other.sshStatus)) return false;
        if (!Intrinsics.areEqual(terminal, other.terminal)) return false;
        if (!Intrinsics.areEqual(hostKeyPrompt, other.hostKeyPrompt)) return false;
        if (!Intrinsics.areEqual(credentialPrompt, other.credentialPrompt)) return false;
        if (!Intrinsics.areEqual(sharedText, other.sharedText)) return false;
        if (notificationsEnabled != other.notificationsEnabled) return false;
        if (!Intrinsics.areEqual(pushStatus, other.pushStatus)) return false;
        if (!Intrinsics.areEqual(composerKey, other.composerKey)) return false;
        if (!Intrinsics.areEqual(studio, other.studio)) return false;
        if (!Intrinsics.areEqual(studioUploadPickerId, other.studioUploadPickerId)) return false;
        if (!Intrinsics.areEqual(studioSavePickerId, other.studioSavePickerId)) return false;
        if (!Intrinsics.areEqual(questionResponses, other.questionResponses)) return false;
        if (!Intrinsics.areEqual(ownerRequests, other.ownerRequests)) return false;
        if (!Intrinsics.areEqual(ownerComputerId, other.ownerComputerId)) return false;
        if (!Intrinsics.areEqual(ownerResponses, other.ownerResponses)) return false;
        if (!Intrinsics.areEqual(ownerRequestsError, other.ownerRequestsError)) return false;
        if (!Intrinsics.areEqual(ownerFocusRequestId, other.ownerFocusRequestId)) return false;
        if (!Intrinsics.areEqual(ownerPresentationId, other.ownerPresentationId)) return false;
        // authMode is an enum, so reference comparison matches equality.
        if (authMode != other.authMode) return false;
        if (isModeConfigured != other.isModeConfigured) return false;
        if (remoteControlOptIn != other.remoteControlOptIn) return false;
        if (!Intrinsics.areEqual(entitlements, other.entitlements)) return false;
        if (!Intrinsics.areEqual(oauthUserInfo, other.oauthUserInfo)) return false;
        if (isOAuthAuthenticated != other.isOAuthAuthenticated) return false;
        if (isRemoteControlPermitted != other.isRemoteControlPermitted) return false;
        if (!Intrinsics.areEqual(remoteControlBlockedReason, other.remoteControlBlockedReason)) return false;
        if (runtimeIntegrityCompromised != other.runtimeIntegrityCompromised) return false;
        if (!Intrinsics.areEqual(runtimeIntegrityWarning, other.runtimeIntegrityWarning)) return false;
        if (!Intrinsics.areEqual(mediaProviders, other.mediaProviders)) return false;
        if (!Intrinsics.areEqual(mediaDefaults, other.mediaDefaults)) return false;
        if (!Intrinsics.areEqual(mediaCatalogState, other.mediaCatalogState)) return false;
        if (mediaGenerating != other.mediaGenerating) return false;
        if (!Intrinsics.areEqual(lastMediaResult, other.lastMediaResult)) return false;
        if (!Intrinsics.areEqual(localConversations, other.localConversations)) return false;
        if (!Intrinsics.areEqual(activeLocalConversationId, other.activeLocalConversationId)) return false;
        if (localStreaming != other.localStreaming) return false;
        if (!Intrinsics.areEqual(pendingOAuthAuthorizeUrl, other.pendingOAuthAuthorizeUrl)) return false;
        return true;
    }

    /**
     * Must stay in step with equals. A field added to one but not the other would let equal states
     * produce different hashes.
     */
    @Override
    public int hashCode() {
        // Starts from server and folds in each later field as result * 31 + fieldHash, with int
        // overflow wrapping silently. Example with two fields: if server hashed to 2 and username
        // to 5, the result would be 2 * 31 + 5 = 67.
        int result = server.hashCode();
        result = result * 31 + username.hashCode();
        result = result * 31 + account.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = result * 31 + Boolean.hashCode(loggedIn);
        result = result * 31 + Boolean.hashCode(busy);
        result = result * 31 + Boolean.hashCode(connected);
        // Nullable fields add 0 when null. Fields without this guard throw NullPointerException if
        // they are null.
        result = result * 31 + (error == null ? 0 : error.hashCode());
        result = result * 31 + conversations.hashCode();
        result = result * 31 + computers.hashCode();
        result = result * 31 + (chatModels == null ? 0 : chatModels.hashCode());
        result = result * 31 + (chatModelChangingThreadId == null ? 0 : chatModelChangingThreadId.hashCode());
        result = result * 31 + newChatModels.hashCode();
        result = result * 31 + newChatModelId.hashCode();
        result = result * 31 + newThreadModelIntents.hashCode();
        result = result * 31 + thinkingQuality.hashCode();
        result = result * 31 + threadThinkingQualities.hashCode();
        result = result * 31 + followupBehavior.hashCode();
        result = result * 31 + threadFollowupBehaviors.hashCode();
        result = result * 31 + deviceProviders.hashCode();
        result = result * 31 + unknownThreadModelIntents.hashCode();
        result = result * 31 + Boolean.hashCode(draftModelUnknown);
        result = result * 31 + (draftModelId == null ? 0 : draftModelId.hashCode());
        result = result * 31 + (selected == null ? 0 : selected.hashCode());
        result = result * 31 + messages.hashCode();
        result = result * 31 + questions.hashCode();
        result = result * 31 + toolStates.hashCode();
        result = result * 31 + profiles.hashCode();
        result = result * 31 + sshStatus.hashCode();
        result = result * 31 + terminal.hashCode();
        result = result * 31 + (hostKeyPrompt == null ? 0 : hostKeyPrompt.hashCode());
        result = result * 31 + (credentialPrompt == null ? 0 : credentialPrompt.hashCode());
        result = result * 31 + sharedText.hashCode();
        result = result * 31 + Boolean.hashCode(notificationsEnabled);
        result = result * 31 + pushStatus.hashCode();
        result = result * 31 + composerKey.hashCode();
        result = result * 31 + studio.hashCode();
        result = result * 31 + (studioUploadPickerId == null ? 0 : studioUploadPickerId.hashCode());
        result = result * 31 + (studioSavePickerId == null ? 0 : studioSavePickerId.hashCode());
        result = result * 31 + questionResponses.hashCode();
        result = result * 31 + ownerRequests.hashCode();
        result = result * 31 + (ownerComputerId == null ? 0 : ownerComputerId.hashCode());
        result = result * 31 + ownerResponses.hashCode();
        result = result * 31 + (ownerRequestsError == null ? 0 : ownerRequestsError.hashCode());
        result = result * 31 + (ownerFocusRequestId == null ? 0 : ownerFocusRequestId.hashCode());
        // Hashed with no null guard, unlike the owner fields next to it.
        result = result * 31 + ownerPresentationId.hashCode();
        // authMode is hashed directly, so a null authMode throws here.
        result = result * 31 + authMode.hashCode();
        result = result * 31 + Boolean.hashCode(isModeConfigured);
        result = result * 31 + Boolean.hashCode(remoteControlOptIn);
        result = result * 31 + (entitlements == null ? 0 : entitlements.hashCode());
        result = result * 31 + (oauthUserInfo == null ? 0 : oauthUserInfo.hashCode());
        result = result * 31 + Boolean.hashCode(isOAuthAuthenticated);
        result = result * 31 + Boolean.hashCode(isRemoteControlPermitted);
        result = result * 31 + (remoteControlBlockedReason == null ? 0 : remoteControlBlockedReason.hashCode());
        result = result * 31 + Boolean.hashCode(runtimeIntegrityCompromised);
        result = result * 31 + (runtimeIntegrityWarning == null ? 0 : runtimeIntegrityWarning.hashCode());
        result = result * 31 + mediaProviders.hashCode();
        result = result * 31 + mediaDefaults.hashCode();
        result = result * 31 + mediaCatalogState.hashCode();
        result = result * 31 + Boolean.hashCode(mediaGenerating);
        result = result * 31 + (lastMediaResult == null ? 0 : lastMediaResult.hashCode());
        result = result * 31 + localConversations.hashCode();
        result = result * 31 + (activeLocalConversationId == null ? 0 : activeLocalConversationId.hashCode());
        result = result * 31 + Boolean.hashCode(localStreaming);
        result = result * 31 + (pendingOAuthAuthorizeUrl == null ? 0 : pendingOAuthAuthorizeUrl.hashCode());
        return result;
    }

    public Conversation getSelected() {
        return this.selected;
    }

    public boolean getNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public StudioUiState getStudio() {
        return this.studio;
    }

    public String getStudioUploadPickerId() {
        return this.studioUploadPickerId;
    }

    public String getStudioSavePickerId() {
        return this.studioSavePickerId;
    }

    public List getOwnerRequests() {
        return this.ownerRequests;
    }

    public String getOwnerRequestsError() {
        return this.ownerRequestsError;
    }

    public String getOwnerPresentationId() {
        return this.ownerPresentationId;
    }

    /**
     * Repeats the getApiOnly test inline rather than calling it.
     */
    public boolean isApiOnly() {
        return authMode == AuthMode.API_ONLY;
    }

    /**
     * True if loggedIn, or if isModeConfigured is set while authMode is API_ONLY. Example:
     * loggedIn false, isModeConfigured true and authMode API_ONLY give true. The same with
     * isModeConfigured false, or with any other authMode, gives false.
     */
    public boolean isAvailable() {
        if (loggedIn) return true;
        if (isModeConfigured && authMode == AuthMode.API_ONLY) return true;
        return false;
    }

    public Map getMediaDefaults() { return this.mediaDefaults; }

    public boolean getMediaGenerating() { return this.mediaGenerating; }

    public MediaGenerationResult getLastMediaResult() { return this.lastMediaResult; }

    public String getActiveLocalConversationId() { return this.activeLocalConversationId; }

    public String getPendingOAuthAuthorizeUrl() { return this.pendingOAuthAuthorizeUrl; }

    /**
     * Appends every field as name=value in declaration order, wrapped in UiState( and ). Nested
     * objects use their own toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return new StringBuilder("UiState(server=").append(server).append(", username=").append(username)
                .append(", account=").append(account).append(", loggedIn=").append(loggedIn).append(", busy=").append(busy)
                .append(", connected=").append(connected).append(", error=").append(error).append(", conversations=").append(conversations)
                .append(", computers=").append(computers).append(", chatModels=").append(chatModels)
                .append(", chatModelChangingThreadId=").append(chatModelChangingThreadId).append(", newChatModels=").append(newChatModels)
                .append(", newChatModelId=").append(newChatModelId).append(", newThreadModelIntents=").append(newThreadModelIntents)
                .append(", thinkingQuality=").append(thinkingQuality).append(", threadThinkingQualities=").append(threadThinkingQualities)
                .append(", followupBehavior=").append(followupBehavior).append(", threadFollowupBehaviors=").append(threadFollowupBehaviors)
                .append(", deviceProviders=").append(deviceProviders).append(", unknownThreadModelIntents=").append(unknownThreadModelIntents)
                .append(", draftModelUnknown=").append(draftModelUnknown).append(", draftModelId=").append(draftModelId).append(", selected=")
                .append(selected).append(", messages=").append(messages).append(", questions=").append(questions).append(", toolStates=")
                .append(toolStates).append(", profiles=").append(profiles).append(", sshStatus=").append(sshStatus).append(", terminal=")
                .append(terminal).append(", hostKeyPrompt=").append(hostKeyPrompt).append(", credentialPrompt=").append(credentialPrompt)
                .append(", sharedText=").append(sharedText).append(", notificationsEnabled=").append(notificationsEnabled).append(", pushStatus=")
                .append(pushStatus).append(", composerKey=").append(composerKey).append(", studio=").append(studio)
                .append(", studioUploadPickerId=").append(studioUploadPickerId).append(", studioSavePickerId=").append(studioSavePickerId)
                .append(", questionResponses=").append(questionResponses).append(", ownerRequests=").append(ownerRequests)
                .append(", ownerComputerId=").append(ownerComputerId).append(", ownerResponses=").append(ownerResponses)
                .append(", ownerRequestsError=").append(ownerRequestsError).append(", ownerFocusRequestId=").append(ownerFocusRequestId)
                .append(", ownerPresentationId=").append(ownerPresentationId).append(", authMode=").append(authMode)
                .append(", isModeConfigured=").append(isModeConfigured).append(", remoteControlOptIn=").append(remoteControlOptIn)
                .append(", entitlements=").append(entitlements).append(", oauthUserInfo=").append(oauthUserInfo)
                .append(", isOAuthAuthenticated=").append(isOAuthAuthenticated).append(", isRemoteControlPermitted=").append(isRemoteControlPermitted)
                .append(", remoteControlBlockedReason=").append(remoteControlBlockedReason).append(", runtimeIntegrityCompromised=").append(runtimeIntegrityCompromised)
                .append(", runtimeIntegrityWarning=").append(runtimeIntegrityWarning).append(", mediaProviders=").append(mediaProviders)
                .append(", mediaDefaults=").append(mediaDefaults).append(", mediaCatalogState=").append(mediaCatalogState)
                .append(", mediaGenerating=").append(mediaGenerating).append(", lastMediaResult=").append(lastMediaResult)
                .append(", localConversations=").append(localConversations).append(", activeLocalConversationId=").append(activeLocalConversationId)
                .append(", localStreaming=").append(localStreaming).append(", pendingOAuthAuthorizeUrl=")
                .append(pendingOAuthAuthorizeUrl).append(")").toString();
    }

}
