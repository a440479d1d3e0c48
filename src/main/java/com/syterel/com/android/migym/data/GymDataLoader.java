/*
 * Reads the bundled gym_data.json on each call and spreads it over the app's shared state. The
 * "config" object becomes the GymConfig instance, "gyms" goes to RealmGymManager, "promotions" is
 * written to Realm, and "home_tiles" is returned to the caller as string maps. The stored gym and
 * chain are taken from the file only when no gym has been picked yet, so a member's choice
 * survives later loads. A missing required key raises JSONException part way through, after the
 * earlier steps have already taken effect.
 */
package com.syterel.com.android.migym.data;

import android.content.Context;

import com.syterel.com.android.migym.data.model.GymConfig;
import com.syterel.com.android.migym.data.preferenceservice.Preferences;
import com.syterel.com.android.migym.realm.manager.RealmGymManager;
import com.syterel.com.android.migym.realm.model.RealmPromotions;
import com.syterel.com.android.migym.realm.util.RealmUtil;
import com.syterel.com.android.migym.util.file.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.d0;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Loads the gym data bundled in the app's assets, which stands in for the data the app would
 * receive from the gym's server.
 */
public class GymDataLoader {

    public static final String GYM_DATA_FILE = "gym_data.json";

    /**
     * Fills GymConfig, RealmGymManager and Realm's promotions from the file, selects its gym and
     * chain when none is stored yet, and returns its home tiles' settings.
     */
    public static List<Map<String, String>> load(Context context) throws IOException, JSONException {
        JSONObject data;
        // try-with-resources closes the asset stream even when reading fails, and the JSON is
        // parsed only after the stream has been read in full.
        try (InputStream in = context.getAssets().open(GYM_DATA_FILE)) {
            data = new JSONObject(FileUtil.readString(in));
        }
        GymConfig.setInstance(new GymConfig(data.getJSONObject("config")));
        RealmGymManager.getInstance().load(data.getJSONArray("gyms"));
        // Only a null stored gym id triggers this step; getString throws JSONException here if the
        // file lacks either key.
        if (Preferences.getSelectedGymIDFromPreference(context) == null) {
            Preferences.setSelectedGymID(context, data.getString("selected_gym_id"));
            Preferences.setCurrentChainID(context, data.getString("chain_id"));
        }

        ArrayList<d0> promotions = new ArrayList<>();
        JSONArray promotionList = data.getJSONArray("promotions");
        for (int i = 0; i < promotionList.length(); i++) {
            JSONObject json = promotionList.getJSONObject(i);
            RealmPromotions promotion = new RealmPromotions();
            promotion.setId(json.getInt("id"));
            promotion.setGymId(json.optString("gym_id", null));
            promotion.setChainId(json.optString("chain_id", null));
            // Absent numeric fields become 0 and absent text fields null, while a missing "id"
            // throws.
            promotion.setPosition(json.optInt("position"));
            promotion.setText(json.optString("text", null));
            promotion.setSocialShareUrl(json.optString("social_share_url", null));
            promotion.setUrl(json.optString("url", null));
            promotion.setTarget(json.optString("target", null));
            promotion.setStartDate(json.optLong("start_date"));
            promotion.setEndDate(json.optLong("end_date"));
            promotions.add(promotion);
        }
        RealmUtil.executeInsertOrUpdate(promotions);

        List<Map<String, String>> tiles = new ArrayList<>();
        JSONArray tileList = data.getJSONArray("home_tiles");
        for (int i = 0; i < tileList.length(); i++) {
            JSONObject json = tileList.getJSONObject(i);
            Map<String, String> tile = new HashMap<>();
            // Every value is kept as text: getString turns a number such as 7 into "7", which
            // RealmGymManager.getTileType parses back.
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tile.put(key, json.getString(key));
            }
            tiles.add(tile);
        }
        return tiles;
    }
}
