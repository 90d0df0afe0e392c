package com.vallenix.android.module.share.complain;

import java.util.List;

/** The report's payload (sent as JSON): the user's description and the ids of the uploaded images. */
public class ComplainPayLoad {
    public String comment;
    public List<String> imageIds;
}
