/*
 * Binds the dialog layout whose root is a ConstraintLayout, looking up nine child views by id and
 * keeping eight of them as public fields. bind checks the ids one after another in a fixed order
 * and stops at the first one it can't find; numberBlock must be present but isn't stored. Only the
 * one-argument inflate exists, so the view is always created without a parent and the caller
 * places the root.
 */
package com.dradavia.labeling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavia.labeling.R;

import androidx.viewbinding.ViewBinding;

public final class DialogHyfeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView actualNumber;
    public final AppCompatTextView description;
    public final FrameLayout flHyfeDialogBackgroundForm;
    public final AppCompatTextView negativeBtn;
    public final AppCompatTextView positiveBtn;
    public final AppCompatImageView sessionCompleteImage;
    public final AppCompatTextView title;
    public final AppCompatTextView totalNumber;

    /**
     * numberBlock is a parameter only to match bind's lookup, and it is dropped.
     */
    public DialogHyfeBinding(ConstraintLayout rootView, AppCompatTextView actualNumber, AppCompatTextView description, FrameLayout flHyfeDialogBackgroundForm, AppCompatTextView negativeBtn, LinearLayout numberBlock, AppCompatTextView positiveBtn, AppCompatImageView sessionCompleteImage, AppCompatTextView title, AppCompatTextView totalNumber) {
        this.rootView = rootView;
        this.actualNumber = actualNumber;
        this.description = description;
        this.flHyfeDialogBackgroundForm = flHyfeDialogBackgroundForm;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.sessionCompleteImage = sessionCompleteImage;
        this.title = title;
        this.totalNumber = totalNumber;
    }

    public static DialogHyfeBinding bind(View view) {
        // i is reassigned before each lookup so the throw below reports the id that failed; for
        // example, if title is missing, actualNumber through sessionCompleteImage pass and the
        // message names R.id.title.
        int i = R.id.actualNumber;
        // Each cast assumes the id refers to the stated widget type; a view of another type fails
        // with ClassCastException instead of the message below.
        AppCompatTextView actualNumber = (AppCompatTextView) view.findViewById(i);
        if (actualNumber != null) {
            i = R.id.description;
            AppCompatTextView description = (AppCompatTextView) view.findViewById(i);
            if (description != null) {
                i = R.id.flHyfeDialogBackgroundForm;
                FrameLayout flHyfeDialogBackgroundForm = (FrameLayout) view.findViewById(i);
                if (flHyfeDialogBackgroundForm != null) {
                    i = R.id.negativeBtn;
                    AppCompatTextView negativeBtn = (AppCompatTextView) view.findViewById(i);
                    if (negativeBtn != null) {
                        i = R.id.numberBlock;
                        LinearLayout numberBlock = (LinearLayout) view.findViewById(i);
                        if (numberBlock != null) {
                            i = R.id.positiveBtn;
                            AppCompatTextView positiveBtn = (AppCompatTextView) view.findViewById(i);
                            if (positiveBtn != null) {
                                i = R.id.sessionCompleteImage;
                                AppCompatImageView sessionCompleteImage = (AppCompatImageView) view.findViewById(i);
                                if (sessionCompleteImage != null) {
                                    i = R.id.title;
                                    AppCompatTextView title = (AppCompatTextView) view.findViewById(i);
                                    if (title != null) {
                                        i = R.id.totalNumber;
                                        AppCompatTextView totalNumber = (AppCompatTextView) view.findViewById(i);
                                        if (totalNumber != null) {
                                            return new DialogHyfeBinding((ConstraintLayout) view, actualNumber, description, flHyfeDialogBackgroundForm, negativeBtn, numberBlock, positiveBtn, sessionCompleteImage, title, totalNumber);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this single throw; getResourceName gives the full
        // package:type/name text of the id in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogHyfeBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the root's XML layout params aren't applied at this point.
        return bind(layoutInflater.inflate(R.layout.dialog_hyfe, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
