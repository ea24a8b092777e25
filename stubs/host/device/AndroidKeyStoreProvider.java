// Plays the device's "AndroidKeyStore" JCA provider under Robolectric, which has none. Real JDK crypto with the keys held
// in memory: AES secret keys (KeyGenerator), EC and RSA key pairs (KeyPairGenerator) made from the app's
// KeyGenParameterSpec, and for each pair a self-made attestation chain [key certificate, attestation root] that
// getCertificateChain returns. The key certificate carries the key-attestation extension (OID 1.3.6.1.4.1.11129.2.1.17)
// with the spec's challenge and security level Software: the keys are software keys, there is no StrongBox (a StrongBox
// request fails with StrongBoxUnavailableException) and KeyInfo says so. install() registers it; the Device driver and
// the tests call it before the app starts.
package device;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";
    static final ASN1ObjectIdentifier KEY_DESCRIPTION = new ASN1ObjectIdentifier("1.3.6.1.4.1.11129.2.1.17");

    /** One stored key: the key, its chain (key pairs only), the spec it was made from and when. */
    static final class Entry {
        final Key key;
        final Certificate[] chain;
        final KeyGenParameterSpec spec;
        final Date created = new Date();

        Entry(Key key, Certificate[] chain, KeyGenParameterSpec spec) {
            this.key = key;
            this.chain = chain;
            this.spec = spec;
        }
    }

    final Map<String, Entry> entries = Collections.synchronizedMap(new LinkedHashMap<>());
    private KeyPair root;
    private X509Certificate rootCertificate;

    public AndroidKeyStoreProvider() {
        super(NAME, 1.0, "Stand-in Android Keystore (software keys in memory)");
        add("KeyStore", NAME, () -> new Store(this));
        add("KeyGenerator", "AES", () -> new AesGenerator(this));
        add("KeyPairGenerator", "EC", () -> new PairGenerator(this, "EC"));
        add("KeyPairGenerator", "RSA", () -> new PairGenerator(this, "RSA"));
        add("KeyFactory", "EC", () -> new InfoFactory(this));
        add("KeyFactory", "RSA", () -> new InfoFactory(this));
    }

    /** Registers a fresh provider as "AndroidKeyStore", replacing one left by an earlier run (another class loader). */
    public static synchronized void install() {
        if (Security.getProvider(NAME) instanceof AndroidKeyStoreProvider) return;
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private void add(String type, String algorithm, Supplier<Object> make) {
        putService(new Service(this, type, algorithm, AndroidKeyStoreProvider.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return make.get();
            }
        });
    }

    static KeyGenParameterSpec spec(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required, got " + params);
        return (KeyGenParameterSpec) params;
    }

    /** The attestation root: one self-signed EC P-256 certificate per provider. */
    synchronized KeyPair root() throws Exception {
        if (root == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            root = generator.generateKeyPair();
            X500Name name = new X500Name("CN=Stand-in Key Attestation Root");
            rootCertificate = certificate(name, name, BigInteger.ONE, new Date(0), new Date(4102444800000L), root.getPublic(), root.getPrivate(),
                    new Extension(Extension.basicConstraints, true, new DEROctetString(new BasicConstraints(true))));
        }
        return root;
    }

    /** Builds and signs (SHA256withECDSA) an X.509 v3 certificate. */
    static X509Certificate certificate(X500Name subject, X500Name issuer, BigInteger serial, Date notBefore, Date notAfter, PublicKey key, PrivateKey signer, Extension extension) throws Exception {
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(serial));
        tbs.setSignature(algorithm);
        tbs.setIssuer(issuer);
        tbs.setSubject(subject);
        tbs.setStartDate(new Time(notBefore));
        tbs.setEndDate(new Time(notAfter));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
        tbs.setExtensions(new Extensions(extension));
        TBSCertificate certificate = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(signer);
        signature.update(certificate.getEncoded("DER"));
        ASN1EncodableVector parts = new ASN1EncodableVector();
        parts.add(certificate);
        parts.add(algorithm);
        parts.add(new DERBitString(signature.sign()));
        byte[] der = new DERSequence(parts).getEncoded("DER");
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    /** [key certificate, root]: the key certificate holds a KeyDescription with the challenge, security level Software (0). */
    Certificate[] attestationChain(KeyGenParameterSpec spec, PublicKey key) throws Exception {
        KeyPair root = root();
        byte[] challenge = spec.getAttestationChallenge();
        ASN1EncodableVector description = new ASN1EncodableVector();
        description.add(new ASN1Integer(300));
        description.add(new ASN1Enumerated(0));
        description.add(new ASN1Integer(300));
        description.add(new ASN1Enumerated(0));
        description.add(new DEROctetString(challenge == null ? new byte[0] : challenge));
        description.add(new DEROctetString(new byte[0]));
        description.add(new DERSequence());
        description.add(new DERSequence());
        X500Principal subject = spec.getCertificateSubject();
        BigInteger serial = spec.getCertificateSerialNumber();
        Date notBefore = spec.getCertificateNotBefore();
        Date notAfter = spec.getCertificateNotAfter();
        X509Certificate leaf = certificate(subject == null ? new X500Name("CN=fake") : X500Name.getInstance(subject.getEncoded()),
                X500Name.getInstance(rootCertificate.getSubjectX500Principal().getEncoded()), serial == null ? BigInteger.ONE : serial,
                notBefore == null ? new Date(0) : notBefore, notAfter == null ? new Date(2461449600000L) : notAfter, key, root.getPrivate(),
                new Extension(KEY_DESCRIPTION, false, new DEROctetString(new DERSequence(description))));
        return new Certificate[]{leaf, rootCertificate};
    }

    /** The key store view of the entries. */
    static final class Store extends KeyStoreSpi {
        private final AndroidKeyStoreProvider provider;

        Store(AndroidKeyStoreProvider provider) {
            this.provider = provider;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = provider.entries.get(alias);
            return entry == null ? null : entry.key;
        }

        @Override
        public java.security.KeyStore.Entry engineGetEntry(String alias, java.security.KeyStore.ProtectionParameter protection) {
            Entry entry = provider.entries.get(alias);
            if (entry == null) return null;
            if (entry.key instanceof SecretKey) return new java.security.KeyStore.SecretKeyEntry((SecretKey) entry.key);
            return new java.security.KeyStore.PrivateKeyEntry((PrivateKey) entry.key, entry.chain.clone());
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Entry entry = provider.entries.get(alias);
            return entry == null || entry.chain == null ? null : entry.chain.clone();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null ? null : chain[0];
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = provider.entries.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("key import is not served; generate keys with KeyGenerator or KeyPairGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("key import is not served; generate keys with KeyGenerator or KeyPairGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("certificate entries are not served");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            provider.entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            synchronized (provider.entries) {
                return Collections.enumeration(new java.util.ArrayList<>(provider.entries.keySet()));
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return provider.entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return provider.entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return provider.entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            synchronized (provider.entries) {
                for (Map.Entry<String, Entry> e : provider.entries.entrySet()) {
                    if (e.getValue().chain != null && e.getValue().chain[0].equals(cert)) return e.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the Android key store cannot be written to a stream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            if (stream != null) throw new IllegalArgumentException("InputStream not supported");
        }
    }

    /** AES keys (128 bits unless the spec sets a size), stored under the spec's alias. */
    static final class AesGenerator extends KeyGeneratorSpi {
        private final AndroidKeyStoreProvider provider;
        private KeyGenParameterSpec spec;
        private SecureRandom random;

        AesGenerator(AndroidKeyStoreProvider provider) {
            this.provider = provider;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("KeyGenParameterSpec required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            KeyGenParameterSpec spec = spec(params);
            int bits = spec.getKeySize() == -1 ? 128 : spec.getKeySize();
            if (bits != 128 && bits != 192 && bits != 256) throw new InvalidAlgorithmParameterException("AES key size " + bits);
            this.spec = spec;
            this.random = random == null ? new SecureRandom() : random;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("KeyGenParameterSpec required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) throw new IllegalStateException("Not initialized");
            if (spec.isStrongBoxBacked()) throw new StrongBoxUnavailableException();
            byte[] bytes = new byte[(spec.getKeySize() == -1 ? 128 : spec.getKeySize()) / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, KeyProperties.KEY_ALGORITHM_AES);
            provider.entries.put(spec.getKeystoreAlias(), new Entry(key, null, spec));
            return key;
        }
    }

    /** EC (P-256 unless the spec names a curve or size) and RSA (2048 bits unless sized) key pairs with their chain. */
    static final class PairGenerator extends KeyPairGeneratorSpi {
        private final AndroidKeyStoreProvider provider;
        private final String algorithm;
        private KeyGenParameterSpec spec;

        PairGenerator(AndroidKeyStoreProvider provider, String algorithm) {
            this.provider = provider;
            this.algorithm = algorithm;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("KeyGenParameterSpec required");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            spec = spec(params);
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) throw new IllegalStateException("Not initialized");
            if (spec.isStrongBoxBacked()) throw new StrongBoxUnavailableException();
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
                AlgorithmParameterSpec params = spec.getAlgorithmParameterSpec();
                if (params != null) {
                    generator.initialize(params);
                } else if (algorithm.equals("EC")) {
                    generator.initialize(spec.getKeySize() == -1 ? 256 : spec.getKeySize());
                } else {
                    generator.initialize(spec.getKeySize() == -1 ? 2048 : spec.getKeySize());
                }
                KeyPair pair = generator.generateKeyPair();
                provider.entries.put(spec.getKeystoreAlias(), new Entry(pair.getPrivate(), provider.attestationChain(spec, pair.getPublic()), spec));
                return pair;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new java.security.ProviderException("Failed to generate key pair", e);
            }
        }
    }

    /** KeyInfo of a stored private key; keys are made by the generators, never imported. */
    static final class InfoFactory extends KeyFactorySpi {
        private final AndroidKeyStoreProvider provider;

        InfoFactory(AndroidKeyStoreProvider provider) {
            this.provider = provider;
        }

        @Override
        protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("To generate a key pair in Android Keystore, use KeyPairGenerator");
        }

        @Override
        protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("To generate a key pair in Android Keystore, use KeyPairGenerator");
        }

        @Override
        @SuppressWarnings("unchecked")
        protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException {
            if (!KeyInfo.class.equals(keySpec)) throw new InvalidKeySpecException("Only KeyInfo is served, not " + keySpec);
            synchronized (provider.entries) {
                for (Map.Entry<String, Entry> e : provider.entries.entrySet()) {
                    if (e.getValue().key != key) continue;
                    KeyGenParameterSpec spec = e.getValue().spec;
                    PublicKey publicKey = e.getValue().chain[0].getPublicKey();
                    int bits = publicKey instanceof ECPublicKey ? ((ECPublicKey) publicKey).getParams().getCurve().getField().getFieldSize()
                            : ((RSAPublicKey) publicKey).getModulus().bitLength();
                    return (T) new KeyInfo(e.getKey(), false, KeyProperties.ORIGIN_GENERATED, bits, spec.getKeyValidityStart(),
                            spec.getKeyValidityForOriginationEnd(), spec.getKeyValidityForConsumptionEnd(), spec.getPurposes(),
                            spec.getEncryptionPaddings(), spec.getSignaturePaddings(), spec.isDigestsSpecified() ? spec.getDigests() : new String[0],
                            spec.getBlockModes(), spec.isUserAuthenticationRequired(), spec.getUserAuthenticationValidityDurationSeconds(),
                            spec.getUserAuthenticationType(), false, spec.isUserAuthenticationValidWhileOnBody(), spec.isUnlockedDeviceRequired(),
                            spec.isUserPresenceRequired(), spec.isInvalidatedByBiometricEnrollment(), spec.isUserConfirmationRequired(),
                            KeyProperties.SECURITY_LEVEL_SOFTWARE, spec.getMaxUsageCount());
                }
            }
            throw new InvalidKeySpecException("Not a key of this key store");
        }

        @Override
        protected Key engineTranslateKey(Key key) throws java.security.InvalidKeyException {
            throw new java.security.InvalidKeyException("To import a key into Android Keystore, use KeyStore.setEntry");
        }
    }
}
