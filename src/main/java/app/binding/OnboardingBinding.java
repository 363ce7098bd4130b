/*
 * Binds the activity_onboarding layout: a ViewPager2, a DotsIndicator, a start button and a
 * MySmallNativeView, all found under a ConstraintLayout root. Callers inflate a new tree or bind
 * an existing view. bind checks the four children in order and throws a NullPointerException
 * naming the first missing id, so every field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.adsmodule.MySmallNativeView;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final MySmallNativeView nativeAds;

  @NonNull
  public final ViewPager2 viewPager;

  public OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull DotsIndicator indicator,
      @NonNull MySmallNativeView nativeAds, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.indicator = indicator;
    this.nativeAds = nativeAds;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the XML are not built. Use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned View is the layout root that bind expects.
    // With attachToParent true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Finds each required child view; the first missing one breaks out with its id.
    int id;
    // If several children are missing, id stops at the earliest in this order, for example
    // R.id.btnStart ahead of R.id.viewPager.
    missingId: {
      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      MySmallNativeView nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a ConstraintLayout throws
      // ClassCastException here, after all four lookups have succeeded.
      return new OnboardingBinding((ConstraintLayout) rootView, btnStart, indicator, nativeAds,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
