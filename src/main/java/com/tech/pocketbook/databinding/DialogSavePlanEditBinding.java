/*
 * Holds the dialog_save_plan_edit layout's root LinearLayout and its six child views: one
 * EditText, two ImageViews, a Switch and two TextViews. The inflate overloads create the tree and
 * pass it to bind, which can also wrap a tree inflated elsewhere. bind finds each child by id in a
 * fixed order and calls the private constructor only when all six are present.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

/**
 * Holds the views of dialog_save_plan_edit, the edit form of a plan.
 */
public final class DialogSavePlanEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPlanTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Switch rankSwitch;

  @NonNull
  public final TextView tvPlanText;

  @NonNull
  public final TextView tvStart;

  /**
   * Stores the six children bind found; being final, the references are fixed once the binding
   * exists.
   */
  private DialogSavePlanEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etPlanTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull Switch rankSwitch,
      @NonNull TextView tvPlanText, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.etPlanTitle = etPlanTitle;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.rankSwitch = rankSwitch;
    this.tvPlanText = tvPlanText;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout params. Attaching happens in
    // the next step and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_plan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePlanEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run etPlanTitle, ivBack, ivIcon, rankSwitch, tvPlanText, tvStart, and id tracks
      // the current one. If ivIcon is absent, the message names ivIcon and nothing from rankSwitch
      // onward is searched.
      id = R.id.etPlanTitle;
      EditText etPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPlanTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rankSwitch;
      // Assigning to a Switch casts the found view, so it must be an android.widget.Switch or a
      // subclass of it.
      Switch rankSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rankSwitch == null) {
        break missingId;
      }

      id = R.id.tvPlanText;
      TextView tvPlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanText == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new DialogSavePlanEditBinding((LinearLayout) rootView, etPlanTitle, ivBack, ivIcon,
          rankSwitch, tvPlanText, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
