/*
 * An empty BaseViewModel subclass that keeps a SignatureRepository as a private property.
 */
package com.gallerel.daonerbao.viewmodel.home

import com.gallerel.mybase.BaseViewModel
import repository.SignatureRepository

class SignatureVM(private val model: SignatureRepository): BaseViewModel() {

}
