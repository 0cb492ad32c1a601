/*
 * Binds the activity_privacy layout to typed view fields. inflate builds the view tree, adds it to
 * parent only when asked, and hands it to bind. bind finds each required child by id and builds
 * the holder only when all four exist. A missing view is reported by resource name in a
 * NullPointerException, so renaming or removing one of these ids in the layout fails at inflation.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

/**
 * Holds the views of activity_privacy: the title bar and the WebView showing the policy.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvContent;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull View statusBarView, @NonNull TextView tvTitle, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBarView = statusBarView;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is attached nowhere; BaseVMActivity passes it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on break the id names exactly the view that
    // was absent.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast holds only while activity_privacy keeps a LinearLayout root; otherwise it throws
      // ClassCastException.
      return new ActivityPrivacyBinding((LinearLayout) rootView, ivBack, statusBarView, tvTitle,
          wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
