/*
 * Adds nothing to CardISDetailSolveAdapter11: the constructor passes the context and device-name
 * list straight to it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;

import java.util.List;

/**
 * 监测设备（自备、选配）：一个设备名一格。
 */
public class CardISDetailSolveAdapter4 extends CardISDetailSolveAdapter11 {

    public CardISDetailSolveAdapter4(Context context, List<String> devices) {
        super(context, devices);
    }
}
