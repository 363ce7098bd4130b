package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.LocalRemote;

/**
 * Plain stand-in for the Play billing service (no store can be reached here). Setup succeeds, the
 * product catalogue is read from billing/products.json in the local remote folder
 * (stubs.LocalRemote), nothing is ever owned, and every purchase flow ends cancelled, unpurchased.
 */
public class LocalBillingClient extends BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private int connectionState = ConnectionState.DISCONNECTED;

    public LocalBillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult ok() {
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult unsupported() {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported without a store");
    }

    /**
     * Unlike Play Billing, which binds to the Play Store service and can fail, setup here always
     * reports OK, posted to the main thread.
     */
    @Override
    public void startConnection(BillingClientStateListener listener) {
        connectionState = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(ok()));
    }

    @Override
    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    /** Details of the requested products that the local catalogue lists. */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // Products come from the local catalogue, matched on productId and type, not from Play; a
        // missing file gives OK with an empty list, and unreadable or malformed JSON gives ERROR.
        List<ProductDetails> found = new ArrayList<>();
        BillingResult billingResult = ok();
        try {
            JSONArray catalogue = catalogue();
            for (Object item : (List<?>) params.zza()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
                for (int i = 0; i < catalogue.length(); i++) {
                    JSONObject json = catalogue.getJSONObject(i);
                    if (product.zza().equals(json.optString("productId")) && product.zzb().equals(json.optString("type"))) {
                        found.add(new ProductDetails(json.toString()));
                    }
                }
            }
        } catch (IOException | JSONException e) {
            billingResult = result(BillingResponseCode.ERROR, e.getMessage());
        }
        BillingResult answer = billingResult;
        main.post(() -> listener.onProductDetailsResponse(answer, found));
    }

    private static JSONArray catalogue() throws IOException, JSONException {
        File root = LocalRemote.root();
        File file = root == null ? null : new File(root, "billing/products.json");
        if (file == null || !file.isFile()) {
            return new JSONArray();
        }
        return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Nothing is ever owned. */
    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // Always OK with an empty list, where Play returns the user's owned purchases.
        main.post(() -> listener.onQueryPurchasesResponse(ok(), Collections.emptyList()));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(ok(), Collections.emptyList()));
    }

    /** The flow opens and the user leaves it without paying. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Play would show its purchase screen; here none opens, the call returns OK and the
        // listener then gets USER_CANCELED with a null list.
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "No store: purchase not completed"), null));
        return ok();
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Acknowledge and consume report OK without contacting any store.
        main.post(() -> listener.onAcknowledgePurchaseResponse(ok()));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> listener.onConsumeResponse(ok(), params.getPurchaseToken()));
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature gets FEATURE_NOT_SUPPORTED, unlike Play, which answers per feature.
        return unsupported();
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        return unsupported();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        return unsupported();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return unsupported();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        main.post(() -> listener.onAlternativeBillingOnlyTokenResponse(unsupported(), null));
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        main.post(() -> listener.onExternalOfferReportingDetailsResponse(unsupported(), null));
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        main.post(() -> listener.onBillingConfigResponse(unsupported(), null));
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        main.post(() -> listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported()));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        main.post(() -> listener.onExternalOfferAvailabilityResponse(unsupported()));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        main.post(() -> listener.onPurchaseHistoryResponse(ok(), Collections.emptyList()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        main.post(() -> listener.onPurchaseHistoryResponse(ok(), Collections.emptyList()));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> listener.onSkuDetailsResponse(unsupported(), null));
    }
}
