/*
 * Gives typed access to the twenty-seven child views of the activity_add_ledger layout and to its
 * ConstraintLayout root. inflate produces the view tree and hands its root to bind. bind looks
 * each id up beneath the root in a fixed sequence and builds the binding only when every lookup
 * succeeds; otherwise it throws an exception naming the first id it could not find. Sixteen of the
 * fields are KeyboardView instances, so each field's declared class has to agree with the class
 * the layout uses for that id.
 */
package com.tech.pocketbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.pocketbook.R;
import com.tech.pocketbook.views.KeyboardView;

public final class ActivityAddLedgerBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; every other field is public, final and set once by the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout accountLayout;

  /**
   * btn0 through btn9 and the other btn fields hold KeyboardView instances, except
   * btnDeleteLedger, which is an ImageView. If a view's class changes in the layout, its field
   * type here must change too, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KeyboardView btn0;

  @NonNull
  public final KeyboardView btn1;

  @NonNull
  public final KeyboardView btn2;

  @NonNull
  public final KeyboardView btn3;

  @NonNull
  public final KeyboardView btn4;

  @NonNull
  public final KeyboardView btn5;

  @NonNull
  public final KeyboardView btn6;

  @NonNull
  public final KeyboardView btn7;

  @NonNull
  public final KeyboardView btn8;

  @NonNull
  public final KeyboardView btn9;

  @NonNull
  public final KeyboardView btnAdd;

  @NonNull
  public final KeyboardView btnDate;

  @NonNull
  public final KeyboardView btnDelete;

  @NonNull
  public final ImageView btnDeleteLedger;

  @NonNull
  public final KeyboardView btnDone;

  @NonNull
  public final KeyboardView btnPoint;

  @NonNull
  public final KeyboardView btnSub;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectedAccountIcon;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final View statusBarView;

  /**
   * Declared as a plain TextView in this layout, unlike the BLTextView of the same name in
   * ActivityAddAssetsAccountBinding, so BLTextView-specific calls are not available on it here.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final BLTextView tvIncome;

  @NonNull
  public final BLTextView tvOutlay;

  /**
   * The parameter order must match the argument order in bind's constructor call. Sixteen of the
   * parameters share the KeyboardView type, so swapping two of them would still compile but would
   * silently cross-wire the buttons.
   */
  private ActivityAddLedgerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout accountLayout, @NonNull KeyboardView btn0, @NonNull KeyboardView btn1,
      @NonNull KeyboardView btn2, @NonNull KeyboardView btn3, @NonNull KeyboardView btn4,
      @NonNull KeyboardView btn5, @NonNull KeyboardView btn6, @NonNull KeyboardView btn7,
      @NonNull KeyboardView btn8, @NonNull KeyboardView btn9, @NonNull KeyboardView btnAdd,
      @NonNull KeyboardView btnDate, @NonNull KeyboardView btnDelete,
      @NonNull ImageView btnDeleteLedger, @NonNull KeyboardView btnDone,
      @NonNull KeyboardView btnPoint, @NonNull KeyboardView btnSub, @NonNull EditText editNote,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelectedAccountIcon,
      @NonNull LinearLayout keyboardLayout, @NonNull RecyclerView rvIcons,
      @NonNull View statusBarView, @NonNull TextView tvAmount, @NonNull BLTextView tvIncome,
      @NonNull BLTextView tvOutlay) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAdd = btnAdd;
    this.btnDate = btnDate;
    this.btnDelete = btnDelete;
    this.btnDeleteLedger = btnDeleteLedger;
    this.btnDone = btnDone;
    this.btnPoint = btnPoint;
    this.btnSub = btnSub;
    this.editNote = editNote;
    this.ivBack = ivBack;
    this.ivSelectedAccountIcon = ivSelectedAccountIcon;
    this.keyboardLayout = keyboardLayout;
    this.rvIcons = rvIcons;
    this.statusBarView = statusBarView;
    this.tvAmount = tvAmount;
    this.tvIncome = tvIncome;
    this.tvOutlay = tvOutlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind; this is the view to hand to
    // setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAddLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout file and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the layout's top view rather than the
    // parent; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_ledger, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLedgerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, the code below the block knows which id
    // failed.
    int id;
    missingId: {
      // Lookups proceed in field order and the first null ends the search: with btn3 and btnDone
      // both missing, only btn3 is reported.
      id = R.id.accountLayout;
      FrameLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btn0;
      // findChildViewById is generic, and its result is cast to the variable's type. An id that is
      // bound to some unrelated view class therefore throws ClassCastException here instead of
      // returning null.
      KeyboardView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      KeyboardView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      KeyboardView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      KeyboardView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      KeyboardView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      KeyboardView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      KeyboardView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      KeyboardView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      KeyboardView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      KeyboardView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      KeyboardView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnDate;
      KeyboardView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      KeyboardView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDeleteLedger;
      // The one btn field that is an ImageView, not a KeyboardView; it must stay an ImageView or a
      // subclass of it in the layout.
      ImageView btnDeleteLedger = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteLedger == null) {
        break missingId;
      }

      id = R.id.btnDone;
      KeyboardView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnPoint;
      KeyboardView btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btnSub;
      KeyboardView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.editNote;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSelectedAccountIcon;
      ImageView ivSelectedAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedAccountIcon == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      BLTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvOutlay;
      BLTextView tvOutlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlay == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout. The arguments follow the
      // constructor's parameter order one for one, and that order is the only thing tying each
      // view to its field.
      return new ActivityAddLedgerBinding((ConstraintLayout) rootView, accountLayout, btn0, btn1,
          btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAdd, btnDate, btnDelete,
          btnDeleteLedger, btnDone, btnPoint, btnSub, editNote, ivBack, ivSelectedAccountIcon,
          keyboardLayout, rvIcons, statusBarView, tvAmount, tvIncome, tvOutlay);
    }
    // Only reachable by a break from the labeled block. The message ends with the failing entry,
    // for example id/btnSub when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
