package com.fenvolin.uniapp;

public final class R {

    private R() {
    }
}
