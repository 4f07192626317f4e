/*
 * Shows the first step of account cancellation. newInstance packs three hint texts and a service
 * phone into the arguments Bundle, and initView reads them back into the matching text views,
 * together with the account stored under PrefKeys.accountKey(). The back arrow closes the screen
 * through NavigationHelper.finishCurrent(), while the debounced next button opens
 * CancellationTwoFragment via start. The fragment uses a plain BaseViewModel built by a
 * NewInstanceFactory and sends no requests of its own.
 */
package com.gallerel.daonerbao.ui.fragment.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.PrefKeys
import com.gallerel.daonerbao.MyApp
import com.gallerel.daonerbao.R
import com.gallerel.daonerbao.databinding.FragmentCancellationOneBinding
import com.gallerel.mybase.BaseFragment
import com.gallerel.mybase.BaseViewModel
import app.res.ViewIds
import util.NavigationHelper
import util.clickWithDebounce

class CancellationOneFragment : BaseFragment<FragmentCancellationOneBinding, BaseViewModel>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_cancellation_one
    }


    override fun getVariableId(): Int {
        return 0
    }

    override fun getFactory(): ViewModelProvider.NewInstanceFactory? {
        return ViewModelProvider.NewInstanceFactory()
    }


    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    companion object {

        /**
         * Create the fragment through this method so that initView finds its four argument keys;
         * the keys written here must match the ones read back in initView.
         */
        fun newInstance(info1: String, info2: String, info3: String, phone: String): CancellationOneFragment {

            val fragment = CancellationOneFragment()

            val bundle = Bundle()
            bundle.putString("info1", info1)
            bundle.putString("info2", info2)
            bundle.putString("info3", info3)
            bundle.putString("phone", phone)
            fragment.arguments = bundle

            return fragment
        }

    }


    @SuppressLint("CheckResult")
    override fun initView(view: View?) {

        // getString with a default gives an empty string when a key is absent, but null when the
        // fragment has no arguments at all; in both cases the text views below end up showing
        // nothing.
        val info1 = arguments?.getString("info1", "")
        val info2 = arguments?.getString("info2", "")
        val info3 = arguments?.getString("info3", "")
        val phone = arguments?.getString("phone", "")


        view?.findViewById<TextView>(ViewIds.tv_hint_2)?.text = info1
        view?.findViewById<TextView>(ViewIds.tv_hint_3)?.text = info2
        view?.findViewById<TextView>(ViewIds.tv_hint_4)?.text = info3
        view?.findViewById<TextView>(ViewIds.tv_service_phone)?.text = phone

        view?.findViewById<ImageView>(ViewIds.iv_back)?.setOnClickListener { NavigationHelper.finishCurrent() }

        view?.findViewById<TextView>(ViewIds.tv_title)?.text = "注销账号"

        view?.findViewById<TextView>(ViewIds.tv_next)?.let { v ->

            v.clickWithDebounce {

                start(CancellationTwoFragment())

            }
        }

        // orEmpty maps a missing value to an empty string, so with account abc the label reads
        // 将账号abc注销, and with nothing stored it reads 将账号注销.
        val account = MyApp.mmkv().decodeString(PrefKeys.accountKey()).orEmpty()

        view?.findViewById<TextView>(ViewIds.tv_phone)?.text = "将账号${account}注销"

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
