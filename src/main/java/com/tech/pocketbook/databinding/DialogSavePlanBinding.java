/*
 * Bundles the twelve views of the dialog_save_plan layout into one object: the root LinearLayout,
 * two date LinearLayouts, two EditTexts, two ImageViews, a Switch and four TextViews. Both inflate
 * overloads produce the view tree and call bind. bind resolves the eleven children by id one after
 * another and constructs the binding only if every lookup succeeds. The fields are final and
 * public, so callers read the child views directly and reach the root through getRoot.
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
 * Holds the views of dialog_save_plan; the hints of etPlanTitle and etAmount double as the toasts
 * for empty input.
 */
public final class DialogSavePlanBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, unlike the child views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPlanTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Switch rankSwitch;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvPlanText;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Twelve parameters in the alphabetical order of their ids, matching the order in which bind
   * performs its lookups.
   */
  private DialogSavePlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout endDateLayout,
      @NonNull EditText etAmount, @NonNull EditText etPlanTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull Switch rankSwitch, @NonNull LinearLayout startDateLayout,
      @NonNull TextView tvEndDate, @NonNull TextView tvPlanText, @NonNull TextView tvStart,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.endDateLayout = endDateLayout;
    this.etAmount = etAmount;
    this.etPlanTitle = etPlanTitle;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.rankSwitch = rankSwitch;
    this.startDateLayout = startDateLayout;
    this.tvEndDate = tvEndDate;
    this.tvPlanText = tvPlanText;
    this.tvStart = tvStart;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached whatever attachToParent says; a non-null parent still shapes the root's
    // layout params, and the branch below attaches it.
    View root = inflater.inflate(R.layout.dialog_save_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eleven lookups run in constructor-argument order. If, for example, etAmount and
      // tvStart were both absent, id is left on etAmount and only etAmount is reported.
      id = R.id.endDateLayout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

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
      // The generic lookup result is cast to android.widget.Switch at this assignment, so a view
      // of another class under this id throws ClassCastException here rather than returning a
      // binding.
      Switch rankSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rankSwitch == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      LinearLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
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

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after all eleven children were found.
      return new DialogSavePlanBinding((LinearLayout) rootView, endDateLayout, etAmount,
          etPlanTitle, ivBack, ivIcon, rankSwitch, startDateLayout, tvEndDate, tvPlanText, tvStart,
          tvStartDate);
    }
    // Resolves the failed numeric id back to its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
