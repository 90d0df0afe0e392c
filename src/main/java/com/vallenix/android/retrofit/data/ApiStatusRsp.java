package com.vallenix.android.retrofit.data;

import java.io.Serializable;

/**
 * Base of the API's response envelopes; BaseRsp carries the status (code, msg) and the data.
 */
public abstract class ApiStatusRsp implements Serializable {
}
