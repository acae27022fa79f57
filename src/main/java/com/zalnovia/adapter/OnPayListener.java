/*
 * Callbacks from a list filter: the match count, and a premium prompt flag.
 */
package com.zalnovia.adapter;

public interface OnPayListener {
    void onPayClicked(boolean onlyFreeGrammar);

    void onFiltered(int count);
}
