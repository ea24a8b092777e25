/*
 * Action bound to one conversation. Mode 0 decides whether the thread's object data has to be
 * fetched again, then either starts a ListFetchJob, schedules a delayed StateUpdateTask, or does
 * nothing. Other modes re-apply the session only if this conversation is still the selected one.
 * Mode 0 reads and changes the FlightTracker's inFlight, requests, expiry, completedThreads and
 * refreshJob, always inside a synchronized block on the tracker. The tracker's clock value is the
 * "now" that stored times are compared against.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ThreadSyncAction implements h3.a_2 {
    public final int mode;
    public final ChatViewModel owner;
    public final Conversation thread;

    public ThreadSyncAction(ChatViewModel owner, Conversation thread, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.thread = thread;
    }

    @Override
    public final Object a() {
        // Mode 0 returns the job started at the end, or null when any check fails. Other modes
        // always return kotlin.Unit.INSTANCE.
        switch (mode) {
            case 0:
                {
                    ChatViewModel viewModel = this.owner;
                    Conversation conversation = this.thread;
                    boolean remoteAvailable = viewModel.isRemoteControlAvailable();
                    kotlinx.coroutines.Job stream = null;
                    // The three checks must all pass: remote control available, target allowed,
                    // and a non-null createTaskRecord for the current sequence value. Otherwise
                    // mode 0 returns null at once.
                    if (remoteAvailable && viewModel.isTargetAllowed(conversation) && JsonArrays.createTaskRecord(viewModel.sequence.get(), conversation) != null) {
                        String sourceThreadId = conversation.sourceThreadId;
                        if (sourceThreadId != null && !q3.o_2.E0(sourceThreadId)) {
                            UiState uiState = (UiState) viewModel.uiState.getValue();
                            Conversation selected = uiState.selected;
                            // Both the selected conversation's id and uiState.studio.threadId must
                            // equal this conversation's id; a null selection fails the check.
                            if (i3.j_2.a(selected != null ? selected.id : null, conversation.id) && i3.j_2.a(uiState.studio.threadId, conversation.id)) {
                                FlightTracker approvalHandler = viewModel.approvalHandler;
                                String threadId = conversation.id;
                                int pending;
                                synchronized (approvalHandler) {
                                    i3.j_2.e(threadId, "threadId");
                                    Set set = (Set) approvalHandler.inFlight.get(threadId);
                                    // pending is 1 when an inFlight set exists for this thread and
                                    // is non-empty. Any in-flight entry ends mode 0 with null.
                                    pending = set != null && !((Collection) set).isEmpty() ? 1 : 0;
                                }
                                if (pending == 0) {
                                    FlightTracker approvalHandler2 = viewModel.approvalHandler;
                                    String threadId2 = conversation.id;
                                    Iterable messages = uiState.messages;
                                    // Object references from every message are collected into one
                                    // list, with repeats kept.
                                    ArrayList list = new ArrayList<>();
                                    for (ChatMessage message : (Iterable<ChatMessage>) messages) {
                                        V2.r_2.n0(list, message.objectRefs);
                                    }
                                    Collection knownObjects = uiState.studio.objects;
                                    Set missing;
                                    synchronized (approvalHandler2) {
                                        i3.j_2.e(threadId2, "threadId");
                                        i3.j_2.e(knownObjects, "knownObjects");
                                        // With no references, missing is empty and the requests
                                        // map is not pruned in this block.
                                        if (list.isEmpty()) {
                                            missing = kotlin.collections.EmptySet.INSTANCE;
                                        } else {
                                            long longValue = ((Number) approvalHandler2.clock.a()).longValue();
                                            Collection values = approvalHandler2.requests.values();
                                            i3.j_2.d(values, "<get-values>(...)");
                                            Iterator iterator = ((Iterable) values).iterator();
                                            while (iterator.hasNext()) {
                                                Long time = (Long) iterator.next();
                                                i3.j_2.e(time, "it");
                                                // An entry is dropped once now minus its stored time
                                                // is zero or more. For example, with now at 100, a
                                                // stored 150 is kept and a stored 100 is removed, so
                                                // each stored value acts as a deadline.
                                                if ((longValue - time.longValue() >= 0 ? 1 : 0) == 1) {
                                                    iterator.remove();
                                                }
                                            }
                                            // Newest known revision per object id
                                            HashMap revisions = new HashMap<>();
                                            for (StudioObject s : (Collection<StudioObject>) knownObjects) {
                                                Long time = (Long) revisions.get(s.id);
                                                // When an id repeats, the larger revision wins: 3
                                                // then 5 gives 5, and 5 then 3 also gives 5. An
                                                // equal revision is skipped.
                                                if (time != null && s.revision <= time) {
                                                    continue;
                                                }
                                                revisions.put(s.id, s.revision);
                                            }
                                            missing = new LinkedHashSet<>();
                                            for (Object item : list) {
                                                Object element;
                                                Object original = element = item;
                                                StudioObjectRef ref = (StudioObjectRef) element;
                                                Long time = (Long) revisions.get(ref.id);
                                                long lastSeen;
                                                if (time != null) {
                                                    lastSeen = time;
                                                } else {
                                                    lastSeen = 0;
                                                }
                                                // A reference counts as missing when its revision is
                                                // above the newest known one (0 for an unknown id)
                                                // and no live request exists for the pair
                                                // (threadId2, ref). For example, known 4 with ref 5
                                                // is missing, while ref 4 is not. The LinkedHashSet
                                                // keeps first-seen order and drops references that
                                                // are equal.
                                                if (lastSeen < ref.revision && !approvalHandler2.requests.containsKey(new kotlin.Pair(threadId2, ref))) {
                                                    missing.add(original);
                                                }
                                            }
                                        }
                                    }
                                    FlightTracker approvalHandler3 = viewModel.approvalHandler;
                                    String threadId3 = conversation.id;
                                    boolean changed;
                                    synchronized (approvalHandler3) {
                                        i3.j_2.e(threadId3, "threadId");
                                        long longValue = ((Number) approvalHandler3.clock.a()).longValue();
                                        Collection values = approvalHandler3.expiry.values();
                                        i3.j_2.d(values, "<get-values>(...)");
                                        Iterator iterator = ((Iterable) values).iterator();
                                        while (iterator.hasNext()) {
                                            Long time = (Long) iterator.next();
                                            i3.j_2.e(time, "it");
                                            // Expiry entries use the same rule: once the clock
                                            // reaches the stored time, the entry is removed before
                                            // any lookup.
                                            if ((longValue - time.longValue() >= 0 ? 1 : 0) == 1) {
                                                iterator.remove();
                                            }
                                        }
                                        // changed is true only when the thread has no live expiry
                                        // and remove finds it in completedThreads; a live expiry
                                        // leaves completedThreads untouched.
                                        if (approvalHandler3.expiry.containsKey(threadId3)) {
                                            changed = false;
                                        } else {
                                            changed = approvalHandler3.completedThreads.remove(threadId3);
                                        }
                                    }
                                    // With nothing changed and nothing missing, no fetch starts;
                                    // at most a delayed StateUpdateTask is scheduled.
                                    if (!changed && missing.isEmpty()) {
                                        FlightTracker approvalHandler4 = viewModel.approvalHandler;
                                        String threadId4 = conversation.id;
                                        long delayMillis;
                                        found: {
                                            synchronized (approvalHandler4) {
                                                i3.j_2.e(threadId4, "threadId");
                                                long longValue = ((Number) approvalHandler4.clock.a()).longValue();
                                                Collection values = approvalHandler4.expiry.values();
                                                i3.j_2.d(values, "<get-values>(...)");
                                                Iterator iterator = ((Iterable) values).iterator();
                                                while (iterator.hasNext()) {
                                                    Long expiry = (Long) iterator.next();
                                                    i3.j_2.e(expiry, "it");
                                                    if ((longValue - expiry.longValue() >= 0 ? 1 : 0) == 1) {
                                                        iterator.remove();
                                                    }
                                                }
                                                // A delay is computed only when the thread is in
                                                // completedThreads and still has a live expiry
                                                // entry. Any other case falls through to 0.
                                                if (approvalHandler4.completedThreads.contains(threadId4)) {
                                                    Long expiry = (Long) approvalHandler4.expiry.get(threadId4);
                                                    if (expiry != null) {
                                                        long remaining = expiry - longValue;
                                                        // Nanoseconds rounded up to milliseconds
                                                        if (remaining <= 0) {
                                                            delayMillis = 0;
                                                        } else {
                                                            // For example, remaining 1,000,000 gives 1 and
                                                            // 1,000,001 gives 2, so the wait never ends before
                                                            // the expiry.
                                                            delayMillis = (remaining + 999999) / 1_000_000;
                                                        }
                                                        break found;
                                                    }
                                                }
                                            }
                                            // Reached only when no break happened: the thread is
                                            // not in completedThreads, or it has no expiry entry.
                                            delayMillis = 0;
                                        }
                                        if (delayMillis > 0) {
                                            ActionScope sessionKey = viewModel.currentKey();
                                            // The task captures the session key taken now,
                                            // together with the conversation and code 0, and is
                                            // scheduled for delayMillis.
                                            viewModel.approvalHandler.scheduleExpiry(delayMillis, new StateUpdateTask(viewModel, sessionKey, conversation, 0));
                                        }
                                    } else {
                                        FlightTracker approvalHandler5 = viewModel.approvalHandler;
                                        synchronized (approvalHandler5) {
                                            kotlinx.coroutines.Job refreshJob = approvalHandler5.refreshJob;
                                            if (refreshJob != null) {
                                                // Any earlier refresh job is cancelled, and the
                                                // field cleared, inside the same lock before the
                                                // fetch job is built.
                                                refreshJob.cancel((java.util.concurrent.CancellationException) null);
                                            }
                                            approvalHandler5.refreshJob = null;
                                        }
                                        ActionScope sessionKey = viewModel.currentKey();
                                        // The stamp returned by setActiveThread, the session key,
                                        // the missing references and the changed flag are all
                                        // passed to ListFetchJob. The Job from t3.x_2.w is what
                                        // mode 0 returns.
                                        long activeThreadStamp = viewModel.approvalHandler.setActiveThread(conversation.id, changed);
                                        stream = t3.x_2.w(viewModel.scope, null, null, new ListFetchJob(viewModel, conversation, sessionKey, activeThreadStamp, missing, changed, null), 3);
                                    }
                                }
                            }
                        }
                    }
                    return stream;
                }
            default:
                {
                    ChatViewModel viewModel = this.owner;
                    // The session is updated with false only when the selected conversation's id
                    // still equals this action's conversation id. A null selection, or a different
                    // selected conversation, changes nothing.
                    Conversation selected = ((UiState) viewModel.uiState.getValue()).selected;
                    if (selected != null) {
                        Conversation conversation = this.thread;
                        if (!i3.j_2.a(selected.id, conversation.id)) {
                            selected = null;
                        }
                        if (selected != null) {
                            viewModel.updateSession(selected, false);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
