/*
 * Declares setters for handing an implementing view its empty-state view.
 */
package cn.dalmero.cucurbithealth.ui.view.pulltorefresh.internal;

import android.view.View;

public interface EmptyViewMethodAccessor
{

	public void setEmptyView(View emptyView);
	
	public void setEmptyViewInternal(View emptyView);
}
