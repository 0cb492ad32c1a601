/*
 * Gives typed access to the views of the activity_add_assets_account layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id and then returns a binding that holds nine views plus the ConstraintLayout root, or it throws
 * an exception naming the first id it could not find. Every field is final, so a binding keeps
 * pointing at the same view objects for its whole life.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.tech.pocketbook.R;

public final class ActivityAddAssetsAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No public view field is ever null, because the constructor is private and bind calls it only
   * after every lookup has succeeded.
   */
  @NonNull
  public final BLTextView btSave;

  @NonNull
  public final BLEditText editAssetsAmount;

  @NonNull
  public final BLEditText editAssetsName;

  @NonNull
  public final BLEditText editAssetsNote;

  @NonNull
  public final ImageView ivAssets;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final BLTextView tvAmount;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddAssetsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btSave, @NonNull BLEditText editAssetsAmount,
      @NonNull BLEditText editAssetsName, @NonNull BLEditText editAssetsNote,
      @NonNull ImageView ivAssets, @NonNull ImageView ivBack, @NonNull View statusBarView,
      @NonNull BLTextView tvAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.editAssetsAmount = editAssetsAmount;
    this.editAssetsName = editAssetsName;
    this.editAssetsNote = editAssetsNote;
    this.ivAssets = ivAssets;
    this.ivBack = ivBack;
    this.statusBarView = statusBarView;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the parent only supplies layout params and
    // root stays the layout's own top view (inflating with true would return the parent instead);
    // addView below does the attaching. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_assets_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAssetsAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if btSave and tvTitle were both
      // absent, only btSave would be reported.
      id = R.id.btSave;
      BLTextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.editAssetsAmount;
      BLEditText editAssetsAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAssetsAmount == null) {
        break missingId;
      }

      id = R.id.editAssetsName;
      BLEditText editAssetsName = ViewBindings.findChildViewById(rootView, id);
      if (editAssetsName == null) {
        break missingId;
      }

      // This id is snake_case while the field is camelCase, so searching the layout for
      // editAssetsNote will not find it.
      id = R.id.edit_assets_note;
      BLEditText editAssetsNote = ViewBindings.findChildViewById(rootView, id);
      if (editAssetsNote == null) {
        break missingId;
      }

      id = R.id.ivAssets;
      ImageView ivAssets = ViewBindings.findChildViewById(rootView, id);
      if (ivAssets == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      BLTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAddAssetsAccountBinding((ConstraintLayout) rootView, btSave,
          editAssetsAmount, editAssetsName, editAssetsNote, ivAssets, ivBack, statusBarView,
          tvAmount, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
