/*
 * Implements DataService by passing polled results, messages and incoming calls to GirlNotifier,
 * and reports to EventReporter. The three data callbacks return early when AppContextHolder has no
 * context. Each one casts the Serializable to the exact type it expects, so a payload of another
 * type throws ClassCastException.
 */
package com.example.other;

import com.example.config.AppContextHolder;
import com.example.config.CommonConfig;
import com.example.config.model.AnimationModel1;
import com.example.config.model.Girl;
import com.example.config.model.MsgList;
import com.example.other.analytics.event.report.EventReporter;

import io.github.prototypez.service.DataService;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelDispatcher implements DataService {

    @Override
    public void onPollResult(Serializable data) {
        if (AppContextHolder.INSTANCE.getContext() == null) return;
        AnimationModel1 list = (AnimationModel1) data;
        // The like-me list is copied into a new ArrayList before it is passed on.
        GirlNotifier.postNewData(list.getNewMsgList(), new ArrayList<>(list.getLikeMeList()),list.getVideoCallGirl(),list.getUnread());

    }

    @Override
    public void onNewMessage(Serializable data) {
        if (AppContextHolder.INSTANCE.getContext() == null) return;
        GirlNotifier.showMessage((MsgList.ItemList) data);
    }

    @Override
    public void onIncomingCall(Serializable data) {
        if (AppContextHolder.INSTANCE.getContext() == null) return;
        // The interval in seconds is multiplied by 1000L, so the product is computed as a long.
        // For example, 30 seconds becomes 30000 ms.
        GirlNotifier.showCallComing((Girl) data,
                CommonConfig.Companion.getInstance().getPullIntervalSec() * 1000L);
    }

    @Override
    public void report(int code, long value, String detail) {
        EventReporter.getInstance().report(code, value, detail);
    }
}
