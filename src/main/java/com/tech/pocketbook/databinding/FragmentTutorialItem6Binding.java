/*
 * Gives callers the tutorial page's root FrameLayout. The inflate overloads build the view tree
 * and hand it to bind. bind wraps an existing view through the private constructor.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tech.pocketbook.R;

/**
 * Binding for R.layout.fragment_tutorial_item6, which exposes no child views, only its FrameLayout
 * root.
 */
public final class FragmentTutorialItem6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTutorialItem6Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialItem6Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs. Attaching here would
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_tutorial_item6, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialItem6Binding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time for Java callers, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new FragmentTutorialItem6Binding((FrameLayout) rootView);
  }
}
