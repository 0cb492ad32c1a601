/*
 * Wraps the item_main_plan layout, whose root is a CardView, and gives typed access to its
 * nineteen child views that are looked up by id. A caller either inflates the layout through one
 * of the inflate overloads, which both end in bind, or passes an already inflated view straight to
 * bind. bind resolves each child by id in a fixed order and builds the instance only once every
 * lookup succeeds. If a lookup fails, it throws an exception that names the first absent id. The
 * fields are final and set once in the constructor, so an instance stays tied to the one view tree
 * it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

public final class ItemMainPlanBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, which returns it typed as a
   * CardView rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout endLayout;

  @NonNull
  public final ImageView ivDisLike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSignStatusBg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDisLike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvRemained;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the same tree and is non-null.
   */
  private ItemMainPlanBinding(@NonNull CardView rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnUpdate, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout endLayout, @NonNull ImageView ivDisLike, @NonNull ImageView ivLike,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSignStatusBg, @NonNull ProgressBar progress,
      @NonNull LinearLayout saveLayout, @NonNull TextView tvAmount, @NonNull TextView tvDisLike,
      @NonNull TextView tvLike, @NonNull TextView tvProgressValue, @NonNull TextView tvRemained,
      @NonNull TextView tvSchedule, @NonNull TextView tvSignStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.contentLayout = contentLayout;
    this.endLayout = endLayout;
    this.ivDisLike = ivDisLike;
    this.ivLike = ivLike;
    this.ivLogo = ivLogo;
    this.ivSignStatusBg = ivSignStatusBg;
    this.progress = progress;
    this.saveLayout = saveLayout;
    this.tvAmount = tvAmount;
    this.tvDisLike = tvDisLike;
    this.tvLike = tvLike;
    this.tvProgressValue = tvProgressValue;
    this.tvRemained = tvRemained;
    this.tvSchedule = tvSchedule;
    this.tvSignStatus = tvSignStatus;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * The caller uses this root as the item view or adds it to a container, while the public fields
   * reach into its children.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ItemMainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // stays false here and is done by the next step instead, so bind always receives the layout
    // root and not the parent, and its CardView cast holds.
    View root = inflater.inflate(R.layout.item_main_plan, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child view is absent the exception is thrown
    // while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMainPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below, with id still holding the view that failed.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.endLayout;
      FrameLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.ivDisLike;
      ImageView ivDisLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDisLike == null) {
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

      id = R.id.ivSignStatusBg;
      ImageView ivSignStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSignStatusBg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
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

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast requires rootView to be
      // a CardView; any other root throws ClassCastException instead of the missing-view error.
      return new ItemMainPlanBinding((CardView) rootView, btnDelete, btnUpdate, contentLayout,
          endLayout, ivDisLike, ivLike, ivLogo, ivSignStatusBg, progress, saveLayout, tvAmount,
          tvDisLike, tvLike, tvProgressValue, tvRemained, tvSchedule, tvSignStatus, tvTitle,
          tvValue);
    }
    // Converts the numeric id into its full resource name for the message. For example, if tvLike
    // is absent, the twelve earlier lookups succeed and id still holds R.id.tvLike. The six later
    // lookups never run, and the message ends with a name of the form package:id/tvLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
