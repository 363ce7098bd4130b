/*
 * Keys an entry by a string, a long timestamp and an int stored as orientation. b writes the
 * timestamp and the int as big-endian bytes, then the string's bytes. equals and hashCode compare
 * the same three fields, so equal signatures always give the same digest input.
 */
package signature;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A signature made from a string, a timestamp and an int value.
 */
public class CompositeSignature implements Key {
    public final long timestamp;
    public final int orientation;
    public final String stringValue;

    public CompositeSignature(String stringValue, long timestamp, int orientation) {
        // Null becomes the empty string, so getBytes, equals and hashCode never see null.
        this.stringValue = stringValue == null ? "" : stringValue;
        this.timestamp = timestamp;
        this.orientation = orientation;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // (64 + 32) / 8 = 12 bytes: eight for the timestamp followed by four for the int.
        messageDigest.update(
                ByteBuffer.allocate((Long.SIZE + Integer.SIZE) / Byte.SIZE)
                        .putLong(timestamp)
                        .putInt(orientation)
                        .array());
        messageDigest.update(stringValue.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompositeSignature that = (CompositeSignature) o;

        if (timestamp != that.timestamp) {
            return false;
        }
        if (orientation != that.orientation) {
            return false;
        }

        if (!stringValue.equals(that.stringValue)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = stringValue.hashCode();
        // XORs the high and low 32 bits of the timestamp, the usual long hash, so both halves
        // affect the result.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + orientation;
        return result;
    }
}
