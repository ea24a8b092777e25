package text;

/**
 * Message text as the chat shows it: paragraphs split at line breaks, "#" headings in the title
 * style, fenced code blocks in a 12sp monospace font, the other lines as body text with their first link to open.
 */
public final class MessageText {
    public static final void render(String text, G.p_2 composer, int changed) {
        composer.W(1031212626);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(text) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            app.ui.Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 4.0F);
            String[] lines = text.split("\n", -1);
            boolean inCode = false;
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                composer.U(i);
                if (line.trim().startsWith("```")) {
                    // A closing fence emits the collected block; an opening one starts collecting.
                    if (inCode) {
                        D.v3_2.b(code.toString(), androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.a, "代码内容"), 0L, j0.c_2.M(12), null, null, F0.r_2.c, 0L, null, null, j0.c_2.M(18), 0, false, 0, 0, null, null, composer, 3072, 6, 129906);
                        // The block's copy button puts its code on the clipboard (DispatchAction kind 10) and marks it copied.
                        Object remembered = composer.K();
                        if (remembered == G.l_2.a) {
                            remembered = G.d_2.L(Boolean.FALSE, G.W_2.g);
                            composer.e0(remembered);
                        }
                        G.c0_2 copied = (G.c0_2) remembered;
                        s0.e0_2 clipboard = (s0.e0_2) composer.k(s0.h0_2.LocalClipboardManager);
                        app.ui.Layouts.button((Boolean) copied.getValue() ? "已复制" : "复制", new app.chat.DispatchAction(clipboard, new app.chat.CodeSnippet(null, code.toString()), copied, 10), true, composer);
                        code.setLength(0);
                    }
                    inCode = !inCode;
                } else if (inCode) {
                    code.append(code.length() == 0 ? "" : "\n").append(line);
                } else if (line.startsWith("#")) {
                    String heading = line.replaceFirst("^#+\\s*", "");
                    D.v3_2.b(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65534);
                } else if (line.length() > 0) {
                    D.v3_2.b(line, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    java.util.regex.Matcher link = java.util.regex.Pattern.compile("https?://[^\\s<>\"']+").matcher(line);
                    if (link.find()) {
                        // A link in the line opens through the uri handler (DispatchAction kind 8); a failure shows under it.
                        Object remembered = composer.K();
                        if (remembered == G.l_2.a) {
                            remembered = G.d_2.L(null, G.W_2.g);
                            composer.e0(remembered);
                        }
                        G.c0_2 linkError = (G.c0_2) remembered;
                        app.ui.Layouts.button(link.group(), new app.chat.DispatchAction(composer.k(s0.h0_2.LocalUriHandler), linkError, link.group(), 8), true, composer);
                        app.ui.Layouts.error(linkError, composer);
                    }
                }
                composer.p(false);
            }
            composer.U(-1);
            // An unclosed fence still shows what it collected.
            if (inCode && code.length() > 0) {
                D.v3_2.b(code.toString(), null, 0L, j0.c_2.M(12), null, null, F0.r_2.c, 0L, null, null, j0.c_2.M(18), 0, false, 0, 0, null, null, composer, 3072, 6, 129908);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }
}
