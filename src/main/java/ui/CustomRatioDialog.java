/*
 * LinearLayout row showing a titled custom-ratio entry with an optional lock icon. Every
 * constructor inflates the layout into itself through init. Clicking the content area calls
 * onItemClicked: when locked, it sends a CustomPosterRatio to the listener's onPreview; when
 * unlocked, it opens a CustomRatioInputDialog. A ratio entered there becomes a PosterRatio passed to
 * onSelect, and the dialog's dismissal is forwarded to dismissListener. setListener must be called
 * before the first click, since listener is used without a null check.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cutewallpaperstudio.thumbnail.creater.banner.maker.R;
import com.xiaopo.flying.sticker.model.CustomPosterRatio;
import com.xiaopo.flying.sticker.model.PosterRatio;

public class CustomRatioDialog extends LinearLayout {
    /**
     * Starts true and is overwritten by init. Views inflated from XML pass true, so they stay
     * locked.
     */
    public boolean locked = true;
    public TextView titleView;
    public ImageView lockIcon;
    public RatioListDialog.RatioSelectListener listener;
    public CustomRatioDismissListener dismissListener;

    public CustomRatioDialog(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, "", true);
    }

    public CustomRatioDialog(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, "", true);
    }

    public CustomRatioDialog(Context context, int titleRes, boolean locked) {
        super(context);
        initFromRes(context, titleRes, locked);
    }

    public CustomRatioDialog(Context context, String title, boolean locked) {
        super(context);
        init(context, title, locked);
    }

    public final void initFromRes(Context context, int titleRes, boolean locked) {
        // getContext() is already set by super(context), so the string resource can be resolved
        // here.
        String titleString = getContext().getResources().getString(titleRes);
        init(context, titleString, locked);
    }

    public final void init(Context context, String title, boolean locked) {
        this.locked = locked;
        // Inflating into this makes the layout this view's children. The returned root is this
        // view, so the lookups below search it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_customize_ratio_new, this);
        titleView = contentView.findViewById(R.id.tvGroupTitle);
        titleView.setText(title);

        lockIcon = contentView.findViewById(R.id.imgLock);
        // Glide loads the lock drawable into the icon tied to this view; the visibility set below
        // does not wait for the load.
        Glide.with(CustomRatioDialog.this)
                .load(R.drawable.ic_outline_lock_24)
                .into(lockIcon);
        if (locked) {
            lockIcon.setVisibility(VISIBLE);
        } else {
            lockIcon.setVisibility(GONE);
        }
        contentView.findViewById(R.id.layout_content).setOnClickListener(this::onContentClick);
    }

    public final void onContentClick(View clickedView) {
        onItemClicked();
    }

    /**
     * The dismiss listener is optional; when it is null, nothing happens.
     */
    public final void onCustomDialogDismissed(DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void onItemClicked() {
        if (locked) {
            // Locked entries only preview a CustomPosterRatio and never open the input dialog.
            listener.onPreview(new CustomPosterRatio());
        } else {
            showCustomRatioDialog();
        }
    }

    public void showCustomRatioDialog() {
        // Each call creates a new input dialog, replacing CustomRatioInputDialog.current.
        CustomRatioInputDialog.create(getContext())
                .setOnDismissListener(this::onCustomDialogDismissed)
                .setListener(new CustomRatioInputDialog.CustomRatioListener() {
                    @Override
                    public void onRatioSelected(int x, int y) {
                        PosterRatio posterRatio = new PosterRatio(x, y);
                        // Goes through getListener to reach this view's listener from inside the
                        // anonymous callback. The field is read at callback time, so a listener
                        // replaced after opening the dialog still receives the result.
                        CustomRatioDialog.getListener(CustomRatioDialog.this).onSelect(posterRatio);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                })
                .show();
    }

    // Gives the anonymous ratio callback access to the listener of the given view.
    public static RatioListDialog.RatioSelectListener getListener(CustomRatioDialog dialog) {
        return dialog.listener;
    }

    public void unlock() {
        this.locked = true;
        lockIcon.setVisibility(GONE);
    }

    public void setListener(RatioListDialog.RatioSelectListener listener) {
        this.listener = listener;
    }

    public void setCustomRatioDialogDismissListener(CustomRatioDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface CustomRatioDismissListener {
        void onDismiss();
    }
}
