/*
 * Binds the authorization fragment layout by looking up five ids in turn and binding the included
 * no-internet view through ViewNoInternetBinding before the title check. Only the root, the login
 * button and the nested binding are kept; the icon, label and title are checked and then dropped.
 * The nested binding is stored in two fields that point to the same object.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthorizationBinding implements ViewBinding {
    public final AppCompatImageView loginBtn;
    public final ViewNoInternetBinding noInternetView;
    /** The same view under the name that callers use. */
    public final ViewNoInternetBinding authNoInternetView;
    public final ConstraintLayout rootView;

    /**
     * authIcon, authLabel and authTitle are accepted only to match bind's lookups and aren't
     * stored.
     */
    public FragmentAuthorizationBinding(ConstraintLayout rootView, AppCompatImageView authIcon, AppCompatTextView authLabel, AppCompatImageView loginBtn, ViewNoInternetBinding noInternetView, AppCompatTextView authTitle) {
        this.rootView = rootView;
        this.loginBtn = loginBtn;
        this.noInternetView = noInternetView;
        this.authNoInternetView = noInternetView;
    }

    public static FragmentAuthorizationBinding bind(View view) {
        int i = R.id.auth_icon;
        AppCompatImageView authIcon = (AppCompatImageView) view.findViewById(i);
        if (authIcon != null) {
            i = R.id.auth_label;
            AppCompatTextView authLabel = (AppCompatTextView) view.findViewById(i);
            if (authLabel != null) {
                // The field is called loginBtn, but the layout id is auth_login_btn.
                i = R.id.auth_login_btn;
                AppCompatImageView loginBtn = (AppCompatImageView) view.findViewById(i);
                if (loginBtn != null) {
                    // The included layout's root carries the id authNoInternetView, and its nested
                    // binding is built before auth_title is looked up.
                    i = R.id.authNoInternetView;
                    View noInternetRoot = view.findViewById(i);
                    if (noInternetRoot != null) {
                        ViewNoInternetBinding noInternetBinding = ViewNoInternetBinding.bind(noInternetRoot);
                        i = R.id.auth_title;
                        AppCompatTextView authTitle = (AppCompatTextView) view.findViewById(i);
                        if (authTitle != null) {
                            return new FragmentAuthorizationBinding((ConstraintLayout) view, authIcon, authLabel, loginBtn, noInternetBinding, authTitle);
                        }
                    }
                }
            }
        }
        // i holds the last id tried, which is the one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentAuthorizationBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_authorization, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
