/*
 * Keeps typed references to the views of the fragment_tutorial layout: two images, a LinearLayout
 * named for dots, a text view and a ViewPager2. inflate builds the tree and passes its root to
 * bind, which finds the five children by ID in order and throws on the first missing one. Success
 * yields an object that holds only these final references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tech.pocketbook.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownArrow;

  /**
   * A LinearLayout of its own inside the root; bind finds it by ID, not by position.
   */
  @NonNull
  public final LinearLayout llDotRoot;

  @NonNull
  public final TextView tvContinueBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FragmentTutorialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownArrow, @NonNull LinearLayout llDotRoot,
      @NonNull TextView tvContinueBtn, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownArrow = ivDownArrow;
    this.llDotRoot = llDotRoot;
    this.tvContinueBtn = tvContinueBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only informs the root's layout params; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the ID held in "id".
    int id;
    // Any null lookup breaks to the code after this block with id still naming the view that was
    // not found.
    missingId: {
      // Checked in field order, so if ivBack and viewPager were both missing only ivBack is
      // reported.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.llDotRoot;
      LinearLayout llDotRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDotRoot == null) {
        break missingId;
      }

      id = R.id.tvContinueBtn;
      TextView tvContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new FragmentTutorialBinding((LinearLayout) rootView, ivBack, ivDownArrow, llDotRoot,
          tvContinueBtn, viewPager);
    }
    // Example: with viewPager absent, the message ends with the full resource name for
    // R.id.viewPager, in the package:id/viewPager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
