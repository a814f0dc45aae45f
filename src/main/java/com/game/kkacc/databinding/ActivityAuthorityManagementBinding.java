/*
 * Holds typed references to the views of the authority management layout, so callers don't repeat
 * lookups. Callers either use inflate, which builds the layout and hands its root to bind, or call
 * bind on a tree that is already inflated. bind finds thirteen child views by ID and throws a
 * NullPointerException naming the first absent ID. The constructor only stores what bind found, so
 * every public field is non-null.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;
import com.game.kkacc.ui.custom.QCheckBox;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

/**
 * @noinspection ALL
 */
public final class ActivityAuthorityManagementBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to this type, so a layout with a root
     * of another class fails with ClassCastException, but only after all child lookups succeed.
     */
    private final QMUIWindowInsetLayout rootView;

    /**
     * Each public field is final and set once in the constructor. bind never constructs the
     * binding when any lookup returns null.
     */
    public final QCheckBox cbCameraAuthority;

    public final QCheckBox cbDevAuthority;

    public final QCheckBox cbLocationAuthority;

    public final QCheckBox cbSaveAuthority;

    public final ConstraintLayout layoutCameraAuthority;

    public final ConstraintLayout layoutDevAuthority;

    public final ConstraintLayout layoutLocationAuthority;

    public final ConstraintLayout layoutSaveAuthority;

    public final QMUITopBarLayout mTopBar;

    public final TextView textCameraAuthority;

    public final TextView textDevAuthority;

    public final TextView textLocationAuthority;

    public final TextView textSaveAuthority;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor does no checking of its own.
     */
    private ActivityAuthorityManagementBinding(QMUIWindowInsetLayout rootView,
            QCheckBox cbCameraAuthority, QCheckBox cbDevAuthority, QCheckBox cbLocationAuthority,
            QCheckBox cbSaveAuthority, ConstraintLayout layoutCameraAuthority,
            ConstraintLayout layoutDevAuthority, ConstraintLayout layoutLocationAuthority,
            ConstraintLayout layoutSaveAuthority, QMUITopBarLayout mTopBar,
            TextView textCameraAuthority, TextView textDevAuthority, TextView textLocationAuthority,
            TextView textSaveAuthority) {
        this.rootView = rootView;
        this.cbCameraAuthority = cbCameraAuthority;
        this.cbDevAuthority = cbDevAuthority;
        this.cbLocationAuthority = cbLocationAuthority;
        this.cbSaveAuthority = cbSaveAuthority;
        this.layoutCameraAuthority = layoutCameraAuthority;
        this.layoutDevAuthority = layoutDevAuthority;
        this.layoutLocationAuthority = layoutLocationAuthority;
        this.layoutSaveAuthority = layoutSaveAuthority;
        this.mTopBar = mTopBar;
        this.textCameraAuthority = textCameraAuthority;
        this.textDevAuthority = textDevAuthority;
        this.textLocationAuthority = textLocationAuthority;
        this.textSaveAuthority = textSaveAuthority;
    }

    /**
     * Narrows the ViewBinding return type to the concrete root class, so callers need no cast.
     */
    @Override
    public QMUIWindowInsetLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element.
     */
    public static ActivityAuthorityManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAuthorityManagementBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent lets LayoutInflater build matching LayoutParams. attachToRoot is always false
        // so that the inflated root, not the parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.activity_authority_management, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        // The view is attached before bind runs, so a failed lookup leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order: check boxes, container layouts, top bar, then text views. If
     * cb_dev_authority and text_save_authority were both absent, only cb_dev_authority would be
     * reported.
     */
    public static ActivityAuthorityManagementBinding bind(View rootView) {
        // Look up every required view; the first missing one is reported by its resource name.
        int id;
        // Each failed check breaks out of the labeled block with id still holding the ID just
        // tried. The return at the end is the only way to skip the throw after the block.
        missingId: {
            id = R.id.cb_camera_authority;
            QCheckBox cbCameraAuthority = rootView.findViewById(id);
            if (cbCameraAuthority == null) {
                break missingId;
            }

            id = R.id.cb_dev_authority;
            QCheckBox cbDevAuthority = rootView.findViewById(id);
            if (cbDevAuthority == null) {
                break missingId;
            }

            id = R.id.cb_location_authority;
            QCheckBox cbLocationAuthority = rootView.findViewById(id);
            if (cbLocationAuthority == null) {
                break missingId;
            }

            id = R.id.cb_save_authority;
            QCheckBox cbSaveAuthority = rootView.findViewById(id);
            if (cbSaveAuthority == null) {
                break missingId;
            }

            id = R.id.layout_camera_authority;
            ConstraintLayout layoutCameraAuthority = rootView.findViewById(id);
            if (layoutCameraAuthority == null) {
                break missingId;
            }

            id = R.id.layout_dev_authority;
            ConstraintLayout layoutDevAuthority = rootView.findViewById(id);
            if (layoutDevAuthority == null) {
                break missingId;
            }

            id = R.id.layout_location_authority;
            ConstraintLayout layoutLocationAuthority = rootView.findViewById(id);
            if (layoutLocationAuthority == null) {
                break missingId;
            }

            id = R.id.layout_save_authority;
            ConstraintLayout layoutSaveAuthority = rootView.findViewById(id);
            if (layoutSaveAuthority == null) {
                break missingId;
            }

            id = R.id.m_top_bar;
            QMUITopBarLayout mTopBar = rootView.findViewById(id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.text_camera_authority;
            TextView textCameraAuthority = rootView.findViewById(id);
            if (textCameraAuthority == null) {
                break missingId;
            }

            id = R.id.text_dev_authority;
            TextView textDevAuthority = rootView.findViewById(id);
            if (textDevAuthority == null) {
                break missingId;
            }

            id = R.id.text_location_authority;
            TextView textLocationAuthority = rootView.findViewById(id);
            if (textLocationAuthority == null) {
                break missingId;
            }

            id = R.id.text_save_authority;
            TextView textSaveAuthority = rootView.findViewById(id);
            if (textSaveAuthority == null) {
                break missingId;
            }

            return new ActivityAuthorityManagementBinding((QMUIWindowInsetLayout) rootView,
                    cbCameraAuthority, cbDevAuthority, cbLocationAuthority, cbSaveAuthority,
                    layoutCameraAuthority, layoutDevAuthority, layoutLocationAuthority,
                    layoutSaveAuthority, mTopBar, textCameraAuthority, textDevAuthority,
                    textLocationAuthority, textSaveAuthority);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
