/*
 * Returns a HashSet when the requested capacity exceeds 128 (gc) or 256, and an ArraySet of that
 * capacity otherwise.
 */
package app.util;

import java.util.HashSet;
import java.util.Set;

public final class CollectionUtils {

    public static <T> Set<T> createSet(int capacity, boolean gc) {
        float loadFactor = gc ? .75f : 1.0f;
        int defaultCapacity = gc ? 128 : 256;

        return (capacity > defaultCapacity) ?
                new HashSet<T>(capacity,loadFactor) : new androidx.collection.ArraySet<T>(capacity);
    }

}
