package com.example.rensarel.shared;

public final class R {
    private R() {}
}
