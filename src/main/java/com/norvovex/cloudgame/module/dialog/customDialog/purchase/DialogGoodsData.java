/*
 * Immutable holder for the shop's opening data: the tab lists and the day count are fixed in the
 * constructor. getMenu returns the same list object it was given, so its contents can still be
 * changed through that reference.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.purchase;

import com.norvovex.cloudgame.define.bean.GoodsBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the shop opens with: the goods of each tab (index 0 the first tab, index 1 the second) and
 * the days left on the game monthly card. Passed to PurchaseDialog in its arguments.
 */
public class DialogGoodsData implements Serializable {
    private final ArrayList<ArrayList<GoodsBean>> menu;
    private final int monthCardExpireDay;

    public DialogGoodsData(ArrayList<ArrayList<GoodsBean>> menu, int monthCardExpireDay) {
        this.menu = menu;
        this.monthCardExpireDay = monthCardExpireDay;
    }

    public ArrayList<ArrayList<GoodsBean>> getMenu() {
        return menu;
    }

    public int getMonthCardExpireDay() {
        return monthCardExpireDay;
    }
}
