/*
 * Creates the view model and the data binding in onCreateView. onViewCreated then adds the toolbar
 * menu, runs initView, ties the view model's loading state to the loading dialog, and calls
 * startObserve and loadData. The binding lives only from onCreateView to onDestroyView, while
 * ViewModelProvider keeps the view model for the fragment beyond its view.
 */
package com.gallerel.mybase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.weikaiyun.fragmentation.SupportFragment
import util.LoadingHelper

/**
 * Base fragment, the same contract as the app's BaseActivity: the layout, its binding variable, the
 * view model's class and factory; then initView, startObserve and loadData run in that order once
 * the view exists. Each hook may be overridden under either of its names.
 */
abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel> : SupportFragment() {
    /**
     * null before onCreateView and after onDestroyView; only this class assigns it.
     */
    var binding: DB? = null
        private set
    protected var mViewModel: VM? = null

    /**
     * The JVM name "viewModel" keeps this getter from clashing with getViewModel below.
     */
    val viewModel: VM?
        @JvmName("viewModel") get() = mViewModel

    fun getViewModel(): VM? = mViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModelClass = getViewModelClass()
        if (viewModelClass != null) {
            // Without a factory override the plain NewInstanceFactory is used, which needs a VM
            // with a no-argument constructor.
            mViewModel = ViewModelProvider(this, getFactory() ?: ViewModelProvider.NewInstanceFactory()).get(viewModelClass)
        }
        // DataBindingUtil gives null for a layout that is not a binding layout; the return below
        // then inflates it plainly, and binding stays null.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding?.setVariable(getVariableId(), mViewModel)
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating with the
        // view.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root ?: inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getToolbarId() != 0 && getMenuResId() != 0) {
            view.findViewById<Toolbar>(getToolbarId())?.inflateMenu(getMenuResId())
        }
        initView(view)
        // The loading state the view model sets shows the loading dialog over the activity.
        mViewModel?.getUiChangeLiveData()?.observe(viewLifecycleOwner) {
            if (it.isLoading()) LoadingHelper.getInstance()?.show(_mActivity) else LoadingHelper.getInstance()?.dismiss()
        }
        startObserve()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbound and dropped, so a fragment kept on the back stack holds no destroyed view.
        binding?.unbind()
        binding = null
    }

    /** Opens [fragment] over this one (the fragmentation stack's start). */
    fun navigateTo(fragment: SupportFragment) = start(fragment)

    /**
     * The default 0 cannot be inflated, so a subclass must override getLayoutId or layoutId.
     */
    protected open fun getLayoutId(): Int = layoutId()

    protected open fun layoutId(): Int = 0

    protected open fun getVariableId(): Int = variableId()

    protected open fun variableId(): Int = getBindingVariable()

    protected open fun getBindingVariable(): Int = 0

    protected open fun getViewModelClass(): Class<VM>? = viewModelClass()

    protected open fun viewModelClass(): Class<VM>? = null

    protected open fun getFactory(): ViewModelProvider.NewInstanceFactory? = createFactory()

    protected open fun createFactory(): ViewModelProvider.NewInstanceFactory? = null

    /** The toolbar in the layout that gets the menu of [getMenuResId]; 0 for none. */
    protected open fun getToolbarId(): Int = 0

    protected open fun getMenuResId(): Int = 0

    protected open fun initView(view: View?) {}

    protected open fun startObserve() {}

    protected open fun loadData() {}
}
