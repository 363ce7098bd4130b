/*
 * Shows the privacy policy from an HTML file bundled in the app assets in a WebView. The system
 * back key goes through the ad manager, which finishes the screen once its ad flow ends. The
 * toolbar up arrow finishes directly, with no ad.
 */
package com.solvenor.postermaker.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.base.BaseActivity;

import androidx.annotation.Nullable;

public class PrivacyActivity extends BaseActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_privacy);
    setupToolbar();
    WebView webview = (WebView) findViewById(R.id.webView);
    webview.loadUrl("file:///android_asset/policy.html");
  }

  @Override
  public void onBackPressed() {
    // finish is passed as the callback, so the screen closes only when the ad manager invokes it.
    com.lanbenix.adsmodule.AdsManager.getInstance()
        .showAd(this, this::finish);
  }

  public final void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getResources().getString(R.string.privacy_policy));
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    // Items other than home fall through to the default handling.
    return super.onOptionsItemSelected(item);
  }
}
