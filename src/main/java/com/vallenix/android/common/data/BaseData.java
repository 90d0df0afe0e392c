package com.vallenix.android.common.data;

import com.vallenix.android.network.IJsonable;

import unnamed.JsonParser;

/**
 * Base bean class.
 */
public class BaseData implements IJsonable {
    /**
     * Serialises every field of the runtime object through JsonParser, so subclasses need no
     * override.
     */
    @Override
    public String writeJson() {
        return JsonParser.toJson(this);
    }

    public boolean isValid() {
        return true;
    }
}
