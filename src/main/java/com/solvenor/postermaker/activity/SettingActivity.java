/*
 * A settings screen with one switch bound to the "always portrait" preference in AppPreferences.
 * The switch starts from the stored value and writes each toggle back at once, so there is no
 * separate save step. Both the toolbar up arrow and the back key go through onBackPressed, which
 * shows an ad and finishes the screen only when the ad manager calls back.
 */
package com.solvenor.postermaker.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SettingBinding;

import com.lanbenix.adsmodule.AdsManager;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.utils.AppPreferences;

import androidx.annotation.NonNull;

public class SettingActivity extends AppCompatActivity {

  public SettingBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = SettingBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setupToolbar();
    initSwitch();
  }

  private void initSwitch() {
    // The checked state is set before the listener is attached, so the initial value is not
    // written back to the preferences.
    binding.swPortrait.setChecked(AppPreferences.getInstance(getApplicationContext()).isAlwaysPortrait());
    binding.swPortrait.setOnCheckedChangeListener(this::onSwitchChanged);
  }

  public final void onSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
    AppPreferences.getInstance(getApplicationContext()).setAlwaysPortrait(isChecked);
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
    }
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Routed through onBackPressed so that the up arrow also shows the ad before closing.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    AdsManager.getInstance().showAd(this, this::finish);
  }
}
