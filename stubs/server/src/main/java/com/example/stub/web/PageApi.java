// Stand-in for the app's web server, which can't be had.
package com.example.stub.web;

final class PageApi extends ApiGroup {

    PageApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
    }
}
