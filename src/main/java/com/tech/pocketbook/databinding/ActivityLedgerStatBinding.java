/*
 * Binds the activity_ledger_stat layout to typed, final references, so callers reach its
 * twenty-four named children without looking up IDs again. inflate builds the view tree from the
 * layout resource and hands the root to bind. bind resolves every child by ID and only then calls
 * the private constructor, so any instance holds a non-null reference in each field. A missing
 * child ends bind with a NullPointerException naming that ID instead of returning a partly filled
 * object. The root itself must be a ConstraintLayout, since bind casts it before storing it for
 * getRoot.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tech.pocketbook.R;

public final class ActivityLedgerStatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final FrameLayout btnPrevious;

  /**
   * chartView and pieChartView share the AAChartView type, so they are told apart only by the IDs
   * R.id.chartView and R.id.pieChartView matched in bind.
   */
  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final BLRelativeLayout dateLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView noPieChartData;

  @NonNull
  public final AAChartView pieChartView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final View totalLine;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final BLTextView tvIncome;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final BLTextView tvMonth;

  @NonNull
  public final BLTextView tvOutlay;

  @NonNull
  public final TextView tvOutlayAmount;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvRemainAmount;

  @NonNull
  public final TextView tvSelectedAmount;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final BLTextView tvYear;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null reference for
   * each parameter. The constructor stores them in parameter order; swapping two same-typed
   * arguments would still compile but would attach fields to the wrong views.
   */
  private ActivityLedgerStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnNext, @NonNull FrameLayout btnPrevious,
      @NonNull AAChartView chartView, @NonNull BLRelativeLayout dateLayout,
      @NonNull View dividerView, @NonNull ImageView ivBack, @NonNull TextView noPieChartData,
      @NonNull AAChartView pieChartView, @NonNull View statusBarView,
      @NonNull LinearLayout totalLayout, @NonNull View totalLine, @NonNull TextView tvCurrentDate,
      @NonNull BLTextView tvIncome, @NonNull TextView tvIncomeAmount, @NonNull BLTextView tvMonth,
      @NonNull BLTextView tvOutlay, @NonNull TextView tvOutlayAmount,
      @NonNull TextView tvProportion, @NonNull TextView tvRemainAmount,
      @NonNull TextView tvSelectedAmount, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvStat, @NonNull TextView tvTotal, @NonNull BLTextView tvYear) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.chartView = chartView;
    this.dateLayout = dateLayout;
    this.dividerView = dividerView;
    this.ivBack = ivBack;
    this.noPieChartData = noPieChartData;
    this.pieChartView = pieChartView;
    this.statusBarView = statusBarView;
    this.totalLayout = totalLayout;
    this.totalLine = totalLine;
    this.tvCurrentDate = tvCurrentDate;
    this.tvIncome = tvIncome;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvMonth = tvMonth;
    this.tvOutlay = tvOutlay;
    this.tvOutlayAmount = tvOutlayAmount;
    this.tvProportion = tvProportion;
    this.tvRemainAmount = tvRemainAmount;
    this.tvSelectedAmount = tvSelectedAmount;
    this.tvSelectedDate = tvSelectedDate;
    this.tvStat = tvStat;
    this.tvTotal = tvTotal;
    this.tvYear = tvYear;
  }

  /**
   * Returns the same root view that bind received, not a copy, so adding it to a window or
   * container shows exactly the views these fields point to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the inflated root gets no layout
   * params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityLedgerStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedgerStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout root, and bind needs the layout root; a given parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_ledger_stat, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedgerStatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each successful lookup falls through to the next; a break jumps past the return to the throw
    // below, with id still holding the ID that failed.
    missingId: {
      // Lookups run in constructor-parameter order, so if btnNext and tvYear were both absent,
      // only btnNext would be reported.
      id = R.id.btnNext;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      FrameLayout btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.chartView;
      // findChildViewById returns a typed result; a view of a different class under this ID would
      // fail with ClassCastException at this assignment rather than through the missing-ID path.
      AAChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      BLRelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.noPieChartData;
      TextView noPieChartData = ViewBindings.findChildViewById(rootView, id);
      if (noPieChartData == null) {
        break missingId;
      }

      id = R.id.pieChartView;
      AAChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.totalLine;
      View totalLine = ViewBindings.findChildViewById(rootView, id);
      if (totalLine == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      BLTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvIncomeAmount;
      TextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      BLTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvOutlay;
      BLTextView tvOutlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlay == null) {
        break missingId;
      }

      id = R.id.tvOutlayAmount;
      TextView tvOutlayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlayAmount == null) {
        break missingId;
      }

      id = R.id.tvProportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tvRemainAmount;
      TextView tvRemainAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainAmount == null) {
        break missingId;
      }

      id = R.id.tvSelectedAmount;
      TextView tvSelectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAmount == null) {
        break missingId;
      }

      id = R.id.tvSelectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvStat;
      TextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, control falls through to the return.
      id = R.id.tvYear;
      BLTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ActivityLedgerStatBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          chartView, dateLayout, dividerView, ivBack, noPieChartData, pieChartView, statusBarView,
          totalLayout, totalLine, tvCurrentDate, tvIncome, tvIncomeAmount, tvMonth, tvOutlay,
          tvOutlayAmount, tvProportion, tvRemainAmount, tvSelectedAmount, tvSelectedDate, tvStat,
          tvTotal, tvYear);
    }
    // getResourceName turns the int ID into its full package:type/entry name, ending in id/btnNext
    // when the first lookup fails, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The local string shares the label's name without conflict, because Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
