/*
 * Adds nothing to CardISDetailSolveAdapter11: the constructor passes the context and comment list
 * straight to it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;

import java.util.List;

/**
 * 体姿体态总评：每条评语一行。
 */
public class CardPostureItem1Adpter extends CardISDetailSolveAdapter11 {

    public CardPostureItem1Adpter(Context context, List<String> comments) {
        super(context, comments);
    }
}
