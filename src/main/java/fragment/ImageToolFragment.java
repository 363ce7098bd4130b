/*
 * Builds the effect tool panel: a horizontal list of the effects AssetLoader lists, a cancel
 * button and an alpha seek bar. Each of these forwards straight to the host activity through
 * ImageToolListener. The fragment keeps no state of its own, so the activity holds the current
 * effect and its alpha.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvenor.postermaker.model.Background;
import com.solvenor.postermaker.utils.AssetLoader;

import java.io.IOException;

import app.adapter.EffectAdapter;
import app.binding.EffectEditorBinding;
import base.BaseFragment;

/**
 * The effect tool: the bundled effect overlays (assets/effect), their alpha, and a button that
 * hides the effect. Choices go to the editor through ImageToolListener.
 */
public class ImageToolFragment extends BaseFragment {

    public interface ImageToolListener {
        void setBgEffectAlpha(int alpha);

        void hideBgEffect();

        void applyBgEffect(Background background);
    }

    public static ImageToolFragment newInstance() {
        return new ImageToolFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EffectEditorBinding binding = EffectEditorBinding.inflate(inflater, container, false);
        // The cast throws ClassCastException during view creation if the host activity does not
        // implement ImageToolListener.
        ImageToolListener listener = (ImageToolListener) requireActivity();
        EffectAdapter adapter = new EffectAdapter();
        // If listing the effects fails, the error is only printed and the panel is still returned,
        // with setEffects never called.
        try {
            adapter.setEffects(AssetLoader.getInstance(requireContext()).listEffects());
        } catch (IOException e) {
            e.printStackTrace();
        }
        adapter.setListener(listener::applyBgEffect);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.imageCancel.setOnClickListener(v -> listener.hideBgEffect());
        // The bar runs from 0 to 255 and starts at 255, the top of its range.
        binding.seekBarTransparent.setMax(255);
        binding.seekBarTransparent.setProgress(255);
        binding.seekBarTransparent.setOnSeekBarChangeListener(new BackgroundToolFragment.SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code is ignored, and only the user's drags send an alpha to
                // the editor.
                if (fromUser) {
                    listener.setBgEffectAlpha(progress);
                }
            }
        });
        return binding.getRoot();
    }
}
