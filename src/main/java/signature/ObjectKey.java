/*
 * Wraps any object as a signature. The digest takes the bytes of the object's toString, while
 * equals and hashCode defer to the wrapped object itself. Two keys can therefore be unequal yet
 * digest the same bytes when their strings match.
 */
package signature;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;

/**
 * A key for an arbitrary object. The digest is built from the object's
 * {@link Object#toString()}, while equality and hash code come from the object itself.
 **/
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the string form is hashed. For example, an Integer 42 and a String "42" feed
        // identical bytes.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
