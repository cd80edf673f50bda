/*
 * Base of the request bodies: Gson writes productId as "productId", and subclasses such as
 * BodyAdConfig add their own fields beside it.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The product id every server request carries.
 */
public class BodyProductId implements Serializable {

    @SerializedName("productId")
    private long productId;

    public BodyProductId(long productId) {
        this.productId = productId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
