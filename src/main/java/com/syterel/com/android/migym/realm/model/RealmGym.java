/*
 * A plain holder of one gym's fields. They are copied from a JSON object when RealmGymManager
 * loads the "gyms" list and are read afterwards through getters only.
 */
package com.syterel.com.android.migym.realm.model;

import org.json.JSONObject;

import io.realm.d0;

/**
 * A gym of the chain, read from the "gyms" list of the gym data file.
 */
public class RealmGym extends d0 {
    private String id;
    private String chainId;
    private String name;
    private String shortName;
    private String websiteUrl;
    private String tellAFriendDescription;
    private String address;
    private String city;
    private String state;

    public RealmGym(JSONObject gym) {
        // Id and chain id default to "" when absent; RealmGymManager joins them as "id|chainId" to
        // key the home screen images.
        id = gym.optString("id");
        chainId = gym.optString("chain_id");
        // These four default to null when absent, whereas address, city and state default to "". A
        // JSON null value comes back as the text "null", which
        // SocialShareUtility.getShareURLForGym tests for.
        name = gym.optString("name", null);
        shortName = gym.optString("short_name", null);
        websiteUrl = gym.optString("website_url", null);
        tellAFriendDescription = gym.optString("tell_a_friend_description", null);
        address = gym.optString("address");
        city = gym.optString("city");
        state = gym.optString("state");
    }

    public String getId() {
        return id;
    }

    public String getChainId() {
        return chainId;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getTellAFriendDescription() {
        return tellAFriendDescription;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
