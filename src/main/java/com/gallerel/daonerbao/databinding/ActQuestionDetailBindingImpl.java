/*
 * Binds the question-detail layout from an 11-slot array built by mapBindings: slot 0 is the root,
 * slot 1 the included toolbar binding, and slots 2 to 10 the views with ids. The toolbar is a
 * child binding, so setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding first and then pass on to the toolbar. A synchronized dirtyFlags word
 * records whether this binding itself needs a rebind.
 */
package com.gallerel.daonerbao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gallerel.daonerbao.R;

public class ActQuestionDetailBindingImpl extends ActQuestionDetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The toolbar include belongs to the root at index 0, and its binding is stored at slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_toolbar});
    sViewsWithIds.put(R.id.iv_top, 2);
    sViewsWithIds.put(R.id.bg_content, 3);
    sViewsWithIds.put(R.id.iv_question, 4);
    sViewsWithIds.put(R.id.tv_question, 5);
    sViewsWithIds.put(R.id.bg_answer, 6);
    sViewsWithIds.put(R.id.tv_tag, 7);
    sViewsWithIds.put(R.id.tv_answer, 8);
    sViewsWithIds.put(R.id.line1, 9);
    sViewsWithIds.put(R.id.line2, 10);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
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
  public ActQuestionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActQuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers are not in argument order: bgAnswer is slot 6 while bgContent is slot 3. Each
    // cast therefore has to match the view registered at that slot above.
    super(bindingComponent, root, 1
        , (View) bindings[6]
        , (View) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (View) bindings[9]
        , (View) bindings[10]
        , (BaseToolbarBinding) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Releases the root's tag, which mapBindings read to place the root at slot 0.
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is kept separate from the toolbar-change bit 0x1. Only zero versus nonzero is tested
        // later.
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
            // Local id 0 is the toolbar, the only observed field allowed by the count of 1 passed
            // to super.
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
        // The flags are cleared under the lock before the toolbar runs. A change raised during the
        // toolbar's rebind therefore sets them again rather than being lost.
        this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
