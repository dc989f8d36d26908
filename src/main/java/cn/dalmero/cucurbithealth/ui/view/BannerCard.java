/*
 * Only forwards both constructors to BannerScheme, giving layouts a separate type with identical
 * carousel behavior.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner of the health-card tab; the same carousel as {@link BannerScheme}.
 */
public class BannerCard extends BannerScheme {

    public BannerCard(Context context) {
        super(context);
    }

    public BannerCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
