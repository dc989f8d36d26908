package com.zalvelio.sportwatch.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalvelio.sportwatch.ble.encslib.EncsNotificationManager;
import com.zalvelio.sportwatch.ble.util.ByteUtil;

/**
 * Packet Buffer
 * Each GATT packet is only 20 bytes long. so this Buffer combines GATT's packets together.
 */
class PacketBufferHandler extends Handler{
	final BleConnectManager connector;
	
	PacketBufferHandler(BleConnectManager connector, Looper looper) {
		super(looper);
		this.connector = connector;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 0:
				// Each packet gets a fixed 20-byte slot. A shorter payload is zero-padded, and one
				// longer than 20 bytes makes arraycopy throw.
				byte[] dst = new byte[20];   
                byte[] src = (byte[]) msg.obj;
                System.arraycopy(src, 0, dst, 0, src.length);
				connector.packets.add(dst);
				
				// The declared total length, read by getShortReverse at offset 4 of the first 20
				// bytes.
				int count = ByteUtil.getShortReverse(dst, 4);
				// When the declared length exceeds one packet and the last two bytes are not both zero,
	            // more packets are expected, so combining is delayed.
				boolean isLastZero = dst[19] == 0x0 && dst[18] == 0;
				sendEmptyMessageDelayed(1, count > 20 && !isLastZero ? 300 : 0);
				break;
			case 1:
				// Every packet queues its own what-1 message, so a later one can find the list
				// already flushed by an earlier one.
				if(connector.packets.size() == 0){
					return;
				}
				// Every stored slot is 20 bytes, so three packets give a 60-byte buffer.
				byte[] all =  new byte[connector.packets.size()*20];
				for(int i = 0; i < connector.packets.size(); i++){
					byte[] bytes = connector.packets.get(i);
                    System.arraycopy(bytes, 0 , all, i*20, bytes.length);
				}
				connector.packets.clear();
				if(all.length > 0){ 
					byte[] nd = EncsNotificationManager.getInstance().buildNotifyAttrData(all);
					connector.enqueueWrite(nd, connector.msgAttrCharacteristic);
				}
				break;
			default:
				break;
		}
	}
}
