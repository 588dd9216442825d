/*
 * Wraps a list so that filtering can be chained and the result copied out.
 */
package com.norvovex.cloudgame.utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A list with chainable helpers. A null list reads as empty.
 */
public class ListWrapper<T> {
    private final List<T> list;

    public ListWrapper(List<T> list) {
        // A list that is passed in is kept as is, not copied, so later changes to it show through
        // the wrapper.
        this.list = list == null ? new ArrayList<>() : list;
    }

    /**
     * The items for which predicate gives true, in order, as a new wrapper.
     */
    public ListWrapper<T> filter(Function1<? super T, Boolean> predicate) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : list) {
            if (predicate.invoke(item)) {
                result.add(item);
            }
        }
        return new ListWrapper<>(result);
    }

    public ArrayList<T> toArrayList() {
        // A fresh copy, so the caller can change it without touching the wrapper.
        return new ArrayList<>(list);
    }
}
