/*
 * Binds the store_fragment layout, a NestedScrollView root holding a plain view, a RecyclerView
 * and a LinearLayout, to typed fields. inflate creates the hierarchy and passes its root to bind.
 * bind checks the three children in order and either returns a binding with all of them or throws
 * naming the first missing id.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.base.R;

public final class StoreFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View endSkuView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LinearLayout subscriptionTermsView;

    private StoreFragmentBinding(@NonNull NestedScrollView rootView, @NonNull View endSkuView,
            @NonNull RecyclerView listView, @NonNull LinearLayout subscriptionTermsView) {
        this.rootView = rootView;
        this.endSkuView = endSkuView;
        this.listView = listView;
        this.subscriptionTermsView = subscriptionTermsView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams that suit parent,
        // while inflate still returns the new view.
        View root = inflater.inflate(R.layout.store_fragment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id is reported when several children are missing: endSkuView,
        // then listView, then subscriptionTermsView.
        missingId: {
            id = R.id.endSkuView;
            View endSkuView = ViewBindings.findChildViewById(rootView, id);
            if (endSkuView == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.subscriptionTermsView;
            LinearLayout subscriptionTermsView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionTermsView == null) {
                break missingId;
            }

            // NestedScrollView is the required root class; anything else fails this cast.
            return new StoreFragmentBinding((NestedScrollView) rootView, endSkuView, listView,
                    subscriptionTermsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
