/*
 * Binds activity_settings to typed view fields so the settings screen can reach its rows, switch,
 * buttons and labels without findViewById. inflate always inflates with attachToRoot false,
 * attaches to parent only on request and passes the root to bind. bind runs fourteen lookups in a
 * fixed order and builds the holder only after the last succeeds; the first absent id ends the
 * block and is reported by resource name in a NullPointerException. Each result is cast to the
 * field's declared type, so a view of another class under one of these ids throws
 * ClassCastException instead.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

/**
 * Holds the views of activity_settings: the setting rows, the tutorial switch and the login and
 * logout sections.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot(); it is not among the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assetsLayout;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout deleteAccountLayout;

  @NonNull
  public final LinearLayout feedBackLayout;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Declared as the framework Switch, so the layout must use android.widget.Switch or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final Switch routeSwitch;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout tutorialLayout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Private: instances come only from bind, which has checked every argument for null first.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assetsLayout, @NonNull TextView btnLogout,
      @NonNull LinearLayout deleteAccountLayout, @NonNull LinearLayout feedBackLayout,
      @NonNull ImageView ivReturn, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull LinearLayout ratingLayout,
      @NonNull Switch routeSwitch, @NonNull LinearLayout shareLayout, @NonNull View statusBarView,
      @NonNull LinearLayout tutorialLayout, @NonNull TextView tvVersion,
      @NonNull LinearLayout userLayout) {
    this.rootView = rootView;
    this.assetsLayout = assetsLayout;
    this.btnLogout = btnLogout;
    this.deleteAccountLayout = deleteAccountLayout;
    this.feedBackLayout = feedBackLayout;
    this.ivReturn = ivReturn;
    this.loginLayout = loginLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.ratingLayout = ratingLayout;
    this.routeSwitch = routeSwitch;
    this.shareLayout = shareLayout;
    this.statusBarView = statusBarView;
    this.tutorialLayout = tutorialLayout;
    this.tvVersion = tvVersion;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A screen built on BaseVMActivity reaches this overload by reflection with exactly the
    // LayoutInflater parameter, so its signature has to stay as it is.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve against it even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out of it with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.assetsLayout;
      LinearLayout assetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetsLayout == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.deleteAccountLayout;
      LinearLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.feedBackLayout;
      LinearLayout feedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }

      // The id here is iv_return in the layout; the field name is its camel-case form, so search
      // the layout for iv_return.
      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      // Likewise, rating_layout in the layout maps to the field ratingLayout.
      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.routeSwitch;
      Switch routeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (routeSwitch == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tutorialLayout;
      LinearLayout tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several share a type, so
      // swapping two of them would still compile.
      return new ActivitySettingsBinding((LinearLayout) rootView, assetsLayout, btnLogout,
          deleteAccountLayout, feedBackLayout, ivReturn, loginLayout, privacyPolicyLayout,
          ratingLayout, routeSwitch, shareLayout, statusBarView, tutorialLayout, tvVersion,
          userLayout);
    }
    // Only reached after a break; getResourceName turns the numeric id back into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
