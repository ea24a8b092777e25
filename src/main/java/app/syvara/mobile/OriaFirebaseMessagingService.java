/*
 * Receives cloud push messages and turns eligible ones into unique WorkManager jobs for
 * PushNotificationWorker. A message passes only when notifications are enabled, credentials load,
 * its type matches and it carries a notification id. Computer-scope messages also need
 * remote-control and cloud-sync permission plus a matching account; other messages need cloud sync
 * and a valid thread id. Only whitelisted fields reach the work input. onNewToken syncs refreshed
 * tokens under the mode and cloud-sync gates.
 */
package app.syvara.mobile;

import android.os.BaseBundle;

import app.chat.JsonFields;
import app.chat.ChatLambda;
import app.chat.NotificationHelper;
import app.chat.OwnerNotificationTarget;
import app.chat.PushManager;
import app.chat.ResolvedPushAuth;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import text.TextUtils;

/**
 * OriaFirebaseMessagingService - 只负责接收并排队云端推送。
 *
 * 功能：
 * - 继承 Firebase Cloud Messaging 的消息接收服务。
 * - 通知模式和本地凭据是门禁；服务启动后立即解析最小数据负载。
 * - 合格消息写入唯一 WorkManager 队列。
 */
public final class OriaFirebaseMessagingService extends FirebaseMessagingService {
    public static final int $stable = 0;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");

        if (!NotificationHelper.resolveMode(this).isEnabled()) {
            return;
        }

        ResolvedPushAuth creds = NotificationHelper.loadCredentials(this);
        if (creds == null) {
            return;
        }

        // 从原始 Bundle 构建 data 字典，排除系统键
        if (message.b == null) {
            ArrayMap arrayMap = new ArrayMap(0);
            BaseBundle bundle = message.a;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String str = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        arrayMap.put(key, str);
                    }
                }
            }
            message.b = arrayMap;
        }
        Map data = message.b;
        Intrinsics.checkNotNullExpressionValue(data, "getData(...)");

        if (!Intrinsics.areEqual(data.get("type"), "oria.notification")) {
            return;
        }
        String notificationId = (String) data.get("notification_id");
        if (notificationId == null) {
            return;
        }

        // Only these keys, plus the scope-specific ones below, reach the worker; a missing value
        // is stored as null.
        LinkedHashMap filteredData = new LinkedHashMap<>();
        filteredData.put("notification_id", notificationId);
        filteredData.put("request_id", (String) data.get("request_id"));
        filteredData.put("kind", (String) data.get("kind"));
        filteredData.put("status", (String) data.get("status"));

        boolean computerScope = Intrinsics.areEqual(data.get("scope"), "computer");
        boolean cloudSyncPermitted = creds.cloudSyncPermitted;
        if (computerScope) {
            // Computer requests need both remote-control and cloud-sync permission.
            if (!creds.remoteControlPermitted || !cloudSyncPermitted) {
                return;
            }
            OwnerNotificationTarget computerRequest = JsonFields.INSTANCE.createComputerRequest("computer", (String) data.get("computer_id"), (String) data.get("request_id"), (String) data.get("original_request_id"), (String) data.get("account_id"));
            if (computerRequest == null) {
                return;
            }
            String accountId = creds.accountId;
            // An empty local account id rejects every computer request, even one whose account_id
            // is also empty.
            if (accountId.length() == 0) {
                return;
            }
            String requestAccountId = computerRequest.accountId;
            if (!Intrinsics.areEqual(requestAccountId, accountId)) {
                return;
            }
            // A non-blank conversation_id or thread_id invalidates a computer message, so the two
            // scopes cannot mix; blank values are tolerated.
            CharSequence conversationId = (CharSequence) data.get("conversation_id");
            if (conversationId != null && !TextUtils.isBlank(conversationId)) {
                return;
            }
            CharSequence threadId = (CharSequence) data.get("thread_id");
            if (threadId != null && !TextUtils.isBlank(threadId)) {
                return;
            }

            // computer_id, original_request_id and account_id come from the parsed request rather
            // than the raw data; expires_at is copied raw.
            filteredData.put("scope", "computer");
            filteredData.put("computer_id", computerRequest.computerId);
            filteredData.put("original_request_id", computerRequest.requestId);
            filteredData.put("account_id", requestAccountId);
            filteredData.put("expires_at", (String) data.get("expires_at"));
        } else {
            // 如果没开启云同步，拒绝非 computer 类型的推送
            if (!cloudSyncPermitted) {
                return;
            }
            String conversationId = (String) data.get("conversation_id");
            String threadId = (String) data.get("thread_id");

            // Both ids may be sent but must agree. For example, conversation_id "t1" with
            // thread_id "t2" is dropped, while either one alone is accepted.
            if (conversationId != null && threadId != null && !conversationId.equals(threadId)) {
                return;
            }

            String finalValue = conversationId != null ? conversationId : threadId;
            // The id must be 1 to 160 characters and match ID_PATTERN. conversation_id is used
            // when present, and by this point it equals any thread_id.
            if (finalValue == null || finalValue.length() == 0 || finalValue.length() > 160 || !NotificationHelper.ID_PATTERN.matches(finalValue)) {
                finalValue = null;
            }
            if (finalValue == null) {
                return;
            }

            filteredData.put("thread_id", finalValue);
        }

        Data messageData = new Data(filteredData);
        // Called for its size check: serializing throws if the input exceeds WorkManager's data
        // limit, and the bytes are discarded.
        Data.toByteArrayInternal(messageData);

        String queuedId = messageData.getString("notification_id");
        if (queuedId == null) {
            return;
        }

        OneTimeWorkRequest.Builder oneTimeWorkRequestBuilder = new OneTimeWorkRequest.Builder(PushNotificationWorker.class);
        oneTimeWorkRequestBuilder.addTag("oria.push.notification");
        oneTimeWorkRequestBuilder.setInputData(messageData);

        LinkedHashSet mutableSet = new LinkedHashSet<>();

        Set unmodifiableSet = Collections.unmodifiableSet(mutableSet);

        // Work runs only with a connected network. The boolean requirements are all off, the -1
        // values leave the content trigger delays unset, and the content URI trigger set is empty.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, unmodifiableSet);
        oneTimeWorkRequestBuilder.setConstraints(constraints);

        WorkRequest buildRequest = oneTimeWorkRequestBuilder.build();
        WorkManagerImpl workManagerInstance = WorkManagerImpl.getInstance(this);

        // A fixed prefix plus the notification id, so each id maps to exactly one unique work
        // chain.
        String uniqueWorkName = "oria.push.".concat(queuedId);
        Intrinsics.checkNotNullParameter(uniqueWorkName, "uniqueWorkName");
        List listOf = Collections.singletonList(buildRequest);

        // A repeated delivery replaces the queued work.
        WorkContinuationImpl workManager = new WorkContinuationImpl(workManagerInstance, uniqueWorkName, ExistingWorkPolicy.REPLACE, listOf);
        workManager.enqueue();
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");

        if (!NotificationHelper.resolveMode(this).isEnabled()) {
            return;
        }

        ResolvedPushAuth creds = NotificationHelper.loadCredentials(this);
        if (creds == null) return;

        // Token sync needs only cloud-sync permission on top of mode and credentials;
        // remote-control permission is not checked.
        if (!creds.cloudSyncPermitted) return;

        PushManager instance = PushManager.INSTANCE;
        PushManager.syncPushToken(this, token, new ChatLambda(14));
    }
}
