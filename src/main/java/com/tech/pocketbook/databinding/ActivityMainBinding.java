/*
 * Gives typed access to the activity_main layout. inflate creates the view tree and passes its
 * root to bind, which fetches ten children by ID and hands them to the private constructor. bind
 * stops at the first absent child with a NullPointerException naming it, so an ActivityMainBinding
 * always carries non-null references in every field. The root must be a ConstraintLayout, as bind
 * casts it before storing it for getRoot.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;
import com.tech.pocketbook.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View btnMenu;

  @NonNull
  public final BLFrameLayout depositMenu;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final BLView ivMenuBg;

  @NonNull
  public final BLFrameLayout ledgerMenu;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final View marker;

  @NonNull
  public final TextView tabBook;

  @NonNull
  public final TextView tabDeposit;

  /**
   * Only bind calls this, after checking each argument for null, so the public final fields never
   * need null checks by callers.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View btnMenu,
      @NonNull BLFrameLayout depositMenu, @NonNull ImageView ivAdd, @NonNull BLView ivMenuBg,
      @NonNull BLFrameLayout ledgerMenu, @NonNull FrameLayout mainContainer,
      @NonNull View marker, @NonNull TextView tabBook, @NonNull TextView tabDeposit) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnMenu = btnMenu;
    this.depositMenu = depositMenu;
    this.ivAdd = ivAdd;
    this.ivMenuBg = ivMenuBg;
    this.ledgerMenu = ledgerMenu;
    this.mainContainer = mainContainer;
    this.marker = marker;
    this.tabBook = tabBook;
    this.tabDeposit = tabDeposit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent would fail at addView, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A break from any null check lands on the throw after this block, and id names the lookup
    // that failed.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      // btnMenu is declared as plain View, so a view of any class under this ID satisfies the
      // lookup, unlike the typed fields, which would fail with ClassCastException.
      View btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.depositMenu;
      BLFrameLayout depositMenu = ViewBindings.findChildViewById(rootView, id);
      if (depositMenu == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMenuBg;
      BLView ivMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBg == null) {
        break missingId;
      }

      id = R.id.ledgerMenu;
      BLFrameLayout ledgerMenu = ViewBindings.findChildViewById(rootView, id);
      if (ledgerMenu == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.marker;
      View marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.tabBook;
      TextView tabBook = ViewBindings.findChildViewById(rootView, id);
      if (tabBook == null) {
        break missingId;
      }

      id = R.id.tabDeposit;
      TextView tabDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tabDeposit == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomLayout, btnMenu,
          depositMenu, ivAdd, ivMenuBg, ledgerMenu, mainContainer, marker, tabBook, tabDeposit);
    }
    // Resolves the failing ID to its resource name, such as one ending in id/bottomLayout when the
    // first lookup fails, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
