package com.gallerel.daonerbao.beans

/**
 * One entry of a merchant's additionalModifyConfig (what the merchant must still complete). The app
 * reads none of its fields.
 */
class AdditionalModifyData
