/*
 * Binds activity_rank_list to typed view fields. inflate creates the tree and forwards it to bind,
 * whose seven lookups run in a fixed order and stop at the first absent id. Only when every lookup
 * succeeds is the holder built; otherwise the absent id's resource name becomes the message of a
 * NullPointerException. Since rvBg is declared as a plain View, any view class may carry that id
 * in the layout, while the other fields need their declared type or the assignment throws
 * ClassCastException.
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

/**
 * Holds the views of activity_rank_list. rvBg sits directly in the ConstraintLayout root, whose
 * layout params RankListActivity edits.
 */
public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btRank1;

  @NonNull
  public final TextView btRank2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View rvBg;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView toMyPosition;

  private ActivityRankListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btRank1,
      @NonNull TextView btRank2, @NonNull ImageView ivBack, @NonNull View rvBg,
      @NonNull RecyclerView rvRank, @NonNull View statusBarView, @NonNull TextView toMyPosition) {
    this.rootView = rootView;
    this.btRank1 = btRank1;
    this.btRank2 = btRank2;
    this.ivBack = ivBack;
    this.rvBg = rvBg;
    this.rvRank = rvRank;
    this.statusBarView = statusBarView;
    this.toMyPosition = toMyPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become real layout params, but
    // attachToRoot stays false so the returned view is the root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search so the code after the block can report which view was
    // missing.
    missingId: {
      id = R.id.btRank1;
      TextView btRank1 = ViewBindings.findChildViewById(rootView, id);
      if (btRank1 == null) {
        break missingId;
      }

      id = R.id.btRank2;
      TextView btRank2 = ViewBindings.findChildViewById(rootView, id);
      if (btRank2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvBg;
      View rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toMyPosition;
      TextView toMyPosition = ViewBindings.findChildViewById(rootView, id);
      if (toMyPosition == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the root must be a ConstraintLayout for the
      // cast to hold.
      return new ActivityRankListBinding((ConstraintLayout) rootView, btRank1, btRank2, ivBack,
          rvBg, rvRank, statusBarView, toMyPosition);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the layout
    // view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
