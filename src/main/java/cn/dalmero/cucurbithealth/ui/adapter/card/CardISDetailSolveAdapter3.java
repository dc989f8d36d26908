/*
 * Adds nothing to CardISDetailSolveAdapter11: the constructor passes the context and string list
 * straight to it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;

import java.util.List;

/**
 * 互动频率、健康指导：一条一行。
 */
public class CardISDetailSolveAdapter3 extends CardISDetailSolveAdapter11 {

    public CardISDetailSolveAdapter3(Context context, List<String> items) {
        super(context, items);
    }
}
