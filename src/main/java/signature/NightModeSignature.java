/*
 * Builds a cache signature that pairs the app's version signature with the night-mode bits of the
 * current configuration. The same app version therefore gives different keys in light and dark
 * mode. fromContext reads both values from a Context, b feeds the version signature and then the
 * mode into the digest, and equals and hashCode use both fields.
 */
package signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.Key;

/**
 * Combines the application version signature with the night mode bits of the configuration.
 */
public final class NightModeSignature implements Key {
  public final Key signature;
  public final int uiMode;

  public NightModeSignature(int uiMode, Key signature) {
    this.uiMode = uiMode;
    this.signature = signature;
  }

  public static Key fromContext(Context context) {
    Key versionSignature = AppVersionSignature.getVersionSignature(context);
    Configuration config = context.getResources().getConfiguration();
    // Masking with UI_MODE_NIGHT_YES | UI_MODE_NIGHT_NO keeps only the night bits and drops the
    // mode-type bits, so only a day/night change alters the key.
    int localUiMode = config.uiMode & (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_NIGHT_NO);
    return new NightModeSignature(localUiMode, versionSignature);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    signature.updateDiskCacheKey(messageDigest);
    // The mode goes in as four big-endian bytes after the inner signature. Swapping this order
    // would change every digest.
    messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof NightModeSignature) {
      NightModeSignature other = (NightModeSignature) o;
      return uiMode == other.uiMode && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(signature, uiMode);
  }
}
