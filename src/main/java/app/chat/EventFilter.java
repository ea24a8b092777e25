/*
 * Classifies incoming events by their type string and JSON payload, and keeps a fixed 64-character
 * pattern alongside. isRequestEvent walks a chain of checks and returns true as soon as one
 * passes; it returns false only when none does. Most checks look at the type alone, while the
 * "source/event" and "work/event" types also read fields from the payload.
 */
package app.chat;

import kotlin.text.Regex;
import kotlinx.serialization.json.JsonObject;

public abstract class EventFilter {
    /**
     * Matches exactly 64 characters, each a digit or a lowercase letter from a to f; uppercase hex
     * does not match.
     */
    public static final Regex uuidPattern = new Regex("^[0-9a-f]{64}$");

    // True for events about requests, tasks, finished turns or current-mode agent results.
    public static final boolean isRequestEvent(String type, JsonObject payload) {
        // The first five checks test the type against fixed words through q3.o_2.t0, with false
        // passed as its last argument.
        if (!q3.o_2.t0(type, "question", false)) {
            if (!q3.o_2.t0(type, "approval", false)) {
                if (!q3.o_2.t0(type, "elicitation", false)) {
                    if (!q3.o_2.t0(type, "midturn", false)) {
                        if (!q3.o_2.t0(type, "human_request", false)) {
                            // Next come the three exact computer request types and then, through
                            // q3.v_2.o0, the "task/" prefix.
                            if (!V2.C_2.o1(new String[]{"computer/requested", "computer/updated", "computer/resolved"}).contains(type)) {
                                if (!q3.v_2.o0(type, false, "task/")) {
                                    // A "source/event" counts only through its method field; a
                                    // missing method reads as "" and matches neither the midturn
                                    // change method here nor the turn outcomes on the next check.
                                    if (!type.equals("source/event") || !K1.JsonFields.getString("method", "", payload).equals("oria/midturn/request/changed")) {
                                        if (!type.equals("source/event") || !V2.C_2.o1(new String[]{"turn/completed", "turn/failed", "turn/interrupted"}).contains(K1.JsonFields.getString("method", "", payload))) {
                                            // A "work/event" needs mode_is_current true (missing
                                            // reads as false) and a source_type among the four
                                            // agent outcomes; e.g. work/agent_blocked with
                                            // mode_is_current false returns false.
                                            if (!type.equals("work/event") || !K1.JsonFields.getBoolean(payload, "mode_is_current", false) || !V2.C_2.o1(new String[]{"work/agent_completed", "work/agent_failed", "work/agent_blocked", "work/agent_uncertain"}).contains(K1.JsonFields.getString("source_type", "", payload))) {
                                                return false;
                                            }
                                            return true;
                                        }
                                        return true;
                                    }
                                    return true;
                                }
                                return true;
                            }
                            return true;
                        }
                        return true;
                    }
                    return true;
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
