/*
 * Shows one art category as a grid of items and relays taps to the hosting activity. newInstance
 * stores the category in the arguments, and onAttach requires the host to implement
 * GalleryListener. onCreate builds the adapter, and onViewCreated reads the category back, sets up
 * the grid and fills the adapter. Taps come back from the adapter through ArtClickListener and are
 * forwarded to the host listener, which onDetach clears again.
 */
package app.art;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.solvenor.postermaker.activity.iap.ProPurchaseActivity;
import com.solvenor.postermaker.model.Art;
import com.solvenor.postermaker.model.ArtCategory;

import app.adapter.ArtAdapter;
import app.binding.ArtGalleryFragmentBinding;

import java.util.List;

public class ArtGalleryFragment extends Fragment implements ArtAdapter.ArtClickListener {

    /**
     * Created in onCreate rather than with the view, so the same adapter is reused when the view
     * is destroyed and rebuilt.
     */
    private ArtAdapter adapter;
    private ArtCategory category;

    public static final String CATEGORY_KEY = "CATEGORY";

    public interface GalleryListener {
        void onProClick();

        void onArtSelected(Art art);
    }

    private GalleryListener listener;
    private ArtGalleryFragmentBinding binding;

    public ArtGalleryFragment() {
    }

    /**
     * The category travels as a Parcelable in the arguments bundle and is read back in
     * onViewCreated, not stored in a field here.
     */
    public static ArtGalleryFragment newInstance(ArtCategory category) {
        Bundle args = new Bundle();
        args.putParcelable(CATEGORY_KEY, category);
        ArtGalleryFragment fragment = new ArtGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onProClick() {
        listener.onProClick();
    }

    @Override
    public void onArtClick(Art art) {
        listener.onArtSelected(art);
    }

    /**
     * Throws a RuntimeException when the host is not a GalleryListener, so the forwarding methods
     * above can call the listener without checking its type.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GalleryListener) {
            listener = (GalleryListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ArtGalleryFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag passed to the adapter is true only when no purchase of any kind exists.
        adapter = new ArtAdapter(!ProPurchaseActivity.Companion.hasAnyPurchase());
        adapter.setClickListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ArtGalleryFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int orientation = getResources().getConfiguration().orientation;

        // Three columns in portrait; any other orientation, such as landscape, gets five.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5,
                GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Read after the adapter is attached; newInstance always sets the arguments that this line
        // reads.
        category = getArguments().getParcelable(CATEGORY_KEY);

        loadArts();
        // Matching ignores case, so a category named "Shape" or "TEXT" gets the primary-colour
        // background.
        if ("shape".toUpperCase().equals(category.getName().toUpperCase())
                || "text".toUpperCase().equals(category.getName().toUpperCase())) {
            binding.layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
    }

    public ArtCategory getCategory() {
        return category;
    }

    /**
     * Hands the category's list to the adapter and forces a full redraw of the grid.
     */
    private void loadArts() {
        List<Art> arts = category.getList();
        adapter.setArts(arts);
        adapter.notifyDataSetChanged();
    }

    public void reloadAdapter() {
        adapter.reload();
    }

    public void resetAdapter() {
        adapter.reset();
    }

}
