/*
 * Base for data-bound screens. onCreate sets the layout, the status bar colour, an optional view
 * model and the data binding, then calls the subclass hooks in a fixed order: views, observers,
 * params, then data. The view model's UI-change LiveData drives a shared loading dialog and a tip
 * hook, so subclasses get loading and dismissal without wiring them. Subclasses supply the layout
 * and binding variable id, may supply a view model class and factory, and may override back
 * handling and system-bar treatment.
 */
package com.gallerel.daonerbao.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gallerel.daonerbao.R
import com.gallerel.mybase.BaseViewModel
import com.gallerel.mybase.tdialog.TDialog
import com.weikaiyun.fragmentation.SupportActivity
import event.EventMessage
import bus.RxBus
import statusbar.ImmersionBarUtil

abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : SupportActivity() {
    var binding: DB? = null
        private set
    var viewModel: VM? = null
        private set
    private var factory: ViewModelProvider.Factory? = null
    var dialog: TDialog? = null

    //布局中绑定的变量id
    var variableId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ImmersionBarUtil.init(this)
        setStatusBarColor(resources.getColor(R.color.white,null))
        // The view model and binding must exist before initViews, and the UI-change observer needs
        // the view model, so these steps run first. startObserve runs before initParams and
        // initData so that observers are in place before data loads.
        initViewModelAndBinding()
        initViews()
        registerUiChangeObserver()
        startObserve()
        initParams(savedInstanceState)
        initData()

        // 订阅事件总线消息，收到后不做处理
        RxBus.getDefault().toObservable(this, EventMessage::class.java).subscribe {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding and factory are cleared only when a view model was created.
        if (viewModel != null) {
            binding?.unbind()
            binding = null
            factory = null
        }
    }

    /**
     * ViewModel
     */
    protected open fun getViewModelClass(): Class<VM>? {
        return null
    }

    /**
     * 初始化dialog
     */
    protected fun createDialog(loadingLayout: Int) {
        // The dialog fills the window's width and height, dims the screen behind it by 0.6 and
        // ignores touches outside it.
        dialog = TDialog.Builder(supportFragmentManager)
            .setLayoutRes(loadingLayout)
            .setDialogWidth(this, 1F)
            .setDialogHeight(this, 1f)
            .setGravity(Gravity.CENTER)
            .setDimAmount(0.6f)
            .setCancelableOutside(false)
            .create()
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModelAndBinding() {

        //创建viewModel
        val viewModelClass = getViewModelClass()
        if (viewModelClass != null) {
            // With no factory, NewInstanceFactory builds the view model through its no-argument
            // constructor. If getViewModelClass returns null, viewModel stays null and is still
            // set as the binding variable.
            viewModel = ViewModelProvider(this, getFactory() ?: ViewModelProvider.NewInstanceFactory()).get(viewModelClass)
        }


        //绑定BaseViewModel
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        variableId = getBindingVariable()
        binding?.setVariable(variableId, viewModel)
        initListeners()
        // With a lifecycle owner set, LiveData used in layout expressions updates the views while
        // this activity is active.
        binding?.lifecycleOwner = this
    }

    protected open fun initListeners(){

    }

    open fun dealBottomNavigater(view: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.TRANSPARENT
        // Content is drawn under both system bars, and the listener keeps it below the status bar.
        view.setOnApplyWindowInsetsListener { view, insets -> applyStatusBarInsets(view, insets) }
    }

    private fun applyStatusBarInsets(view: View, insets: WindowInsets): WindowInsets {
        val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
        // The top padding is replaced, not added to, so repeated inset dispatches leave it at one
        // status bar height. For example, a 24px inset gives a top padding of 24 every time.
        val statusBarInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())

        // 顶部留出状态栏高度
        view.setPadding(view.paddingLeft,statusBarInsets.top,view.paddingRight,view.paddingBottom);

        // Insets are returned unconsumed so that child views still receive them.
        return insets
    }

    open fun setNavigationBarTransparent() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.transparent)

        // API 30 and up uses setDecorFitsSystemWindows. Older versions use the layout flags to let
        // content extend under the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }

    /**
     * 显示dialog
     */
    open fun showLoadingDialog(loadingLayout: Int) {
        // The dialog is built once, so later calls reuse it even if they pass a different layout.
        if (dialog == null) {
            createDialog(loadingLayout)
        }
        // A call while the dialog is already added leaves it shown.
        if (dialog?.isAdded != true) {
            dialog?.show()
        }
    }

    /**
     * 关闭dialog
     */
    open fun dismissDialog() {
        if (dialog?.isAdded == true) {
            dialog?.dismiss()
        }
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化ViewFactory
     */
    protected open fun getFactory(): ViewModelProvider.NewInstanceFactory? = getViewModelFactory()

    protected open fun getViewModelFactory(): ViewModelProvider.NewInstanceFactory? = null

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    protected abstract fun getBindingVariable(): Int

    /**
     * 初始化界面传递参数
     */
    protected open fun initParams(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化数据
     */
    protected open fun initData() {}

    open fun setStatusBarColor(color: Int) {
        val window = window
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * 初始化view的各种事件
     */
    protected open fun initViews() = initView()

    protected open fun initView() {}

    /**
     * Registers the screen's observers of its view model, before its data is loaded.
     */
    protected open fun startObserve() {}

    // Back goes to handleBackPressed, then handleBackPress; by default the fragment stack or finish.
    override fun onBackPressedSupport() = handleBackPressed()

    protected open fun handleBackPressed() = handleBackPress()

    protected open fun handleBackPress() = super.onBackPressedSupport()

    private fun registerUiChangeObserver() {
        // The LiveData is observed with this activity as owner, so updates arrive only while it is
        // at least started. A single state can both toggle the dialog and carry a tip, because the
        // two checks are independent.
        viewModel?.getUiChangeLiveData()?.observe(this) { uiChangeState ->
            if (uiChangeState.isLoading()) {
                showLoadingDialog(R.layout.loading)
            } else {
                dismissDialog()
            }

            if (uiChangeState.hasTip()) {
                showTip(uiChangeState.tipPair())
            }
        }
    }

    open fun showTip(tipPair: Pair<Int, String?>) {

    }
}
