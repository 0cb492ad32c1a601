/*
 * Gives typed access to the ConstraintLayout root of the activity_assets_account layout and to ten
 * of its child views. The inflate overloads create the tree and delegate to bind. bind fetches
 * each child by id in turn and returns the binding only when all of them exist; otherwise it
 * throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

public final class ActivityAssetsAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once the binding exists, because the private constructor is only called after bind
   * has confirmed every view.
   */
  @NonNull
  public final ImageView ivAddAssetsAccount;

  @NonNull
  public final ImageView ivAssetsBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvAssetsList;

  @NonNull
  public final TextView tvCumulativeOutlayAmount;

  @NonNull
  public final TextView tvRemainingAmount;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Plain assignment with no validation; correctness rests on bind passing the views in the same
   * order as these parameters.
   */
  private ActivityAssetsAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddAssetsAccount, @NonNull ImageView ivAssetsBg,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAccount, @NonNull View statusBarView,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvAssetsList,
      @NonNull TextView tvCumulativeOutlayAmount, @NonNull TextView tvRemainingAmount,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivAddAssetsAccount = ivAddAssetsAccount;
    this.ivAssetsBg = ivAssetsBg;
    this.ivBack = ivBack;
    this.rvAccount = rvAccount;
    this.statusBarView = statusBarView;
    this.tvAmountTitle = tvAmountTitle;
    this.tvAssetsList = tvAssetsList;
    this.tvCumulativeOutlayAmount = tvCumulativeOutlayAmount;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that root is always the layout's own top view; addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_assets_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsAccountBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and falls through to the exception, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.ivAddAssetsAccount;
      ImageView ivAddAssetsAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAssetsAccount == null) {
        break missingId;
      }

      id = R.id.ivAssetsBg;
      ImageView ivAssetsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetsBg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvAssetsList;
      TextView tvAssetsList = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsList == null) {
        break missingId;
      }

      // This id is written in snake_case although the field is camelCase, so the layout entry to
      // look for is tv_cumulative_outlay_amount.
      id = R.id.tv_cumulative_outlay_amount;
      TextView tvCumulativeOutlayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeOutlayAmount == null) {
        break missingId;
      }

      id = R.id.tvRemainingAmount;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      // Same snake_case naming as above: the layout entry is tv_total_amount, while the field is
      // tvTotalAmount.
      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a ConstraintLayout; otherwise it throws
      // ClassCastException even though every child was found.
      return new ActivityAssetsAccountBinding((ConstraintLayout) rootView, ivAddAssetsAccount,
          ivAssetsBg, ivBack, rvAccount, statusBarView, tvAmountTitle, tvAssetsList,
          tvCumulativeOutlayAmount, tvRemainingAmount, tvTotalAmount);
    }
    // Turns the numeric id into its package:type/entry name, so a missing rvAccount yields a
    // message ending in id/rvAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
