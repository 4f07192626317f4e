/*
 * Abstract binding for the card camera layout. It exposes the CameraX PreviewView, the card mask
 * image, the crop frame, the close and take-photo buttons and the frame that holds them; it has no
 * variables.
 */
package com.gallerel.daonerbao.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * The card camera screen: the preview, the card outline over it, the crop frame and the two buttons.
 */
public abstract class ActivityIdCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnTakePhoto;

  @NonNull
  public final FrameLayout cameraLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cropFrame;

  @NonNull
  public final ImageView ivCardMask;

  @NonNull
  public final PreviewView previewView;

  /**
   * Takes the views in the order ActivityIdCardBindingImpl casts them from its mapped slots.
   */
  public ActivityIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnTakePhoto, FrameLayout cameraLayout, View cropFrame,
      ImageView ivCardMask, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnTakePhoto = btnTakePhoto;
    this.cameraLayout = cameraLayout;
    this.cropFrame = cropFrame;
    this.ivCardMask = ivCardMask;
    this.previewView = previewView;
  }
}
