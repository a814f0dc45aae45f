/*
 * Binds the item_user_image_text_msg layout, a message row with an icon, a main title, a subtitle,
 * a time text and a divider view. Both inflate overloads build the tree and call bind. bind looks
 * up five child ids in order, uses the root itself as layoutItemMsg, and throws on the first id it
 * cannot find, naming it in the message.
 */
package com.game.kkacc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.game.kkacc.R;

public final class ItemUserImageTextMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageMsgIcon;

    /**
     * This is the same object as the root. bind assigns the cast root view to it instead of
     * searching.
     */
    @NonNull
    public final ConstraintLayout layoutItemMsg;

    @NonNull
    public final TextView textMsgMainTitle;

    @NonNull
    public final TextView textMsgSubtitle;

    @NonNull
    public final TextView textMsgTime;

    /**
     * Declared as a plain View, so any view class with the view_line id is accepted; only its
     * presence is checked.
     */
    @NonNull
    public final View viewLine;

    private ItemUserImageTextMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageMsgIcon, @NonNull ConstraintLayout layoutItemMsg,
            @NonNull TextView textMsgMainTitle, @NonNull TextView textMsgSubtitle,
            @NonNull TextView textMsgTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imageMsgIcon = imageMsgIcon;
        this.layoutItemMsg = layoutItemMsg;
        this.textMsgMainTitle = textMsgMainTitle;
        this.textMsgSubtitle = textMsgSubtitle;
        this.textMsgTime = textMsgTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserImageTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserImageTextMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a parent only supplies layout parameters. When
        // attachToParent is true the parent must be non-null, because it is then passed to
        // addView.
        View root = inflater.inflate(R.layout.item_user_image_text_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserImageTextMsgBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The id is recorded before each search, so on a break it names the view that was
            // missing. For example, with the icon and main title present but text_msg_subtitle
            // absent, the third lookup breaks and the message names text_msg_subtitle.
            id = R.id.image_msg_icon;
            ImageView imageMsgIcon = rootView.findViewById(id);
            if (imageMsgIcon == null) {
                break missingId;
            }

            // No lookup is needed because the root is used directly. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout layoutItemMsg = (ConstraintLayout) rootView;

            id = R.id.text_msg_main_title;
            TextView textMsgMainTitle = rootView.findViewById(id);
            if (textMsgMainTitle == null) {
                break missingId;
            }

            id = R.id.text_msg_subtitle;
            TextView textMsgSubtitle = rootView.findViewById(id);
            if (textMsgSubtitle == null) {
                break missingId;
            }

            id = R.id.text_msg_time;
            TextView textMsgTime = rootView.findViewById(id);
            if (textMsgTime == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // The root fills both rootView and layoutItemMsg, so getRoot() and layoutItemMsg
            // return the same view.
            return new ItemUserImageTextMsgBinding((ConstraintLayout) rootView, imageMsgIcon,
                    layoutItemMsg, textMsgMainTitle, textMsgSubtitle, textMsgTime, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
