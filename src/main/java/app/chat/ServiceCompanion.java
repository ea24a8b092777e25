/*
 * Class with no members; ThrottleState holds one instance as Companion.
 */
package app.chat;

public final class ServiceCompanion {
}
