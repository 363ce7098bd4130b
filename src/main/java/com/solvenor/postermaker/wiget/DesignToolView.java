/*
 * Inflates five tool items and routes each tap through select, which highlights the tapped item
 * and then calls the one listener method tied to that tool. The current tool is kept in a field
 * and mirrored in the items' selected states. setCurrentTool changes only the highlight and never
 * calls the listener; resetTools clears it.
 */
package com.solvenor.postermaker.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.ViewDesignToolBinding;
import tool.ToolModel;

/**
 * The editor's tool bar: text, art, photo, background and effect. A tap selects the tool and asks
 * the editor to open it.
 */
public class DesignToolView extends FrameLayout {

    public interface DesignToolViewListener {
        void openTextInput();

        void openArtGallery();

        void showImageSourceDialog();

        /** Opens the background tool. */
        void saveToolState();

        /** Opens the effect tool. */
        void showBgToolFragment();
    }

    private final ViewDesignToolBinding binding;
    private DesignToolViewListener listener;
    /**
     * Starts at NONE, so no item is highlighted until a tap or a setCurrentTool call.
     */
    private ToolModel.Type currentTool = ToolModel.Type.NONE;

    public DesignToolView(Context context) {
        this(context, null);
    }

    public DesignToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewDesignToolBinding.inflate(LayoutInflater.from(context), this, true);
        binding.itemText.setOnClickListener(v -> select(ToolModel.Type.TEXT));
        binding.itemArt.setOnClickListener(v -> select(ToolModel.Type.ART));
        binding.itemImage.setOnClickListener(v -> select(ToolModel.Type.IMAGE));
        binding.itemBackground.setOnClickListener(v -> select(ToolModel.Type.BACKGROUND));
        binding.itemEffect.setOnClickListener(v -> select(ToolModel.Type.EFFECT));
    }

    public void setDesignToolViewListener(DesignToolViewListener listener) {
        this.listener = listener;
    }

    private void select(ToolModel.Type type) {
        // The highlight changes even when no listener is set yet.
        setCurrentTool(type);
        if (listener == null) {
            return;
        }
        switch (type) {
            case TEXT:
                listener.openTextInput();
                break;
            case ART:
                listener.openArtGallery();
                break;
            case IMAGE:
                listener.showImageSourceDialog();
                break;
            case BACKGROUND:
                // The BACKGROUND item calls saveToolState and the EFFECT item calls
                // showBgToolFragment, as the interface's own comments pair them.
                listener.saveToolState();
                break;
            case EFFECT:
                listener.showBgToolFragment();
                break;
            // NONE and any other type only change the highlight.
            default:
                break;
        }
    }

    public ToolModel.Type getCurrentTool() {
        return currentTool;
    }

    public void setCurrentTool(ToolModel.Type type) {
        currentTool = type;
        // Each item is set from a comparison with the same type, so at most one ends up selected,
        // and none for NONE.
        binding.itemText.setSelected(type == ToolModel.Type.TEXT);
        binding.itemArt.setSelected(type == ToolModel.Type.ART);
        binding.itemImage.setSelected(type == ToolModel.Type.IMAGE);
        binding.itemBackground.setSelected(type == ToolModel.Type.BACKGROUND);
        binding.itemEffect.setSelected(type == ToolModel.Type.EFFECT);
    }

    public void resetTools() {
        setCurrentTool(ToolModel.Type.NONE);
    }
}
