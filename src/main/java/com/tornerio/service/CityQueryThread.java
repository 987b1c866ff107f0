package com.tornerio.service;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.ResponseParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background loader that fetches the cityUrl and posts the parsed result to the handler that
 * owner held when it was made; loadCity makes one for each call.
 */
class CityQueryThread extends Thread {
    final DataService owner;
    final String cityUrl;
    final Handler handler;

    CityQueryThread(DataService dataService) {
        this.owner = dataService;
        this.cityUrl = dataService.cityUrl;
        this.handler = dataService.handler;
    }

    public void run() {
        super.run();
        // A null stream means the request failed, which is reported as message CONNECT_TIME_OUT with no
        // payload.
        InputStream openStream = HttpClientUtil.getInstance().openStream(this.cityUrl);
        if (openStream == null) {
            this.handler.obtainMessage(HandlerConstant.CONNECT_TIME_OUT).sendToTarget();
            return;
        }
        this.owner.parser = ResponseParser.getInstance();
        try {
            Message obtainMessage = this.handler.obtainMessage(9003);
            // The same thread serves two queries and picks the parser from the URL:
            // province-to-city lookups get areas, anything else mid-level industries.
            if (this.cityUrl != null && this.cityUrl.contains("getCityByProvinceId")) {
                obtainMessage.obj = this.owner.parser.parseAreas(openStream);
            } else {
                obtainMessage.obj = this.owner.parser.parseMidIndustries(openStream);
            }
            obtainMessage.sendToTarget();
            try {
                openStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                openStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                openStream.close();
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            // Errors that are not Exceptions still close the stream before being rethrown.
            throw th;
        }
    }
}
