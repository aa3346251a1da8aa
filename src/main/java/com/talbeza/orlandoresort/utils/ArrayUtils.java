package com.talbeza.orlandoresort.utils;

import java.util.Arrays;

public final class ArrayUtils {

    // Compare two arrays with each other
    public static boolean arraysEqual(Object[] array1, Object[] array2) {
        // Compares element by element with equals; two nulls are equal, and nested arrays compare
        // by reference, not content.
        return Arrays.equals(array1, array2);
    }
}
