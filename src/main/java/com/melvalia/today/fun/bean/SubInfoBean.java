package com.melvalia.today.fun.bean;

/**
 * The subscription products of one paywall entry (v4_subscription_map_list.json): the year product
 * and, when there is one, the month product.
 */
public class SubInfoBean {
    public PurchaseInfoBean year;
    public PurchaseInfoBean month;
}
