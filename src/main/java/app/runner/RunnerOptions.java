package app.runner;

/**
 * Settings of a Runner; DEFAULT is the only set used.
 */
public final class RunnerOptions {
    public static final RunnerOptions DEFAULT = new RunnerOptions();
}
