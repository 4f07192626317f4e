package com.gallerel.daonerbao.beans

class ReachDetail
