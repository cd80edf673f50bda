package com.melvalia.today.fun.bean;

/**
 * One product of the subscription maps in res/raw (subscription_map_prefix.json and the year/month
 * items of v4_subscription_map_list.json): its Play product id and the price shown until the
 * billing answers one.
 */
public class PurchaseInfoBean {
    public String id;
    public String price;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }
}
