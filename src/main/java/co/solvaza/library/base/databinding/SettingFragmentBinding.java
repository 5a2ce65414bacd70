/*
 * Binds the setting_fragment layout, a ConstraintLayout root with one RecyclerView, to typed
 * fields. inflate creates the view and passes its root to bind, which throws if the RecyclerView
 * is absent.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.base.R;

public final class SettingFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listSetingView;

    private SettingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listSetingView) {
        this.rootView = rootView;
        this.listSetingView = listSetingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new view instead of parent. When
        // attachToParent is true the next lines attach it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id that can reach the error path is listSetingView.
        missingId: {
            id = R.id.listSetingView;
            RecyclerView listSetingView = ViewBindings.findChildViewById(rootView, id);
            if (listSetingView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new SettingFragmentBinding((ConstraintLayout) rootView, listSetingView);
        }
        // The message carries the resource name, not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
