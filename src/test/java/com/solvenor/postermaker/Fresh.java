/*
 * Resets shared static state so that each test starts as if on a fresh install. The singleton
 * instance fields are set to null, the premium and discount flags go back to false, and purchases
 * and products are emptied. Call reset before any test that touches these objects.
 */
package com.solvenor.postermaker;

import com.lanbenix.adsmodule.AdsConfig;
import com.solvenor.postermaker.utils.AppConfig;
import com.solvenor.postermaker.utils.AppPreferences;
import com.solvenor.postermaker.utils.AssetLoader;
import com.solvenor.postermaker.utils.AssetPackHelper;
import com.solvenor.postermaker.utils.FileStore;
import com.solvenor.postermaker.utils.PreferenceStore;
import com.solvenor.postermaker.utils.TemplateRepository;

import java.util.Collections;

import billing.PurchaseFlow;
import billing.PurchaseStore;

/** Test helper: forgets the app's singletons between tests, which Robolectric gives a new app each. */
public final class Fresh {
    private Fresh() {
    }

    public static void reset() {
        AppPreferences.instance = null;
        PreferenceStore.instance = null;
        AssetLoader.instance = null;
        FileStore.instance = null;
        AssetPackHelper.instance = null;
        TemplateRepository.INSTANCE = null;
        AdsConfig.isPremium = false;
        // PurchaseFlow is emptied through its instance rather than nulled, so getInstance runs
        // here.
        PurchaseFlow.getInstance().updatePurchases(Collections.emptyList());
        PurchaseStore.INSTANCE.setProducts(Collections.emptyMap());
        AppConfig.getInstance().showDiscount = false;
    }
}
