/*
 * Holds an immutable record of a computer: id, name, platform, and online and authRequired flags.
 * equals, hashCode and toString all use those five fields. Only id and name have getters; the
 * other three are read through public fields.
 */
package app.chat;

import i3.j_2;
import w1.w_2;

public final class Computer {
    /**
     * A shared companion instance created when the class loads.
     */
    public static final ComputerCompanion Companion = new ComputerCompanion();

    public final String id;

    public final String name;

    public final String platform;
    public final boolean online;
    public final boolean authRequired;

    public Computer(String id, String name, String platform, boolean online, boolean authRequired) {
        this.id = id;
        this.name = name;
        this.platform = platform;
        this.online = online;
        this.authRequired = authRequired;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Computer)) {
            return false;
        }
        Computer computer = (Computer) other;
        // Two computers are equal only when all five fields match. Text fields are compared with
        // j_2.a, and booleans with !=.
        if (!j_2.a(this.id, computer.id) || !j_2.a(this.name, computer.name) || !j_2.a(this.platform, computer.platform) || this.online != computer.online || this.authRequired != computer.authRequired) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds id, name and platform in that order, then online and authRequired. It
        // uses the same fields that equals compares, so equal computers hash alike.
        int textHash = w_2.b(w_2.b(this.id.hashCode() * 31, 31, this.name), 31, this.platform);
        int onlineHash = b.m_2.e(this.online, textHash, 31);
        return Boolean.hashCode(this.authRequired) + onlineHash;
    }

    @Override
    public String toString() {
        return "Computer(id=" + this.id + ", name=" + this.name + ", platform=" + this.platform + ", online=" + this.online + ", authRequired=" + this.authRequired + ")";
    }
}
