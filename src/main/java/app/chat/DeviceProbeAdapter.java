/*
 * Turns three-argument calls into one of several behaviors chosen by kind. For kind 0 it builds a
 * ProbeDeviceProviderCoroutine from the arguments and a ChatViewModel receiver and hands it, with
 * the view model's scope, to t3.x_2.w. For every other kind it passes an element that was not
 * delivered to the handler registered on a BufferedChannel receiver. The receiver is cast
 * according to kind, so a ChatViewModel must go with kind 0 and a BufferedChannel with any other
 * value.
 */
package app.chat;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.serialization.json.JsonObject;

// Backs several bound function references; kind selects which one runs.
public final class DeviceProbeAdapter extends FunctionReferenceImpl implements Function3 {
    public final int kind;

    /**
     * The caller supplies the reference metadata and the kind. Nothing here checks that kind
     * matches the receiver's type.
     */
    public DeviceProbeAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Binds the three-argument probeDeviceProvider(JsonObject, boolean, Function1) of the given
     * view model, always with kind 0.
     */
    public DeviceProbeAdapter(ChatViewModel chatViewModel) {
        super(3,
                chatViewModel,
                ChatViewModel.class,
                "probeDeviceProvider",
                "probeDeviceProvider(Lkotlinx/serialization/json/JsonObject;ZLkotlin/jvm/functions/Function1;)V",
                0
        );
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0 -> {
                // The arguments arrive as a JSON payload, a flag and a callback. The JSON and the
                // callback must be non-null, and a null flag fails when it is unboxed.
                JsonObject jsonObject = (JsonObject) object;
                boolean booleanValue = (Boolean) object2;
                Function1 callback = (Function1) object3;
                Intrinsics.checkNotNullParameter(jsonObject, "p0");
                Intrinsics.checkNotNullParameter(callback, "p2");
                ChatViewModel chatViewModel = (ChatViewModel) this.receiver;
                chatViewModel.getClass();
                // The coroutine captures the view model, the callback, the JSON and the flag. This
                // case has no return of its own and reaches the shared Unit return at the end.
                t3.x_2.w(
                        ViewModelKt.getViewModelScope(chatViewModel),
                        null,
                        null,
                        new ProbeDeviceProviderCoroutine(
                                chatViewModel,
                                callback,
                                jsonObject,
                                booleanValue
                        ),
                        3
                );
            }
            case 1 -> {
                // The cause argument is not used; only the element and the context are passed on.
                Throwable cause = (Throwable) object;
                CoroutineContext context = (CoroutineContext) object3;
                Function1 onUndeliveredElement = ((BufferedChannel) this.receiver).onUndeliveredElement;
                // A channel without an undelivered-element handler fails this check instead of
                // dropping the element quietly.
                Intrinsics.checkNotNull(onUndeliveredElement);
                OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredElement, object2, context);
                return Unit.INSTANCE;
            }
            default -> {
                Throwable cause = (Throwable) object;
                // Here the second argument is first unwrapped by channelElement. A
                // ChannelResult.Failed becomes null and is rejected by the following not-null
                // check, so only real elements reach the handler.
                Object element = ChatViewModelSupportKt.channelElement(object2);
                CoroutineContext context = (CoroutineContext) object3;
                Function1 onUndeliveredElement = ((BufferedChannel) this.receiver).onUndeliveredElement;
                Intrinsics.checkNotNull(onUndeliveredElement);
                if (element instanceof ChannelResult.Failed) {
                    element = null;
                }
                Intrinsics.checkNotNull(element);
                OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredElement, element, context);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
