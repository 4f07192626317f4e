package com.gallerel.daonerbao.beans

/**
 * One fee rate of a merchant (MerchantInfoData.rates). The app reads none of its fields.
 */
class Rates
