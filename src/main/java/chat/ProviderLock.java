package chat;

/**
 * Guards the process-wide registration of the SSH crypto provider, so that concurrent starts cannot
 * race between looking the provider up and adding it.
 */
public final class ProviderLock {
    public static final Object lock = new Object();
}
