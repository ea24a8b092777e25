/*
 * Holds one kotlinx Mutex in the static field logger, created once by B3.f_2.a() when the class
 * loads.
 */
package app.chat;

public abstract class Logs {

    public static final kotlinx.coroutines.sync.Mutex logger = B3.f_2.a();
}
