/*
 * Callback that receives only the int index of a clicked item.
 */
package com.norvovex.cloudgame.define.Interface;

public interface IRecycleItemClickListener {
    void onItemClick(int index);
}
