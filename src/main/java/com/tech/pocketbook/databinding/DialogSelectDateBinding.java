/*
 * Gives typed access to the dialog_select_date layout: its root LinearLayout, the btnConform
 * TextView and the rvDate RecyclerView. The inflate overloads create the views and call bind,
 * which also accepts a tree inflated elsewhere and constructs the binding only after both children
 * are found.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

/**
 * Holds the views of dialog_select_date: the picker list and the confirm button.
 */
public final class DialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConform;

  @NonNull
  public final RecyclerView rvDate;

  private DialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConform,
      @NonNull RecyclerView rvDate) {
    this.rootView = rootView;
    this.btnConform = btnConform;
    this.rvDate = rvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnConform is searched first; if it and rvDate were both absent, only btnConform appears
      // in the exception.
      id = R.id.btnConform;
      TextView btnConform = ViewBindings.findChildViewById(rootView, id);
      if (btnConform == null) {
        break missingId;
      }

      id = R.id.rvDate;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException, after the children
      // were already found.
      return new DialogSelectDateBinding((LinearLayout) rootView, btnConform, rvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull fields from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
