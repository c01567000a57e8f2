// Stand-in for an unidentified list library (com.listkit.core, no artifact): told when the user
// checks or unchecks an item of a list adapter.
package com.listkit.core.listener;

import com.listkit.core.item.ItemHolder;

public interface AdapterListener {
    void onCheckItem(ItemHolder itemHolder);

    void onUncheckItem(ItemHolder itemHolder);
}
