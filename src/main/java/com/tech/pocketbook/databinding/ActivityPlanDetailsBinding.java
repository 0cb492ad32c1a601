/*
 * Ties the activity_plan_details layout to twenty-three typed fields. inflate builds the views
 * from the layout resource, and bind then looks up each child by ID in a fixed order. Only when
 * every lookup succeeds does bind call the private constructor, so all fields of a returned
 * binding are non-null. The first missing child stops bind with a NullPointerException carrying
 * that ID's resource name. Unlike the other screens' bindings, the root here must be a
 * FrameLayout, because bind casts it to that type.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

public final class ActivityPlanDetailsBinding implements ViewBinding {
  /**
   * FrameLayout, not ConstraintLayout, so getRoot returns FrameLayout, and bind's cast fails for
   * any root of another class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivDisLike;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout punchedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDisLike;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvPunchSubTitle;

  @NonNull
  public final TextView tvPunchTitle;

  @NonNull
  public final TextView tvRemained;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Reachable only from bind, which guarantees a non-null value per parameter; many parameters
   * share ImageView or TextView types, so argument order is the only thing matching each field to
   * its view.
   */
  private ActivityPlanDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenter, @NonNull ImageView ivDisLike, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLike, @NonNull ImageView ivLogo, @NonNull ProgressBar progress,
      @NonNull FrameLayout punchedLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout saveLayout, @NonNull View statusBarView, @NonNull TextView tvAmount,
      @NonNull TextView tvDisLike, @NonNull TextView tvEndDate, @NonNull TextView tvLike,
      @NonNull TextView tvProgressValue, @NonNull TextView tvPunchSubTitle,
      @NonNull TextView tvPunchTitle, @NonNull TextView tvRemained, @NonNull TextView tvSchedule,
      @NonNull TextView tvStartDate, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCenter = ivCenter;
    this.ivDisLike = ivDisLike;
    this.ivEdit = ivEdit;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.progress = progress;
    this.punchedLayout = punchedLayout;
    this.recyclerView = recyclerView;
    this.saveLayout = saveLayout;
    this.statusBarView = statusBarView;
    this.tvAmount = tvAmount;
    this.tvDisLike = tvDisLike;
    this.tvEndDate = tvEndDate;
    this.tvLike = tvLike;
    this.tvProgressValue = tvProgressValue;
    this.tvPunchSubTitle = tvPunchSubTitle;
    this.tvPunchTitle = tvPunchTitle;
    this.tvRemained = tvRemained;
    this.tvSchedule = tvSchedule;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * Hands back the very root given to bind, the parent of every view held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root itself; with
    // true it would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_plan_details, parent, false);
    // When true, parent must not be null, because addView is called on it; the root goes after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Every lookup that finds its view falls through to the next; a break skips the return and
    // reaches the throw, with id set to the last ID tried.
    missingId: {
      // Order matters only for reporting: if ivBack and tvValue were both missing, the message
      // would name ivBack alone.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivDisLike;
      ImageView ivDisLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDisLike == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The result is typed as ProgressBar, so a view of another class under this ID throws
      // ClassCastException at this assignment instead of reaching the missing-ID path.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.punchedLayout;
      FrameLayout punchedLayout = ViewBindings.findChildViewById(rootView, id);
      if (punchedLayout == null) {
        break missingId;
      }

      // Only presence is checked here; no adapter or layout manager is set, so whoever uses the
      // binding must configure recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDisLike;
      TextView tvDisLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLike == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvProgressValue;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.tvPunchSubTitle;
      TextView tvPunchSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPunchTitle;
      TextView tvPunchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchTitle == null) {
        break missingId;
      }

      id = R.id.tvRemained;
      TextView tvRemained = ViewBindings.findChildViewById(rootView, id);
      if (tvRemained == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup; success leads straight to constructing the binding.
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Executes only after all 23 lookups return views; the FrameLayout cast throws
      // ClassCastException if bind was handed a root of another type.
      return new ActivityPlanDetailsBinding((FrameLayout) rootView, ivBack, ivCenter, ivDisLike,
          ivEdit, ivLike, ivLogo, progress, punchedLayout, recyclerView, saveLayout, statusBarView,
          tvAmount, tvDisLike, tvEndDate, tvLike, tvProgressValue, tvPunchSubTitle, tvPunchTitle,
          tvRemained, tvSchedule, tvStartDate, tvTitle, tvValue);
    }
    // Converts the failing int ID into its package:type/entry name, ending in id/ivBack if the
    // first lookup failed, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with an unset field; the
    // string shares the label's name legally, as labels and variables are separate in Java.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
