/*
 * Holds typed references to a list screen under a RelativeLayout root: an add button, an image, a
 * list view and a title text. No included title bar binding is used here. inflate builds the tree
 * and bind looks up the four children in order, returning the holder or throwing for the first
 * missing one.
 */
package com.zaldalia.mod_token.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldalia.mod_token.R;

/**
 * Binds R.layout.fragment_home: the token list, its empty-state image and the add button.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageView ivNotoken;

  @NonNull
  public final ListView listToken;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all four lookups succeed.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibAdd,
      @NonNull ImageView ivNotoken, @NonNull ListView listToken, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.ivNotoken = ivNotoken;
    this.listToken = listToken;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only if requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, naming its ID.
    int id;
    // id tracks the current lookup, so a missing list_token, for example, is the ID named in the
    // exception.
    missingId: {
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.iv_notoken;
      ImageView ivNotoken = ViewBindings.findChildViewById(rootView, id);
      if (ivNotoken == null) {
        break missingId;
      }

      id = R.id.list_token;
      ListView listToken = ViewBindings.findChildViewById(rootView, id);
      if (listToken == null) {
        break missingId;
      }

      // The title text is a direct child of this layout, not part of a nested title bar binding
      // like on the other screens.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root.
      return new FragmentHomeBinding((RelativeLayout) rootView, ibAdd, ivNotoken, listToken,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
