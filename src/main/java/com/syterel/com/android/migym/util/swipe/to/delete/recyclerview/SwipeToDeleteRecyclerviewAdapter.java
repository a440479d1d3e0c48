package com.syterel.com.android.migym.util.swipe.to.delete.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.migym.memberme.R;
import com.google.android.material.snackbar.Snackbar;

import io.realm.d0;

import java.util.List;

/**
 * Base adapter for a swipe-to-delete list; subclasses create and bind the rows, this class handles
 * removal, a one-step undo and callbacks to the host.
 */
public abstract class SwipeToDeleteRecyclerviewAdapter extends RecyclerView.Adapter<SwipeToDeleteRecyclerviewAdapter.MyViewHolder> {

    private final Activity activity;
    private List<d0> listItems;
    /**
     * Only the most recent deletion is kept, so a second delete before undo overwrites it and the
     * first can no longer be restored.
     */
    private d0 mRecentlyDeletedItem;
    private int mRecentlyDeletedItemPosition;

    private final SwipeToDeleteRecyclerViewListener mSwipeToDeleteRecyclerViewListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView addressLabel;
        public TextView cityStateLabel;
        public ImageView deleteImage;

        public MyViewHolder(View view) {
            super(view);
            addressLabel = view.findViewById(R.id.address);
            cityStateLabel = view.findViewById(R.id.city_state);
            deleteImage = view.findViewById(R.id.imageview_delete);
        }
    }

    /**
     * Constructor.
     *
     * @param activity      Activity that is hosting the RecyclerView
     * @param dataObjectList List of Realm Objects
     */
    public SwipeToDeleteRecyclerviewAdapter(final Activity activity, final List<d0> dataObjectList){
        this.activity = activity;
        // The list is held by reference, not copied, so removals and undo inserts change the
        // caller's list as well.
        this.listItems = dataObjectList;

        //This is done to make sure that the calling activity is also implementing the callback
        mSwipeToDeleteRecyclerViewListener = (SwipeToDeleteRecyclerViewListener) activity;
    }

    @Override
    public void onBindViewHolder(SwipeToDeleteRecyclerviewAdapter.MyViewHolder holder, int position) {
        onAdapterBindViewHolder(holder, position);
    }

    @Override
    public SwipeToDeleteRecyclerviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onAdapterCreateViewHolder(parent, viewType);
    }

    public abstract MyViewHolder onAdapterCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onAdapterBindViewHolder(MyViewHolder holder, int position);

    /**
     * Replaces the list of items
     *
     * @param dataObjectList : List of Data Objects
     */
    public void addListItems(List<d0> dataObjectList) {
        this.listItems = dataObjectList;
    }

    /**
     * Method to show snackbar with the undo option
     */
    private void showUndoSnackbar() {
        // The host layout must contain a view with id coordinatorLayout, otherwise the snackbar
        // has no view to attach to.
        View view = activity.findViewById(R.id.coordinatorLayout);
        Snackbar snackbar = Snackbar.make(view, R.string.undo_snack_bar_text,
                Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.snack_bar_undo, view1 -> onUndoClicked(view1));
        snackbar.show();
    }

    /**
     * Method to delete the item from adapter
     *
     * @param position : Position of item to be deleted
     */
    public void deleteSelectedRecyclerViewItem(int position) {
        // The item is captured before removal so undo can put the same object back at the same
        // index.
        mRecentlyDeletedItem = listItems.get(position);
        mRecentlyDeletedItemPosition = position;
        listItems.remove(position);
        // Notify after the list change so the adapter count already matches when the RecyclerView
        // animates.
        notifyItemRemoved(position);
        //Send info to the fragment/activity which is calling this adapter
        mSwipeToDeleteRecyclerViewListener.recyclerviewItemDeleted(position, mRecentlyDeletedItem);
        showUndoSnackbar();
    }

    /**
     * Method to undo the deletion of the swiped and deleted object
     */
    private void undoDelete() {
        // Reinserts at the stored index; if the list shrank below that index since the delete, add
        // throws IndexOutOfBoundsException.
        listItems.add(mRecentlyDeletedItemPosition,
                mRecentlyDeletedItem);
        notifyItemInserted(mRecentlyDeletedItemPosition);
        //Send info to the fragment/activity which is calling this adapter
        mSwipeToDeleteRecyclerViewListener.recyclerviewItemReverted(mRecentlyDeletedItemPosition, mRecentlyDeletedItem);
    }

    public void recyclerViewEditButtonClicked(int position) {
        mSwipeToDeleteRecyclerViewListener.recyclerviewEditButtonClicked(position,
                listItems.get(position));
    }

    public void recyclerViewItemSelected(int position) {
        mSwipeToDeleteRecyclerViewListener.recyclerViewListItemSelected(position,
                listItems.get(position));
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Undoes the last deletion when the snackbar action is clicked
     */
    private void onUndoClicked(View view) {
        undoDelete();
    }

    /**
     * Method to get Activity / Context of the adapter
     *
     * @return : Context of the current activity
     */
    public Context getActivity() {
        return activity;
    }

    public d0 getItemAtPosition(int position) {
        return listItems.get(position);
    }
}
