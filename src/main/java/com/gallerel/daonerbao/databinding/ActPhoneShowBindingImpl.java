/*
 * Binds the phone-display layout from a five-slot array filled by mapBindings. The included
 * toolbar is at slot 1, and the three views with ids are at slots 2 to 4. The toolbar binding is a
 * registered child, so the lifecycle owner, invalidation, pending checks and rebinding are all
 * forwarded to it. dirtyFlags is read and written only inside synchronized(this) and marks a
 * pending rebind until executeBindings sets it to zero.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallerel.daonerbao.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ActPhoneShowBindingImpl extends ActPhoneShowBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_toolbar});
    sViewsWithIds.put(R.id.bg_change_phone, 2);
    sViewsWithIds.put(R.id.tv_phone, 3);
    sViewsWithIds.put(R.id.btChange, 4);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  // dirty flag
  public  long dirtyFlags = -1L;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is forwarded so that the toolbar binding uses the same lifecycle owner as this
    // one.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
  /**
   * Constructor of binding class.
   */
  public ActPhoneShowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root at 0, the toolbar at 1, and the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActPhoneShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (View) bindings[2]
        , (QMUIRoundButton) bindings[4]
        , (BaseToolbarBinding) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Needs toolbar already set by super. Afterwards, toolbar changes arrive here as local field
    // 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Runs last, so the first bind is scheduled only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding first and then asks the toolbar, so a change pending only in the toolbar
    // still reports true.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((BaseToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
    // field id 0 means all fields of the included toolbar changed
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
