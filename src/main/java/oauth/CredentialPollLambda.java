/*
 * Decides whether a URL, a redirect target or a request's forwarding headers point at a blocked
 * host, and throws CloudTargetBlockedException when one does. checkParsedUrl, checkUrlString and
 * checkUrlWithDefaults check whatever the mode, while checkRedirectLocation and
 * checkRequestHeaders act only in API_ONLY mode or when forceCheck is set, and rejectIfApiOnly
 * refuses every target in API_ONLY mode. Raw text goes to isBlockedTarget, which builds spelling
 * variants of the target, reads host/port candidates from each with OkHttp's HttpUrl, java.net.URI
 * and parseAuthority, and hands every candidate to matchesHost. matchesHost compares against
 * defaultBlockedHosts plus the caller's extra hosts, both normalized on every call, and when the
 * port is in blockedPorts also treats loopback and unspecified IP literals as blocked.
 */
package oauth;

import java.net.IDN;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class CredentialPollLambda {
    /**
     * Blocked host names as written; isBlockedTarget and isBlockedUrl merge them with the caller's
     * extra hosts and pass every entry through normalizeHost on each call, so entries need not
     * already be in normalized form.
     */
    public static final Set defaultBlockedHosts;
    /**
     * Ports that unlock the loopback and unspecified-address tests in matchesHost; a candidate
     * whose port is null or not in this set is judged by its host name alone.
     */
    public static final Set blockedPorts;
    /**
     * Lowercase header names that checkRequestHeaders inspects after rewriting each request header
     * name with Locale.ROOT; "forwarded" and "x-forwarded-host" get list parsing in
     * extractForwardedHosts, the others are read as one value.
     */
    public static final Set forwardedHeaders;

    /**
     * Adds at most one host/port candidate for one authority text to the caller's list and never
     * throws. Empty text adds nothing, and so does a bracketed form whose closing bracket sits at
     * index 1 or is missing, such as "[]".
     */
    public static void parseAuthority(String authority, ArrayList candidates) {
        Integer port;
        String trimmed = q3.o_2.X0(authority).toString();
        if (trimmed.length() == 0) {
            return;
        }
        if (q3.v_2.o0(trimmed, false, "[")) {
            int closeBracket = q3.o_2.B0(trimmed, ']', 0, false, 6);
            // Worked case: "[::1]:8080" gives closeBracket 4, host "::1", rest ":8080" and port
            // text "8080"; with nothing after the bracket the port stays null.
            if (closeBracket > 1) {
                String host = trimmed.substring(1, closeBracket);
                i3.j_2.d(host, "substring(...)");
                port = null;
                String rest = trimmed.substring(closeBracket + 1);
                i3.j_2.d(rest, "substring(...)");
                if (q3.v_2.o0(rest, false, ":")) {
                    String portText = rest.substring(1);
                    i3.j_2.d(portText, "substring(...)");
                    port = q3.v_2.r0(portText);
                }
                candidates.add(new HostPortCandidate(normalizeHost(host), port));
                return;
            }
            return;
        }
        // The colon count picks the form: no colon means a host with a null port, exactly one
        // separates host from port.
        int colonCount = 0;
        for (int i = 0; i < trimmed.length(); i++) {
            if (trimmed.charAt(i) == ':') {
                colonCount++;
            }
        }
        if (colonCount != 0) {
            // More than one colon: treat as a bare IPv6 literal without a port
            if (colonCount != 1) {
                candidates.add(new HostPortCandidate(normalizeHost(trimmed), null));
                return;
            }
            String host = q3.o_2.U0(trimmed, ':', trimmed);
            // The text after the colon becomes the port text; for "example.test:8443" the colon is
            // at index 12 and the port text is "8443".
            int colon = q3.o_2.B0(trimmed, ':', 0, false, 6);
            if (colon != -1) {
                trimmed = trimmed.substring(colon + 1, trimmed.length());
                i3.j_2.d(trimmed, "substring(...)");
            }
            Integer hostPort = q3.v_2.r0(trimmed);
            // An empty host part adds no candidate, so a port alone can never match a blocked
            // host.
            if (host.length() > 0) {
                candidates.add(new HostPortCandidate(normalizeHost(host), hostPort));
                return;
            }
            return;
        }
        candidates.add(new HostPortCandidate(normalizeHost(trimmed), null));
    }

    /**
     * Modes other than API_ONLY return at once; in API_ONLY mode every call throws, and no block
     * list is consulted. The exception carries the processed target text, or the fixed label when
     * target is null or its processed text is empty.
     */
    public static void rejectIfApiOnly(AuthMode mode, String target, Set additionalBlockedHosts) throws CloudTargetBlockedException {
        i3.j_2.e(mode, "mode");
        i3.j_2.e(additionalBlockedHosts, "additionalBlockedHosts");
        if (mode != AuthMode.API_ONLY) {
            return;
        }
        String blockedTarget;
        if (target != null) {
            blockedTarget = q3.o_2.X0(target).toString();
            if (blockedTarget.length() == 0) {
                blockedTarget = null;
            }
            if (blockedTarget == null) {
                blockedTarget = "oria_cloud";
            }
        } else {
            blockedTarget = "oria_cloud";
        }
        throw new CloudTargetBlockedException(blockedTarget);
    }

    /**
     * Runs whatever the mode; isBlockedUrl decides, and the exception message is the URL's string
     * form.
     */
    public static void checkParsedUrl(okhttp3.HttpUrl url, Set additionalBlockedHosts) throws CloudTargetBlockedException {
        i3.j_2.e(url, "url");
        i3.j_2.e(additionalBlockedHosts, "additionalBlockedHosts");
        if (isBlockedUrl(url, additionalBlockedHosts)) {
            throw new CloudTargetBlockedException(url.toString());
        }
    }

    /**
     * Mode-independent check of raw text. sneakyThrow lets the checked CloudTargetBlockedException
     * leave this method unchanged although it declares no throws clause; any other failure
     * propagates the same way.
     */
    public static void checkUrlString(String url, Set additionalBlockedHosts) {
        try {
            i3.j_2.e(url, "url");
            i3.j_2.e(additionalBlockedHosts, "additionalBlockedHosts");
            if (isBlockedTarget(url, additionalBlockedHosts)) {
                throw new CloudTargetBlockedException(url);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With an empty extra set only defaultBlockedHosts apply.
     */
    public static void checkUrlWithDefaults(String url) {
        checkUrlString(url, kotlin.collections.EmptySet.INSTANCE);
    }

    /**
     * Does nothing unless forceCheck is set or the mode is API_ONLY. A null or empty location
     * returns without any check.
     */
    public static void checkRedirectLocation(okhttp3.HttpUrl baseUrl, String location, AuthMode mode, boolean forceCheck, Set additionalBlockedHosts) throws CloudTargetBlockedException {
        try {
            i3.j_2.e(baseUrl, "baseUrl");
            i3.j_2.e(mode, "mode");
            i3.j_2.e(additionalBlockedHosts, "additionalBlockedHosts");
            if (forceCheck || mode == AuthMode.API_ONLY) {
                String trimmed = location != null ? q3.o_2.X0(location).toString() : null;
                if (trimmed == null) {
                    trimmed = "";
                }
                if (trimmed.length() == 0) {
                    return;
                }
                // The raw location is checked before resolution, so isBlockedTarget's variant
                // analysis (backslashes, percent escapes, several parsers) sees the text exactly
                // as the server sent it.
                if (isBlockedTarget(trimmed, additionalBlockedHosts)) {
                    throw new CloudTargetBlockedException(trimmed);
                }
                okhttp3.HttpUrl resolved = baseUrl.resolve(trimmed);
                if (resolved != null && isBlockedUrl(resolved, additionalBlockedHosts)) {
                    throw new CloudTargetBlockedException(resolved.toString());
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks the request URL first, then each header in order; the first blocked host throws and
     * the remaining headers are not examined.
     */
    public static void checkRequestHeaders(okhttp3.Request request, AuthMode mode, boolean forceCheck, Set additionalBlockedHosts) {
        try {
            i3.j_2.e(request, "request");
            i3.j_2.e(mode, "mode");
            i3.j_2.e(additionalBlockedHosts, "additionalBlockedHosts");
            if (forceCheck || mode == AuthMode.API_ONLY) {
                okhttp3.HttpUrl requestUrl = request.url();
                if (isBlockedUrl(requestUrl, additionalBlockedHosts)) {
                    throw new CloudTargetBlockedException(requestUrl.toString());
                }
                okhttp3.Headers headers = request.headers();
                if (forceCheck || mode == AuthMode.API_ONLY) {
                    int size = headers.size();
                    for (int i = 0; i < size; i++) {
                        String trimmedName = q3.o_2.X0(headers.name(i)).toString();
                        Locale locale = Locale.ROOT;
                        String headerName = b.m_2.p(locale, "ROOT", trimmedName, locale, "toLowerCase(...)");
                        if (forwardedHeaders.contains(headerName)) {
                            // Each extracted value goes through the full isBlockedTarget analysis,
                            // so a value carrying a scheme, port or path is still reduced to its
                            // host.
                            for (String host : (List<String>) extractForwardedHosts(headerName, headers.value(i))) {
                                if (isBlockedTarget(host, additionalBlockedHosts)) {
                                    throw new CloudTargetBlockedException(host);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns one header value into host strings. In this file it is called only for names in
     * forwardedHeaders, so the final branch serves "host" and "location".
     */
    public static List extractForwardedHosts(String headerName, String headerValue) {
        // Forwarded values are scanned pair by pair; a pair with no '=' or with '=' at index 0 is
        // skipped, and only keys accepted by the switch below contribute their value.
        if (headerName.equals("forwarded")) {
            ArrayList hosts = new ArrayList();
            Iterator elementIterator = q3.o_2.P0(headerValue, new char[]{','}).iterator();
            while (elementIterator.hasNext()) {
                for (String pair : (List<String>) q3.o_2.P0((String) elementIterator.next(), new char[0])) {
                    int equalsIndex = q3.o_2.B0(pair, '=', 0, false, 6);
                    if (equalsIndex > 0) {
                        String keyText = pair.substring(0, equalsIndex);
                        i3.j_2.d(keyText, "substring(...)");
                        String trimmedKey = q3.o_2.X0(keyText).toString();
                        Locale locale = Locale.ROOT;
                        String key = b.m_2.p(locale, "ROOT", trimmedKey, locale, "toLowerCase(...)");
                        boolean hostKey;
                        switch (key.hashCode()) {
                            case 3159:
                                hostKey = key.equals("");
                                break;
                            case 101577:
                                hostKey = key.equals("for");
                                break;
                            case 3208616:
                                hostKey = key.equals("host");
                                break;
                            default:
                                hostKey = false;
                                break;
                        }
                        if (!hostKey) {
                            continue;
                        }
                        String valueText = pair.substring(equalsIndex + 1);
                        i3.j_2.d(valueText, "substring(...)");
                        // Values that come out empty after the quote handling are dropped rather
                        // than added.
                        String value = q3.o_2.Y0(q3.o_2.X0(valueText).toString(), '\"', '\'');
                        if (value.length() > 0) {
                            hosts.add(value);
                        }
                    }
                }
            }
            return hosts;
        }
        // Names other than the two list-valued ones yield the whole value as a single entry, or an
        // empty list when it is empty.
        if (!headerName.equals("x-forwarded-host")) {
            String trimmedValue = q3.o_2.X0(headerValue).toString();
            if (trimmedValue.length() == 0) {
                return kotlin.collections.EmptyList.INSTANCE;
            }
            return w1.C_2.U(trimmedValue);
        }
        // x-forwarded-host may carry several entries; each is cleaned and empty ones are removed
        // before returning.
        Iterable values = q3.o_2.P0(headerValue, new char[]{','});
        ArrayList trimmedValues = new ArrayList(V2.n_2.l0(values, 10));
        Iterator valueIterator = values.iterator();
        while (valueIterator.hasNext()) {
            trimmedValues.add(q3.o_2.X0((String) valueIterator.next()).toString());
        }
        ArrayList nonEmptyValues = new ArrayList();
        for (Object next : trimmedValues) {
            if (((String) next).length() > 0) {
                nonEmptyValues.add(next);
            }
        }
        return nonEmptyValues;
    }

    /**
     * Returns true when any host/port candidate from any spelling variant and any parser matches
     * the blocked set. Empty text is never blocked. Parser failures are swallowed, so malformed
     * input yields fewer candidates rather than an exception.
     */
    public static boolean isBlockedTarget(String rawTarget, Set additionalBlockedHosts) {
        i3.j_2.e(rawTarget, "rawTarget");
        i3.j_2.e(additionalBlockedHosts, "additionalBlockedHosts");
        // The blocked set is rebuilt and normalized on every call, so the work grows with the
        // number of default and extra hosts each time.
        Iterable allHosts = V2.C_2.m1(defaultBlockedHosts, (Iterable) additionalBlockedHosts);
        ArrayList normalizedHosts = new ArrayList(V2.n_2.l0(allHosts, 10));
        Iterator hostIterator = allHosts.iterator();
        while (hostIterator.hasNext()) {
            normalizedHosts.add(normalizeHost((String) hostIterator.next()));
        }
        Set blockedHosts = V2.l_2.N0(normalizedHosts);
        String target = q3.o_2.X0(rawTarget).toString();
        if (target.length() == 0) {
            return false;
        }
        // Collect spelling variants of the target (backslashes, percent-encoding)
        LinkedHashSet variants = new LinkedHashSet(V2.A_2.T(1));
        // The original text is always the first variant; LinkedHashSet drops repeats, so text with
        // no backslash or percent sign yields one variant.
        V2.k_2.e0(new String[]{target}, variants);
        if (q3.o_2.u0(target, '\\')) {
            variants.add(q3.v_2.l0(target, '\\', '/'));
        }
        if (q3.o_2.u0(target, '%')) {
            // URLDecoder throws IllegalArgumentException on a malformed escape such as "%zz", and
            // the catch keeps the variants gathered so far; note that it also turns '+' into a
            // space.
            try {
                String decoded = URLDecoder.decode(target, "UTF-8");
                i3.j_2.b(decoded);
                if (decoded.length() > 0) {
                    variants.add(decoded);
                    if (q3.o_2.u0(decoded, '\\')) {
                        variants.add(q3.v_2.l0(decoded, '\\', '/'));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        ArrayList candidates = new ArrayList();
        Iterator variantIterator = variants.iterator();
        i3.j_2.d(variantIterator, "iterator(...)");
        while (variantIterator.hasNext()) {
            Object next = variantIterator.next();
            i3.j_2.d(next, "next(...)");
            String variant = (String) next;
            String urlText = q3.o_2.t0(variant, "://", false) ? variant : q3.v_2.o0(variant, false, "//") ? "https:" + variant : "https://" + variant;
            i3.j_2.e(urlText, "<this>");
            okhttp3.HttpUrl parsedUrl = null;
            try {
                okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();
                // parse$okhttp is OkHttp's parser entry point; an IllegalArgumentException leaves
                // parsedUrl null, and then only java.net.URI and the textual path below add
                // candidates.
                builder.parse$okhttp(null, urlText);
                parsedUrl = builder.build();
            } catch (IllegalArgumentException ignored) {
            }
            if (parsedUrl != null && parsedUrl.host().length() > 0) {
                // The port is read again from the raw text because HttpUrl always reports a port,
                // substituting the scheme default when none was written.
                String withoutScheme = q3.o_2.t0(variant, "://", false) ? q3.o_2.S0(variant, "://") : q3.v_2.o0(variant, false, "//") ? variant.substring(2) : variant;
                String beforePath = q3.o_2.U0(withoutScheme, '/', withoutScheme);
                String beforeQuery = q3.o_2.U0(beforePath, '?', beforePath);
                String beforeFragment = q3.o_2.U0(beforeQuery, '#', beforeQuery);
                Integer port = null;
                String hostPort = q3.o_2.X0(q3.o_2.T0(beforeFragment, '@', beforeFragment)).toString();
                if (q3.v_2.o0(hostPort, false, "[")) {
                    int closeBracket = q3.o_2.B0(hostPort, ']', 0, false, 6);
                    if (closeBracket > 0) {
                        int afterBracket = closeBracket + 1;
                        if (afterBracket < hostPort.length() && hostPort.charAt(afterBracket) == ':') {
                            String portText = hostPort.substring(closeBracket + 2);
                            i3.j_2.d(portText, "substring(...)");
                            port = q3.v_2.r0(portText);
                        }
                    }
                } else {
                    int colonCount = 0;
                    for (int i = 0; i < hostPort.length(); i++) {
                        if (hostPort.charAt(i) == ':') {
                            colonCount++;
                        }
                    }
                    // Only a single colon is read as a port separator; unbracketed text with
                    // several colons gets no port here.
                    if (colonCount == 1) {
                        int colon = q3.o_2.B0(hostPort, ':', 0, false, 6);
                        if (colon != -1) {
                            hostPort = hostPort.substring(colon + 1, hostPort.length());
                            i3.j_2.d(hostPort, "substring(...)");
                        }
                        port = q3.v_2.r0(hostPort);
                    }
                }
                if (port == null) {
                    port = Integer.valueOf(parsedUrl.port());
                }
                candidates.add(new HostPortCandidate(normalizeHost(parsedUrl.host()), port));
            }
            try {
                // java.net.URI acts as a second parser; getHost returns null for an authority it
                // can't read as server-based, and getPort returns -1 when absent, stored as a null
                // port.
                URI uri = new URI(urlText);
                String host = uri.getHost();
                if (host != null && host.length() != 0) {
                    candidates.add(new HostPortCandidate(normalizeHost(host), uri.getPort() >= 0 ? Integer.valueOf(uri.getPort()) : null));
                }
            } catch (Exception ignored) {
            }
            // Third, purely textual path: the authority text is cut out by hand and handed to
            // parseAuthority, so a host that both parsers reject or read differently can still
            // produce a candidate.
            if (q3.o_2.t0(variant, "://", false)) {
                variant = q3.o_2.S0(variant, "://");
            } else if (q3.v_2.o0(variant, false, "//")) {
                String withoutSlashes = variant.substring(2);
                i3.j_2.d(withoutSlashes, "substring(...)");
                variant = withoutSlashes;
            }
            String beforePath = q3.o_2.U0(variant, '/', variant);
            String beforeQuery = q3.o_2.U0(beforePath, '?', beforePath);
            String authority = q3.o_2.X0(q3.o_2.U0(beforeQuery, '#', beforeQuery)).toString();
            if (authority.length() > 0) {
                parseAuthority(q3.o_2.T0(authority, '@', authority), candidates);
                // When the '@' test holds, each piece from P0 is parsed as an authority too, so
                // text around the '@' can also produce candidates.
                if (q3.o_2.u0(authority, '@')) {
                    for (String piece : (List<String>) q3.o_2.P0(authority, new char[0])) {
                        String trimmedPiece = q3.o_2.X0(piece).toString();
                        if (trimmedPiece.length() > 0) {
                            parseAuthority(trimmedPiece, candidates);
                        }
                    }
                }
            }
        }
        // The candidates from all variants and parsers are tested in turn; the first match returns
        // true.
        Iterator candidateIterator = candidates.iterator();
        while (candidateIterator.hasNext()) {
            HostPortCandidate candidate = (HostPortCandidate) candidateIterator.next();
            if (matchesHost(candidate.host, candidate.port, blockedHosts)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fast path on the parsed host and port; when that doesn't match, the URL's string form gets
     * the full variant analysis of isBlockedTarget.
     */
    public static boolean isBlockedUrl(okhttp3.HttpUrl url, Set additionalBlockedHosts) {
        i3.j_2.e(url, "url");
        i3.j_2.e(additionalBlockedHosts, "additionalBlockedHosts");
        Iterable allHosts = V2.C_2.m1(defaultBlockedHosts, (Iterable) additionalBlockedHosts);
        ArrayList normalizedHosts = new ArrayList(V2.n_2.l0(allHosts, 10));
        Iterator hostIterator = allHosts.iterator();
        while (hostIterator.hasNext()) {
            normalizedHosts.add(normalizeHost((String) hostIterator.next()));
        }
        Set blockedHosts = V2.l_2.N0(normalizedHosts);
        if (matchesHost(normalizeHost(url.host()), Integer.valueOf(url.port()), blockedHosts)) {
            return true;
        }
        return isBlockedTarget(url.toString(), additionalBlockedHosts);
    }

    /**
     * Name matching comes first and ignores the port; the address tests below run only when the
     * port is in blockedPorts. Empty input never matches.
     */
    public static boolean matchesHost(String normalized, Integer port, Set blockedHosts) {
        if (normalized.length() == 0) {
            return false;
        }
        for (String blocked : (Set<String>) blockedHosts) {
            // Empty blocked entries are skipped, so an empty name in the caller's set can't match
            // every host.
            if (blocked.length() != 0 && (normalized.equals(blocked) || q3.v_2.f0(normalized, false, "." + blocked))) {
                return true;
            }
        }
        if (port == null || !blockedPorts.contains(port)) {
            return false;
        }
        String host = normalizeHost(normalized);
        if (host.length() == 0) {
            return false;
        }
        // Hosts equal to "localhost" or "0", or passing the ".localhost" test, skip address
        // parsing and return true at the end of the method.
        if (!host.equals("localhost") && !q3.v_2.f0(host, false, ".localhost") && !host.equals("0")) {
            Long ipv4Address = parseIpv4AddressHost(host);
            if (ipv4Address != null && ((ipv4Address.longValue() >>> 24) & 255) == 127) {
                return true;
            }
            if (ipv4Address != null && ipv4Address.longValue() == 0) {
                return true;
            }
            // Parse the host as an IPv6 literal, optionally ending in an embedded IPv4 address
            String ipv6Host = normalizeHost(host);
            byte[] ipv6Bytes = null;
            parseIpv6:
            if (q3.o_2.u0(ipv6Host, ':') && !q3.o_2.t0(ipv6Host, ":::", false)) {
                Long embeddedIpv4;
                if (q3.o_2.u0(ipv6Host, '.')) {
                    int lastColon = q3.o_2.G0(ipv6Host, ':', 0, 6);
                    if (lastColon < 0) {
                        break parseIpv6;
                    }
                    String ipv4Text = ipv6Host.substring(lastColon + 1);
                    i3.j_2.d(ipv4Text, "substring(...)");
                    embeddedIpv4 = parseIpv4AddressHost(ipv4Text);
                    if (embeddedIpv4 == null) {
                        break parseIpv6;
                    }
                    ipv6Host = ipv6Host.substring(0, lastColon);
                    i3.j_2.d(ipv6Host, "substring(...)");
                    if (ipv6Host.equals(":")) {
                        ipv6Host = "::";
                    }
                } else {
                    embeddedIpv4 = null;
                }
                int doubleColon = q3.o_2.C0(ipv6Host, "::", 0, false, 6);
                // A second "::" makes the address ambiguous, so parsing stops.
                if (doubleColon >= 0 && q3.o_2.C0(ipv6Host, "::", doubleColon + 2, false, 4) >= 0) {
                    break parseIpv6;
                }
                // An embedded IPv4 address fills the last four bytes, leaving room for six 16-bit
                // groups instead of eight.
                int groupCount = embeddedIpv4 != null ? 6 : 8;
                int[] groups = new int[groupCount];
                if (doubleColon >= 0) {
                    String head = ipv6Host.substring(0, doubleColon);
                    i3.j_2.d(head, "substring(...)");
                    String tail = ipv6Host.substring(doubleColon + 2);
                    i3.j_2.d(tail, "substring(...)");
                    List headGroups = kotlin.collections.EmptyList.INSTANCE;
                    if (head.length() != 0) {
                        headGroups = q3.o_2.P0(head, new char[0]);
                    }
                    List tailGroups = kotlin.collections.EmptyList.INSTANCE;
                    if (tail.length() != 0) {
                        tailGroups = q3.o_2.P0(tail, new char[0]);
                    }
                    if (tailGroups.size() + headGroups.size() > groupCount) {
                        break parseIpv6;
                    }
                    int headCount = headGroups.size();
                    for (int i = 0; i < headCount; i++) {
                        Integer group = parseHexGroup((String) headGroups.get(i));
                        if (group == null) {
                            break parseIpv6;
                        }
                        groups[i] = group;
                    }
                    int tailStart = groupCount - tailGroups.size();
                    int tailCount = tailGroups.size();
                    for (int i = 0; i < tailCount; i++) {
                        Integer group = parseHexGroup((String) tailGroups.get(i));
                        if (group == null) {
                            break parseIpv6;
                        }
                        groups[tailStart + i] = group;
                    }
                } else {
                    List allGroups = q3.o_2.P0(ipv6Host, new char[0]);
                    // Without "::" the group count must match exactly, so "1:2:3" is rejected.
                    if (allGroups.size() != groupCount) {
                        break parseIpv6;
                    }
                    int allCount = allGroups.size();
                    for (int i = 0; i < allCount; i++) {
                        Integer group = parseHexGroup((String) allGroups.get(i));
                        if (group == null) {
                            break parseIpv6;
                        }
                        groups[i] = group;
                    }
                }
                // Each group is written high byte first: 0xabcd at index i gives 0xab at byte 2i
                // and 0xcd at byte 2i+1.
                byte[] bytes = new byte[16];
                for (int i = 0; i < groupCount; i++) {
                    int offset = i * 2;
                    int group = groups[i];
                    bytes[offset] = (byte) ((group >>> 8) & 255);
                    bytes[offset + 1] = (byte) (group & 255);
                }
                if (embeddedIpv4 != null) {
                    bytes[12] = (byte) ((embeddedIpv4 >>> 24) & 255L);
                    bytes[13] = (byte) ((embeddedIpv4 >>> 16) & 255L);
                    bytes[14] = (byte) ((embeddedIpv4 >>> 8) & 255L);
                    bytes[15] = (byte) (embeddedIpv4 & 255L);
                }
                ipv6Bytes = bytes;
            }
            if (ipv6Bytes != null && ipv6Bytes.length == 16) {
                // Every path inside this branch returns, so the loop only asks whether any byte is
                // non-zero; an all-zero address ("::") falls through and returns true.
                for (byte octet : ipv6Bytes) {
                    if (octet != 0) {
                        // Loopback ::1
                        kotlin.ranges.IntProgression range0to15 = w1.C_2.b0(0, 15);
                        boolean zeroPrefix = true;
                        if (!(range0to15 instanceof Collection) || !((Collection) range0to15).isEmpty()) {
                            Iterator it = range0to15.iterator();
                            while (((kotlin.collections.IntIterator) it).hasNext()) {
                                if (ipv6Bytes[((kotlin.collections.IntIterator) it).nextInt()] != 0) {
                                    zeroPrefix = false;
                                    break;
                                }
                            }
                        }
                        if (zeroPrefix && ipv6Bytes[15] == 1) {
                            return true;
                        }
                        // IPv4-mapped loopback or unspecified address
                        kotlin.ranges.IntProgression range0to10 = w1.C_2.b0(0, 10);
                        zeroPrefix = true;
                        if (!(range0to10 instanceof Collection) || !((Collection) range0to10).isEmpty()) {
                            Iterator it2 = range0to10.iterator();
                            while (((kotlin.collections.IntIterator) it2).hasNext()) {
                                if (ipv6Bytes[((kotlin.collections.IntIterator) it2).nextInt()] != 0) {
                                    zeroPrefix = false;
                                    break;
                                }
                            }
                        }
                        if (zeroPrefix && (ipv6Bytes[10] & 255) == 255 && (ipv6Bytes[11] & 255) == 255) {
                            int firstOctet = ipv6Bytes[12] & 255;
                            if (firstOctet == 127 || (firstOctet == 0 && ipv6Bytes[13] == 0 && ipv6Bytes[14] == 0 && ipv6Bytes[15] == 0)) {
                                return true;
                            }
                        }
                        // IPv4-compatible loopback
                        kotlin.ranges.IntProgression range0to12 = w1.C_2.b0(0, 12);
                        if (!(range0to12 instanceof Collection) || !((Collection) range0to12).isEmpty()) {
                            Iterator it3 = range0to12.iterator();
                            while (((kotlin.collections.IntIterator) it3).hasNext()) {
                                if (ipv6Bytes[((kotlin.collections.IntIterator) it3).nextInt()] != 0) {
                                    return false;
                                }
                            }
                        }
                        // Twelve zero bytes followed by 127 marks a compatible-form loopback;
                        // otherwise the address is not blocked.
                        return (ipv6Bytes[12] & 255) == 127;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Brings a host to the form used in all comparisons: lowercase, unbracketed, with no zone id
     * and ASCII labels. It returns an empty string instead of throwing when nothing is left.
     */
    public static String normalizeHost(String raw) {
        i3.j_2.e(raw, "raw");
        String trimmed = q3.o_2.X0(raw).toString();
        Locale locale = Locale.ROOT;
        String host = b.m_2.p(locale, "ROOT", trimmed, locale, "toLowerCase(...)");
        // Brackets are removed only when both ends pass their tests and the text has at least two
        // characters.
        if (q3.v_2.o0(host, false, "[") && q3.v_2.f0(host, false, "]") && host.length() >= 2) {
            host = host.substring(1, host.length() - 1);
            i3.j_2.d(host, "substring(...)");
        }
        // Drop an IPv6 zone id
        int encodedZone = q3.o_2.C0(host, "%25", 0, false, 6);
        // The "%25" search runs first, so an encoded zone separator is cut at its own start; the
        // '%' search then handles the raw form.
        if (encodedZone >= 0) {
            host = host.substring(0, encodedZone);
            i3.j_2.d(host, "substring(...)");
        }
        int zone = q3.o_2.B0(host, '%', 0, false, 6);
        if (zone >= 0) {
            host = host.substring(0, zone);
            i3.j_2.d(host, "substring(...)");
        }
        while (q3.v_2.f0(host, false, ".")) {
            host = q3.o_2.x0(1, host);
        }
        // IDN conversion is tried only when some character is above 127; flag 1 is
        // IDN.ALLOW_UNASSIGNED, so "bücher.test" becomes "xn--bcher-kva.test". On
        // IllegalArgumentException the host stays as it was, and the loop ends after the first
        // such character because the conversion covers the whole string.
        for (int i = 0; i < host.length(); i++) {
            if (host.charAt(i) > 127) {
                try {
                    String ascii = IDN.toASCII(host, 1);
                    i3.j_2.d(ascii, "toASCII(...)");
                    Locale rootLocale = Locale.ROOT;
                    i3.j_2.d(rootLocale, "ROOT");
                    String lowerCase = ascii.toLowerCase(rootLocale);
                    i3.j_2.d(lowerCase, "toLowerCase(...)");
                    host = lowerCase;
                } catch (IllegalArgumentException ignored) {
                }
                while (q3.v_2.f0(host, false, ".")) {
                    host = q3.o_2.x0(1, host);
                }
                break;
            }
        }
        return host;
    }

    /**
     * Accepts one to four characters, each in '0'-'9' (48-57) or 'a'-'f' (97-102); uppercase
     * digits are rejected, and matchesHost passes only text that normalizeHost has already
     * processed. The largest group "ffff" is 65535, which fits two bytes.
     */
    public static Integer parseHexGroup(String group) {
        if (group.length() == 0 || group.length() > 4) {
            return null;
        }
        for (int i = 0; i < group.length(); i++) {
            char c = group.charAt(i);
            if ((48 > c || c >= 58) && (97 > c || c >= 103)) {
                return null;
            }
        }
        return q3.v_2.q0(16, group);
    }

    /**
     * Reads dotted IPv4 text of one to four parts, each decimal, octal or hex, into an unsigned
     * 32-bit value held in a Long, or returns null. The last part fills all the bytes left over.
     */
    public static Long parseIpv4AddressHost(String host) {
        String normalized = normalizeHost(host);
        if (normalized.length() == 0) {
            return null;
        }
        int length = normalized.length();
        for (int i = 0; i < length; i++) {
            char c = normalized.charAt(i);
            // Characters outside digits, 'a'-'f', 'x' and '.' reject the host at once, before any
            // splitting.
            if (('0' > c || c >= ':') && ('a' > c || c >= 'g') && c != 'x' && c != '.') {
                return null;
            }
        }
        List parts = q3.o_2.P0(normalized, new char[0]);
        if (parts.isEmpty() || parts.size() > 4) {
            return null;
        }
        long[] values = new long[parts.size()];
        int partCount = parts.size();
        for (int i = 0; i < partCount; i++) {
            String part = (String) parts.get(i);
            if (part.length() == 0) {
                return null;
            }
            Long value = null;
            // The 1024-character bound caps the scans below on hostile input.
            if (part.length() != 0 && part.length() <= 1024) {
                try {
                    if (q3.v_2.o0(part, false, "")) {
                        // Hexadecimal part
                        String hexDigits = part.substring(2);
                        i3.j_2.d(hexDigits, "substring(...)");
                        if (hexDigits.length() != 0) {
                            for (int j = 0; j < hexDigits.length(); j++) {
                                char c = hexDigits.charAt(j);
                                if (('0' > c || c >= ':') && ('a' > c || c >= 'g')) {
                                    return null;
                                }
                            }
                            String digits = q3.o_2.b1(hexDigits, '0');
                            if (digits.length() == 0) {
                                digits = "0";
                            }
                            // Digit limits keep Long.parseLong in range before the 4294967295
                            // check: eight hex digits reach ffffffff, and eleven octal digits
                            // reach 37777777777, which is the same value.
                            if (digits.length() <= 8) {
                                T3.l_2.K(16);
                                long parsed = Long.parseLong(digits, 16);
                                if (parsed >= 0 && parsed <= 4294967295L) {
                                    value = parsed;
                                }
                            }
                        }
                    } else if (part.length() > 1 && q3.v_2.o0(part, false, "0")) {
                        // Octal part
                        for (int j = 0; j < part.length(); j++) {
                            char c = part.charAt(j);
                            if ('0' > c || c >= '8') {
                                return null;
                            }
                        }
                        String digits = q3.o_2.b1(part, '0');
                        if (digits.length() == 0) {
                            digits = "0";
                        }
                        if (digits.length() <= 11) {
                            T3.l_2.K(8);
                            long parsed = Long.parseLong(digits, 8);
                            if (parsed >= 0 && parsed <= 4294967295L) {
                                value = parsed;
                            }
                        }
                    } else {
                        // Decimal part
                        for (int j = 0; j < part.length(); j++) {
                            char c = part.charAt(j);
                            if ('0' > c || c >= ':') {
                                return null;
                            }
                        }
                        String digits = q3.o_2.b1(part, '0');
                        if (digits.length() == 0) {
                            digits = "0";
                        }
                        if (digits.length() <= 10) {
                            T3.l_2.K(10);
                            long parsed = Long.parseLong(digits, 10);
                            if (parsed >= 0 && parsed <= 4294967295L) {
                                value = parsed;
                            }
                        }
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            if (value == null) {
                return null;
            }
            values[i] = value.longValue();
        }
        int count = values.length;
        if (count != 1) {
            if (count != 2) {
                if (count != 3) {
                    if (count != 4) {
                        return null;
                    }
                    return (values[0] > 255 || values[1] > 255 || values[2] > 255 || values[3] > 255) ? null : Long.valueOf((values[0] << 24) | (values[1] << 16) | (values[2] << 8) | values[3]);
                }
                return (values[0] > 255 || values[1] > 255 || values[2] > 65535) ? null : Long.valueOf((values[0] << 24) | (values[1] << 16) | values[2]);
            }
            return (values[0] > 255 || values[1] > 16777215) ? null : Long.valueOf((values[0] << 24) | values[1]);
        }
        return values[0] > 4294967295L ? null : Long.valueOf(values[0]);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, propagates as it
     * is; the RuntimeException return type lets callers write "throw sneakyThrow(...)" although
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, before any check method can read these sets.
        defaultBlockedHosts = V2.C_2.o1(new String[]{"cloud.service.example", "relay.service.example"});
        blockedPorts = V2.C_2.o1(new Integer[]{});
        forwardedHeaders = V2.C_2.o1(new String[]{"host", "x-forwarded-host", "forwarded", "location"});
    }
}
