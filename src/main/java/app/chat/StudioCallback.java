package app.chat;

/**
 * The event callback of a stream opened from the Java stream callbacks: each event object of the
 * stream is passed to it (ReconnectPolicy forwards them to the view model).
 */
public interface StudioCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
