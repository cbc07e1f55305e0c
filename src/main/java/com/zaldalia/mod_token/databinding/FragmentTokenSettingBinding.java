/*
 * View binding for the token setting screen. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by ID and stops at the first one that is
 * absent, throwing with that ID's resource name. The resulting instance exposes the two text
 * fields, the button and a nested title-bar binding as final fields, and getRoot returns the
 * inflated RelativeLayout.
 */
package com.zaldalia.mod_token.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mod_more.databinding.TitleBarBinding;
import com.zaldalia.mod_token.R;

/**
 * Binds R.layout.fragment_token_setting: the name and serial inputs and the OK button.
 */
public final class FragmentTokenSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the inflated root to RelativeLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNo;

  /**
   * This is the binding of the title-bar layout under R.id.title, not a view. bind builds it from
   * that child.
   */
  @NonNull
  public final TitleBarBinding title;

  private FragmentTokenSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etName, @NonNull EditText etNo, @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etName = etName;
    this.etNo = etNo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // that root is what bind needs. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_token_setting, parent, false);
    // attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    // Each step stores its ID in id before searching. After a break, the message therefore names
    // the first missing view, checked in the order btn_ok, et_name, et_no, title.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      return new FragmentTokenSettingBinding((RelativeLayout) rootView, btnOk, etName, etNo,
          binding_title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
