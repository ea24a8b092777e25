/*
 * Renders one of fourteen small composable bodies chosen by kind. The single captured object is
 * read as a type fixed by that kind: activity, computer, midturn request, code snippet, paragraph,
 * heading, list line, chat message, icon, composable lambda, model option, media result, media
 * protocol or model info. Every branch takes a Composer as its first argument and a changed-flags
 * Number as its second, then emits text, an icon, a surface or a column. A non-null captured
 * object of another type fails with ClassCastException when that branch renders, and every branch
 * returns Unit.
 */
package app.chat;

import app.syvara.mobile.MainActivity;
import compat.FlowStates;
import compat.Scrolling;
import font.FontFamilies;
import font.FontFamily;
import font.FontWeight;
import kotlin.jvm.functions.Function2;
import helpers.SharedHelpers;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import layout.ColumnKt;
import layout.EmptyInsets;
import layout.MeasurePolicy;
import layout.SpacedBy;
import markdown.InlineMarkdown;
import material.ColorScheme;
import material.ColorSchemeLocals;
import material.SurfaceKt;
import material.TextKt;
import material.Typography;
import material.TypographyLocals;
import K1.MediaArtifact;
import K1.MediaGenerationResult;
import K1.MediaProtocol;
import K1.UrlValidator;
import K1.ModelInfo;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import outline.Outlined;
import richtext.AnnotatedString;
import runtime.Composer;
import runtime.LocalsMap;
import runtime.State;
import runtime.Updater;
import shape.CornerSize;
import shape.RoundedShape;
import shape.Shapes;
import strings.Texts;
import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier;
import androidx.compose.foundation.Modifiers;
import units.UiKit;
import util.Concat;

import java.util.List;
import java.util.Objects;

public final class AuthScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 12 each have their own case, and any other value
     * falls to the default ModelInfo label.
     */
    public final int kind;
    /**
     * The value the chosen branch renders; its required type depends on kind, and the default
     * branch explicitly handles it being null.
     */
    public final Object captured;

    public AuthScreenLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Hoisted once before the switch: emptyModifier is the starting modifier for cases 7 and
        // 9, empty is the suffix for an available model in case 10, and unit is every branch's
        // return value.
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        String empty = "";
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Skip when nothing changed and the composer can reuse the previous output.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The theme mode flow is collected as State so a new value recomposes this
                        // branch; its current value, cast to String, goes to AppTheme, and the
                        // same State object is handed to the content lambda along with the
                        // activity.
                        MainActivity activity = (MainActivity) captured;
                        State state = FlowStates.collectAsState(activity.getModel().themeMode, composer);
                        ThemeKt.AppTheme((String) state.getValue(),
                                ComposableLambdas.remember(1911581998, new ContentLambda(activity, 0, state), composer),
                                composer, 48);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The label is a fixed login prefix followed by the captured computer's
                        // name, e.g. a computer named lab gives "登录 lab".
                        TextKt.Text(Concat.concat("登录 ", ((Computer) captured).name), null, 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Shows the request's params through toString in the body style of the
                        // current Typography; the other text options keep their default arguments.
                        TextKt.Text(((MidturnRequest) captured).params.toString(), null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.consume(TypographyLocals.current)).bodyStyle, composer, 0, 0,
                                65534);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // lines() splits on CRLF, LF and CR, so rejoining with "\n" normalises
                        // line endings: "a\r\nb\rc" becomes "a\nb\nc".
                        String code = Texts.joinToString(kotlin.text.StringsKt.lines(((CodeSnippet) captured).text), "\n");
                        // Monospace at 12sp with a 21sp line height, so characters of the code
                        // line up in columns.
                        FontFamily monospace = FontFamilies.monospace;
                        long fontSize = UiKit.sp(12);
                        long lineHeight = UiKit.sp(21);
                        // The horizontal scroll is the innermost modifier; the nested calls in the
                        // Text argument wrap this scrolled modifier further.
                        Modifier scrolled = Scrolling.horizontalScroll(androidx.compose.foundation.layout.c_2.a,
                                Scrolling.rememberScrollState(composer));
                        float horizontal = 13;
                        TextKt.Text(code,
                                androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.m(scrolled,
                                        horizontal, 0.0F, horizontal, 14, 2), "代码内容"), 0L, fontSize, null, null,
                                monospace, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 390,
                                125876);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Inline markdown in the paragraph is parsed into an AnnotatedString and
                        // drawn at 15sp over a 26sp line height, the same sizing case 6 uses for
                        // list lines.
                        TextKt.AnnotatedText(InlineMarkdown.parse(((Paragraph) captured).text), null, 0L,
                                UiKit.sp(15), null, null, null, 0L, null, null, UiKit.sp(26), 0, false, 0, 0, null,
                                null, null, composer, 3072, 6, 261110);
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Heading heading = (Heading) captured;
                        AnnotatedString text = InlineMarkdown.parse(heading.text);
                        // Any level at or below 2 gets 19sp and deeper levels get 16sp, e.g. level
                        // 3 gives 16sp; every heading is bold with a 28sp line height.
                        long fontSize = UiKit.sp(heading.level <= 2 ? 19 : 16);
                        long lineHeight = UiKit.sp(28);
                        TextKt.AnnotatedText(text, null, 0L, fontSize, null, FontWeight.bold, null, 0L, null, null,
                                lineHeight, 0, false, 0, 0, null, null, null, composer, 196608, 6, 261078);
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        TextKt.AnnotatedText(InlineMarkdown.parse(((ListLine) captured).text), null, 0L,
                                UiKit.sp(15), null, null, null, 0L, null, null, UiKit.sp(26), 0, false, 0, 0, null,
                                null, null, composer, 3072, 6, 261110);
                    }
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ChatMessage message = (ChatMessage) captured;
                        // The bubble is built by nested calls on the empty modifier that take the
                        // scheme's messageBackground and a shape rounded by 23; the message text
                        // itself is plain, not parsed as markdown, at 15sp over 25sp.
                        Modifier bubble = androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.a_2.a(
                                        androidx.compose.foundation.layout.c_2.p(emptyModifier, 0.0F, 330, 1),
                                        ((ColorScheme) composer.consume(ColorSchemeLocals.current)).messageBackground,
                                        Shapes.rounded(23)), 17, 12);
                        long fontSize = UiKit.sp(15);
                        long lineHeight = UiKit.sp(25);
                        TextKt.Text(message.text, bubble, 0L, fontSize, null, null, null, 0L, null, null, lineHeight,
                                0, false, 0, 0, null, null, composer, 3072, 6, 130036);
                    }
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the captured icon is passed; the remaining arguments are left at
                        // null or zero.
                        UiKit.Icon((Icon) captured, null, 0L, composer, 0, 6);
                    }
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier sized = androidx.compose.foundation.layout.c_2.o(emptyModifier, 310);
                        long color = ((ColorScheme) composer.consume(ColorSchemeLocals.current)).panelBackground;
                        float radius = 22;
                        float none = 0;
                        // Only the second and third CornerSize arguments get the 22 radius; the
                        // first and fourth are 0, so two corners stay square.
                        RoundedShape shape = new RoundedShape(new CornerSize(none), new CornerSize(radius),
                                new CornerSize(radius), new CornerSize(none));
                        EmptyInsets insets = new EmptyInsets();
                        // The captured composable becomes the surface content through a
                        // ContentWrapperLambda of kind 3, drawn on the panel colour with the sized
                        // modifier, the half-rounded shape and empty insets.
                        SurfaceKt.Surface(0.0F, 1572870, color, 0L, composer,
                                ComposableLambdas.remember(-661793004,
                                        new ContentWrapperLambda(3, (ComposableLambda) captured), composer),
                                sized, shape, insets);
                    }
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ChatModelOption option = (ChatModelOption) captured;
                        // An unavailable option gets the " · 不可用" suffix and an available one the
                        // empty string, e.g. name m1 with available false shows "m1 · 不可用".
                        TextKt.Text(Concat.concatText(option.name, !option.available ? " · 不可用" : empty), null, 0L,
                                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                131070);
                    }
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier padded = androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.layout.c_2.a, 12);
                        // Children are stacked in a column spaced by 4 and aligned to start.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(4), Alignments.start,
                                composer, 6);
                        // Key hash, locals and the materialized modifier are read before the node
                        // starts, so the setters below write values taken from the surrounding
                        // context.
                        int keyHash = composer.compoundKeyHash;
                        LocalsMap locals = composer.getCurrentLocals();
                        Modifier materialized = Modifiers.materialize(composer, padded);
                        NodeFactory factory = NodeSetters.constructor;
                        // Node emission keeps a strict order: start the reusable node, create it
                        // when inserting or reuse the existing one otherwise, apply the setters,
                        // emit the children, and close the node with end(true) at the end of this
                        // branch.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                        Updater.set(composer, NodeSetters.setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, so a reused node with an unchanged hash skips the update.
                        if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                            Outlined.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, NodeSetters.setModifier, materialized);
                        MediaGenerationResult result = (MediaGenerationResult) captured;
                        boolean ok = result.ok;
                        List artifacts = result.artifacts;
                        String status;
                        // On success the status is built by Concat.surround from the artifact
                        // count and the two fragments, e.g. a count of 2; on failure a null code
                        // is shown as "error", giving "生成未完成：error".
                        if (ok) {
                            status = Concat.surround(artifacts.size(), "生成成功（", " 个产物）");
                        } else {
                            String code = result.code;
                            status = "生成未完成：".concat(code == null ? "error" : code);
                        }
                        long fontSize = UiKit.sp(13);
                        FontWeight weight = FontWeight.medium;
                        TextKt.Text(status, null, 0L, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 199680, 0, 131030);
                        String hint = result.actionHint;
                        // A blank hint is treated like a missing one, so a whitespace-only hint
                        // never produces an empty 12sp line.
                        if (hint == null || Texts.isBlank(hint)) {
                            hint = null;
                        }
                        // The optional hint and the artifact loop each sit in their own replace
                        // group with a fixed key, keeping their varying number of texts apart from
                        // the rest of the column; each group is closed by end(false).
                        composer.startReplaceGroup(-1568569202);
                        if (hint != null) {
                            TextKt.Text(hint, null, 0L, UiKit.sp(12), null, null, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, null, composer, 3072, 0, 131062);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(-1568564624);
                        // One 11sp line per artifact in list order; an empty list emits nothing
                        // inside the group.
                        for (Object item : artifacts) {
                            MediaArtifact artifact = (MediaArtifact) item;
                            String url = artifact.url;
                            String suffix;
                            if (url != null) {
                                // Only show URLs that pass validation.
                                if (!Texts.isBlank(url)) {
                                    // UrlValidator.validateUrl signals rejection by throwing
                                    // IllegalArgumentException. A rejected URL is dropped like a
                                    // blank one. Any other exception propagates out of
                                    // composition.
                                    try {
                                        UrlValidator.validateUrl(url);
                                    } catch (IllegalArgumentException e) {
                                        url = null;
                                    }
                                } else {
                                    url = null;
                                }
                                if (url != null) {
                                    suffix = " · ".concat(url);
                                } else {
                                    suffix = null;
                                }
                            } else {
                                suffix = null;
                            }
                            if (suffix == null) {
                                suffix = "";
                            }
                            // The line is the filename, the mime type in parentheses, then the
                            // suffix, e.g. "cat.png (image/png)" when the URL was dropped; a null
                            // filename or mimeType prints as "null".
                            TextKt.Text(artifact.filename + " (" + artifact.mimeType + ")" + suffix, null, 0L,
                                    UiKit.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 3072, 0, 131062);
                        }
                        composer.end(false);
                        // Closes the column node opened by startReusableNode; the two must stay
                        // paired.
                        composer.end(true);
                    }
                    return unit;
                }
            case 12:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The protocol is shown as the label from SharedHelpers.protocolLabel with
                        // default text styling.
                        TextKt.Text(SharedHelpers.protocolLabel((MediaProtocol) captured), null, 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ModelInfo info = (ModelInfo) captured;
                        // A null info, or one without a saved key, shows "API Key（可选）". With a
                        // saved key, the label embeds apiKeyHint and says that leaving the
                        // field empty keeps the stored credential.
                        TextKt.Text(info != null && info.apiKeyConfigured
                                ? Outlined.appendAndClose(new StringBuilder("API Key（留空保留已存凭据："),
                                        info.apiKeyHint, "）")
                                : "API Key（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
        }
    }
}
