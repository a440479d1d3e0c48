/*
 * Feeds LocationsActivity's list from RealmGymManager's gyms through the swipe-to-delete base
 * adapter, which holds the items. Each row shows the address and "City, ST", and its delete icon
 * and its body call the base adapter's delete and select methods.
 */
package com.syterel.com.android.migym.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.realm.model.RealmGym;
import com.syterel.com.android.migym.util.swipe.to.delete.recyclerview.SwipeToDeleteRecyclerviewAdapter;
import com.syterel.com.migym.memberme.R;

/**
 * The chain's gyms, each row its address and "City, ST".
 */
public class LocationsAdapter extends SwipeToDeleteRecyclerviewAdapter {

    public LocationsAdapter(Activity activity) {
        super(activity, RealmGymManager.getInstance().getGyms());
    }

    @Override
    public MyViewHolder onAdapterCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location, parent, false));
    }

    @Override
    public void onAdapterBindViewHolder(MyViewHolder holder, int position) {
        RealmGym gym = (RealmGym) getItemAtPosition(position);
        holder.addressLabel.setText(gym.getAddress());
        holder.cityStateLabel.setText(gym.getCity() + ", " + gym.getState());
        // Both listeners read the holder's position when clicked, not the bound position, so a row
        // moved up by a deletion acts on its current place.
        holder.deleteImage.setOnClickListener(view -> deleteSelectedRecyclerViewItem(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(view -> recyclerViewItemSelected(holder.getAdapterPosition()));
    }
}
