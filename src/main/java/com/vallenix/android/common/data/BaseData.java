package com.vallenix.android.common.data;

import com.vallenix.android.network.IJsonable;

import com.vallenix.android.json.JsonMapper;

/**
 * Base bean class.
 */
public class BaseData implements IJsonable {
    /**
     * Serialises every field of the runtime object through JsonMapper, so subclasses need no
     * override.
     */
    @Override
    public String writeJson() {
        return JsonMapper.toJson(this);
    }

    public boolean isValid() {
        return true;
    }
}
