/*
 * Adds no state or methods, so all its behaviour comes from BaseViewModel.
 */
package com.gallerel.daonerbao.viewmodel.mine

import com.gallerel.mybase.BaseViewModel

class RealNameTwoVM : BaseViewModel() {
}
