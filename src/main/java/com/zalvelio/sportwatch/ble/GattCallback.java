/*
 * Receives Android GATT events for the connection owned by a BleConnectManager and turns them into
 * connector updates. A successful connection or service discovery becomes a delayed empty message
 * on the connector's static gattHandler. Disconnects and discovery failures go to
 * sendConnectFailed. Reads fill uuidValueCache and report firmware and battery values, and writes
 * add to writtenLength and call onWriteComplete. Notifications are split between the parser
 * (primary characteristic) and the connector, and descriptor writes clear pending notification
 * setups.
 */
package com.zalvelio.sportwatch.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.zalvelio.sportwatch.ble.uuid.BleUuids;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

/**
 * gatt connect callback.
 */
class GattCallback extends BluetoothGattCallback {
    final BleConnectManager connector;

    GattCallback(BleConnectManager connector) {
        this.connector = connector;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        InnerLog.i("BluetoothleConnector onServicesDiscovered status :" + status + ", BluetoothGatt.GATT_SUCCESS = " + BluetoothGatt.GATT_SUCCESS);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // On success it waits 200 ms before posting message 2 to gattHandler; a failed status
            // ends the connection attempt instead.
            BleConnectManager.gattHandler.sendEmptyMessageDelayed(2, 200);
        } else {
            InnerLog.e("onServicesDiscovered fail ..");
			connector.sendConnectFailed();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        InnerLog.innerInfo("BluetoothleConnector onConnectionStateChange status:" + status + ",newState :" + newState + ", BluetoothProfile.STATE_CONNECTED =" + BluetoothProfile.STATE_CONNECTED);
        // Only the connected and disconnected states are handled. A connection waits 600 ms before
        // message 0 is sent, and a disconnect reports failure and closes this gatt object.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            BleConnectManager.gattHandler.sendEmptyMessageDelayed(0, 600);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            InnerLog.e("STATE_DISCONNECTED ..");
            connector.sendConnectFailed();
            gatt.close();
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        InnerLog.innerInfo("onCharacteristicRead status :" + status);
        // A failed read is ignored entirely, so its characteristic stays pending in the connector.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            InnerLog.innerInfo("-------------------------------------");
            String uuid = characteristic.getUuid().toString();
            InnerLog.innerInfo("uuid :" + uuid);
            byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                // Decoded with the platform default charset and cached under the UUID string.
                String value = new String(data);
                InnerLog.innerInfo("onCharacteristicRead serviceValueMaps put key: " + uuid + " , value :" + value + ", data :" + BleUtils.byteArrayToStringForPrint(data, data.length));
                connector.uuidValueCache.put(uuid, value);
                if (BleUuids.isFirmwareRevision(uuid)) {
                    connector.onReadFirmwareVersion(value);
                } else if (BleUuids.isBatteryLevel(uuid)) {
                	// For battery, the text just cached is overwritten with the first byte as a
                	// decimal string, and only that first byte is reported.
                	connector.uuidValueCache.put(uuid, "" + BleUtils.byte2Int(data[0]));
                    connector.onReadBattery("" + BleUtils.byte2Int(data[0]));
                }
            }
            // Pending reads are cleared only when connectState is not 0. An empty value still
            // clears its pending entry.
            if(connector.connectState != 0){
            	connector.removeReadPending(characteristic);
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        InnerLog.innerInfo("onCharacteristicWrite status :" + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            InnerLog.innerInfo("*************************************");
            String uuid = characteristic.getUuid().toString();
            InnerLog.innerInfo("uuid :" + uuid + ", write GATT_SUCCESS");
            byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
            	// Only successful writes that carry data count toward writtenLength.
            	connector.writtenLength += data.length;
                InnerLog.innerInfo("onCharacteristicWrite : " + BleUtils.byteArrayToHexString(data));
            }
            // onWriteComplete runs only once the primary characteristic has been found.
            if (connector.primaryCharacteristic != null) {
				connector.onWriteComplete();
			}
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        InnerLog.innerInfo("onCharacteristicChanged ---------------- :" + characteristic.getUuid().toString());
        InnerLog.innerInfo("onCharacteristicChanged " + BleUtils.byteArrayToStringForPrint(characteristic.getValue(), characteristic.getValue().length));
        // UUIDs are compared as strings, and any notify that arrives before the primary
        // characteristic is set goes to handleNotification. The parser path goes through
        // BleManager2.getInstance, which throws if initApplication was never called.
        if (connector.primaryCharacteristic != null && characteristic.getUuid().toString().equals(connector.primaryCharacteristic.getUuid().toString())) {
            BleManager2.getInstance().processData(characteristic.getValue());
        } else {
            connector.handleNotification(characteristic);
        }
    }

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		super.onDescriptorWrite(gatt, descriptor, status);
		InnerLog.innerInfo("BaseConenctor onDescriptorWrite  status:"+status+",descriptor.getUuid():"+descriptor.getUuid().toString()+",Characteristic:"+descriptor.getCharacteristic().getUuid().toString());
		// Clears the pending notification setup for this characteristic whatever status is
		// reported.
		connector.removeNotifyPending(descriptor.getCharacteristic());
	}

}
