/*
 * Keeps typed references to the views of the fragment_ledger layout, including a list view, a
 * swipe-to-refresh container and a pair of empty-state views. Callers obtain an instance through
 * an inflate overload, which builds the tree and forwards its root to bind, or through bind
 * directly. bind looks up seventeen required children by ID in a fixed order, throws on the first
 * missing one, and otherwise passes them all to the private constructor. Afterwards the object
 * holds only these final references.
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

public final class FragmentLedgerBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Type from the com.noober.background library; the layout element with this ID must be of a
   * compatible class.
   */
  @NonNull
  public final BLTextView btAddBook;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCardLogo;

  /**
   * ivNoData and tvNoData are required like the other views, so they must exist in the layout even
   * if they are hidden at runtime.
   */
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivStat;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvLedgers;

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
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOutlayAmount;

  @NonNull
  public final TextView tvRecord;

  /**
   * Private; bind is the only path in, and it has already verified that none of the seventeen
   * views is null.
   */
  private FragmentLedgerBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btAddBook,
      @NonNull CardView cardView, @NonNull ImageView ivCardLogo, @NonNull ImageView ivNoData,
      @NonNull ImageView ivSettings, @NonNull ImageView ivStat, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rvLedgers, @NonNull View statusBarView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvBookkeepingTitle,
      @NonNull TextView tvIncomeAmount, @NonNull TextView tvNoData,
      @NonNull TextView tvOutlayAmount, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.btAddBook = btAddBook;
    this.cardView = cardView;
    this.ivCardLogo = ivCardLogo;
    this.ivNoData = ivNoData;
    this.ivSettings = ivSettings;
    this.ivStat = ivStat;
    this.ivTopBg = ivTopBg;
    this.rvLedgers = rvLedgers;
    this.statusBarView = statusBarView;
    this.swipeRefresh = swipeRefresh;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBookkeepingTitle = tvBookkeepingTitle;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvNoData = tvNoData;
    this.tvOutlayAmount = tvOutlayAmount;
    this.tvRecord = tvRecord;
  }

  /**
   * Same object that was passed to bind, so adding it to a parent attaches the whole bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  @NonNull
  public static FragmentLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets the parent shape the root's layout params without
    // attaching it; attachment is left to addView below.
    View root = inflater.inflate(R.layout.fragment_ledger, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root immediately, so a layout lacking any required ID fails at
    // inflation time.
    return bind(root);
  }

  /**
   * Works on any root View, provided it is a LinearLayout containing all seventeen IDs below.
   */
  @NonNull
  public static FragmentLedgerBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the ID held in "id".
    int id;
    // Every failed lookup breaks to the code after this block, where id still holds the ID that
    // was not found.
    missingId: {
      // Lookups follow field order; if both ivStat and tvRecord were missing, only ivStat would be
      // reported because it is checked first.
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

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivStat;
      ImageView ivStat = ViewBindings.findChildViewById(rootView, id);
      if (ivStat == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The list view is bound under the name rvLedgers and ID R.id.rvLedgers.
      id = R.id.rvLedgers;
      RecyclerView rvLedgers = ViewBindings.findChildViewById(rootView, id);
      if (rvLedgers == null) {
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

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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

      // Argument order must match the constructor's parameter order exactly, since several
      // parameters share the same type and a swap would still compile.
      return new FragmentLedgerBinding((LinearLayout) rootView, btAddBook, cardView, ivCardLogo,
          ivNoData, ivSettings, ivStat, ivTopBg, rvLedgers, statusBarView, swipeRefresh, tvAmount,
          tvAmountTitle, tvBookkeepingTitle, tvIncomeAmount, tvNoData, tvOutlayAmount, tvRecord);
    }
    // Example: with tvNoData missing, id holds R.id.tvNoData here, and the exception text ends
    // with its full resource name, of the package:id/tvNoData form.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails; callers never get an object with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
