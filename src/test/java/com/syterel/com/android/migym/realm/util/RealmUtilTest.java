/*
 * Stores promotions through RealmUtil.executeInsertOrUpdate and reads them back. The test checks
 * that a second store with the same id replaces the first, that the objects found are l1
 * instances, and that field values and a null text survive the round trip.
 */
package com.syterel.com.android.migym.realm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syterel.com.android.migym.realm.model.RealmPromotions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.d0;
import io.realm.l1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealmUtilTest {

    @Before
    public void initialise() {
        // Runs before each test, so each test opens the database the way HomeActivity does.
        new RealmUtil().initialiseRealmDB(RuntimeEnvironment.getApplication());
    }

    private static RealmPromotions promotion(int id, String text) {
        RealmPromotions promotion = new RealmPromotions();
        promotion.setId(id);
        promotion.setGymId("101");
        // Position is the id times ten, so promotion 1 should read back 10.
        promotion.setPosition(id * 10);
        promotion.setText(text);
        promotion.setEndDate(1767139200000L);
        return promotion;
    }

    private static void store(d0... objects) {
        RealmUtil.executeInsertOrUpdate(new ArrayList<>(Arrays.asList(objects)));
    }

    @Test
    public void insertOrUpdateStoresByIdAndReadsBackThroughTheProxy() {
        store(promotion(1, "Spin month"), promotion(2, null));
        store(promotion(1, "Yoga month"));
        try (Realm realm = Realm.i0()) {
            List<RealmPromotions> stored = realm.where(RealmPromotions.class).findAll();
            // Three promotions are stored but two records remain: the second promotion 1 replaced
            // the first, so its text is now "Yoga month".
            assertEquals(2, stored.size());
            assertTrue(stored.get(0) instanceof l1);
            assertEquals(1, stored.get(0).realmGet$id());
            assertEquals("Yoga month", stored.get(0).getText());
            assertEquals("101", stored.get(0).realmGet$gymId());
            assertEquals(10, stored.get(0).realmGet$position());
            assertEquals(1767139200000L, stored.get(0).realmGet$endDate());
            assertNull(stored.get(1).getText());
        }
    }
}
