/*
 * Collects unrelated static helpers: arithmetic on 384-bit values held as 12-word int arrays,
 * Jetpack Compose functions for a lazy list, a saveable-state provider and a media-provider
 * settings dialog, socket and OkHttp wiring, private-key encoding into key-info structures,
 * text-layout ellipsis offsets, ASN.1 tag text and display labels. The media dialog creates its
 * form values as c0_2 state holders. The read methods and their aliases cast those values back
 * out, and populateFormState fills them from a ModelInfo or resets them for a new entry. Each of
 * the three Compose functions computes dirty bits from its changed words, takes a skip path when
 * composer.B() allows it, and ends by storing a restart lambda built from its arguments. Key
 * encoding is one ordered instanceof chain, and the arithmetic methods read x and y up to word 11
 * and write zz up to word 23.
 */
package helpers;

import shared.ComposableLambdas;
import shared.Outlines;
import shared.SortStep;

import A0.J_2;

import B0.B;

import C.v_2;

import D.K1_2;
import D.Y_2;
import D.a0_2;
import D.k1_2;
import D.x1_2;

import F1.f_2;

import G.F_2;
import G.N0_2;
import G.S0_2;
import G.T0_2;
import G.W_2;
import G.c0_2;
import G.d_2;
import G.p_2;
import G.s0_2;
import G.y_2;

import G0.A_2;

import H.D_2;

import lambdas.ComparatorLambdas;
import lambdas.FormatLambdas;

import K1.MediaGenerationResult;
import K1.MediaProtocol;
import K1.ModelInfo;
import K1.OutputKind;

import okhttp3.OkHttpClient.Builder;

import M0.k_2;

import app.syvara.mode.ApiSettingsContent;

import S.q_2;

import V2.l_2;

import Z.M_2;
import Z.O_2;
import Z.z_2;

import Z3.c_2;
import Z3.n_2;
import Z3.w_2;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.view.inputmethod.ExtractedText;

import androidx.compose.foundation.BorderModifierNodeElement;

import app.syvara.mobile.security.ZeroCloudInterceptor;

import events.ThreadUpdateEvent;

import b4.C_2;
import b4.b0_2;
import b4.e0_2;
import b4.r_2;

import f6.h_2;

import h3.e_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import l0.g_2;

import o.X_2;
import o.u0_2;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import q.K_2;

import q3.o_2;

import r.t_2;

import s.G_2;
import s.H_2;
import s.I_2;

import s0.h0_2;

import y.s_2;

public abstract class SharedHelpers {
    /**
     * Static, so one Context is shared by every caller of this class for as long as the class
     * stays loaded.
     */
    public static Context appContext;
    /**
     * Boxed Boolean, so besides true and false it can also be null.
     */
    public static Boolean cachedFlag;

    // 384-bit multiplication built from 192-bit halves (Karatsuba style).
    public static void multiply384(int[] x, int[] y, int[] zz) {
        // h_2.N runs first on the same three arrays. Everything after it fills zz[12..23] from the
        // upper six words of x and y, then folds the pieces together with carries.
        h_2.N(x, y, zz);
        // Each word is masked with 0xffffffffL so it is read as unsigned. A 32x32 product plus two
        // 32-bit addends is at most 2^64-1, so none of the long sums below can overflow.
        long y6 = y[6] & 0xffffffffL;
        long y7 = y[7] & 0xffffffffL;
        long y8 = y[8] & 0xffffffffL;
        long y9 = y[9] & 0xffffffffL;
        int y10Bits = y[10];
        int y11Bits = y[11];
        long y10 = y10Bits & 0xffffffffL;
        long y11 = y11Bits & 0xffffffffL;
        long x6 = x[6] & 0xffffffffL;
        // First row: x6 times y6..y11. Each low half is stored, each high half is carried into the
        // next word, and the final carry lands in zz[18].
        long product0 = x6 * y6;
        zz[12] = (int) product0;
        long product1 = x6 * y7 + (product0 >>> 32);
        zz[13] = (int) product1;
        long product2 = x6 * y8 + (product1 >>> 32);
        zz[14] = (int) product2;
        long product3 = x6 * y9 + (product2 >>> 32);
        zz[15] = (int) product3;
        long product4 = x6 * y10 + (product3 >>> 32);
        zz[16] = (int) product4;
        long product5 = x6 * y11 + (product4 >>> 32);
        zz[17] = (int) product5;
        zz[18] = (int) (product5 >>> 32);
        // Rows 1 to 5 add x[6+i] times y6..y11 into zz, starting one word further along each time.
        // Offset runs 12, 13, ... 16, so row 1 touches zz[13..19] and row 5 touches zz[17..23].
        // Each row's top word is assigned rather than added because no earlier row reached it.
        int offset = 12;
        int i = 1;
        while (i < 6) {
            int index1 = offset + 1;
            long xi = x[6 + i] & 0xffffffffL;
            long sum1 = xi * y6 + (zz[index1] & 0xffffffffL);
            zz[index1] = (int) sum1;
            int index2 = offset + 2;
            long sum2 = xi * y7 + (zz[index2] & 0xffffffffL) + (sum1 >>> 32);
            zz[index2] = (int) sum2;
            int index3 = offset + 3;
            long sum3 = xi * y8 + (zz[index3] & 0xffffffffL) + (sum2 >>> 32);
            zz[index3] = (int) sum3;
            int index4 = offset + 4;
            long sum4 = xi * y9 + (zz[index4] & 0xffffffffL) + (sum3 >>> 32);
            zz[index4] = (int) sum4;
            int index5 = offset + 5;
            long sum5 = xi * y10 + (zz[index5] & 0xffffffffL) + (sum4 >>> 32);
            zz[index5] = (int) sum5;
            int index6 = offset + 6;
            long sum6 = xi * y11 + (zz[index6] & 0xffffffffL) + (sum5 >>> 32);
            zz[index6] = (int) sum6;
            zz[offset + 7] = (int) (sum6 >>> 32);
            i++;
            offset = index1;
        }
        // h_2.k and the two h_2.j calls return int carries that are summed into carryTotal. The
        // inner h_2.j starts from carry at offsets 0 and 6, and the outer one works at offsets 18
        // and 12 and adds carry a second time.
        int carry = h_2.k(zz, zz);
        int carryTotal = h_2.j(18, zz, 12, zz, h_2.j(0, zz, 6, zz, 0) + carry) + carry;
        // dx and dy each receive six words from h_2.w on x and on y. negate is 1 when the two int
        // results differ, and that flag alone decides whether f_2.S or f_2.Z0 merges the 12-word
        // tt into zz at offset 12.
        int[] dx = new int[6];
        int[] dy = new int[6];
        int negate = h_2.w(x, x, dx) != h_2.w(y, y, dy) ? 1 : 0;
        int[] tt = new int[12];
        h_2.N(dx, dy, tt);
        // The chosen merge result plus carryTotal is passed to f_2.T together with 24, 18 and zz,
        // so this last step covers zz from word 18 up to word 23.
        f_2.T(24, carryTotal + (negate != 0 ? f_2.S(tt, zz, 12, 6) : f_2.Z0(tt, zz, 12, 6)), 18, zz);
    }

    public static final List renderMediaSettingsDialog(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // The SortStep stages are nested 1 inside 2 inside 3, with ComparatorLambdas(0) innermost.
        // The outermost stage goes to l_2.H0 along with the input, so changing the construction
        // order changes which stage wraps which.
        ComparatorLambdas base = new ComparatorLambdas(0);
        SortStep step1 = new SortStep(1, base);
        SortStep step2 = new SortStep(2, step1);
        SortStep step3 = new SortStep(3, step2);
        return l_2.H0((Collection) iterable, step3);
    }

    public static final void pushIntArgument(D_2 operations, int index, int value) {
        // Bit index of the int mask g records that this argument slot is filled. Java masks shift
        // counts to five bits, so index 32 would share bit 0, and indexes stay distinct only from
        // 0 to 31.
        int mask = 1 << index;
        int pushed = operations.g;
        // A second push to the same index is reported through d_2.W. If that call returns, throw
        // null raises NullPointerException, so the slot is never written twice.
        if ((pushed & mask) != 0) {
            d_2.W("Already pushed argument " + operations.h0().b(index));
            throw null;
        }
        operations.g = mask | pushed;
        // The current operation's int arguments start at d minus h0().a. For example, d = 10, a =
        // 3 and index 1 write c[8].
        operations.c[operations.d - operations.h0().a + index] = value;
    }

    public static final void setObjectArgument(D_2 operations, int index, Object value) {
        // Object arguments use the same scheme as pushIntArgument, but with mask field h, array e,
        // top index f and h0().b. For example, f = 7, b = 2 and index 0 write e[5].
        int mask = 1 << index;
        int pushed = operations.h;
        if ((pushed & mask) != 0) {
            d_2.W("Already pushed argument " + operations.h0().c(index));
            throw null;
        }
        operations.h = mask | pushed;
        operations.e[operations.f - operations.h0().b + index] = value;
    }

    public static final long shrinkSize(long size, float amount) {
        // Two floats are unpacked from size by Y.a_2.b and Y.a_2.c, each is reduced by amount and
        // clamped at zero, and k3.a_2.b packs them again. For example, 10 and 3 shrunk by 4 give 6
        // and 0. A negative amount grows both values.
        return k3.a_2.b(Math.max(0.0F, Y.a_2.b(size) - amount), Math.max(0.0F, Y.a_2.c(size) - amount));
    }

    public static final c_2 openOutputChannel(Socket socket) throws IOException {
        Logger logger = n_2.a;
        // One w_2 built from the socket is shared by the inner c_2 around the raw stream and by
        // the outer c_2, so both layers hold the same timeout object.
        w_2 timeout = new w_2(socket);
        // Socket.getOutputStream throws IOException when the socket is closed or not connected,
        // and that exception leaves this method unchanged.
        OutputStream outputStream = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(outputStream, "getOutputStream(...)");
        c_2 sink = new c_2(outputStream, timeout);
        return new c_2(timeout, sink);
    }

    public static final Z3.d_2 openInputChannel(Socket socket) throws IOException {
        Logger logger = n_2.a;
        w_2 timeout = new w_2(socket);
        InputStream inputStream = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(inputStream, "getInputStream(...)");
        // Same layering as openOutputChannel: the raw stream goes into a d_2 tagged 1 with the
        // socket's w_2, and that source is wrapped again in a d_2 tagged 0 with the same w_2.
        Z3.d_2 source = new Z3.d_2(inputStream, 1, timeout);
        return new Z3.d_2(timeout, 0, source);
    }

    // 384-bit squaring built from 192-bit halves.
    public static void square384(int[] x, int[] zz) {
        // h_2.T runs first on x and zz. Everything below computes the square of the upper words
        // x[6..11] into zz[12..23].
        h_2.T(x, zz);
        long x6 = x[6] & 0xffffffffL;
        // Walks i from 5 down to 1 (x[11] down to x[7]) while j drops from 12 by 2. Each diagonal
        // square x[i+6]^2 is stored shifted one bit right in zz[j+10] and zz[j+11]: i = 5 fills
        // zz[22..23] and i = 1 fills zz[14..15].
        int i = 5;
        int j = 12;
        int prevLow = 0;
        while (true) {
            int next = i - 1;
            long xi = x[i + 6] & 0xffffffffL;
            long square = xi * xi;
            // The low bit of the previous, higher square (held in prevLow) becomes bit 31 here, so
            // the halved squares form one continuous value across words. The first pass uses 0.
            zz[j + 11] = (int) (square >>> 33) | prevLow << 31;
            int nextJ = j - 2;
            zz[j + 10] = (int) (square >>> 1);
            prevLow = (int) square;
            // After the i = 1 square, x6^2 goes into zz[12..13] and each cross product x_a*x_b
            // with a < b is added once. The final one-bit left shift both doubles the cross
            // products and restores the halved squares.
            if (next <= 0) {
                long square6 = x6 * x6;
                zz[12] = (int) square6;
                long x7 = x[7] & 0xffffffffL;
                long zz14 = zz[14] & 0xffffffffL;
                // acc13 combines x7*x6 with the top half of x6^2 shifted right one bit and the
                // leftover low bit of x7^2 (prevLow) placed at bit 31.
                long acc13 = x7 * x6 + (prevLow << 31 & 0xffffffffL | square6 >>> 33);
                int word13 = (int) acc13;
                // Bit 32 of x6^2 goes in unshifted as bit 0, and acc13's low 31 bits are doubled
                // above it. The bit pushed out (word13 >>> 31) becomes bit 0 of zz[14].
                zz[13] = (int) (square6 >>> 32) & 1 | word13 << 1;
                long x8 = x[8] & 0xffffffffL;
                long zz15 = zz[15] & 0xffffffffL;
                long zz16 = zz[16] & 0xffffffffL;
                long acc14 = x8 * x6 + (zz14 + (acc13 >>> 32));
                int word14 = (int) acc14;
                zz[14] = word13 >>> 31 | word14 << 1;
                // From here each column adds its cross products through
                // ThreadUpdateEvent.multiplyAccumulate, passing the two words, the carry from the
                // previous accumulator and the stored halved word. Each finished word is written
                // doubled, with the top bit of the previous word shifted in.
                long acc15 = ThreadUpdateEvent.multiplyAccumulate(x8, x7, acc14 >>> 32, zz15);
                int x9Bits = x[9];
                long acc16 = zz16 + (acc15 >>> 32);
                long x9 = x9Bits & 0xffffffffL;
                long acc17 = (zz[17] & 0xffffffffL) + (acc16 >>> 32);
                int zz18Bits = zz[18];
                long acc15b = x9 * x6 + (acc15 & 0xffffffffL);
                int word15 = (int) acc15b;
                zz[15] = word15 << 1 | word14 >>> 31;
                long acc16b = ThreadUpdateEvent.multiplyAccumulate(x9, x7, acc15b >>> 32, acc16 & 0xffffffffL);
                long acc17b = ThreadUpdateEvent.multiplyAccumulate(x9, x8, acc16b >>> 32, acc17 & 0xffffffffL);
                // acc18 takes the halved zz[18] plus two carries, one from the acc17 chain and one
                // from acc17b, because both feed column 18.
                long acc18 = (zz18Bits & 0xffffffffL) + (acc17 >>> 32) + (acc17b >>> 32);
                long x10 = x[10] & 0xffffffffL;
                long acc19 = (zz[19] & 0xffffffffL) + (acc18 >>> 32);
                int zz20Bits = zz[20];
                long acc16c = x10 * x6 + (acc16b & 0xffffffffL);
                int word16 = (int) acc16c;
                zz[16] = word15 >>> 31 | word16 << 1;
                long acc17c = ThreadUpdateEvent.multiplyAccumulate(x10, x7, acc16c >>> 32, acc17b & 0xffffffffL);
                long acc18b = ThreadUpdateEvent.multiplyAccumulate(x10, x8, acc17c >>> 32, acc18 & 0xffffffffL);
                long acc19b = ThreadUpdateEvent.multiplyAccumulate(x10, x9, acc18b >>> 32, acc19 & 0xffffffffL);
                long acc20 = (zz20Bits & 0xffffffffL) + (acc19 >>> 32) + (acc19b >>> 32);
                long x11 = x[11] & 0xffffffffL;
                long acc21 = (zz[21] & 0xffffffffL) + (acc20 >>> 32);
                long acc22 = (zz[22] & 0xffffffffL) + (acc21 >>> 32);
                long acc17d = x6 * x11 + (acc17c & 0xffffffffL);
                int word17 = (int) acc17d;
                zz[17] = word16 >>> 31 | word17 << 1;
                long acc18c = ThreadUpdateEvent.multiplyAccumulate(x11, x7, acc17d >>> 32, acc18b & 0xffffffffL);
                long acc19c = ThreadUpdateEvent.multiplyAccumulate(x11, x8, acc18c >>> 32, acc19b & 0xffffffffL);
                long acc20b = ThreadUpdateEvent.multiplyAccumulate(x11, x9, acc19c >>> 32, acc20 & 0xffffffffL);
                long acc21b = ThreadUpdateEvent.multiplyAccumulate(x11, x10, acc20b >>> 32, acc21 & 0xffffffffL);
                long acc22b = acc22 + (acc21b >>> 32);
                int word18 = (int) acc18c;
                zz[18] = word17 >>> 31 | word18 << 1;
                int word19 = (int) acc19c;
                zz[19] = word18 >>> 31 | word19 << 1;
                int word20 = (int) acc20b;
                zz[20] = word19 >>> 31 | word20 << 1;
                int word21 = (int) acc21b;
                zz[21] = word20 >>> 31 | word21 << 1;
                int word22 = (int) acc22b;
                zz[22] = word21 >>> 31 | word22 << 1;
                // The top word adds acc22b's final carry to zz[23] before doubling and takes bit
                // 31 of word22 as its bit 0.
                zz[23] = word22 >>> 31 | zz[23] + (int) (acc22b >>> 32) << 1;
                // The carry folding repeats the one in multiply384 but has no sign flag. h_2.w
                // fills dx from x and its result is not used, h_2.T writes tt from dx, and f_2.Z0
                // is always the merge.
                int carry = h_2.k(zz, zz);
                int carryTotal = carry + h_2.j(18, zz, 12, zz, h_2.j(0, zz, 6, zz, 0) + carry);
                int[] dx = new int[6];
                h_2.w(x, x, dx);
                int[] tt = new int[12];
                h_2.T(dx, tt);
                f_2.T(24, f_2.Z0(tt, zz, 12, 6) + carryTotal, 18, zz);
                return;
            }
            j = nextJ;
            i = next;
        }
    }

    public static final ExtractedText toExtractedText(A_2 state) {
        ExtractedText text = new ExtractedText();
        String content = state.a.a;
        // The whole text is reported from offset 0. A partialStartOffset of -1 tells the input
        // method that the full text is supplied rather than a changed range, so partialEndOffset
        // is simply its length.
        text.text = content;
        text.startOffset = 0;
        text.partialEndOffset = content.length();
        text.partialStartOffset = -1;
        long selection = state.b_3;
        // Selection start and end are both unpacked from the single long b_3, by J_2.e and J_2.d.
        text.selectionStart = J_2.e(selection);
        text.selectionEnd = J_2.d(selection);
        // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE. It is set when o_2.u0 returns false for
        // the text and '\n'.
        text.flags = !o_2.u0(state.a.a, '\n') ? 1 : 0;
        return text;
    }

    public static final String formatRounded(float value) {
        // NaN and infinities are handled first because the int cast below would turn NaN into 0
        // and infinities into Integer.MAX_VALUE or MIN_VALUE.
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0F ? "-Infinity" : "Infinity";
        }
        // digits is always 1, so factor is 10 and one decimal is kept. For example, 1.25f gives
        // 12.5, truncated to 12 with remainder 0.5, so 13 and 1.3. For -1.25f the cast truncates
        // -12.5 toward zero to -12, and the remainder -0.5 is below 0.5, so the result is -1.2.
        int digits = Math.max(1, 0);
        float factor = (float) Math.pow(10.0F, digits);
        float scaled = value * factor;
        int truncated = (int) scaled;
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / factor;
        // Because digits is 1, String.valueOf(float) is always used, so whole numbers keep a
        // trailing .0: 2f gives "2.0".
        return digits > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    public static final void addZeroCloudInterceptor(Builder builder, h3.a_2 provider, boolean enabled, Set allowList) {
        // The same interceptor object is registered in both OkHttp lists. It therefore runs once
        // per call as an application interceptor and again for each network request the call
        // makes, and any state it keeps is shared by both roles. The final constructor argument is
        // fixed at true whatever enabled is.
        ZeroCloudInterceptor interceptor = new ZeroCloudInterceptor(provider, enabled, allowList, true);
        builder.interceptors().add(interceptor);
        builder.networkInterceptors().add(interceptor);
    }

    public static final M0.d_2 createDensity(Context context) {
        // Density comes from the display metrics and fontScale from the configuration.
        // N0.b_2.a(fontScale) supplies the converter, and when it returns null an M0.l_2 built
        // from the same fontScale is used instead.
        float fontScale = context.getResources().getConfiguration().fontScale;
        N0.a_2 converter;
        return new M0.d_2(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = N0.b_2.a(fontScale)) == null ? new M0.l_2(fontScale) : converter);
    }

    public static final void LazyList(q_2 modifier, t_2 state, K_2 contentPadding, boolean reverseLayout,
            o.m_2 flingBehavior, boolean userScrollEnabled, int beyondBoundsItemCount, S.c_2 horizontalAlignment,
            q.j_2 verticalArrangement, S.h_2 verticalAlignment, q.h_2 horizontalArrangement, h3.c_2 content,
            p_2 composer, int changed, int changed1) {
        composer.W(620764179);
        int dirty;
        // changed packs three bits per parameter group above bit 0. When a group is 0, the
        // composer is asked: the group becomes the higher value (4, 32, 256, ...) when composer.f
        // or composer.g returns true, and the lower value (2, 16, 128, ...) when it returns false.
        // A non-zero group is taken as given.
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(state) ? 32 : 16;
        }
        int notChanged = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(reverseLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // This group is not tied to an argument: the constant true is checked here and again
            // in the later invalidation tests.
            dirty |= composer.g(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(flingBehavior) ? 131072 : 65536;
        }
        // userScrollEnabled is checked here. The group at 0xc00000 is forced to both bits set
        // without a composer call, as is 0x36 in dirty1, leaving only content to be checked in
        // changed1.
        int dirtyAll = ((changed & 0x180000) == 0 ? dirty | (composer.g(userScrollEnabled) ? 1048576 : 524288) : dirty)
                | 0xc00000;
        if ((changed & 0x6000000) == 0) {
            dirtyAll |= composer.f(horizontalAlignment) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.f(verticalArrangement) ? 536870912 : 268435456;
        }
        int dirty1Base = changed1 | 0x36;
        int dirty1 = (changed1 & 0x180) == 0 ? dirty1Base | (composer.h(content) ? 256 : notChanged) : dirty1Base;
        S.h_2 finalVerticalAlignment;
        q.h_2 finalHorizontalArrangement;
        // The skip path needs bit 0 clear and the lowest bit of every group set in both words (the
        // bits 0x12492492 and 0x92), and also composer.B() returning true. Then composer.P() runs
        // and nothing below is rebuilt.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.B()) {
            composer.P();
            finalVerticalAlignment = verticalAlignment;
            finalHorizontalArrangement = horizontalArrangement;
        } else {
            // stateBits moves the state group from bits 4..6 down to bits 1..3. Each later mix
            // places one more group at bits 4..6, so the same pattern tests can be applied to it.
            int stateBits = dirtyAll >> 3 & 0xe;
            int providerBits = stateBits | dirty1 >> 3 & 0x70;
            c0_2 latestContent = d_2.P(content, composer);
            // A group counts as changed when its low two bits read 2, with no call needed. The
            // composer is asked only when the group is 0 or has its top bit set. Example: state
            // group value 4 gives (4 ^ 6) = 2 and (4 & 6) == 4, so it is changed; value 2 gives 4
            // and 2, so it is unchanged.
            int providerInvalid = (providerBits & 0xe ^ 6) > 4 && composer.f(state) || (providerBits & 6) == 4 ? 1 : 0;
            // providerValue is reused unless providerInvalid is set or the value equals G.l_2.a.
            // Only then is a replacement built and handed to composer.e0.
            Object providerValue = composer.K();
            W_2 empty = G.l_2.a;
            if (providerInvalid != 0 || providerValue == empty) {
                // The item scope starts with both a and b from d_2.K(Integer.MAX_VALUE). Content
                // reaches the provider only through latestContent from d_2.P, and a content change
                // alone does not set providerInvalid, because only the state group is tested.
                r.c_2 itemScope = new r.c_2();
                itemScope.a = d_2.K(Integer.MAX_VALUE);
                itemScope.b = d_2.K(Integer.MAX_VALUE);
                W_2 neverEqual = W_2.d;
                v_2 contentLambda = new v_2(latestContent, 1);
                F1.m_2 policyHolder = N0_2.a;
                Class<S0_2> ownerClass = S0_2.class;
                F_2 intervalContentState = new F_2(neverEqual, contentLambda);
                k1_2 providerLambda = new k1_2(intervalContentState, state, itemScope, 6);
                F_2 providerState = new F_2(neverEqual, providerLambda);
                providerValue = new K1_2(0, 1, ownerClass, providerState, "value", "getValue()Ljava/lang/Object;");
                composer.e0(providerValue);
            }
            o3.c_2 itemProvider = (o3.c_2) providerValue;
            // semanticsBits pairs the state group with the constant-true group, shifted down from
            // bits 13..15. The r.d_2 is rebuilt when either reports a change or when the value
            // equals G.l_2.a.
            int semanticsBits = stateBits | dirtyAll >> 9 & 0x70;
            int semanticsStateChanged = (semanticsBits & 0xe ^ 6) > 4 && composer.f(state) || (semanticsBits & 6) == 4 ? 1 : 0;
            int semanticsInvalid = ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.g(true) || (semanticsBits & 0x30) == 32
                    ? 1 : 0) | semanticsStateChanged;
            Object semanticsValue = composer.K();
            if (semanticsInvalid != 0 || semanticsValue == empty) {
                semanticsValue = new r.d_2(state);
                composer.e0(semanticsValue);
            }
            r.d_2 semanticState = (r.d_2) semanticsValue;
            // The coroutine scope holder is created only when the value equals G.l_2.a. No later
            // pass rebuilds it.
            Object scopeValue = composer.K();
            if (scopeValue == empty) {
                kotlinx.coroutines.CoroutineScope createdScope = d_2.y(composer);
                y_2 scopeHolder = new y_2(createdScope);
                composer.e0(scopeHolder);
                scopeValue = scopeHolder;
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = ((y_2) scopeValue).a;
            z_2 graphicsContext = (z_2) composer.k(h0_2.e);
            // localFlagOff is the negation of the Boolean read from h0_2.t, and it is passed both
            // to the invalidation test and to the measure policy.
            boolean localFlagOff = !(Boolean) composer.k(h0_2.t);
            // policyBits reassembles groups. dirtyAll keeps bits 4..15 and 28..30, its bits 22..27
            // shift down to 16..21, and dirty1's bits 1..6 shift up by 21 into bits 22..27.
            int shifted = dirtyAll >> 6;
            int shifted1 = dirty1 << 21;
            int policyBits = dirtyAll & 0xfff0 | shifted & 0x70000 | shifted & 0x380000 | shifted1 & 0x1c00000
                    | shifted1 & 0xe000000 | dirtyAll & 0x70000000;
            int reverseBits = dirtyAll & 0x1c00;
            boolean stateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composer.f(state) || (policyBits & 0x30) == 32;
            // The comparisons are joined with | rather than ||, so every composer.f and composer.g
            // call here runs on each pass whatever the earlier results. The constants null and
            // true are checked as well, and graphicsContext and localFlagOff are always compared.
            boolean policyInvalid = ((policyBits & 0x380 ^ 0x180) > 256 && composer.f(contentPadding)
                    || (policyBits & 0x180) == 256) | stateChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.g(reverseLayout) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.g(true) || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.f(horizontalAlignment)
                            || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.f(null))
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.f(null))
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.f(verticalArrangement)
                            || (policyBits & 0x30000000) == 536870912)
                    | composer.f(graphicsContext) | composer.g(localFlagOff);
            Object policyValue = composer.K();
            // On both paths alwaysTrue is true and finalVerticalAlignment is null. The r.j_2
            // policy is given null in two positions and 0 in another.
            boolean alwaysTrue;
            if (!policyInvalid && policyValue != empty) {
                finalVerticalAlignment = null;
                alwaysTrue = true;
            } else {
                alwaysTrue = true;
                finalVerticalAlignment = null;
                r.j_2 measurePolicy = new r.j_2(state, contentPadding, reverseLayout, itemProvider, verticalArrangement,
                        null, localFlagOff, 0, coroutineScope, graphicsContext, horizontalAlignment, null);
                composer.e0(measurePolicy);
                policyValue = measurePolicy;
            }
            e_2 measurePolicyFunction = (e_2) policyValue;
            X_2 orientation = X_2.Vertical;
            // The caller's modifier is extended with state.k and state.l_3 and then passed to the
            // lazy-layout c_2.a with the item provider, semantic state, Vertical orientation,
            // userScrollEnabled and reverseLayout.
            q_2 layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(modifier.d(state.k).d(state.l_3),
                    itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout);
            // beyondBits brings the forced group at bits 22..24 of dirtyAll down to bits 4..6 and
            // tests it against composer.d(0). This matches the 0 later given to r.e_2 and stored
            // into beyondBoundsItemCount.
            int beyondBits = stateBits | dirtyAll >> 18 & 0x70;
            int beyondStateChanged = (beyondBits & 0xe ^ 6) > 4 && composer.f(state) || (beyondBits & 6) == 4 ? 1 : 0;
            int beyondInvalid = ((beyondBits & 0x70 ^ 0x30) > 32 && composer.d(0) ? 1 : 0) | beyondStateChanged;
            Object beyondValue = composer.K();
            if (beyondInvalid != 0 || beyondValue == empty) {
                beyondValue = new r.e_2(state, 0);
                composer.e0(beyondValue);
            }
            r.e_2 beyondBoundsState = (r.e_2) beyondValue;
            k_2 layoutDirection = (k_2) composer.k(h0_2.l);
            // beyondModifierBits keeps reverseLayout's group (0x1c00) and the group at 0x380000,
            // plus the constant 0x200. Only the reverseLayout part is tested below.
            int beyondModifierBits = 0x200 | reverseBits | dirtyAll & 0x380000;
            // When scrolling is disabled, no beyond-bounds modifier is attached. Otherwise an
            // s.l_2 is reused unless the beyond-bounds state, state.n, reverseLayout, layout
            // direction or orientation reports a change, or the value equals G.l_2.a. Both
            // branches end with composer.p(false).
            if (!userScrollEnabled) {
                composer.U(-1890658823);
                composer.p(false);
            } else {
                composer.U(-1890632411);
                boolean beyondChanged = composer.f(beyondBoundsState);
                g_2 beyondBoundsInfo = state.n;
                boolean modifierInvalid = beyondChanged | composer.f(beyondBoundsInfo)
                        | (((beyondModifierBits & 0x1c00 ^ 0xc00) <= 2048 || !composer.g(reverseLayout))
                                && (beyondModifierBits & 0xc00) != 2048 ? false : alwaysTrue)
                        | composer.f(layoutDirection) | composer.f(orientation);
                Object beyondModifierValue = composer.K();
                if (modifierInvalid || beyondModifierValue == empty) {
                    s.l_2 beyondBoundsModifier = new s.l_2(beyondBoundsState, beyondBoundsInfo, reverseLayout,
                            layoutDirection, orientation);
                    composer.e0(beyondBoundsModifier);
                    beyondModifierValue = beyondBoundsModifier;
                }
                layoutModifier = layoutModifier.d((s.l_2) beyondModifierValue);
                composer.p(false);
            }
            // Final hand-off: j6.h_2.f receives the item provider, the modifier chain extended
            // with state.m_3.i_3 and passed through T3.l_2.s0 with the scroll settings and
            // state.f, then state.o and the measure policy.
            j6.h_2.f(itemProvider, T3.l_2.s0(layoutModifier.d(state.m_3.i_3), state, orientation, userScrollEnabled,
                    reverseLayout, flingBehavior, state.f, composer), state.o, measurePolicyFunction, composer, 0);
            // After a full pass, the restart lambda receives null for these two and 0 for
            // beyondBoundsItemCount instead of the caller's values. On the skip path the caller's
            // values are passed on.
            finalHorizontalArrangement = null;
            beyondBoundsItemCount = 0;
        }
        // When composer.t() returns null, no restart lambda is stored. Otherwise its d field
        // receives an r.h_2 built from the arguments and the original changed and changed1.
        s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new r.h_2(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
                    beyondBoundsItemCount, horizontalAlignment, verticalArrangement, finalVerticalAlignment,
                    finalHorizontalArrangement, content, changed, changed1);
        }
    }

    public static final void SaveableStateHolderProvider(O.a_2 content, p_2 composer, int changed) {
        composer.W(674185128);
        // The content group is computed with composer.h only when changed's bits 1..2 are 0. The
        // skip needs (group & 3) == 2: composer.h returning false yields 2 and allows the skip,
        // while true yields 4 and forces a rebuild.
        if ((((changed & 6) == 0 ? (composer.h(content) ? 4 : 2) | changed : changed) & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // The registry read from P.l_2.a is the only entry of inputs. The saver pairs H_2.b
            // with a G_2 restore function over that same registry.
            Object[] inputs = new Object[1];
            T0_2 registryLocal = P.l_2.a;
            P.j_2 registry = (P.j_2) composer.k(registryLocal);
            inputs[0] = registry;
            H_2 saverCompanion = H_2.b;
            G_2 restore = new G_2(registry, 1);
            s_2 defaultSaver = P.n_2.a;
            s_2 saver = new s_2(saverCompanion, restore);
            // The factory u0_2(9, registry) is reused until composer.h(registry) reports a change
            // or the value equals G.l_2.a.
            boolean registryChanged = composer.h(registry);
            Object initValue = composer.K();
            if (registryChanged || initValue == G.l_2.a) {
                initValue = new u0_2(9, registry);
                composer.e0(initValue);
            }
            // j0.c_2.f0 takes inputs, the saver and the factory and returns the I_2 holder.
            // registryLocal.a(holder) and the content wrapper ComposableLambdas(14, content,
            // holder), under key 1863926504, are then passed to d_2.a.
            I_2 holder = (I_2) j0.c_2.f0(inputs, saver, (h3.a_2) initValue, composer, 0, 4);
            d_2.a(registryLocal.a(holder), O.f_2.b(1863926504, new ComposableLambdas(14, content, holder), composer),
                    composer, 56);
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            // On restart the D.f_2 lambda receives only content and changed, with 1 as its third
            // argument.
            scope.d = new D.f_2(content, changed, 1);
        }
    }

    public static final void MediaProviderSettingsDialog(List providers, Map defaults, boolean saving, boolean testing,
            MediaGenerationResult testResult, h3.a_2 onDismiss, e_2 onSave, h3.c_2 onDelete, e_2 onSetDefault,
            h3.f_2 onTestGenerate, h3.a_2 onClearResult, boolean expanded, p_2 composer, int changed, int changed1) {
        // Kotlin's non-null checks throw before any composer call if a required list, map or
        // callback is null. testResult is allowed to be null and is not checked.
        Intrinsics.checkNotNullParameter(providers, "providers");
        Intrinsics.checkNotNullParameter(defaults, "defaults");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onSave, "onSave");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        Intrinsics.checkNotNullParameter(onSetDefault, "onSetDefault");
        Intrinsics.checkNotNullParameter(onTestGenerate, "onTestGenerate");
        Intrinsics.checkNotNullParameter(onClearResult, "onClearResult");
        composer.W(1307621102);
        int dirty;
        // dirty and dirty1 use the same three-bit groups as LazyList, with composer.h for objects
        // and composer.g for booleans. Ten parameters sit in changed, and onClearResult and
        // expanded sit in changed1.
        if ((changed & 6) == 0) {
            dirty = (composer.h(providers) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int notChanged = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(defaults) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(saving) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(testing) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(testResult) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(onDismiss) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(onSave) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.h(onDelete) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onSetDefault) ? 67108864 : 33554432;
        }
        int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composer.h(onTestGenerate) ? 536870912 : 268435456) : dirty;
        int dirty1Base;
        if ((changed1 & 6) == 0) {
            dirty1Base = changed1 | (composer.h(onClearResult) ? 4 : 2);
        } else {
            dirty1Base = changed1;
        }
        int dirty1 = (changed1 & 0x30) == 0 ? dirty1Base | (composer.g(expanded) ? 32 : notChanged) : dirty1Base;
        // The skip needs all ten groups in dirtyAll and both in dirty1 to have their low bit set
        // with bit 0 clear (0x12492492 and 0x12), and composer.B() to return true.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1 & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            // Thirteen form values follow. The first sits under composer.U(1333128613), each later
            // one comes from Outlines.nextReplaceGroup with its own key, and one composer.p(false)
            // closes the group.
            composer.U(1333128613);
            Object categoryValue = composer.K();
            // Each form value below is created only when its slot holds the empty marker, so later
            // passes keep the user's edits instead of resetting them. The category starts at
            // IMAGE, the protocol at OPENAI_IMAGES.value, and enabled at TRUE.
            W_2 empty = G.l_2.a;
            // All thirteen use the policy W_2.g. Editing, pending-delete and confirm start null,
            // show-secret starts FALSE, and the text fields start empty.
            W_2 policy = W_2.g;
            if (categoryValue == empty) {
                categoryValue = d_2.L(OutputKind.IMAGE, policy);
                composer.e0(categoryValue);
            }
            c0_2 categoryState = (c0_2) categoryValue;
            Object editingValue = Outlines.nextReplaceGroup(composer, false, 1333130847);
            if (editingValue == empty) {
                editingValue = d_2.L(null, policy);
                composer.e0(editingValue);
            }
            c0_2 editingState = (c0_2) editingValue;
            Object pendingDeleteValue = Outlines.nextReplaceGroup(composer, false, 1333133087);
            if (pendingDeleteValue == empty) {
                pendingDeleteValue = d_2.L(null, policy);
                composer.e0(pendingDeleteValue);
            }
            c0_2 pendingDeleteState = (c0_2) pendingDeleteValue;
            Object idValue = Outlines.nextReplaceGroup(composer, false, 1333134964);
            if (idValue == empty) {
                idValue = d_2.L("", policy);
                composer.e0(idValue);
            }
            c0_2 idState = (c0_2) idValue;
            Object protocolValue = Outlines.nextReplaceGroup(composer, false, 1333136667);
            if (protocolValue == empty) {
                protocolValue = d_2.L(MediaProtocol.OPENAI_IMAGES.value, policy);
                composer.e0(protocolValue);
            }
            c0_2 protocolState = (c0_2) protocolValue;
            Object showSecretValue = Outlines.nextReplaceGroup(composer, false, 1333139671);
            if (showSecretValue == empty) {
                showSecretValue = d_2.L(Boolean.FALSE, policy);
                composer.e0(showSecretValue);
            }
            c0_2 showSecretState = (c0_2) showSecretValue;
            Object nameValue = Outlines.nextReplaceGroup(composer, false, 1333141396);
            if (nameValue == empty) {
                nameValue = d_2.L("", policy);
                composer.e0(nameValue);
            }
            c0_2 nameState = (c0_2) nameValue;
            Object baseUrlValue = Outlines.nextReplaceGroup(composer, false, 1333142996);
            if (baseUrlValue == empty) {
                baseUrlValue = d_2.L("", policy);
                composer.e0(baseUrlValue);
            }
            c0_2 baseUrlState = (c0_2) baseUrlValue;
            Object apiKeyValue = Outlines.nextReplaceGroup(composer, false, 1333144788);
            if (apiKeyValue == empty) {
                apiKeyValue = d_2.L("", policy);
                composer.e0(apiKeyValue);
            }
            c0_2 apiKeyState = (c0_2) apiKeyValue;
            Object modelValue = Outlines.nextReplaceGroup(composer, false, 1333146580);
            if (modelValue == empty) {
                modelValue = d_2.L("", policy);
                composer.e0(modelValue);
            }
            c0_2 modelState = (c0_2) modelValue;
            Object enabledValue = Outlines.nextReplaceGroup(composer, false, 1333148214);
            if (enabledValue == empty) {
                enabledValue = d_2.L(Boolean.TRUE, policy);
                composer.e0(enabledValue);
            }
            c0_2 enabledState = (c0_2) enabledValue;
            Object confirmValue = Outlines.nextReplaceGroup(composer, false, 1333149983);
            if (confirmValue == empty) {
                confirmValue = d_2.L(null, policy);
                composer.e0(confirmValue);
            }
            c0_2 confirmState = (c0_2) confirmValue;
            Object paramsValue = Outlines.nextReplaceGroup(composer, false, 1333152052);
            if (paramsValue == empty) {
                paramsValue = d_2.L("", policy);
                composer.e0(paramsValue);
            }
            c0_2 paramsState = (c0_2) paramsValue;
            // Closes the group opened by composer.U. A new form value would follow the same
            // nextReplaceGroup pattern before this call.
            composer.p(false);
            // Only providers whose category is the selected one are kept. They are compared by
            // reference, which is exact for enum constants, and no match leaves the list empty.
            ArrayList providersForCategory = new ArrayList<>();
            Iterator iterator = providers.iterator();
            while (iterator.hasNext()) {
                Object next;
                Object item = next = iterator.next();
                if (((ModelInfo) next).category == (OutputKind) categoryState.getValue()) {
                    providersForCategory.add(item);
                }
            }
            // The protocol list is rebuilt on every pass from MediaProtocol.entries in declaration
            // order, keeping those whose category matches the selected one.
            K1.MediaCategoryParser protocolCompanion = MediaProtocol.Companion;
            OutputKind category = (OutputKind) categoryState.getValue();
            protocolCompanion.getClass();
            Intrinsics.checkNotNullParameter(category, "category");
            kotlin.enums.EnumEntries allProtocols = MediaProtocol.entries;
            ArrayList protocols = new ArrayList<>();
            for (Object candidate : allProtocols) {
                if (((MediaProtocol) candidate).category == category) {
                    protocols.add(candidate);
                }
            }
            // defaultProviderId is null when defaults has no entry for the selected category.
            String defaultProviderId = (String) defaults.get((OutputKind) categoryState.getValue());
            // x1_2.a receives onDismiss first, field p of the Y_2 read from a0_2.a, and the sheet
            // content under key -511549839. dirtyAll >> 15 & 0xe moves onDismiss's group from bits
            // 16..18 down to bits 1..3, so 0x20000 becomes 0x4. The values 384 and 4062 fill the
            // remaining flag words.
            x1_2.a(onDismiss, null, null, 0.0F, null, ((Y_2) composer.k(a0_2.a)).p, 0L, 0.0F, 0L, null, null, null,
                    O.f_2.b(-511549839,
                    new app.syvara.mode.MediaProviderSheet(expanded, providersForCategory, protocols, providers, testing,
                    onTestGenerate, defaultProviderId, testResult, onClearResult, (runtime.MutableState) categoryState, (runtime.MutableState) editingState,
                    (runtime.MutableState) pendingDeleteState, (runtime.MutableState) confirmState, onSetDefault, onDelete, (runtime.MutableState) idState, (runtime.MutableState) protocolState, (runtime.MutableState) nameState,
                    (runtime.MutableState) baseUrlState, (runtime.MutableState) apiKeyState, (runtime.MutableState) modelState, (runtime.MutableState) enabledState, (runtime.MutableState) showSecretState, saving, onSave,
                    (runtime.MutableState) paramsState), composer), composer, dirtyAll >> 15 & 0xe, 384, 4062);
        }
        s0_2 scope = composer.t();
        if (scope != null) {
            // The restart lambda is an ApiSettingsContent holding all twelve arguments plus
            // changed and changed1.
            scope.d = new ApiSettingsContent(providers, defaults, saving, testing, testResult, onDismiss,
                    onSave, onDelete, onSetDefault, onTestGenerate, onClearResult, expanded, changed, changed1);
        }
    }

    public static final String readText(c0_2 state) {
        // The String readers here and below share one rule: a value of another type throws
        // ClassCastException, and null passes through as null.
        return (String) state.getValue();
    }

    public static final String readApiKey(c0_2 state) {
        return (String) state.getValue();
    }

    public static final boolean readFlag(c0_2 state) {
        // Unboxing means a null value throws NullPointerException and a non-Boolean value throws
        // ClassCastException.
        return (Boolean) state.getValue();
    }

    public static final String readEndpoint(c0_2 state) {
        return (String) state.getValue();
    }

    public static final String readModel(c0_2 state) {
        return (String) state.getValue();
    }

    public static final String readPrompt(c0_2 state) {
        return (String) state.getValue();
    }

    public static final String readTitle(c0_2 state) {
        return (String) state.getValue();
    }

    public static final String readLabel(c0_2 state) {
        return (String) state.getValue();
    }

    // The media provider sheet reads its form fields through these names.
    public static final String keyValue(c0_2 state) {
        return readText(state);
    }

    public static final String endpointValue(c0_2 state) {
        return readText(state);
    }

    /**
     * Each alias returns exactly what its reader returns, so changing a reader changes every alias
     * built on it.
     */
    public static final String apiKeyValue(c0_2 state) {
        return readApiKey(state);
    }

    public static final String urlValue(c0_2 state) {
        return readText(state);
    }

    public static final String extraValue(c0_2 state) {
        return readText(state);
    }

    public static final String nameFieldValue(c0_2 state) {
        return readText(state);
    }

    public static final String errorValue(c0_2 state) {
        return readText(state);
    }

    /**
     * Goes through readFlag, so a null state value throws NullPointerException here too.
     */
    public static final boolean isSelectorExpanded(c0_2 state) {
        return readFlag(state);
    }

    public static final void fillModelForm(c0_2 editingState, c0_2 pendingState, c0_2 idState, c0_2 nameState,
            c0_2 protocolState, c0_2 baseUrlState, c0_2 apiKeyState, c0_2 modelState, c0_2 paramsState,
            c0_2 enabledState, ModelInfo provider, ArrayList protocols) {
        // Pure pass-through in the same argument order, so populateFormState's effects apply
        // unchanged.
        populateFormState(editingState, pendingState, idState, nameState, protocolState, baseUrlState, apiKeyState,
                modelState, paramsState, enabledState, provider, protocols);
    }

    // Fills the form from an existing provider, or resets it for a new one.
    public static final void populateFormState(c0_2 editingState, c0_2 pendingState, c0_2 idState, c0_2 nameState,
            c0_2 protocolState, c0_2 baseUrlState, c0_2 apiKeyState, c0_2 modelState, c0_2 paramsState,
            c0_2 enabledState, ModelInfo provider, ArrayList protocols) {
        // The editing and pending values are cleared first on both paths, before any field is set.
        editingState.setValue(null);
        pendingState.setValue(null);
        if (provider != null) {
            idState.setValue(provider.id);
            nameState.setValue(provider.name);
            protocolState.setValue(provider.protocol);
            baseUrlState.setValue(provider.baseUrl);
            // The provider's stored API key is never copied into the form, and the field always
            // starts empty.
            apiKeyState.setValue("");
            modelState.setValue(provider.defaultModel);
            // protocolConfig entries go to l_2.z0 with "\n" as separator, and FormatLambdas(29)
            // formats each entry.
            paramsState.setValue(l_2.z0((Iterable) provider.protocolConfig.entrySet(), "\n", null, null,
                    new FormatLambdas(29), 30));
            enabledState.setValue(provider.enabled);
        } else {
            // A new entry is marked by the id "__new__". It takes the protocol value of whatever
            // element l_2.u0 returns from protocols.
            idState.setValue("__new__");
            nameState.setValue("");
            protocolState.setValue(((MediaProtocol) l_2.u0(protocols)).value);
            baseUrlState.setValue("");
            apiKeyState.setValue("");
            modelState.setValue("");
            paramsState.setValue("");
            enabledState.setValue(Boolean.TRUE);
        }
    }

    public static final q_2 withBorder(q_2 modifier, float width, long color, M_2 shape) {
        // The color is wrapped in an O_2 brush, and the border element is appended to the end of
        // the existing modifier chain.
        O_2 brush = new O_2(color);
        return modifier.d(new BorderModifierNodeElement(width, brush, shape));
    }

    public static void requireContextTag(C_2 tag) {
        int tagClass = tag.b_3;
        // The tag class is compared as ASN.1 class bits: 128 is context-specific and passes. In
        // the message, 64 is named APPLICATION, 192 PRIVATE, and any other value UNIVERSAL; for
        // example, 64 passes "Expected ", "CONTEXT", " tag but found " and "APPLICATION" to
        // Outlines.concat.
        if (tagClass != 128) {
            String found = tagClass != 64 ? tagClass != 128 ? tagClass != 192 ? "UNIVERSAL" : "PRIVATE" : "CONTEXT"
                    : "APPLICATION";
            throw new IllegalArgumentException(Outlines.concat("Expected ", "CONTEXT", " tag but found ", found));
        }
    }

    public static final void clearSelectionState(n.n_2 selection) {
        n.k_2 none = n.k_2.a;
        // Writes the n.k_2.a singleton into selection.a.
        selection.a.setValue(none);
    }

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex equal to size is allowed because it is an exclusive end: with size 5, toIndex 5
        // passes and 6 throws.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    // Wraps the private key parameters into an encoded key info structure.
    public static j4.q_2 encodeKeyParameter(AsymmetricKeyParameter parameter, b4.A_2 attributes) throws IOException {
        // Branches are tried in order with instanceof, and the first match returns. Each builds an
        // algorithm identifier q4.b_2, private content and optional public bytes for j4.q_2. An
        // unrecognized type ends in IOException.
        if (parameter instanceof v5.b_2) {
            v5.b_2 key = (v5.b_2) parameter;
            r_2 algorithmOid = c5.c_2.a;
            // Here the algorithm carries parameters: a c5.d_2 built from the y5.d_2.d lookup of
            // key.a.
            q4.b_2 digestAlgorithm = y5.d_2.d(key.a);
            c5.d_2 keyParams = new c5.d_2(digestAlgorithm);
            q4.b_2 algorithm = new q4.b_2(algorithmOid, keyParams);
            Object octetsType = b0_2.d;
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            // This branch and the next pass null where the others pass attributes, so attributes
            // are dropped for these two key types.
            return new j4.q_2(algorithm, octets, null, null);
        }
        boolean isShortArrayKey = parameter instanceof m5.a_2;
        int index = 0;
        if (isShortArrayKey) {
            m5.a_2 key = (m5.a_2) parameter;
            r_2 algorithmOid = c5.c_2.b;
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            // The short array is cloned, and b6.f_2.o0 writes each value as two bytes at offset 2
            // * index. Three values give a six-byte array, with the value at index 2 in bytes 4
            // and 5.
            short[] source = key.a;
            short[] values;
            if (source == null) {
                values = null;
            } else {
                values = (short[]) source.clone();
            }
            byte[] encoded = new byte[values.length * 2];
            for (; index != values.length; index++) {
                b6.f_2.o0(encoded, index * 2, values[index]);
            }
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, null, null);
        }
        if (parameter instanceof j5.h_2) {
            j5.h_2 key = (j5.h_2) parameter;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The private and public encodings both start with the four bytes 0, 0, 0, 1. This is
            // the same prefix the next branch writes for a key.a of 1.
            byte byte0 = (byte) 0;
            stream.write(byte0);
            byte byte1 = (byte) 0;
            stream.write(byte1);
            byte byte2 = (byte) 0;
            stream.write(byte2);
            byte byte3 = (byte) 1;
            stream.write(byte3);
            // Failures from getEncoded and toByteArray are rethrown as unchecked RuntimeException
            // with the original message and cause, unlike the IOException used for unknown key
            // types.
            try {
                stream.write(key.getEncoded());
            } catch (Exception e) {
                String message = e.getMessage();
                throw new RuntimeException(message, e);
            }
            byte[] privateEncoded = stream.toByteArray();
            ByteArrayOutputStream publicStream = new ByteArrayOutputStream();
            publicStream.write(byte0);
            publicStream.write(byte1);
            publicStream.write(byte2);
            publicStream.write(byte3);
            j5.i_2 publicKey = key.c();
            try {
                publicStream.write(publicKey.toByteArray());
            } catch (Exception e) {
                String message = e.getMessage();
                throw new RuntimeException(message, e);
            }
            byte[] publicEncoded = publicStream.toByteArray();
            r_2 algorithmOid = j4.o_2.P0;
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            b0_2 octets = new b0_2(privateEncoded);
            return new j4.q_2(algorithm, octets, attributes, publicEncoded);
        }
        if (parameter instanceof j5.b_2) {
            j5.b_2 key = (j5.b_2) parameter;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // key.a is written big-endian in four bytes before both encodings; for example, 2
            // gives 00 00 00 02.
            int levels = key.a;
            stream.write((byte) (levels >>> 24));
            stream.write((byte) (levels >>> 16));
            stream.write((byte) (levels >>> 8));
            stream.write((byte) levels);
            try {
                stream.write(key.getEncoded());
            } catch (Exception e) {
                String message = e.getMessage();
                throw new RuntimeException(message, e);
            }
            byte[] privateEncoded = stream.toByteArray();
            ByteArrayOutputStream publicStream = new ByteArrayOutputStream();
            int publicLevels = key.a;
            publicStream.write((byte) (publicLevels >>> 24));
            publicStream.write((byte) (publicLevels >>> 16));
            publicStream.write((byte) (publicLevels >>> 8));
            publicStream.write((byte) publicLevels);
            // The public part comes from key.b().b_3, not from key itself.
            j5.i_2 publicKey = key.b().b_3;
            try {
                publicStream.write(publicKey.toByteArray());
            } catch (Exception e) {
                String message = e.getMessage();
                throw new RuntimeException(message, e);
            }
            byte[] publicEncoded = publicStream.toByteArray();
            r_2 algorithmOid = j4.o_2.P0;
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            b0_2 octets = new b0_2(privateEncoded);
            return new j4.q_2(algorithm, octets, attributes, publicEncoded);
        }
        if (parameter instanceof Z5.b_2) {
            Z5.b_2 key = (Z5.b_2) parameter;
            Z5.a_2 keyParams = (Z5.a_2) key.a;
            // The OID is looked up in y5.d_2.i by the key's parameter object. The private content
            // is privatePair.a, privatePair.b, publicPair.a and publicPair.b joined by b6.f_2.u,
            // and the public bytes are publicPair.a and publicPair.b through b6.f_2.r.
            r_2 algorithmOid = (r_2) y5.d_2.i.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            Object octetsType = b0_2.d;
            byte[][] parts = new byte[4][];
            F1.c_2 privatePair = key.b;
            parts[0] = (byte[]) privatePair.a;
            s_2 publicPair = key.j;
            byte[] publicFirst = (byte[]) publicPair.a;
            parts[1] = (byte[]) privatePair.b;
            parts[2] = publicFirst;
            byte[] publicSecond = parts[3] = (byte[]) publicPair.b;
            byte[] joined = b6.f_2.u(parts);
            b0_2 octets = new b0_2(joined);
            byte[] publicEncoded = b6.f_2.r((byte[]) publicPair.a, publicSecond);
            return new j4.q_2(algorithm, octets, attributes, publicEncoded);
        }
        if (parameter instanceof z5.u_2) {
            z5.u_2 key = (z5.u_2) parameter;
            z5.s_2 keyParams = key.b;
            z5.e_2 oid = keyParams.a;
            // A non-null oid with a non-zero a selects the compact form. b6.f_2.L(oid.a) goes in
            // front of the key encoding, g4.a_2.g names the algorithm, and no public bytes are
            // added.
            if ((oid != null ? oid.a : 0) != 0) {
                byte[] encoded = b6.f_2.r(b6.f_2.L(oid != null ? oid.a : index), key.getEncoded());
                r_2 algorithmOid = g4.a_2.g;
                q4.b_2 algorithm = new q4.b_2(algorithmOid);
                b0_2 octets = new b0_2(encoded);
                return new j4.q_2(algorithm, octets, attributes, null);
            }
            r_2 algorithmOid = c5.c_2.c;
            q4.b_2 treeDigest = y5.d_2.f(key.a);
            int height = keyParams.b;
            c5.g_2 keyParamsStructure = new c5.g_2(height, treeDigest);
            q4.b_2 algorithm = new q4.b_2(algorithmOid, keyParamsStructure);
            // The encoding splits into a 4-byte index, four digestSize fields and the rest as
            // state. With digestSize 32, secretSeed is bytes 4..35, secretPrf 36..67, publicSeed
            // 68..99, root 100..131, and the state runs from 132 to the end.
            byte[] encoded = key.getEncoded();
            z5.s_2 params = key.b;
            int digestSize = params.g;
            int keyIndex = (int) j0.c_2.n(4, encoded);
            int treeHeight = params.b;
            // j0.c_2.V checks the index against the tree height before the seeds are sliced, and a
            // failure throws IllegalArgumentException.
            if (!j0.c_2.V(treeHeight, keyIndex)) {
                throw new IllegalArgumentException("index out of bounds");
            }
            byte[] secretSeed = j0.c_2.B(4, encoded, digestSize);
            int afterSecretSeed = 4 + digestSize;
            byte[] secretPrf = j0.c_2.B(afterSecretSeed, encoded, digestSize);
            int afterSecretPrf = afterSecretSeed + digestSize;
            byte[] publicSeed = j0.c_2.B(afterSecretPrf, encoded, digestSize);
            int afterPublicSeed = afterSecretPrf + digestSize;
            byte[] root = j0.c_2.B(afterPublicSeed, encoded, digestSize);
            int afterRoot = afterPublicSeed + digestSize;
            byte[] stateBytes = j0.c_2.B(afterRoot, encoded, encoded.length - afterRoot);
            z5.a_2 bdsState;
            try {
                // publicSeed is passed to the state parser. ClassNotFoundException is rethrown
                // through b6.f_2.P with the message prefixed.
                bdsState = (z5.a_2) j0.c_2.x(stateBytes, z5.a_2.class, publicSeed);
            } catch (ClassNotFoundException e) {
                throw b6.f_2.P("cannot parse BDS: " + e.getMessage(), e);
            }
            int maxIndex = bdsState.n;
            // When the parsed maxIndex equals 2^height - 1 (1023 for height 10), the six-argument
            // structure is used. Any other value is stored as a seventh argument.
            c5.k_2 privateStructure = maxIndex != (1 << treeHeight) - 1
                    ? new c5.k_2(keyIndex, secretSeed, secretPrf, publicSeed, root, stateBytes, maxIndex)
                    : new c5.k_2(keyIndex, secretSeed, secretPrf, publicSeed, root, stateBytes);
            return new j4.q_2(algorithm, privateStructure, attributes, null);
        }
        if (parameter instanceof z5.p_2) {
            z5.p_2 key = (z5.p_2) parameter;
            z5.n_2 keyParams = key.b;
            z5.d_2 oid = keyParams.a;
            // Same compact-form switch as the previous branch, here named by g4.a_2.h.
            if ((oid != null ? oid.a : 0) != 0) {
                byte[] encoded = b6.f_2.r(b6.f_2.L(oid != null ? oid.a : index), key.getEncoded());
                r_2 algorithmOid = g4.a_2.h;
                q4.b_2 algorithm = new q4.b_2(algorithmOid);
                b0_2 octets = new b0_2(encoded);
                return new j4.q_2(algorithm, octets, attributes, null);
            }
            r_2 algorithmOid = c5.c_2.d;
            q4.b_2 treeDigest = y5.d_2.f(key.a);
            int height = keyParams.c;
            int layers = keyParams.d;
            c5.h_2 keyParamsStructure = new c5.h_2(height, layers, treeDigest);
            q4.b_2 algorithm = new q4.b_2(algorithmOid, keyParamsStructure);
            byte[] encoded = key.getEncoded();
            z5.n_2 params = key.b;
            int digestSize = params.b.g;
            int totalHeight = params.c;
            // The index width is the total height rounded up to whole bytes, (height + 7) / 8.
            // Height 20 gives 3 bytes, so with digestSize 32 the fields start at 3, 35, 67 and 99,
            // and the state starts at 131.
            int indexSize = (totalHeight + 7) / 8;
            long keyIndex = (int) j0.c_2.n(indexSize, encoded);
            if (!j0.c_2.V(totalHeight, keyIndex)) {
                throw new IllegalArgumentException("index out of bounds");
            }
            byte[] secretSeed = j0.c_2.B(indexSize, encoded, digestSize);
            int afterSecretSeed = indexSize + digestSize;
            byte[] secretPrf = j0.c_2.B(afterSecretSeed, encoded, digestSize);
            int afterSecretPrf = afterSecretSeed + digestSize;
            byte[] publicSeed = j0.c_2.B(afterSecretPrf, encoded, digestSize);
            int afterPublicSeed = afterSecretPrf + digestSize;
            byte[] root = j0.c_2.B(afterPublicSeed, encoded, digestSize);
            int afterRoot = afterPublicSeed + digestSize;
            byte[] stateBytes = j0.c_2.B(afterRoot, encoded, encoded.length - afterRoot);
            z5.b_2 stateMap;
            try {
                stateMap = (z5.b_2) j0.c_2.x(stateBytes, z5.b_2.class, publicSeed);
            } catch (ClassNotFoundException e) {
                throw b6.f_2.P("cannot parse BDSStateMap: " + e.getMessage(), e);
            }
            long maxIndex = stateMap.b;
            // The comparison uses a long shift. For example, height 20 compares against 1048575.
            c5.i_2 privateStructure = maxIndex != (1L << totalHeight) - 1L
                    ? new c5.i_2(keyIndex, secretSeed, secretPrf, publicSeed, root, stateBytes, maxIndex)
                    : new c5.i_2(keyIndex, secretSeed, secretPrf, publicSeed, root, stateBytes);
            return new j4.q_2(algorithm, privateStructure, attributes, null);
        }
        // From here most branches share one shape: the OID comes from a y5.d_2 map keyed by the
        // key's parameters, the private bytes come from b6.f_2.n, and no public bytes are given.
        if (parameter instanceof r5.c_2) {
            r5.c_2 key = (r5.c_2) parameter;
            byte[] encoded = b6.f_2.n(key.b);
            r5.b_2 keyParams = (r5.b_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.g.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof n5.b_2) {
            n5.b_2 key = (n5.b_2) parameter;
            byte[] encoded = b6.f_2.n(key.b);
            r_2 algorithmOid = (r_2) y5.d_2.k.get((n5.a_2) key.a);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof g5.c_2) {
            g5.c_2 key = (g5.c_2) parameter;
            g5.b_2 keyParams = (g5.b_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.m.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] publicKey = key.getPublicKey();
            // The private structure's a is set to 0, b, c and d take the three encoded fields, and
            // e holds the public key structure.
            c5.b_2 publicStructure = new c5.b_2(publicKey);
            byte[] first = b6.f_2.n(key.j);
            byte[] second = b6.f_2.n(key.m);
            byte[] third = b6.f_2.n(key.r);
            c5.a_2 privateStructure = new c5.a_2();
            privateStructure.a = 0;
            privateStructure.b = first;
            privateStructure.c = second;
            privateStructure.d = third;
            privateStructure.e = publicStructure;
            return new j4.q_2(algorithm, privateStructure, attributes, null);
        }
        if (parameter instanceof p5.b_2) {
            p5.b_2 key = (p5.b_2) parameter;
            // Four octet strings are added in order to a vector and wrapped in an e0_2 sequence
            // whose c is set to -1. The p5.e_2 branch does the same with a fifth field.
            b4.h_2 vector = new b4.h_2();
            Object octetsType = b0_2.d;
            byte[] first = b6.f_2.n(key.b);
            vector.a(new b0_2(first));
            byte[] second = b6.f_2.n(key.j);
            vector.a(new b0_2(second));
            byte[] third = b6.f_2.n(key.m);
            vector.a(new b0_2(third));
            byte[] fourth = b6.f_2.n(key.r);
            vector.a(new b0_2(fourth));
            r_2 algorithmOid = (r_2) y5.d_2.o.get((p5.a_2) key.a);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            e0_2 sequence = new e0_2(vector);
            sequence.c = -1;
            return new j4.q_2(algorithm, sequence, attributes, null);
        }
        if (parameter instanceof p5.e_2) {
            p5.e_2 key = (p5.e_2) parameter;
            b4.h_2 vector = new b4.h_2();
            Object octetsType = b0_2.d;
            byte[] first = b6.f_2.n(key.b);
            vector.a(new b0_2(first));
            byte[] second = b6.f_2.n(key.j);
            vector.a(new b0_2(second));
            byte[] third = b6.f_2.n(key.m);
            vector.a(new b0_2(third));
            byte[] fourth = b6.f_2.n(key.r);
            vector.a(new b0_2(fourth));
            byte[] fifth = b6.f_2.n(key.B);
            vector.a(new b0_2(fifth));
            r_2 algorithmOid = (r_2) y5.d_2.q.get((p5.d_2) key.a);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            e0_2 sequence = new e0_2(vector);
            sequence.c = -1;
            return new j4.q_2(algorithm, sequence, attributes, null);
        }
        if (parameter instanceof X5.b_2) {
            X5.b_2 key = (X5.b_2) parameter;
            X5.a_2 keyParams = (X5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.s.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            // A public key is rebuilt from key.a, key.b and key.D to supply its b and j as the
            // public bytes. The private content joins six fields in the order b, j, m, r, B, C.
            X5.a_2 publicParams = (X5.a_2) key.a;
            byte[] firstPart = key.b;
            byte[] lastPart = key.D;
            X5.c_2 publicKey = new X5.c_2(publicParams, firstPart, lastPart);
            Object octetsType = b0_2.d;
            byte[][] parts = new byte[6][];
            byte[] fifth = key.B;
            byte[] sixth = key.C;
            parts[0] = key.b;
            parts[1] = key.j;
            parts[2] = key.m;
            parts[3] = key.r;
            parts[4] = fifth;
            parts[5] = sixth;
            byte[] joined = b6.f_2.u(parts);
            b0_2 octets = new b0_2(joined);
            byte[] publicEncoded = b6.f_2.r(publicKey.b, publicKey.j);
            return new j4.q_2(algorithm, octets, attributes, publicEncoded);
        }
        if (parameter instanceof W5.c_2) {
            W5.c_2 key = (W5.c_2) parameter;
            W5.b_2 keyParams = (W5.b_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.u.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] second = key.j;
            byte[] third = key.m;
            // Three fields are combined by b6.f_2.s in the order b, j, m.
            byte[] encoded = b6.f_2.s(key.b, second, third);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof i5.b_2) {
            i5.b_2 key = (i5.b_2) parameter;
            i5.a_2 keyParams = (i5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.w.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof k5.b_2) {
            k5.b_2 key = (k5.b_2) parameter;
            k5.a_2 keyParams = (k5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.y.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof u5.b_2) {
            u5.b_2 key = (u5.b_2) parameter;
            // u5.b_2 and w5.b_2 hold parameters in b and data in a, the reverse of most other
            // branches.
            u5.a_2 keyParams = key.b;
            r_2 algorithmOid = (r_2) y5.d_2.A.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.a);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof o5.b_2) {
            o5.b_2 key = (o5.b_2) parameter;
            o5.a_2 keyParams = (o5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.C.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof e5.b_2) {
            e5.b_2 key = (e5.b_2) parameter;
            e5.a_2 keyParams = (e5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.E.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof t5.c_2) {
            t5.c_2 key = (t5.c_2) parameter;
            t5.b_2 keyParams = (t5.b_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.G.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof f5.b_2) {
            f5.b_2 key = (f5.b_2) parameter;
            f5.a_2 keyParams = key.a;
            r_2 algorithmOid = (r_2) y5.d_2.I.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof q5.b_2) {
            q5.b_2 key = (q5.b_2) parameter;
            q5.a_2 keyParams = (q5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.K.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof w5.b_2) {
            w5.b_2 key = (w5.b_2) parameter;
            w5.a_2 keyParams = key.b;
            r_2 algorithmOid = (r_2) y5.d_2.M.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.a);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof h5.b_2) {
            h5.b_2 key = (h5.b_2) parameter;
            h5.a_2 keyParams = (h5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.O.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof Y5.b_2) {
            Y5.b_2 key = (Y5.b_2) parameter;
            Y5.a_2 keyParams = (Y5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.Q.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            b0_2 octets = new b0_2(encoded);
            return new j4.q_2(algorithm, octets, attributes, null);
        }
        if (parameter instanceof l5.b_2) {
            l5.b_2 key = (l5.b_2) parameter;
            l5.a_2 keyParams = (l5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.U.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            // This branch, x5.b_2 and s5.b_2 pass a raw byte array to j4.q_2 instead of a b0_2
            // wrapper.
            return new j4.q_2(algorithm, encoded, attributes, null);
        }
        if (parameter instanceof x5.b_2) {
            x5.b_2 key = (x5.b_2) parameter;
            x5.a_2 keyParams = (x5.a_2) key.a;
            r_2 algorithmOid = (r_2) y5.d_2.W.get(keyParams);
            q4.b_2 algorithm = new q4.b_2(algorithmOid);
            byte[] encoded = b6.f_2.n(key.b);
            return new j4.q_2(algorithm, encoded, attributes, null);
        }
        // Any parameter type not matched above ends here with IOException.
        if (!(parameter instanceof s5.b_2)) {
            throw new IOException("key parameters not recognized");
        }
        s5.b_2 key = (s5.b_2) parameter;
        s5.a_2 keyParams = key.a;
        r_2 algorithmOid = (r_2) y5.d_2.S.get(keyParams);
        q4.b_2 algorithm = new q4.b_2(algorithmOid);
        byte[] encoded = key.getEncoded();
        return new j4.q_2(algorithm, encoded, attributes, null);
    }

    public static final float getEllipsisLeftOffset(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        B layoutConstants = B0.D_2.a;
        // Only a left-to-right paragraph (direction 1) whose ellipsized line starts left of 0 gets
        // an offset. Every other line returns 0.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            // ellipsisOffset is the distance from lineLeft to the ellipsis start. The measured
            // width of the ellipsis character is added to it.
            float ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float textWidth = paint.measureText("\u2026") + ellipsisOffset;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float abs;
            float offset;
            // An alignment mapped to 1 by the switch map is centred, while every other alignment,
            // and null (taken as -1), uses the full width. For example, width 100, lineLeft -20,
            // ellipsis start at 60 and ellipsis width 10 give textWidth 90, so 10 + 20 = 30, or 5
            // + 20 = 25 when centred.
            if ((paragraphAlignment == null ? -1
                    : D0.d_2.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]) == 1) {
                abs = Math.abs(lineLeft);
                offset = (layout.getWidth() - textWidth) / 2.0F;
            } else {
                abs = Math.abs(lineLeft);
                offset = layout.getWidth() - textWidth;
            }
            return offset + abs;
        }
        return 0.0F;
    }

    public static final float getEllipsisRightOffset(Layout layout, int line, Paint paint) {
        B layoutConstants = B0.D_2.a;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            int noAlignment = -1;
            // The mirror case: a right-to-left paragraph (direction -1) whose line ends past the
            // layout width. All others return 0.
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float ellipsisOffset = layout.getLineRight(line) - primaryHorizontal;
                float textWidth = paint.measureText("\u2026") + ellipsisOffset;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if ((paragraphAlignment != null
                        ? D0.d_2.$SwitchMap$android$text$Layout$Alignment[paragraphAlignment.ordinal()]
                        : noAlignment) == 1) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - textWidth) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - textWidth;
                }
                // For example, width 100, lineRight 120, ellipsis start at 40 and ellipsis width
                // 10 give textWidth 90 and overflow -20, so -20 - 10 = -30, or -20 - 5 = -25 when
                // centred.
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    public static Q0.l_2 getFuture(Q0.j_2 resolver) {
        // The completer and the future point at each other before resolver.e runs, so the resolver
        // already has a linked completer during the call.
        Q0.i_2 completer = new Q0.i_2();
        completer.c = new Q0.n_2();
        Q0.l_2 future = new Q0.l_2(completer);
        completer.b = future;
        // completer.a defaults to the resolver's class and is replaced only by a non-null value
        // returned from resolver.e.
        completer.a = resolver.getClass();
        try {
            Object tag = resolver.e(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception e) {
            future.b.k(e);
        }
        return future;
    }

    public static String tagToString(int tagClass, int tagNo) {
        // Uses the same class mapping as requireContextTag and passes it with tagNo and "]" to
        // Outlines.concatWithNumber; class 128 uses the prefix "[CONTEXT ".
        return Outlines.concatWithNumber(tagNo,
                tagClass != 64 ? tagClass != 128 ? tagClass != 192 ? "[UNIVERSAL " : "[PRIVATE " : "[CONTEXT "
                        : "[APPLICATION ", "]");
    }

    public static final boolean isGetsocknameError(AssertionError error) {
        Logger logger = n_2.a;
        Throwable cause = error.getCause();
        boolean result = false;
        // Returns true only when the error has a cause and a non-null message for which o_2.t0
        // with "getsockname failed" and false returns true.
        if (cause != null) {
            String message = error.getMessage();
            if (message != null ? o_2.t0(message, "getsockname failed", false) : false) {
                result = true;
            }
        }
        return result;
    }

    public static java.util.Iterator decodeSequence(e_2 block) {
        // Kotlin's iterator builder runs block lazily, advancing it only as far as the next
        // yielded element each time the iterator is asked.
        java.util.Iterator iterator = kotlin.sequences.SequencesKt.iterator(block);
        return iterator;
    }

    public static final String categoryLabel(OutputKind category) {
        Intrinsics.checkNotNullParameter(category, "category");
        // Labels are chosen by ordinal, so they follow OutputKind's declaration order. Ordinal 0
        // gives the label ending in (Image), 1 the one ending in (Music), 2 the one ending in
        // (TTS), and any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = category.ordinal();
        String label;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                label = "\u8bed\u97f3 (TTS)";
            } else {
                label = "\u97f3\u4e50 (Music)";
            }
        } else {
            label = "\u56fe\u50cf (Image)";
        }
        return label;
    }

    public static final String protocolLabel(MediaProtocol kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        String label;
        // Labels depend only on MediaProtocol's declaration order for ordinals 0 to 8. Reordering
        // the enum changes which label each constant gets, and any further ordinal throws
        // NoWhenBranchMatchedException.
        switch (kind.ordinal()) {
            case 0:
                label = "OpenAI Images (/v1/images/generations)";
                break;
            case 1:
                label = "Google Imagen";
                break;
            case 2:
                label = "Async Webhook / Poll REST";
                break;
            case 3:
                label = "DGX Media (Optional)";
                break;
            case 4:
                label = "Generic Music REST";
                break;
            case 5:
                label = "YuE2 Music (Optional)";
                break;
            case 6:
                label = "OpenAI TTS (/v1/audio/speech)";
                break;
            case 7:
                label = "ElevenLabs TTS";
                break;
            case 8:
                label = "Generic TTS HTTP";
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return label;
    }
}
