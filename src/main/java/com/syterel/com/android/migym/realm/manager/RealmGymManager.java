package com.syterel.com.android.migym.realm.manager;

import com.syterel.com.android.migym.realm.model.RealmEvent;
import com.syterel.com.android.migym.realm.model.RealmGym;
import com.syterel.com.android.migym.view.tiles.AbstractTile;

import org.json.JSONArray;
import org.json.JSONObject;

import io.realm.d0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chain's gyms with their home-screen images and classes, loaded from the gym data file.
 */
public class RealmGymManager {

    private static final RealmGymManager instance = new RealmGymManager();

    /**
     * Held by reference: the locations list removes and puts back gyms in this list itself.
     */
    private final List<d0> gyms = new ArrayList<>();
    private final Map<String, RealmGym> gymsById = new HashMap<>();
    private final Map<String, List<String>> homeScreenImageUrls = new HashMap<>();
    private final Map<String, List<RealmEvent>> classes = new HashMap<>();

    public static RealmGymManager getInstance() {
        return instance;
    }

    /**
     * Replaces the gyms, their image URLs and classes with those of the data file's "gyms" list.
     */
    public synchronized void load(JSONArray gymList) {
        // All four maps are cleared first, so a gym missing from the new list leaves nothing
        // behind. Clearing gyms also empties the list that callers of getGyms hold.
        gyms.clear();
        gymsById.clear();
        homeScreenImageUrls.clear();
        classes.clear();
        for (int i = 0; i < gymList.length(); i++) {
            // Every entry must be an object. For any other value optJSONObject gives null, and
            // RealmGym's constructor then throws NullPointerException.
            JSONObject json = gymList.optJSONObject(i);
            RealmGym gym = new RealmGym(json);
            gyms.add(gym);
            // A later gym with the same id replaces the earlier one here and in classes, but both
            // stay in gyms.
            gymsById.put(gym.getId(), gym);
            List<String> urls = new ArrayList<>();
            JSONArray images = json.optJSONArray("home_screen_images");
            for (int j = 0; images != null && j < images.length(); j++) {
                urls.add(images.optString(j));
            }
            // Images are keyed by gym and chain, while classes are keyed by gym alone.
            homeScreenImageUrls.put(key(gym.getId(), gym.getChainId()), urls);
            List<RealmEvent> events = new ArrayList<>();
            JSONArray eventList = json.optJSONArray("classes");
            for (int j = 0; eventList != null && j < eventList.length(); j++) {
                events.add(new RealmEvent(eventList.optJSONObject(j)));
            }
            classes.put(gym.getId(), events);
        }
    }

    /**
     * For example, gym "12" in chain "3" gives "12|3".
     */
    private static String key(String gymId, String chainId) {
        return gymId + "|" + chainId;
    }

    /**
     * This is the live list and is not synchronized. Changes to it are seen by every holder, and
     * load clears it in place.
     */
    public List<d0> getGyms() {
        return gyms;
    }

    /**
     * The gym with that id from the data file, or null; still found after the locations list removed it.
     */
    public synchronized RealmGym getSelectedGym(String gymId) {
        return gymsById.get(gymId);
    }

    public synchronized long getAllHomeScreenImageListCount(String gymId, String chainId) {
        return getAllHomeScreenImageUrls(gymId, chainId).size();
    }

    public synchronized List<String> getAllHomeScreenImageUrls(String gymId, String chainId) {
        List<String> urls = homeScreenImageUrls.get(key(gymId, chainId));
        // A found list is the stored one itself. An unknown pair gets a new empty list on each
        // call, which is not stored.
        return urls != null ? urls : new ArrayList<String>();
    }

    public synchronized List<RealmEvent> getClasses(String gymId) {
        List<RealmEvent> events = classes.get(gymId);
        return events != null ? events : new ArrayList<RealmEvent>();
    }

    /**
     * The tile type of a tile_type setting, e.g. "7" gives CHECK_IN.
     */
    public AbstractTile.TileType getTileType(String tileType) {
        // A tile_type that is not a number throws NumberFormatException.
        return AbstractTile.TileType.valueOf(Integer.parseInt(tileType));
    }
}
