/*
 * Wraps the root FrameLayout of the fragment_tutorial_item3 layout and exposes no child views.
 * inflate builds that layout and passes its root to bind, which only null-checks and casts it.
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

public final class FragmentTutorialItem3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTutorialItem3Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_tutorial_item3, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialItem3Binding bind(@NonNull View rootView) {
    // Enforces the NonNull contract at runtime with a NullPointerException carrying the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than FrameLayout throws ClassCastException here.
    return new FragmentTutorialItem3Binding((FrameLayout) rootView);
  }
}
