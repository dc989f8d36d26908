/*
 * Passes connect codes -1 and 0 to the wrapped listener together with the connector's search
 * result read at run time. Any other code is dropped, and a null listener is skipped.
 */
package com.zalvelio.sportwatch.ble;

class ConnectResultRunnable implements Runnable {
	final ConnectListenerWrapper wrapper;
	final int code;
	ConnectResultRunnable(ConnectListenerWrapper wrapper, int code){
		this.wrapper = wrapper;
		this.code = code;
	}
	
	@Override
	public void run() {
		switch (code) {
			case -1:
				if(wrapper.listener != null){
					wrapper.listener.onConnect(-1, wrapper.manager.connector.getSearchResult());
				}
				break;
			case 0:
				if(wrapper.listener != null){
					wrapper.listener.onConnect(0, wrapper.manager.connector.getSearchResult());
				}
				break;
		}
	}
}
