// Stand-in for the app's web server, which can't be had.
package com.example.stub.web;

final class WalletApi extends ApiGroup {

    WalletApi(TradeServer server) {
        super(server);
    }

    @Override
    void register() {
    }
}
