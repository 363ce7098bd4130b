/*
 * Shows the weekly plan sheet. onCreateView shows or hides the reward tip from a flag set
 * beforehand. It also wires Subscribe to close the sheet and run the purchase callback, and
 * subscribes on RxBus to BillingSetupSuccessEvent to fill in the price. onDestroyView disposes
 * that subscription, so it lives no longer than the view it writes to.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solvenor.postermaker.model.BillingSetupSuccessEvent;
import com.solvenor.postermaker.utils.RxBus;

import app.binding.PurchaseBottomSheetBinding;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Offers the weekly plan: its price arrives as a BillingSetupSuccessEvent; Subscribe runs the
 * purchase listener.
 */
public class PremiumDialog extends DialogFragment {
    private Runnable purchaseListener;
    /**
     * Read only in onCreateView, so it must be set before the dialog's view is created.
     */
    private boolean showRewardOption;
    private Disposable subscription;

    public void setShowRewardOption(boolean showRewardOption) {
        this.showRewardOption = showRewardOption;
    }

    public void setOnPurchaseListener(Runnable purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PurchaseBottomSheetBinding binding = PurchaseBottomSheetBinding.inflate(inflater, container, false);
        binding.tipsText.setVisibility(showRewardOption ? View.VISIBLE : View.GONE);
        binding.subscribeText.setOnClickListener(v -> {
            dismiss();
            if (purchaseListener != null) {
                purchaseListener.run();
            }
        });
        // The lambda holds this view's binding; without the dispose below, a later event would
        // write into a destroyed view.
        subscription = RxBus.observe(BillingSetupSuccessEvent.class)
                .subscribe(event -> binding.priceText.setText(event.purchaseInfo.price));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
