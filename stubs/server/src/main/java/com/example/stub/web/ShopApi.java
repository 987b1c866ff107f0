// Stand-in for the app's web server, which can't be had.
package com.example.stub.web;

final class ShopApi extends ApiGroup {

    ShopApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
    }
}
