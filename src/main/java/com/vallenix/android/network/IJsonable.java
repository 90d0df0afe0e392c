package com.vallenix.android.network;

import unnamed.JsonSerializer;

public interface IJsonable {

    default String writeJson() {
        return JsonSerializer.toJson(this);
    }
}
