/*
 * Abstract binding for the chat room bottom bar layout. It holds final references to the text
 * input, the post and audio buttons, three image views, two linear layouts and the txtShutup text
 * view. The constructor takes the nine views in alphabetical field order and only stores them.
 */
package com.normetix.business.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the view_chat_room_bottom_bar layout: the chat room's input row.
 */
public abstract class ViewChatRoomBottomBarBinding extends ViewDataBinding {
  public final TextView btnAudio;
  public final TextView btnPost;
  public final EditText edtText;
  public final ImageView imageOperation;
  public final ImageView imagePicture;
  public final ImageView imageQuestion;
  /**
   * This is also the bar's root view; the Impl passes slot 0 here.
   */
  public final LinearLayout llayoutRoot;
  public final LinearLayout llayoutText;
  public final TextView txtShutup;

  protected ViewChatRoomBottomBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAudio, TextView btnPost, EditText edtText,
      ImageView imageOperation, ImageView imagePicture, ImageView imageQuestion,
      LinearLayout llayoutRoot, LinearLayout llayoutText, TextView txtShutup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.btnPost = btnPost;
    this.edtText = edtText;
    this.imageOperation = imageOperation;
    this.imagePicture = imagePicture;
    this.imageQuestion = imageQuestion;
    this.llayoutRoot = llayoutRoot;
    this.llayoutText = llayoutText;
    this.txtShutup = txtShutup;
  }
}
