/*
 * Decodes a Base64 public key and checks a Base64 signature over purchase data with it; verify
 * takes a key such as generatePublicKey returns.
 */
package app.billing;

import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** Checks that a purchase's data was signed with the app's Play licence key. */
public final class Security {

  private Security() {
  }

  /** Reads a Base64 X.509 RSA public key; a key that does not decode gives IOException. */
  public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
    try {
      byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
      return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
    } catch (NoSuchAlgorithmException e) {
      // A missing algorithm is not a key problem, so it is rethrown unchecked.
      throw new RuntimeException(e);
    } catch (InvalidKeySpecException | IllegalArgumentException e) {
      // Both a malformed key and Base64 that does not decode become IOException, the only checked
      // failure callers get.
      throw new IOException("Invalid key specification: " + e);
    }
  }

  public static boolean verify(PublicKey publicKey, String signedData, String signature) {
    byte[] signatureBytes;
    try {
      signatureBytes = Base64.decode(signature, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      // Signature text that is not valid Base64 fails verification instead of throwing.
      return false;
    }
    try {
      Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(publicKey);
      // The data is turned into bytes with the platform's default charset before checking.
      verifier.update(signedData.getBytes());
      return verifier.verify(signatureBytes);
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    } catch (InvalidKeyException | SignatureException e) {
      // A key unfit for verifying, or a malformed signature, gives false rather than an exception.
      return false;
    }
  }
}
