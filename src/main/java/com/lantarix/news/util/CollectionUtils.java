/*
 * Null-tolerant collection helpers that take their own single-method Predicate, so lambdas work on
 * any API level. findFirst returns the first match in iteration order, and removeMatching deletes
 * every match in place.
 */
package com.lantarix.news.util;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Iterator;

public class CollectionUtils {
    @Nullable
    public static <E> E findFirst(@Nullable Collection<E> collection, @NonNull CollectionUtils.Predicate<? super E> predicate) {
        if (collection == null || collection.isEmpty()) {
            return null;
        }
        for (E e : collection) {
            if (predicate.test(e)) {
                // A matching null element also returns null, the same result as no match.
                return e;
            }
        }
        return null;
    }

    public static <E> boolean removeMatching(@Nullable Collection<E> collection, @NonNull CollectionUtils.Predicate<? super E> predicate) {
        if (collection == null || collection.isEmpty()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the built-in removeIf is used, adapting this Predicate by method
            // reference; the iterator loop below does the same on older versions.
            return collection.removeIf(predicate::test);
        } else {
            Iterator<E> iterator = collection.iterator();
            boolean isRemoved = false;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                if (predicate.test(iterator.next())) {
                    iterator.remove();
                    isRemoved = true;
                }
            }
            // True when at least one element was removed.
            return isRemoved;
        }
    }

    public interface Predicate<T> {

        /**
         * Evaluates this predicate on the given argument.
         *
         * @param t the input argument
         * @return {@code true} if the input argument matches the predicate,
         * otherwise {@code false}
         */
        boolean test(T t);
    }
}
