package com.example.rensarel.design;

public final class R {
    private R() {}
}
