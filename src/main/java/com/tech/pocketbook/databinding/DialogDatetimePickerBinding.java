/*
 * Gives typed access to the views of the dialog_datetime_picker layout: its root LinearLayout, the
 * DateWheelLayout and the tvConfirm TextView. Both inflate overloads build a new view tree and
 * hand it to bind. bind can also wrap a tree inflated elsewhere, and it is the only caller of the
 * private constructor.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.tech.pocketbook.R;

/**
 * Holds the views of dialog_datetime_picker: the date wheels and the confirm button.
 */
public final class DialogDatetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final DateWheelLayout wheelLayout;

  private DialogDatetimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull DateWheelLayout wheelLayout) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent only lets the root's layout params suit that
    // container, and the attach happens below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_datetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view not found, and
    // later lookups are skipped.
    missingId: {
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheelLayout;
      DateWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      return new DialogDatetimePickerBinding((LinearLayout) rootView, tvConfirm, wheelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
