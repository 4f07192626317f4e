package com.gallerel.daonerbao.beans

class Expired
