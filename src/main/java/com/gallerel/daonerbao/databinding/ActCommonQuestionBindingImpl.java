/*
 * Binds the common-question layout by mapping its view tree into an array once and handing each
 * slot to the parent constructor. The included toolbar is registered as a child binding, so the
 * lifecycle owner, invalidation, pending-binding checks and rebinding all pass through to it. A
 * single dirtyFlags word, guarded by synchronized(this), records whether a rebind is due.
 * invalidateAll or a toolbar change sets it, and executeBindings clears it.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.gallerel.daonerbao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActCommonQuestionBindingImpl extends ActCommonQuestionBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include sits inside the view at index 0, and its binding lands at index 3 of the array
    // that mapBindings fills.
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {3},
            new int[] {R.layout.base_toolbar});
    // Each id maps a view to its array slot. Indices 0 and 1 are absent here, so those slots are
    // filled from the tags on the root and the frame layout instead.
    sViewsWithIds.put(R.id.empty_view, 2);
    sViewsWithIds.put(R.id.bg_search, 4);
    sViewsWithIds.put(R.id.iv_search, 5);
    sViewsWithIds.put(R.id.et_search, 6);
    sViewsWithIds.put(R.id.iv_clear, 7);
    sViewsWithIds.put(R.id.tv_search, 8);
    sViewsWithIds.put(R.id.rcy_type, 9);
    sViewsWithIds.put(R.id.refresh, 10);
    sViewsWithIds.put(R.id.rcy_content, 11);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FrameLayout frameLayout;
  // dirty flag
  public  long dirtyFlags = -1L;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
  /**
   * Constructor of binding class.
   */
  public ActCommonQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve matches the IncludedLayouts size and equals the highest slot, 11, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ActCommonQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the toolbar at local id 0, which matches the case handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (View) bindings[4]
        , (View) bindings[2]
        , (EditText) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[9]
        , (SmartRefreshLayout) bindings[10]
        , (BaseToolbarBinding) bindings[3]
        , (TextView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view, so the view's tag is left free.
    this.rootLayout.setTag(null);
    this.frameLayout = (FrameLayout) bindings[1];
    this.frameLayout.setTag(null);
    // Must follow super, which assigns toolbar. This call ties the toolbar's change events to this
    // binding's onFieldChange.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending. 0x2 differs from the toolbar-change bit 0x1.
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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
