/*
 * Keeps typed references to the views of the fragment_deposit layout, so callers need no lookups
 * of their own. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds fifteen child views by ID and stops at the first one it cannot find; if all are found it
 * hands them to the private constructor. The object stores only these final references and has no
 * other state or required call order beyond building it through inflate or bind.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.pocketbook.R;

public final class FragmentDepositBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a layout with any
   * other root type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Type comes from the com.noober.background library; the view carrying this ID in the layout
   * must be of a compatible class or the assignment in bind fails.
   */
  @NonNull
  public final BLTextView btAddBook;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvBookkeepingTitle;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvOutlayAmount;

  @NonNull
  public final TextView tvRecord;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDepositBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btAddBook,
      @NonNull CardView cardView, @NonNull ImageView ivCardLogo, @NonNull ImageView ivSettings,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivTutorial, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvBookkeepingTitle, @NonNull TextView tvIncomeAmount,
      @NonNull TextView tvOutlayAmount, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.btAddBook = btAddBook;
    this.cardView = cardView;
    this.ivCardLogo = ivCardLogo;
    this.ivSettings = ivSettings;
    this.ivTopBg = ivTopBg;
    this.ivTutorial = ivTutorial;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.swipeRefresh = swipeRefresh;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBookkeepingTitle = tvBookkeepingTitle;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvOutlayAmount = tvOutlayAmount;
    this.tvRecord = tvRecord;
  }

  /**
   * Returns the same LinearLayout that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays unattached.
   */
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing one of the required IDs fails right here, not later as a null field.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a LinearLayout holding
   * every ID looked up below.
   */
  @NonNull
  public static FragmentDepositBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the ID held in "id".
    int id;
    // Leaving this block by break means the lookup for the current id returned null; full success
    // returns from inside it.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.btAddBook;
      BLTextView btAddBook = ViewBindings.findChildViewById(rootView, id);
      if (btAddBook == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ivTutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBookkeepingTitle;
      TextView tvBookkeepingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookkeepingTitle == null) {
        break missingId;
      }

      id = R.id.tvIncomeAmount;
      TextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tvOutlayAmount;
      TextView tvOutlayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlayAmount == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; the child lookups do not check the
      // root's type.
      return new FragmentDepositBinding((LinearLayout) rootView, btAddBook, cardView, ivCardLogo,
          ivSettings, ivTopBg, ivTutorial, recyclerView, statusBarView, swipeRefresh, tvAmount,
          tvAmountTitle, tvBookkeepingTitle, tvIncomeAmount, tvOutlayAmount, tvRecord);
    }
    // Example: if ivSettings is absent, id still holds R.id.ivSettings, and the message ends with
    // its full resource name in the package:id/ivSettings form.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; one missing view fails the whole call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
