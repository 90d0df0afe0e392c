/*
 * Gives implementers a default writeJson that serializes the object itself through JsonMapper.
 */
package com.vallenix.android.network;

import com.vallenix.android.json.JsonMapper;

public interface IJsonable {

    default String writeJson() {
        return JsonMapper.toJson(this);
    }
}
