package com.ellevio.example;

import com.ellevio.lib.system.device.ATDeviceManager;
import com.ellevio.lib.system.device.DeviceConfigManager;
import com.ellevio.lib.system.device.type.BarcodeModuleType;
import com.ellevio.lib.system.device.type.RfidModuleType;
import com.ellevio.lib.system.device.type.SleepType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * The SDK used as an app would use it, hosted by Robolectric. Each step prints what the calls
 * return. Run it with: mvn -B -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

	@Test
	public void device() {
		ShadowBuild.setModel("XCRF1003");
		System.out.println("Device type: " + ATDeviceManager.getDeviceType());
		System.out.println("RFID module: " + ATDeviceManager.getRfidType());

		DeviceConfigManager config = DeviceConfigManager.getInstance();
		config.setBarcodeType(BarcodeModuleType.AT2DMDI3x00);
		config.setRfidType(RfidModuleType.ATX00S_1);
		config.setSleepType(SleepType.Sleep);
		config.save();
		config.setBarcodeType(BarcodeModuleType.None);
		config.load();
		System.out.println("Device options read back: " + config);
	}
}
