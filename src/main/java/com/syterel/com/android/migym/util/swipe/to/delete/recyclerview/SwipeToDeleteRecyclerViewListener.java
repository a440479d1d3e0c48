/*
 * Callbacks through which the list's host learns of an item deleted, restored, edited or selected,
 * with its position and d0 item.
 */
package com.syterel.com.android.migym.util.swipe.to.delete.recyclerview;

import io.realm.d0;

public interface SwipeToDeleteRecyclerViewListener {

    void recyclerviewItemDeleted(int position, d0 deletedItem);

    void recyclerviewItemReverted(int position, d0 deletedItem);

    void recyclerviewEditButtonClicked(int position, d0 selectedItem);

    void recyclerViewListItemSelected(int position, d0 selectedItem);
}
