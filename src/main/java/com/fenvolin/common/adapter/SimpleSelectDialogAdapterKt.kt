package com.fenvolin.common.adapter
