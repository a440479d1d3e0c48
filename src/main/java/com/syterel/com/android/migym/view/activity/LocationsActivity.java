/*
 * Lists the chain's gyms through LocationsAdapter and handles what its rows report. Swiping a row
 * left or right and tapping its delete icon both go to the adapter's
 * deleteSelectedRecyclerViewItem. A tapped row arrives at recyclerViewListItemSelected, which
 * saves that gym and its chain as the selection and finishes, so HomeActivity lays its tiles out
 * again in onStart.
 */
package com.syterel.com.android.migym.view.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.model.RealmGym;
import com.syterel.com.android.migym.util.swipe.to.delete.recyclerview.SwipeToDeleteRecyclerViewListener;
import com.syterel.com.android.migym.view.adapter.LocationsAdapter;
import com.syterel.com.migym.memberme.R;

import io.realm.d0;

/**
 * The chain's gyms: a swipe or the delete icon removes one, with undo; a tap selects it and goes
 * back home.
 */
public class LocationsActivity extends AppCompatActivity implements SwipeToDeleteRecyclerViewListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations);
        RecyclerView list = findViewById(R.id.locations_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        LocationsAdapter adapter = new LocationsAdapter(this);
        list.setAdapter(adapter);
        // Drag directions are 0 and onMove returns false, so rows can only be swiped, never
        // reordered.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read from the holder at swipe time, so it matches the row even
                // after earlier deletions.
                adapter.deleteSelectedRecyclerViewItem(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(list);
    }

    /**
     * The adapter removed the gym from RealmGymManager's list itself.
     */
    @Override
    public void recyclerviewItemDeleted(int position, d0 deletedItem) {
    }

    /**
     * The adapter put the gym back into RealmGymManager's list itself.
     */
    @Override
    public void recyclerviewItemReverted(int position, d0 deletedItem) {
    }

    /**
     * The rows have no edit control.
     */
    @Override
    public void recyclerviewEditButtonClicked(int position, d0 selectedItem) {
    }

    @Override
    public void recyclerViewListItemSelected(int position, d0 selectedItem) {
        // The adapter's items are RealmGymManager's gyms, so the cast holds for every row.
        RealmGym gym = (RealmGym) selectedItem;
        Preferences.setSelectedGymID(this, gym.getId());
        Preferences.setCurrentChainID(this, gym.getChainId());
        // Finishing returns to HomeActivity, which started this screen with startActivity.
        finish();
    }
}
