/*
 * Wraps System.nanoTime as a no-argument function object. Each call to a() returns the current
 * nanosecond reading boxed as a Long, and the single shared INSTANCE records System, the method
 * name and its JVM signature.
 */
package app.chat;

public final class NanoTimeFunction extends i3.h_2 implements h3.a_2 {

    public static final NanoTimeFunction INSTANCE = new NanoTimeFunction(0, System.class, "nanoTime", "nanoTime()J", 0);

    @Override
    public final Object a() {
        return System.nanoTime();
    }

    public NanoTimeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
