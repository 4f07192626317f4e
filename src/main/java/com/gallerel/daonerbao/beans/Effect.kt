package com.gallerel.daonerbao.beans

class Effect
