/*
 * Binds the loading_view layout, a ConstraintLayout root holding a title text view and a progress
 * bar, to typed fields. inflate builds the view hierarchy and passes its root to bind. bind can
 * also be called on a root inflated elsewhere, and throws when a required child is absent.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.base.R;

public final class LoadingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView loadingTitleTextView;

    @NonNull
    public final ProgressBar progressView;

    private LoadingViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView loadingTitleTextView, @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.loadingTitleTextView = loadingTitleTextView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root parent-matched
        // LayoutParams while still returning the new view, not parent.
        View root = inflater.inflate(R.layout.loading_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadingTitleTextView;
            // findChildViewById infers the target type, so a view with this id but of another
            // class throws ClassCastException instead of returning null.
            AppCompatTextView loadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (loadingTitleTextView == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // Both lookups succeeded by this point; the cast fails unless the root is a
            // ConstraintLayout.
            return new LoadingViewBinding((ConstraintLayout) rootView, loadingTitleTextView,
                    progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
