/*
 * Holds a single text value that Gson reads from the JSON key ozgecmis, with a plain getter and
 * setter; instances are Serializable.
 */
package com.jalmetec.aday.item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutobiographyItem implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("ozgecmis")
    public String ozgecmis;

    public String getOzgecmis() {
        return ozgecmis;
    }

    public void setOzgecmis(String ozgecmis) {
        this.ozgecmis = ozgecmis;
    }


}
