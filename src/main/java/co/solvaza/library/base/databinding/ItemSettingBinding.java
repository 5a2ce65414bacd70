/*
 * Binds the item_setting layout, a RelativeLayout root with an icon and a name text view, to typed
 * fields. inflate creates the view and delegates to bind, which looks up both children and throws
 * if either is absent.
 */
package co.solvaza.library.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.solvaza.library.base.R;
import co.solvaza.library.views.customs.AppImageView;

public final class ItemSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppImageView iconImage;

    @NonNull
    public final AppCompatTextView nameTextView;

    private ItemSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull AppImageView iconImage, @NonNull AppCompatTextView nameTextView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null here. inflate was given attachToRoot false so that it
            // returns the new view, and this call does the attaching instead.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so when both children are missing the error reports
        // iconImage, because it is checked first.
        missingId: {
            id = R.id.iconImage;
            AppImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other class fails this cast with
            // ClassCastException.
            return new ItemSettingBinding((RelativeLayout) rootView, iconImage, nameTextView);
        }
        // getResourceName yields the package:type/name form, so the message names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
