/*
 * Binds the item_purchase_store layout to typed fields so callers reach its child views without
 * repeated lookups. A caller either calls inflate, which hands the new root to bind, or passes an
 * already inflated root to bind. bind looks up each required child in a fixed order. It returns a
 * binding holding all of them, or throws naming the first absent id. The root RippleView is held
 * twice, as rootView and as btnShareThisApp.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.base.R;

import com.andexert.library.RippleView;

public final class ItemPurchaseStoreBinding implements ViewBinding {
    @NonNull
    private final RippleView rootView;

    @NonNull
    public final RippleView btnShareThisApp;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final View endSkuView;

    @NonNull
    public final AppCompatTextView priceTextView;

    @NonNull
    public final AppCompatImageView skuIcon;

    @NonNull
    public final AppCompatTextView skuTextView;

    private ItemPurchaseStoreBinding(
            @NonNull RippleView rootView, @NonNull RippleView btnShareThisApp,
            @NonNull AppCompatTextView descriptionTextView, @NonNull View endSkuView,
            @NonNull AppCompatTextView priceTextView, @NonNull AppCompatImageView skuIcon,
            @NonNull AppCompatTextView skuTextView) {
        this.rootView = rootView;
        this.btnShareThisApp = btnShareThisApp;
        this.descriptionTextView = descriptionTextView;
        this.endSkuView = endSkuView;
        this.priceTextView = priceTextView;
        this.skuIcon = skuIcon;
        this.skuTextView = skuTextView;
    }

    @Override
    @NonNull
    public RippleView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchaseStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed so the root gets LayoutParams that suit it. attachToRoot stays
        // false because inflate would otherwise return parent instead of the new view, so
        // attaching happens below.
        View root = inflater.inflate(R.layout.item_purchase_store, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchaseStoreBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing view's id
        // for the message after the block.
        missingId: {
            // The root is cast rather than looked up, as findChildViewById searches only
            // descendants of rootView; a root of another class throws ClassCastException.
            RippleView btnShareThisApp = (RippleView) rootView;
            id = R.id.descriptionTextView;
            AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.endSkuView;
            View endSkuView = ViewBindings.findChildViewById(rootView, id);
            if (endSkuView == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.skuIcon;
            AppCompatImageView skuIcon = ViewBindings.findChildViewById(rootView, id);
            if (skuIcon == null) {
                break missingId;
            }

            id = R.id.skuTextView;
            AppCompatTextView skuTextView = ViewBindings.findChildViewById(rootView, id);
            if (skuTextView == null) {
                break missingId;
            }

            return new ItemPurchaseStoreBinding((RippleView) rootView, btnShareThisApp,
                    descriptionTextView, endSkuView, priceTextView, skuIcon, skuTextView);
        }
        // Turns the numeric id into its package:type/name string, so the exception names the view,
        // for example one ending in id/skuIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
