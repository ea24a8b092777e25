package app.chat;

public final class ShellQuoter {

    // Wraps text in single quotes for a shell, escaping embedded single quotes
    public static String quote(String text) {
        return A.m_2.h("'", q3.v_2.m0(text, "'", "'\"'\"'"), "'");
    }
}
