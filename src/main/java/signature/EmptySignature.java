/*
 * Provides one shared signature that writes no bytes to the digest, for entries that need no extra
 * key data; get always returns the same instance.
 */
package signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A signature that adds nothing to the digest.
 */
public final class EmptySignature implements Key {
  public static final EmptySignature EMPTY_SIGNATURE = new EmptySignature();

  /**
   * Returns a shared {@code EmptySignature} instance.
   */
  public static EmptySignature get() {
    return EMPTY_SIGNATURE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
