/*
 * Immutable pair of ints, both set once in the constructor; nothing here checks that min is not
 * above max.
 */
package com.norvovex.cloudgame.define.bean;

/**
 * A closed range from min to max, e.g. one bit rate gear.
 */
public class MinMaxBean {
    private final int min;
    private final int max;

    public MinMaxBean(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
