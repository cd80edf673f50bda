package com.github.dranorix.route.subscribe;

/**
 * A web page buys a subscription through its host screen, or asks the price of one; the price goes
 * back to the given callback id.
 */
public interface ISubscribe {
    void purchase(String goodsId);

    void getPrice(int callback, String goodsId);
}
