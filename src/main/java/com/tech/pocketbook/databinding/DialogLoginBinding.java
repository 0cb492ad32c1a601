/*
 * Maps the dialog_login layout onto an object whose fields hold its root LinearLayout, two
 * ImageViews (btnClose, ivChoiseImg) and two LinearLayouts (llLoginSubmit, llPrivacy). Both
 * inflate overloads end in bind, which looks up each of the four children by id, throws on the
 * first one not found and otherwise calls the private constructor.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.pocketbook.R;

/**
 * Holds the views of dialog_login: the agreement tick, the privacy link, close and the login
 * button.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivChoiseImg;

  @NonNull
  public final LinearLayout llLoginSubmit;

  @NonNull
  public final LinearLayout llPrivacy;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivChoiseImg, @NonNull LinearLayout llLoginSubmit,
      @NonNull LinearLayout llPrivacy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivChoiseImg = ivChoiseImg;
    this.llLoginSubmit = llLoginSubmit;
    this.llPrivacy = llPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root LinearLayout that bind received; the narrower return type than
    // ViewBinding's View saves callers a cast.
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent. The manual addView below does the
    // attaching and needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivChoiseImg;
      ImageView ivChoiseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiseImg == null) {
        break missingId;
      }

      id = R.id.llLoginSubmit;
      // findChildViewById is generic, so its result is cast to the type of the variable it is
      // assigned to; a view with this id that is not a LinearLayout fails with ClassCastException
      // here.
      LinearLayout llLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llLoginSubmit == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayout) rootView, btnClose, ivChoiseImg, llLoginSubmit,
          llPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
