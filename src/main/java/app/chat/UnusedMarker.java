/*
 * Declares an empty final class with no fields, methods or supertypes beyond Object.
 */
package app.chat;

public final class UnusedMarker {}
