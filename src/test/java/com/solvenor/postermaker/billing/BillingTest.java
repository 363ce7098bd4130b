/*
 * Robolectric tests for paid features: the paywall screen, the main menu's reaction to owned
 * plans, the discount offer and gift box, the limited-offer schedule and the test billing screen.
 * PurchaseFlow is a singleton reached from every screen here, so a test owns a plan by pushing a
 * purchase into it with ownYearlyPlan. Screens that need product details are held with Wait.until
 * until those details are loaded.
 */
package com.solvenor.postermaker.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.Wait;
import com.solvenor.postermaker.activity.SplashActivity;
import com.solvenor.postermaker.activity.TestBillingActivity;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.activity.main.MainMenuActivity;
import com.solvenor.postermaker.utils.AppPreferences;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import billing.PurchaseFlow;
import billing.PurchaseStore;
import prefs.PurchasePrefs;
import promo.sale.SaleSchedule;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The store's answer for an owned plan, set here since the billing stand-in owns nothing. */
    private static void ownYearlyPlan() throws JSONException {
        // The JSON gives the product id, purchase state and token that the Purchase constructor
        // parses.
        String json = "{\"productId\":\"premium_yearly_39\",\"purchaseState\":1,\"purchaseToken\":\"token\"}";
        PurchaseFlow.getInstance().updatePurchases(Collections.singletonList(new Purchase(json, "signature")));
    }

    private static MainMenuActivity mainMenuWithBilling() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Waiting for the weekly product's details makes sure billing has loaded products before a
        // test uses the menu.
        Wait.until(() -> PurchaseFlow.getInstance().getProductDetails("premium_weekly_14") != null);
        return menu;
    }

    private static AlertDialog discountOffer() {
        // Scans every dialog shown since the last reset and returns the first AlertDialog, which
        // the tests treat as the discount offer; null when none was shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void paywallShowsPlansAndAnUnpaidPurchaseLeavesItOpenUntilBack() {
        ProPurchaseActivity paywall = Robolectric.buildActivity(ProPurchaseActivity.class).setup().get();
        View loading = paywall.findViewById(R.id.llLoading);
        // The loading view hides once the plans are in; the checks below need them.
        Wait.until(() -> loading.getVisibility() == View.GONE);
        assertEquals(6, ((RecyclerView) paywall.findViewById(R.id.rvBenefits)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.swEnableFreeTrial).getVisibility());
        assertTrue(((TextView) paywall.findViewById(R.id.tvTermsPrivacy)).getText().length() > 0);

        // With no real payment here, the purchase click must leave the paywall open and nothing
        // marked as bought.
        paywall.findViewById(R.id.btnPurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(paywall.isFinishing());
        assertFalse(PurchasePrefs.isPurchased(app));

        // Back must close the paywall with RESULT_CANCELED.
        paywall.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paywall.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).getResultCode());
    }

    @Test
    public void paywallResultHidesGetProOnlyWhenAPlanIsOwned() throws JSONException {
        MainMenuActivity menu = mainMenuWithBilling();
        View getPro = menu.findViewById(R.id.imgGetPro);
        getPro.performClick();
        Intent paywall = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProPurchaseActivity.class.getName(), paywall.getComponent().getClassName());

        // Both results are RESULT_OK, but only the second comes after a plan is owned, so the
        // button's visibility must follow owned purchases rather than the result code.
        shadowOf(menu).receiveResult(paywall, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, getPro.getVisibility());
        ownYearlyPlan();
        assertTrue(ProPurchaseActivity.Companion.hasAnyPurchase());
        shadowOf(menu).receiveResult(paywall, Activity.RESULT_OK, null);
        assertEquals(View.GONE, getPro.getVisibility());
    }

    @Test
    public void discountOfferAndGiftBoxFollowRemoteConfigProductsAndPremium() throws JSONException {
        // With the language already chosen, the splash's six seconds lead straight on, and the
        // wait below lasts until the discount product reaches PurchaseStore.
        AppPreferences.getInstance(app).setSelectedLanguage(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Wait.until(() -> PurchaseStore.INSTANCE.getProducts().containsKey("pro_yearly_discount"));

        MainMenuActivity menu = mainMenuWithBilling();
        AlertDialog offer = discountOffer();
        assertTrue(offer.isShowing());
        assertTrue(((ViewGroup) menu.findViewById(R.id.clGiftBox)).getChildCount() > 0);
        // The negative button must dismiss the offer.
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());

        // Reopening shows the offer again; owning a plan and then reporting billing connected must
        // close it.
        menu.reopenDiscountOffer();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        ownYearlyPlan();
        menu.onBillingConnected();
        assertFalse(again.isShowing());

        // Clearing the list of shown dialogs lets discountOffer see only dialogs from the premium
        // menu built below.
        ShadowDialog.reset();
        com.lanbenix.adsmodule.AdsConfig.isPremium = true;
        MainMenuActivity premium = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertNull(discountOffer());
        assertEquals(0, ((ViewGroup) premium.findViewById(R.id.clGiftBox)).getChildCount());
    }

    @Test
    public void limitedOfferRunsFromTheFirstCheckOfAFreshInstall() {
        // Each round wipes the purchase preferences with commit, which writes at once, so the next
        // check starts like a new install; all 20 rounds must find an active stage.
        for (int i = 0; i < 20; i++) {
            app.getSharedPreferences("purchase_prefs", Context.MODE_PRIVATE).edit().clear().commit();
            assertNotNull(SaleSchedule.INSTANCE.findActiveStage(app).getFirst());
        }
    }

    @Test
    public void testBillingScreenPurchaseEndsUnpaidAndRestoreKeepsThePlans() {
        TestBillingActivity screen = Robolectric.buildActivity(TestBillingActivity.class).setup().get();
        // Waits for the screen's own product to have details before the purchase click.
        Wait.until(() -> PurchaseFlow.getInstance().getProductDetails(screen.productId) != null);
        screen.findViewById(R.id.btnPurchasePeriod).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Purchased", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // After the toast list is reset, a reset click must show no toast, leave the product
        // unowned and keep its details loaded.
        screen.findViewById(R.id.btnReset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(PurchaseFlow.getInstance().isPurchased(screen.productId));
        assertNotNull(PurchaseFlow.getInstance().getProductDetails(screen.productId));
    }
}
