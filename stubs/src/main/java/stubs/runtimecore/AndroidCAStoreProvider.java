/*
 * Stand-in for Android's system CA certificate store ("AndroidCAStore" KeyStore), which the JVM
 * under Robolectric lacks and the SDK's HTTP client loads for its server trust manager: a security
 * provider whose "AndroidCAStore" KeyStore holds the JVM's own trusted CA certificates (cacerts).
 */
package stubs.runtimecore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.Enumeration;

/**
 * Unlike Android's own AndroidCAStore, adding a certificate or deleting an entry here changes only
 * the copy read by the last load, and a new load brings it all back, whereas Android keeps a
 * deleted system CA disabled.
 */
public final class AndroidCAStoreProvider extends Provider {
  public static final String TYPE = "AndroidCAStore";

  private AndroidCAStoreProvider() {
    super("AndroidCAStoreStandIn", "1.0", "Android system CA store stand-in over the JVM's cacerts");
    put("KeyStore." + TYPE, CAStore.class.getName());
  }

  /** Registers the provider once, unless the platform has the store already. */
  public static synchronized void install() {
    if (Security.getProviders("KeyStore." + TYPE) == null) {
      Security.addProvider(new AndroidCAStoreProvider());
    }
  }

  /** A KeyStore over the JVM's cacerts; loading it (the stream is ignored) reads them. */
  public static final class CAStore extends KeyStoreSpi {
    private KeyStore certificates;

    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException {
      try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
        certificates = KeyStore.getInstance(KeyStore.getDefaultType());
        certificates.load(in, null);
      } catch (GeneralSecurityException e) {
        throw new IOException(e);
      }
    }

    private KeyStore store() {
      if (certificates == null) {
        throw new IllegalStateException(TYPE + " not loaded");
      }
      return certificates;
    }

    @Override public Key engineGetKey(String alias, char[] password) { return null; }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { try { return store().getCertificate(alias); } catch (KeyStoreException e) { return null; } }
    @Override public Date engineGetCreationDate(String alias) { try { return store().getCreationDate(alias); } catch (KeyStoreException e) { return null; } }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException { throw new KeyStoreException(TYPE + " is read-only"); }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException { throw new KeyStoreException(TYPE + " is read-only"); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException { store().setCertificateEntry(alias, cert); }
    @Override public void engineDeleteEntry(String alias) throws KeyStoreException { store().deleteEntry(alias); }
    /**
     * Aliases are the JVM cacerts' own names, without the "system:" prefix that Android's store
     * gives its system CAs.
     */
    @Override public Enumeration<String> engineAliases() { try { return store().aliases(); } catch (KeyStoreException e) { throw new IllegalStateException(e); } }
    @Override public boolean engineContainsAlias(String alias) { try { return store().containsAlias(alias); } catch (KeyStoreException e) { return false; } }
    @Override public int engineSize() { try { return store().size(); } catch (KeyStoreException e) { return 0; } }
    @Override public boolean engineIsKeyEntry(String alias) { return false; }
    @Override public boolean engineIsCertificateEntry(String alias) { return engineContainsAlias(alias); }
    @Override public String engineGetCertificateAlias(Certificate cert) { try { return store().getCertificateAlias(cert); } catch (KeyStoreException e) { return null; } }
    @Override public void engineStore(OutputStream stream, char[] password) throws IOException { throw new IOException(TYPE + " is read-only"); }
  }
}
