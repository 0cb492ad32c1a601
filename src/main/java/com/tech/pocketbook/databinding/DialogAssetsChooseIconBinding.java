/*
 * Binds a layout that has an ivBack image and an rvIcons RecyclerView under a LinearLayout root.
 * bind checks ivBack first, then rvIcons, and builds the holder only when both are present. It
 * checks only the root and these two ids, never which layout the tree came from, while inflate
 * always uses dialog_assets_choose_icon.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

/**
 * Holds the views of dialog_assets_choose_icon. SelectAssetsAccountDialog binds it onto
 * dialog_assets_account too, so both layouts have a LinearLayout root with these ids.
 */
public final class DialogAssetsChooseIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvIcons;

  private DialogAssetsChooseIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvIcons) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvIcons = rvIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssetsChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetsChooseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed to dialog_assets_choose_icon; binding another layout has to go through bind with a
    // view inflated elsewhere.
    View root = inflater.inflate(R.layout.dialog_assets_choose_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetsChooseIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-id error, when both ids exist but the root
      // is not a LinearLayout.
      return new DialogAssetsChooseIconBinding((LinearLayout) rootView, ivBack, rvIcons);
    }
    // Turns the failed id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
