/*
 * Copies an array into a new resizable ArrayList, unlike the fixed-size view that Arrays.asList
 * returns.
 */
package com.sj4399.comm.library.utils;

import java.util.ArrayList;
import java.util.Arrays;

public class CollectionUtils {
    public static <T> ArrayList<T> toArrayList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
