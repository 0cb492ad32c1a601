/*
 * Wraps the item_rank layout: a ConstraintLayout root with twelve required children, three of them
 * BLTextView and one a BLView from the background library. Both inflate overloads end in bind.
 * bind resolves the children in declaration order and constructs the instance only when all twelve
 * are found. The first absent child ends the search and is reported by its resource name.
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

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.tech.pocketbook.R;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView bgView;

  /**
   * Typed as a plain View, so callers get only View methods here, whatever widget the layout
   * declares under this id.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Also a plain View, so only View methods such as visibility are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BLTextView tvAmount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final BLTextView tvMyPosition;

  @NonNull
  public final BLTextView tvRank;

  @NonNull
  public final TextView tvRemainDays;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDays;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull BLView bgView,
      @NonNull View bottomLayout, @NonNull ImageView ivIcon, @NonNull View line,
      @NonNull BLTextView tvAmount, @NonNull TextView tvLikeCount, @NonNull BLTextView tvMyPosition,
      @NonNull BLTextView tvRank, @NonNull TextView tvRemainDays, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalDays) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvAmount = tvAmount;
    this.tvLikeCount = tvLikeCount;
    this.tvMyPosition = tvMyPosition;
    this.tvRank = tvRank;
    this.tvRemainDays = tvRemainDays;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalDays = tvTotalDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately below. This
    // keeps the returned view the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bgView;
      // The lookup result is cast to the variable's type. If the view with this id is not a
      // BLView, this assignment throws ClassCastException rather than taking the missing-view
      // path.
      BLView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      BLTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMyPosition;
      BLTextView tvMyPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPosition == null) {
        break missingId;
      }

      id = R.id.tvRank;
      BLTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRemainDays;
      TextView tvRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDays == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDays;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemRankBinding((ConstraintLayout) rootView, bgView, bottomLayout, ivIcon, line,
          tvAmount, tvLikeCount, tvMyPosition, tvRank, tvRemainDays, tvSubTitle, tvTitle,
          tvTotalDays);
    }
    // For example, if tvRank is absent, the seven earlier lookups succeed and id holds
    // R.id.tvRank. The four later lookups, tvRemainDays through tvTotalDays, are skipped, and only
    // tvRank's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
