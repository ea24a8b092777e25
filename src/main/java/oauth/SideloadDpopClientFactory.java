/*
 * Builds a SignInCallback tagged sideload from a DpopProofGenerator, the app's package name and,
 * when it can be read, a SHA-256 based value from the app's signing certificate. Without a
 * context, or when a lookup throws, the package name falls back to app.syvara.mobile and the
 * certificate value stays null, since those failures are caught here.
 */
package oauth;

import app.chat.ChatLambda;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.util.regex.Pattern;

public final class SideloadDpopClientFactory {
    public static final SideloadDpopClientFactoryCompanion Companion = new SideloadDpopClientFactoryCompanion();

    /**
     * Created once in the constructor; this is the only instance state the object holds.
     */
    public final SignInCallback dpopClient;

    static {
        i3.j_2.d(Pattern.compile("^[A-Za-z0-9._-]{3,128}$"), "compile(...)");
    }

    public SideloadDpopClientFactory(DpopProofGenerator dpopKeyManager, Context context, int i) throws PackageManager.NameNotFoundException {
        // Bit 4 of i forces context to null whatever was passed. For example, i=4 ignores the
        // given context and i=0 keeps it.
        if ((i & 4) != 0) {
            context = null;
        }
        String packageName = "app.syvara.mobile";
        // If getPackageName throws or returns null, the default name is kept.
        if (context != null) {
            try {
                String packageName2 = context.getPackageName();
                if (packageName2 != null) {
                    packageName = packageName2;
                }
            } catch (Throwable unused) {
            }
        }
        String str = null;
        if (context != null) {
            q3.m_2 regex = HashUtils.sha256HexPattern;
            try {
                PackageManager packageManager = context.getPackageManager();
                String packageName3 = context.getPackageName();
                byte[] bArr = null;

                // Release 28 and later read signingInfo, and older releases read the signatures
                // array. Both paths pick a single certificate.
                if (Build.VERSION.SDK_INT >= 28) {
                    SigningInfo signingInfo = packageManager.getPackageInfo(packageName3, 134217728).signingInfo;
                    Signature signature = null;
                    if (signingInfo != null) {
                        // With several signers only the first current signer is used. The signing
                        // certificate history is consulted only in the single-signer case, and
                        // only when no current signer was found; its last entry is then taken.
                        if (signingInfo.hasMultipleSigners()) {
                            Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                            if (apkContentsSigners != null && apkContentsSigners.length != 0) {
                                signature = apkContentsSigners[0];
                            }
                        } else {
                            Signature[] apkContentsSigners2 = signingInfo.getApkContentsSigners();
                            if (apkContentsSigners2 != null && apkContentsSigners2.length != 0) {
                                signature = apkContentsSigners2[0];
                            }
                            if (signature == null) {
                                Signature[] signingCertificates = signingInfo.getSigningCertificateHistory();
                                if (signingCertificates != null && signingCertificates.length != 0) {
                                    signature = signingCertificates[signingCertificates.length - 1];
                                }
                            }
                        }
                    }
                    if (signature != null) {
                        bArr = signature.toByteArray();
                    }
                } else {
                    Signature[] signatures = packageManager.getPackageInfo(packageName3, 64).signatures;
                    if (signatures != null) {
                        Signature signature = null;
                        if (signatures.length != 0) {
                            signature = signatures[0];
                        }
                        if (signature != null) {
                            bArr = signature.toByteArray();
                        }
                    }
                }
                // An empty DER encoding is treated like no certificate, leaving the value null.
                if (bArr != null) {
                    if (bArr.length == 0) {
                        bArr = null;
                    }
                    if (bArr != null) {
                        if (bArr.length == 0) {
                            throw new IllegalArgumentException("Certificate DER bytes must be non-empty");
                        }
                        // SHA-256 of the signing certificate, formatted per byte
                        str = V2.k_2.d0(Base64UrlCodec.sha256(bArr), new ChatLambda(27));
                    }
                }
            } catch (Throwable unused2) {
            }
        }

        // A null certificate value is passed on to SignInCallback unchanged.
        SignInCallback dpopClient = new SignInCallback(dpopKeyManager, packageName, str, "sideload");
        this.dpopClient = dpopClient;
    }
}
