/*
 * Holds typed references to a naming screen with two text inputs and an included title bar under a
 * RelativeLayout root. The title bar is the mod_more variant that has an OK text. inflate builds
 * the tree and bind resolves et_name, et_no and the title view in order, then wraps the title view
 * in TitleBar2Binding. The holder is returned only when every lookup succeeds.
 */
package com.zaldalia.mod_token.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mod_more.databinding.TitleBar2Binding;
import com.zaldalia.mod_token.R;

/**
 * Binds R.layout.activity_token_name: the name and serial inputs.
 */
public final class ActivityTokenNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final TitleBar2Binding title;

  /**
   * Called only from bind after its null checks, so every field refers to a found view.
   */
  private ActivityTokenNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNo, @NonNull TitleBar2Binding title) {
    this.rootView = rootView;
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
  public static ActivityTokenNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's layout params. Attaching is a separate optional step
    // that dereferences parent.
    View root = inflater.inflate(R.layout.activity_token_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenNameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    // For example, with et_no missing, control leaves the block while id equals R.id.et_no, and
    // the title lookup never runs.
    missingId: {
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
      // The nested bind additionally requires ib_back, tv_ok and tv_title inside the title view,
      // and throws naming the first one that is missing.
      TitleBar2Binding binding_title = TitleBar2Binding.bind(title);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityTokenNameBinding((RelativeLayout) rootView, etName, etNo, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
