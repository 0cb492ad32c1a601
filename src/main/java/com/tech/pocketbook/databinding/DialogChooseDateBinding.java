/*
 * Binds dialog_choose_date to typed view fields, including a CalendarView from the
 * com.haibin.calendarview library rather than the framework one. inflate builds the tree with
 * attachToRoot false, adds it to parent only on request and passes it to bind. bind looks up eight
 * children in a fixed order. The holder exists only if every one is found, and the first absent id
 * is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.tech.pocketbook.R;

/**
 * Holds the views of dialog_choose_date, the popup body of ChooseDateDialog.
 */
public final class DialogChooseDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The library CalendarView, so the layout must declare that class under this id; the framework
   * android.widget.CalendarView would fail the cast in bind.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivNextYear;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final ImageView ivPreviousYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  private DialogChooseDateBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivNextYear, @NonNull ImageView ivPreviousMonth,
      @NonNull ImageView ivPreviousYear, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivNextMonth = ivNextMonth;
    this.ivNextYear = ivNextYear;
    this.ivPreviousMonth = ivPreviousMonth;
    this.ivPreviousYear = ivPreviousYear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached, for a caller that
    // installs it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_date, parent, false);
    // With attachToParent true the root is added as parent's last child; parent must not be null
    // then.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not parent, because attachToRoot was false above.
    return bind(root);
  }

  @NonNull
  public static DialogChooseDateBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing: only the first
    // in this sequence is named.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivNextYear;
      ImageView ivNextYear = ViewBindings.findChildViewById(rootView, id);
      if (ivNextYear == null) {
        break missingId;
      }

      id = R.id.ivPreviousMonth;
      ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.ivPreviousYear;
      ImageView ivPreviousYear = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousYear == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is the fields' alphabetical order; the
      // cast requires a LinearLayout root.
      return new DialogChooseDateBinding((LinearLayout) rootView, calendarView, ivNextMonth,
          ivNextYear, ivPreviousMonth, ivPreviousYear, tvCancel, tvConfirm, tvDate);
    }
    // Reached only by a break from the block above, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
