/*
 * Wraps the dialog_privacy layout, exposing its root LinearLayout and two text views as fields.
 * The inflate overloads inflate the layout and pass it to bind. bind resolves each text view by id
 * in order and either builds the holder or throws naming the first view it could not find.
 */
package com.zaldalia.mobiletoken.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mobiletoken.R;

public final class DialogPrivacyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvInfo1;

  public final TextView tvInfo2;

  private DialogPrivacyBinding(LinearLayout rootView, TextView tvInfo1, TextView tvInfo2) {
    this.rootView = rootView;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout's own root. It is
    // added to parent by hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivacyBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      // id is overwritten before this lookup, so if only tv_info2 is absent, the error names
      // tv_info2 rather than tv_info1.
      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogPrivacyBinding((LinearLayout) rootView, tvInfo1, tvInfo2);
    }
    // Only a failed lookup reaches this point. The numeric id is turned into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
